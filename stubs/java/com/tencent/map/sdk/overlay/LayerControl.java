// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// A map layer that a mask switches on and off.
package com.tencent.map.sdk.overlay;

public class LayerControl {

    private boolean enabled = true;
    private boolean layerVisible = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLayerVisible(boolean visible) {
        this.layerVisible = visible;
    }
}
