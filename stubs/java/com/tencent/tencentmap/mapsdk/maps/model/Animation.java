// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.Animation: a marker
// animation; it carries the engine animation that runs it.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.map.core.functions.animation.GlAnimation;

public class Animation {

    public GlAnimation glAnimation = new GlAnimation();
}
