package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.main.view.activity.ResetPasswordActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.AccountRepository;
import app.dialog.DialogStateView;

public final class ResetPasswordPresenter extends BasePresenter<AccountRepository, ResetPasswordActivity> {
    public ResetPasswordPresenter() {
        setModel(new AccountRepository());
    }

    /**
     * Sends phone, code and new password through the repository's register call. Only success
     * notifies the view, which returns to the login screen.
     */
    public final void resetPassword(String phone, String code, String newPassword) {
        this.model.register(phone, code, newPassword).as(getScopeProvider()).subscribe(subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {
            @Override
            public void onSuccess(BaseBean t) {
                ResetPasswordPresenter.this.view.navigateToLogin();
            }
        }));
    }
}
