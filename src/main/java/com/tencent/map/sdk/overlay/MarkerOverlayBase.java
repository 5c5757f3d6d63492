/*
 * Adds to MapOverlay a per-instance string id and indoor visibility state; subclasses combine the
 * indoor state with their own visibility and supply release.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorInfo;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class MarkerOverlayBase extends MapOverlay implements Releasable {
    public static AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Ids come from a shared atomic counter starting at 1, so the first instance gets "2" and ids
     * stay unique across threads.
     */
    public final String uniqueId = String.valueOf(MarkerOverlayBase.idCounter.incrementAndGet());
    public boolean indoorVisible = false;
    public IndoorInfo indoorInfo;

    public boolean isIndoorSupported() {
        return false;
    }

    public final void updateIndoorBuilding(IndoorBuilding building) {
        if(this.indoorInfo != null) {
            // True only when the indoor info and the building give equal strings; without indoor
            // info the flag is left alone, but the hook still runs.
            this.indoorVisible = this.indoorInfo.toString().equals(building.toString());
        }

        this.onIndoorStateChanged();
    }

    public boolean isAuthMarker() {
        return false;
    }

    public final IndoorInfo getIndoorInfo() {
        return this.indoorInfo;
    }

    public final void resetIndoorState() {
        if(this.indoorInfo != null) {
            this.indoorVisible = false;
        }

        this.onIndoorStateChanged();
    }

    public abstract void release();
}
