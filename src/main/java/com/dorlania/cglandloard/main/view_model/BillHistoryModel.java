/*
 * Holds bill history as LiveData of a map from string keys to lists of RoomRentDataBean, starting
 * from an empty map rather than null.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorlania.cglandloard.bean.RoomRentDataBean;

import java.util.HashMap;
import java.util.List;

public final class BillHistoryModel extends ViewModel {
    public final MutableLiveData<HashMap<String, List<RoomRentDataBean>>> history = new MutableLiveData<>(new HashMap());

    public final MutableLiveData<HashMap<String, List<RoomRentDataBean>>> getHistory() {
        return this.history;
    }
}
