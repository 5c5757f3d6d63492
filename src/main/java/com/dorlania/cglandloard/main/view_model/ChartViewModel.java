/*
 * Holds chart data as LiveData of a string-keyed map of values of any type, starting empty.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class ChartViewModel extends ViewModel {
    public final MutableLiveData<HashMap<String, Object>> data = new MutableLiveData<>(new HashMap());

    public final MutableLiveData<HashMap<String, Object>> getData() {
        return this.data;
    }
}
