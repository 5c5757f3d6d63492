// Stand-in for the Tencent Location SDK's com.tencent.map.geolocation.TencentLocationManager. This build
// has no location source: a request is answered on the given looper with the SDK's error path
// (ERROR_UNKNOWN and a location without a position), and there is never a last known location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final List<TencentLocationListener> pending = new CopyOnWriteArrayList<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0 (request accepted); the answer reaches the listener later on the looper. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        pending.add(listener);
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // removeUpdates in the meantime cancels the answer
                if (pending.remove(listener)) {
                    listener.onLocationChanged(new NoFix(), TencentLocation.ERROR_UNKNOWN, "no location source");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        pending.removeAll(Collections.singleton(listener));
    }

    public TencentLocation getLastKnownLocation() {
        return null;
    }

    /** The location handed over with a failed request: it has no position. */
    private static final class NoFix implements TencentLocation {

        @Override
        public double getLatitude() {
            return 0;
        }

        @Override
        public double getLongitude() {
            return 0;
        }
    }
}
