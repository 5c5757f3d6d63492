/*
 * Route-argument injector for ResetPasswordActivity that copies the "phone" and "code" extras into
 * phoneNumber and verifyCode, keeping each field's current value when the intent has no extras or
 * lacks that key.
 */
package com.dorlania.cglandloard.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPasswordActivity substitute = (ResetPasswordActivity)target;
    // getString returns the passed default, here the field itself, for a missing or null value, so
    // an intent with only "phone" leaves verifyCode unchanged.
    substitute.phoneNumber = substitute.getIntent().getExtras() == null ? substitute.phoneNumber : substitute.getIntent().getExtras().getString("phone", substitute.phoneNumber);
    substitute.verifyCode = substitute.getIntent().getExtras() == null ? substitute.verifyCode : substitute.getIntent().getExtras().getString("code", substitute.verifyCode);
  }
}
