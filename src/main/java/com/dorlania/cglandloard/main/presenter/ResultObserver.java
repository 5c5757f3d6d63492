/*
 * Reports a BaseBean reply by toasting its message and then passing the bean to a DataCallback;
 * error handling and view state come from ErrorHandlingObserver.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;

import app.common.ErrorHandlingObserver;
import app.core.ToastUtils;
import app.rx.DataCallback;
import app.rx.ViewCallback;

public final class ResultObserver extends ErrorHandlingObserver<BaseBean> {

    /**
     * Must be non-null, since onSuccess calls it without a check.
     */
    public final DataCallback callback;

    public ResultObserver(DataCallback callback, ViewCallback view) {
        super(view);
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean t) {
        // The toast comes first, so the message is shown even if the callback then throws.
        ToastUtils.showToast(t.getMessage());
        callback.onResult(t);
    }

}
