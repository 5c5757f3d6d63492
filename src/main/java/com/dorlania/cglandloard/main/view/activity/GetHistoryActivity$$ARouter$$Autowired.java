/*
 * Fills GetHistoryActivity's route arguments: inject fetches ARouter's SerializationService into a
 * field, then reads the "id" string extra from the activity's intent.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector for GetHistoryActivity that copies the "id" intent extra into its field.
 */
public class GetHistoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetHistoryActivity substitute = (GetHistoryActivity)target;
    // getStringExtra yields null when no "id" was passed, and that null replaces any earlier
    // roomId.
    substitute.roomId = substitute.getIntent().getStringExtra("id");
  }
}
