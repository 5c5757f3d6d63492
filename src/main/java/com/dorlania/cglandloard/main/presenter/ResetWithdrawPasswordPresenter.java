/*
 * Sends a withdraw-password reset, made of a verification code and the new password, through an
 * AccountRepository that the constructor installs as the model. The request is bound to the
 * presenter's scope provider and observed by an ErrorHandlingObserver with a DialogStateView. On
 * success the bound activity moves to the settings screen and a toast is shown.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.main.view.activity.ResetWithdrawPasswordActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.AccountRepository;
import app.core.ToastUtils;
import app.dialog.DialogStateView;

public final class ResetWithdrawPasswordPresenter extends BasePresenter<AccountRepository,
        ResetWithdrawPasswordActivity> {

    public ResetWithdrawPasswordPresenter() {
        setModel(new AccountRepository());
    }

    public final void resetPassword(String code, String password) {
        model.resetPassword(code, password)
                .as(getScopeProvider())
                .subscribe(subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        view.navigateToSetting();
                        ToastUtils.showToast((CharSequence) "验证码发送成功");
                    }
                }));
    }
}
