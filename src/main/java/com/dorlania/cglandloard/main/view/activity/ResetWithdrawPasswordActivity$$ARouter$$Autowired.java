/*
 * Route-argument injector for ResetWithdrawPasswordActivity: inject looks up ARouter's
 * SerializationService and copies the "code" extra into verifyCode.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResetWithdrawPasswordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetWithdrawPasswordActivity substitute = (ResetWithdrawPasswordActivity)target;
    // With no extras, or no non-null "code", verifyCode keeps the value it already had.
    substitute.verifyCode = substitute.getIntent().getExtras() == null ? substitute.verifyCode : substitute.getIntent().getExtras().getString("code", substitute.verifyCode);
  }
}
