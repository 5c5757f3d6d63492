// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.basemap.interfaces.IMapRenderView: the
// render view of a map, which hands out the map's vector map delegate (a MapEngine2).
package com.tencent.map.sdk.basemap.interfaces;

public interface IMapRenderView {
    Object getVectorMapDelegate();
}
