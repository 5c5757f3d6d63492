/*
 * Loads a page of landlord messages for a list fragment and hands the reply to
 * handleLandlordMessage; a failure ends the refresh instead. It uses the same repository call as
 * MessageHistoryPresenter, with a StateViewHolder and the caller's showLoading flag for the
 * observer base.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.main.view.fragment.BaseListFragment;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.LandlordMessageRepository;
import app.dialog.StateViewHolder;
import app.rx.ViewCallback;

public final class MessagePresenter extends BasePresenter<LandlordMessageRepository, BaseListFragment> {

    /**
     * A failure calls finishRefresh instead of the inherited handling. Success passes the whole
     * reply to handleLandlordMessage.
     */
    public final class LandlordMessageSubscriber extends ErrorHandlingObserver<ReceiverLandLordMessage> {
        @Override
        public void onError(Throwable th) {
            MessagePresenter.this.view.finishRefresh();
        }

        @Override
        public void onSuccess(ReceiverLandLordMessage receiverLandLordMessage) {
            MessagePresenter.this.view.handleLandlordMessage(receiverLandLordMessage);
        }

        public LandlordMessageSubscriber(ViewCallback viewCallback, boolean showLoading) {
            super(viewCallback, showLoading);
        }
    }

    public MessagePresenter() {
        setModel(new LandlordMessageRepository());
    }

    public final void loadMessages(int type, int page, String done, boolean showLoading) {
        // type and page become decimal strings, so type 2 and page 1 are sent as "2" and "1".
        this.model.getLandlordMessages(String.valueOf(type), String.valueOf(page), done).as(getScopeProvider()).subscribe(subscribe(new LandlordMessageSubscriber(new StateViewHolder(), showLoading)));
    }
}
