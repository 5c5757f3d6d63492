/*
 * Fragment that hosts a MapView from the map SDK and passes its start, resume, pause, stop and
 * destroy events on to the map. The map is created on the first onCreateView and reused while the
 * fragment lives; onDestroy destroys it and clears the field, so a later onCreateView builds a new
 * one.
 */
package com.dorlania.cglandloard.widget.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class CustomMapFragment extends Fragment {

    private static final String TAG = "CustomMapFragment";

    public MapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mapView) {
            mapView = new MapView(getContext());
        }
        return mapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having run earlier, since mapView is only created there.
        mapView.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapView = null;
        Log.d(TAG, "onDestroy");
    }
}
