package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SendCodeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendCodeActivity substitute = (SendCodeActivity)target;
    // A missing extra sets phone to null. isEmpty checks treat that the same as "".
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
