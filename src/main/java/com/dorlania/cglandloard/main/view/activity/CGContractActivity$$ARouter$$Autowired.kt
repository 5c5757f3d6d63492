/*
 * Fills a CGContractActivity's routed fields from the Intent that launched it. inject first looks
 * up the SerializationService through ARouter, then copies the "id", "messageId" and "roomId"
 * string extras and the serializable "data" extra into signId, messageId, roomId and contractInfo.
 */
package com.dorlania.cglandloard.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlania.cglandloard.bean.ContractInfoBean

class `CGContractActivity$$ARouter$$Autowired`:ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any other target type, so this syringe only
        // serves CGContractActivity.
        val substitute = target as CGContractActivity
        substitute.signId = substitute.intent.getStringExtra("id")
        substitute.messageId = substitute.intent.getStringExtra("messageId")
        substitute.roomId = substitute.intent.getStringExtra("roomId")
        substitute.contractInfo = substitute.intent.getSerializableExtra("data") as ContractInfoBean?
    }
}
