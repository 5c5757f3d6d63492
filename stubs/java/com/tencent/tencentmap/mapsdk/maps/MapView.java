// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.MapView: a plain view (it draws
// no map) holding one TencentMap; see TencentMap for what the map does. The lifecycle calls only clear
// the map on destroy.
package com.tencent.tencentmap.mapsdk.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends BaseMapView {

    private TencentMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap(this);
        }
        return map;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null) {
            map.onMapTapped();
        }
        return true;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (map != null) {
            map.clearAllOverlays();
        }
    }
}
