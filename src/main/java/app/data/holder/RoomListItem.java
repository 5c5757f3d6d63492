package app.data.holder;

import com.dorlania.cglandloard.bean.SensorBean;

/**
 * Event posted when a choice is made: section tells which field (or 100 for "refresh"), title the
 * chosen text, building the chosen sensor building.
 */
public final class RoomListItem {
    public int position;
    public SensorBean.ViewDataBean.BuildingListBean building;
    public String name;
    public int section;
    public String title;

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setBuilding(SensorBean.ViewDataBean.BuildingListBean building) {
        this.building = building;
    }

    public final SensorBean.ViewDataBean.BuildingListBean getBuilding() {
        return building;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getSection() {
        return section;
    }

    public final void setSection(int section) {
        this.section = section;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
