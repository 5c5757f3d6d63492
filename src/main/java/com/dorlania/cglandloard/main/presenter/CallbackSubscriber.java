/*
 * Forwards each successful BaseMessage reply to the DataCallback given at construction. The
 * ViewCallback goes to the ErrorHandlingObserver base, which handles the request's other events.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseMessage;

import app.common.ErrorHandlingObserver;
import app.rx.DataCallback;
import app.rx.ViewCallback;

public final class CallbackSubscriber extends ErrorHandlingObserver<BaseMessage> {
    private final DataCallback callback;

    public CallbackSubscriber(DataCallback dataCallback, ViewCallback viewCallback) {
        super(viewCallback);
        this.callback = dataCallback;
    }

    @Override
    public void onSuccess(BaseMessage baseMessage) {
        this.callback.onResult(baseMessage);
    }
}
