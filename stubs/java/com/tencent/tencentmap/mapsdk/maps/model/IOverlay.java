// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.IOverlay: an overlay on the
// map (marker, polygon, ...).
package com.tencent.tencentmap.mapsdk.maps.model;

public interface IOverlay {
}
