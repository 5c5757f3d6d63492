/*
 * Copies BillHistoryActivity's route parameters out of its launching intent. The string extras
 * "id", "name" and "roomName" become recordId, recordName and roomName, after ARouter's
 * serialization service has been looked up.
 */
package com.dorlania.cglandloard.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BillHistoryActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast expects a BillHistoryActivity target; any other object throws
        // ClassCastException before a field is set.
        val substitute = target as BillHistoryActivity
        substitute.recordId = substitute.intent.getStringExtra("id")
        substitute.recordName = substitute.intent.getStringExtra("name")
        substitute.roomName = substitute.intent.getStringExtra("roomName")
    }
}
