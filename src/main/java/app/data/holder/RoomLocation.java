/*
 * Mutable holder that pairs a text label with integer floor and room numbers. Every field is read
 * and written through plain accessors with no range checks.
 */
package app.data.holder;

public final class RoomLocation {

    public String label;

    public int roomNo;

    public int floorNo;

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final int getFloorNo() {
        return floorNo;
    }

    public final int getRoomNo() {
        return roomNo;
    }

    public final void setFloorNo(int floorNo) {
        this.floorNo = floorNo;
    }

    public final void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }
}
