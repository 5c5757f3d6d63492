/*
 * Drives a house detail screen: it loads an order's data for a year, turns it into floor and room
 * list items, and sends rent, renewal and payment requests. loadRoomData hands the view both the
 * raw RoomData and the items from buildRoomItems, then ends the refresh; a failed load only ends
 * the refresh. renewOrder reloads the current year's data after success.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.BuildingRoomDataBean;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.bean.RoomDataBean;
import com.dorlania.cglandloard.main.view.activity.HouseDetailActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.common.ErrorHandlingObserver;
import app.core.ToastUtils;
import app.dialog.DialogStateView;
import app.dialog.StateViewHolder;
import app.repository.RoomRepository;
import app.rx.ViewObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HouseDetailPresenter extends BasePresenter<RoomRepository, HouseDetailActivity> {

    public HouseDetailPresenter() {
        setModel(new RoomRepository());
    }

    /**
     * The repository takes rent first and then the order id, the reverse of this method's
     * parameter order.
     */
    public final void submitRentPayment(String orderId, String rent) {
        this.model.submitSynopsis(rent, orderId).as(getScopeProvider()).subscribe(subscribe(new RentPaymentSubscriber(new DialogStateView())));
    }

    /**
     * Reads only the first building in roomData and expects at least one, since get(0) throws on
     * an empty list. Each of its floors becomes a top-level item and holds its rooms as sub-items.
     * For example, floors with three rooms and one room give two items: floor positions 0 and 1,
     * rooms 0 to 2 under floor 0, and room 0 under floor 1.
     */
    public final ArrayList<MultiItemEntity> buildRoomItems(RoomData roomData) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        List<BuildingRoomDataBean> floors = new ArrayList<>();
        int size = roomData.getBuildingRoomData().get(0).getBuildingRoomData().size();
        for (int floorIndex = 0; floorIndex < size; floorIndex++) {
            BuildingRoomDataBean floor = roomData.getBuildingRoomData().get(0).getBuildingRoomData().get(floorIndex);
            floor.setPosition(floorIndex);
            // Room positions start again at zero on each floor.
            int roomIndex = 0;
            for (RoomDataBean room : floor.getRoomData()) {
                room.setPosition(roomIndex);
                room.setFloorPosition(floorIndex);
                floor.addSubItem(room);
                roomIndex++;
            }
            floors.add(floor);
            items.add(floor);
        }
        return items;
    }

    public final void loadRoomData(String orderId, String year, boolean showLoading) {
        // showLoading goes to the observer base. This onError replaces the inherited one and only
        // ends the refresh.
        ViewObserver subscriber = new ErrorHandlingObserver<RoomData>(new StateViewHolder(), showLoading) {
            @Override
            public void onError(Throwable e) {
                HouseDetailPresenter.this.view.finishRefresh();
            }

            @Override
            public void onSuccess(RoomData roomData) {
                HouseDetailPresenter.this.view.updateRoomData(roomData, HouseDetailPresenter.this.buildRoomItems(roomData));
                HouseDetailPresenter.this.view.finishRefresh();
            }
        };
        subscriber.setCallback(this.model.getRoomData(orderId, year).as(getScopeProvider()));
        this.model.getRoomData(orderId, year).as(getScopeProvider()).subscribe(subscribe(subscriber));
    }

    public final void renewOrder(String orderId, String set) {
        this.model.setRoomSet(orderId, set).as(getScopeProvider()).subscribe(subscribe(new ErrorHandlingObserver<BaseBean>(new DialogStateView()) {
            @Override
            public void onSuccess(BaseBean o) {
                Date date = new Date();
                // Four-digit year from the device clock, with Latin digits.
                String currentYear = new SimpleDateFormat("yyyy", Locale.US).format(date);
                // After a successful renewal the current year's data is reloaded with showLoading
                // true, and then the server's message is shown as a toast.
                HouseDetailPresenter.this.loadRoomData(orderId, currentYear, true);
                ToastUtils.showToast((CharSequence) o.getMessage());
            }

            // The empty body means a failed renewal gets no reaction from this observer.
            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    public final void updateRent(String orderId, String rent) {
        // payOrder takes the order id and then the rent, the same order as this method's
        // parameters.
        this.model.payOrder(orderId, rent).as(getScopeProvider()).subscribe(subscribe(new UpdateRentSubscriber(new DialogStateView())));
    }
}
