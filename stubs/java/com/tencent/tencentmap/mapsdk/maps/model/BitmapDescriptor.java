// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor: the image
// of a marker (here only the drawable resource it comes from; the stand-in map draws no markers).
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.sdk.overlay.IFormater;

public class BitmapDescriptor {

    private final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    /** How the image is made (from its drawable resource). */
    public IFormater getFormater() {
        return new IFormater(resourceId);
    }

    public Bitmap getBitmap(Context context) {
        return getFormater().createBitmap(context);
    }
}
