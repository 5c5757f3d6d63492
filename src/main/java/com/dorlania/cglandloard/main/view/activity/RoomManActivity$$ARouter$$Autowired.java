/*
 * Injects route arguments into a RoomManActivity: inject fetches ARouter's SerializationService,
 * then copies the intent's "roomId" string extra into the activity's roomId field.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RoomManActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomManActivity substitute = (RoomManActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the field's
    // empty-string default.
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
  }
}
