// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.AnimationListener: hears
// when a marker animation starts and ends.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface AnimationListener {
}
