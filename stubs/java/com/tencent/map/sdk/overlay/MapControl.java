// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A map controller: lifecycle, map type and style, language and debug information.
package com.tencent.map.sdk.overlay;

import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.map.lib.MapLanguage;
import com.tencent.map.sdk.basemap.interfaces.IMapRenderView;
import com.tencent.tencentmap.mapsdk.maps.model.Language;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface MapControl {
    int getMapType();

    String getVersion();

    void onDestroy();

    void onPause();

    void onResume();

    void onSizeChanged(int width, int height);

    void requestScreenshot(Handler handler, Bitmap.Config config);

    MapLanguage getLanguage();

    void setLanguage(Language language);

    IMapRenderView getRenderView();

    void setRenderMode(int mode);

    void setCustomConfig(String key, String value);

    String getCityName(LatLng latLng);

    String getDebugInfo();

    int getMapMode();

    void setMapType(int mapType);

    void setMapStyle(int style);
}
