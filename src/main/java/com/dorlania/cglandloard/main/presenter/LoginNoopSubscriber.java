/*
 * Observer for BaseBean replies with an empty onSuccess. Only the inherited ErrorHandlingObserver
 * handling, tied to the given ViewCallback, reacts to the request.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;

import app.common.ErrorHandlingObserver;
import app.rx.ViewCallback;

public final class LoginNoopSubscriber extends ErrorHandlingObserver<BaseBean> {
    @Override
    public void onSuccess(BaseBean baseBean) {
    }

    public LoginNoopSubscriber(ViewCallback viewCallback) {
        super(viewCallback);
    }
}
