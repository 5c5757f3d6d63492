// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// How a BitmapDescriptor's image is made: its cache key and the bitmap, here from a drawable resource.
package com.tencent.map.sdk.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class IFormater {

    public final int resourceId;
    public final String bitmapKey;

    public IFormater(int resourceId) {
        this.resourceId = resourceId;
        this.bitmapKey = "res_" + resourceId;
    }

    public Bitmap createBitmap(Context context) {
        if (context == null) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
}
