// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The state of the map core: buildings, landmarks and tile overlays.
package com.tencent.map.sdk.overlay;

public class MapState {

    public BuildingState buildingState = new BuildingState();
    public TileOverlayManager tileOverlayManager = new TileOverlayManager();
    public boolean buildingsEnabled = true;
    public boolean landmarksEnabled = true;
    public RenderController renderController = new RenderController();
    public EngineBridge bridge = new EngineBridge();
    public Projection projection = new Projection();
    public int renderRequests;

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setLandmarksEnabled(boolean enabled) {
        landmarksEnabled = enabled;
    }

    public void requestRender() {
        renderRequests++;
    }
}
