/*
 * Loads a page of landlord messages for a history dialog fragment. It passes the reply to the
 * view's showMessages, or calls onLoadFailed when the load fails. The StateViewHolder and the
 * caller's showLoading flag go to the observer base.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.main.view.fragment.HistoryDialogFragment;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.LandlordMessageRepository;
import app.dialog.StateViewHolder;
import app.rx.ViewCallback;

public final class MessageHistoryPresenter extends BasePresenter<LandlordMessageRepository, HistoryDialogFragment> {

    /**
     * A failed load calls onLoadFailed on the view instead of the inherited handling. Success
     * passes the whole reply to showMessages.
     */
    public final class HistoryMessageSubscriber extends ErrorHandlingObserver<ReceiverLandLordMessage> {
        @Override
        public void onError(Throwable th) {
            MessageHistoryPresenter.this.view.onLoadFailed();
        }

        @Override
        public void onSuccess(ReceiverLandLordMessage receiverLandLordMessage) {
            MessageHistoryPresenter.this.view.showMessages(receiverLandLordMessage);
        }

        public HistoryMessageSubscriber(ViewCallback viewCallback, boolean showLoading) {
            super(viewCallback, showLoading);
        }
    }

    public MessageHistoryPresenter() {
        setModel(new LandlordMessageRepository());
    }

    /**
     * The arguments reach getLandlordMessages in the same order: type, page, done. Unlike
     * MessagePresenter, type and page arrive here already as strings.
     */
    public final void loadMessageHistory(String type, String page, String done, boolean showLoading) {
        this.model.getLandlordMessages(type, page, done).as(getScopeProvider()).subscribe(subscribe(new HistoryMessageSubscriber(new StateViewHolder(), showLoading)));
    }
}
