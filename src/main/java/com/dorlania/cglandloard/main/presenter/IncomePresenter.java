/*
 * Loads one month of room data for an order and hands it to the history activity's setData. The
 * subscriber's empty onError replaces the inherited one, so this code leaves the view unchanged
 * when a load fails. showLoading is passed through to the ErrorHandlingObserver base.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.main.view.activity.GetHistoryActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.dialog.DialogStateView;
import app.repository.RoomMonthRepository;
import app.rx.ViewCallback;

public final class IncomePresenter extends BasePresenter<RoomMonthRepository, GetHistoryActivity> {

    /**
     * Declared as an inner class so onSuccess can reach the presenter's view.
     */
    public final class IncomeSubscriber extends ErrorHandlingObserver<RoomData> {
        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onSuccess(RoomData roomData) {
            IncomePresenter.this.view.setData((Object) roomData);
        }

        public IncomeSubscriber(ViewCallback viewCallback, boolean showLoading) {
            super(viewCallback, showLoading);
        }
    }

    public IncomePresenter() {
        setModel(new RoomMonthRepository());
    }

    public final void loadIncomeHistory(String orderId, String year, String month, boolean showLoading) {
        this.model.getMonthlyRoomData(orderId, year, month).as(getScopeProvider()).subscribe(subscribe(new IncomeSubscriber(new DialogStateView(), showLoading)));
    }
}
