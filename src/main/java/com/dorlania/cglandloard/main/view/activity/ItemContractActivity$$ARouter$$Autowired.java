/*
 * Route-argument injector for ItemContractActivity: inject looks up ARouter's
 * SerializationService, casts target to the activity and sets contractId from the intent's "id"
 * extra.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ItemContractActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ItemContractActivity substitute = (ItemContractActivity)target;
    // Null when the intent carries no "id".
    substitute.contractId = substitute.getIntent().getStringExtra("id");
  }
}
