/*
 * Signs the user in, by password or by SMS code, and sends SMS codes through LoginRepository.
 * After a successful login, ARouter opens the password page for a first login or the main page
 * otherwise, and the login activity then finishes. Sending a code gets a reaction only from the
 * inherited observer handling, because its observer does nothing on success.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.LoginMessage;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.ErrorHandlingObserver;
import app.dialog.DialogStateView;
import app.repository.LoginRepository;
import app.rx.ViewCallback;

import java.util.List;

public final class LoginPresenter extends BasePresenter<LoginRepository, LoginActivity> {

    public final class LoginSubscriber extends ErrorHandlingObserver<LoginMessage> {
        LoginSubscriber(ViewCallback viewCallback) {
            super(viewCallback);
        }

        @Override
        public void onSuccess(LoginMessage loginMessage) {
            List<UserInfo> userinfo = loginMessage.getUserinfo();
            // Only the first UserInfo in the list is read.
            UserInfo userInfo = userinfo != null ? userinfo.get(0) : null;
            // first login goes to the password page, otherwise to the main page
            String path = "true".equals(userInfo.getIsFirstLogin()) ? "/app/password" : "/app/main";
            ARouter.getInstance().build(path).withFlags(268468224).navigation();
            LoginPresenter.this.view.finish();
        }
    }

    public LoginPresenter() {
        setModel(new LoginRepository());
    }

    public final void login(boolean codeLogin, String account, String password, String type, String code) {
        this.model.login(codeLogin, account, password, type, code).as(getScopeProvider()).subscribe(subscribe(new LoginSubscriber(new DialogStateView())));
    }

    public final void sendSmsCode(String phone) {
        this.model.sendVerifyCode(phone).as(getScopeProvider()).subscribe(subscribe(new LoginNoopSubscriber(new DialogStateView())));
    }
}
