/*
 * Uploads a signature, as form fields plus a file path, through a SignRepository installed in the
 * constructor, and hands the server's reply to the contract activity, which shows it and exits.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.main.view.activity.CGContractActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.SignRepository;
import app.dialog.DialogStateView;

import java.util.HashMap;

public final class SignPresenter extends BasePresenter<SignRepository, CGContractActivity> {

    public SignPresenter() {
        setModel(new SignRepository());
    }

    public final void submitSign(HashMap<String, String> map, String path) {
        model.uploadSign(map, path)
                .as(getScopeProvider())
                .subscribe(subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {

                    @Override
                    public void onSuccess(BaseBean o) {
                        view.showResultAndExit(o);
                    }

                    // Overriding onError with an empty body replaces the observer's own onError,
                    // so a failed upload produces no callback to the view.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
