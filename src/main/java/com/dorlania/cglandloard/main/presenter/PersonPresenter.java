/*
 * Loads the RoomManBean for a room id through RoomManRepository and passes it to the activity's
 * setData. A StateViewHolder serves as the request's ViewCallback, and failures get only the
 * inherited ErrorHandlingObserver handling.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.RoomManBean;
import com.dorlania.cglandloard.main.view.activity.RoomManActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.RoomManRepository;
import app.dialog.StateViewHolder;

public final class PersonPresenter extends BasePresenter<RoomManRepository, RoomManActivity> {
    public PersonPresenter() {
        setModel(new RoomManRepository());
    }

    public final void loadRoomMan(String roomId) {
        this.model.getRoomMan(roomId).as(getScopeProvider()).subscribe(subscribe(new ErrorHandlingObserver<RoomManBean>(new StateViewHolder()) {
            @Override
            public void onSuccess(RoomManBean t) {
                PersonPresenter.this.view.setData((Object) t);
            }
        }));
    }
}
