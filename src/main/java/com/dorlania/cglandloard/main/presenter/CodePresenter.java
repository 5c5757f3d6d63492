/*
 * Requests an SMS verification code through AccountRepository for SendCodeActivity. On success it
 * starts the activity's countdown and shows a fixed success toast.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.main.view.activity.SendCodeActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.core.ToastUtils;
import app.dialog.DialogStateView;
import app.repository.AccountRepository;

public final class CodePresenter extends
    BasePresenter<AccountRepository, SendCodeActivity> {

    public CodePresenter() {
        setModel(new AccountRepository());
    }

    public final void sendCode(String phone) {
        this.model
            .sendSms(phone)
            .as(getScopeProvider())
            .subscribe(this.subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {
                @Override
                public void onSuccess(BaseBean t) {
                    SendCodeActivity view = CodePresenter.this.view;
                    view.startCountDown();
                    ToastUtils.showToast("验证码发送成功");
                }

            }));
    }

    public final void requestCode() {
        // Sends the repository's logout request but handles success exactly as sendCode does,
        // starting the countdown and showing the same toast.
        this.model.logout().as(getScopeProvider()).subscribe(this.subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {
            @Override
            public void onSuccess(BaseBean t) {
                SendCodeActivity view = CodePresenter.this.view;
                view.startCountDown();
                ToastUtils.showToast("验证码发送成功");
            }

        }));
    }
}
