/*
 * Loads an unpaid order for the NewNotGetActivity screen and sends a cancel request for an order.
 * The unpaid-order observer stops the refresh indicator on both success and failure, and on
 * success it shows the data after stopping the indicator. After a successful cancel the view's
 * loadInitialData runs; a failed cancel gets no reaction from the empty onError.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.NotGetBean;
import com.dorlania.cglandloard.main.view.activity.NewNotGetActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.OrderRepository;
import app.dialog.DialogStateView;
import app.dialog.StateViewHolder;
import app.rx.ViewCallback;

public final class NoGetPresenter extends BasePresenter<OrderRepository, NewNotGetActivity> {

    public final class NotGetSubscriber extends ErrorHandlingObserver<NotGetBean> {
        @Override
        public void onError(Throwable th) {
            NoGetPresenter.this.view.stopRefreshing();
        }

        @Override
        public void onSuccess(NotGetBean notGetBean) {
            NoGetPresenter.this.view.stopRefreshing();
            NoGetPresenter.this.view.showNotGetData(notGetBean);
        }

        public NotGetSubscriber(ViewCallback viewCallback, boolean showLoading) {
            super(viewCallback, showLoading);
        }
    }

    public final class NoGetinitSubscriber extends ErrorHandlingObserver<BaseBean> {
        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            NoGetPresenter.this.view.loadInitialData();
        }

        public NoGetinitSubscriber(ViewCallback viewCallback) {
            super(viewCallback);
        }
    }

    public NoGetPresenter() {
        setModel(new OrderRepository());
    }

    public final void confirmOrder(String orderId) {
        // The request goes to the repository's cancelOrder with a DialogStateView. Loading the
        // order uses a StateViewHolder and the caller's showLoading flag instead.
        this.model.cancelOrder(orderId).as(getScopeProvider()).subscribe(subscribe(new NoGetinitSubscriber(new DialogStateView())));
    }

    public final void loadUnpaidOrder(String orderId, boolean showLoading) {
        this.model.getUnpaidOrder(orderId).as(getScopeProvider()).subscribe(subscribe(new NotGetSubscriber(new StateViewHolder(), showLoading)));
    }
}
