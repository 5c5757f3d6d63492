/*
 * Route-argument injector for NoticeHistoryActivity: inject looks up ARouter's
 * SerializationService and copies the intent's "id" extra into noticeId.
 */
package com.dorlania.cglandloard.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * THIS IS AUTO GENERATED CODE.
 */
class `NoticeHistoryActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Smart-casts target for the next line; a null or other-typed target throws here.
        target as NoticeHistoryActivity
        target.noticeId = target.intent.getStringExtra("id")
    }
}
