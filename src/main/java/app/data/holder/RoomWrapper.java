/*
 * Declares one accessor whose declared result type is RoomData.
 */
package app.data.holder;

import com.dorlania.cglandloard.bean.RoomData;

public final class RoomWrapper {

    public final RoomData getRoom() {
        throw null;
    }
}
