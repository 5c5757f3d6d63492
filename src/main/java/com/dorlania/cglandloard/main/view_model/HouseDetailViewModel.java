/*
 * Holds one room's data and a year label as LiveData; the room data starts unset and the year
 * starts with a fixed label.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorlania.cglandloard.bean.RoomData;

public final class HouseDetailViewModel extends ViewModel {
    public final MutableLiveData<RoomData> roomData = new MutableLiveData<>();
    public final MutableLiveData<String> year = new MutableLiveData<>("2019年");

    public final MutableLiveData<RoomData> getRoomData() {
        return this.roomData;
    }

    public final MutableLiveData<String> getYear() {
        return this.year;
    }
}
