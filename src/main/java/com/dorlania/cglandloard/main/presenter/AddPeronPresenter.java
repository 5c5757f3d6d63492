/*
 * Adds a person to a room by forwarding the form values to RoomAddRepository.addRoom and handing
 * the reply to a ResultObserver, which shows its message and passes it on to the given
 * DataCallback.
 */
package com.dorlania.cglandloard.main.presenter;

import com.fenvatra.keylibrary.base.BasePresenter;

import app.dialog.DialogStateView;
import app.repository.RoomAddRepository;
import app.rx.DataCallback;
import app.rx.RequestFactory;

public final class AddPeronPresenter extends BasePresenter<RoomAddRepository, RequestFactory> {

    public AddPeronPresenter() {
        setModel(new RoomAddRepository());
    }

    public final void addPerson(String roomId, String type, String idNum, String starDate,
                                String endDate, String name, String buildingID, String phone, String ChineseId, String careType, DataCallback callback) {
        // Two fixed "0" arguments are inserted between endDate and name, so the repository
        // receives twelve values in this order.
        model
            .addRoom(roomId, type, idNum, starDate,
                endDate, "0", "0", name, buildingID, phone, ChineseId, careType)
            .as(getScopeProvider())
            .subscribe(subscribe(new ResultObserver(callback, new DialogStateView())));
    }
}
