// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.model.IndoorLevel: a floor of an
// indoor building.
// (Tencent Map SDK; a renderer: plain stand-in: members keep state and return plain values; no drawing, no native code.)
package com.tencent.tencentmap.mapsdk.maps.model;

public class IndoorLevel {

    private final String name;

    public IndoorLevel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
