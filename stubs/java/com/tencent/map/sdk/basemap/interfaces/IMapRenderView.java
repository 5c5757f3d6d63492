// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.basemap.interfaces.IMapRenderView: the
// render view of a map, which hands out the map's vector map delegate (a MapEngine2) and follows the
// view's lifecycle.
// (Tencent map SDK internals; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.map.sdk.basemap.interfaces;

public interface IMapRenderView {
    Object getVectorMapDelegate();

    void onPause();

    void onResume();

    void onDestroy();
}
