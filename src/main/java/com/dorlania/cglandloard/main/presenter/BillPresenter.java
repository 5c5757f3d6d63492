/*
 * Loads the rent record of one room from RoomRentRepository and passes it to
 * BillHistoryActivity.setData.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.RoomRentBean;
import com.dorlania.cglandloard.main.view.activity.BillHistoryActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.dialog.StateViewHolder;
import app.repository.RoomRentRepository;

public final class BillPresenter extends BasePresenter<RoomRentRepository, BillHistoryActivity> {

    public BillPresenter() {
        setModel(new RoomRentRepository());
    }

    public final void loadRoomRent(String roomId) {
        // A StateViewHolder drives the loading state, and the request is bound to the presenter's
        // scope provider.
        this.model.getRoomRent(roomId).as(getScopeProvider()).subscribe(this.subscribe(new ErrorHandlingObserver<RoomRentBean>(new StateViewHolder()) {
            @Override
            public void onSuccess(RoomRentBean o) {
                BillHistoryActivity view = BillPresenter.this.view;
                view.setData(o);
            }

            // The empty body means nothing here reacts to a failed request, and setData is never
            // called.
            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
