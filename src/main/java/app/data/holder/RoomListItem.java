package app.data.holder;

import com.dorlania.cglandloard.bean.SensorBean;

/**
 * Setters accept position, building and name but keep no fields.
 */
public final class RoomListItem {

    public final void setPosition(int position) {
    }

    public final void setBuilding(SensorBean.ViewDataBean.BuildingListBean building) {
    }

    public final void setName(String name) {
    }
}
