/*
 * Fills a HouseDetailMoreActivity's houseId and houseName from the "id" and "name" extras of its
 * launching intent when ARouter injects it.
 */
package com.dorlania.cglandloard.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * THIS IS AUTO GENERATED CODE.
 */
class `HouseDetailMoreActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a HouseDetailMoreActivity makes this cast throw.
        target as HouseDetailMoreActivity
        // getStringExtra gives null when the intent lacks that extra.
        target.houseId = target.intent.getStringExtra("id")
        target.houseName = target.intent.getStringExtra("name")
    }
}
