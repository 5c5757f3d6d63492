// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The state of the 3D buildings layer: on or off, refreshed when marked dirty.
package com.tencent.map.sdk.overlay;

public class BuildingState {

    public boolean dirty;
    public boolean enabled;

    public boolean isDirty() {
        return dirty;
    }

    public void refresh() {
        dirty = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            dirty = true;
        }
    }
}
