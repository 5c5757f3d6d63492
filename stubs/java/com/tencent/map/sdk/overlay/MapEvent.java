// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// An event the map core runs frame by frame (e.g. a camera animation) until update() says it is done.
package com.tencent.map.sdk.overlay;

public abstract class MapEvent {

    public final int eventType;
    public final Object data;
    public boolean canceled;

    public MapEvent(int type, Object data) {
        this.eventType = type;
        this.data = data;
    }

    /** Runs one frame; true when the event is finished. */
    public abstract boolean update();

    public void cancel() {
        canceled = true;
    }
}
