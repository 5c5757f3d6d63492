/*
 * Injects NewNotGetActivity.orderId from the launching intent's "orderId" string extra when
 * ARouter calls inject on the target. It first fetches the router's SerializationService into a
 * field.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewNotGetActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewNotGetActivity substitute = (NewNotGetActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
