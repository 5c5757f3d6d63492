// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.BaseMapView: the base view of the
// map views (MapView, TextureMapView). A plain view; it draws no map.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseMapView extends FrameLayout {

    public BaseMapView(Context context) {
        super(context);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
