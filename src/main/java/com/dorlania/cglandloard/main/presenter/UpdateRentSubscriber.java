/*
 * Shows the message from a successful BaseBean reply as a toast and ignores failures through an
 * empty onError. HouseDetailPresenter uses it for its payOrder request.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;

import app.common.ErrorHandlingObserver;
import app.core.ToastUtils;
import app.rx.ViewCallback;

public final class UpdateRentSubscriber extends ErrorHandlingObserver<BaseBean> {
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        ToastUtils.showToast((CharSequence) baseBean.getMessage());
    }

    public UpdateRentSubscriber(ViewCallback viewCallback) {
        super(viewCallback);
    }
}
