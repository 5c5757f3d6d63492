// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.basemap.interfaces.IMapRenderView: the
// render view of a map, which hands out the map's vector map delegate (a MapEngine2) and follows the
// view's lifecycle.
package com.tencent.map.sdk.basemap.interfaces;

public interface IMapRenderView {
    Object getVectorMapDelegate();

    void onPause();

    void onResume();

    void onDestroy();
}
