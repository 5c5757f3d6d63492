package app.core;

import com.dorlania.cglandloard.bean.MainOtherBuildingArrBean;

import java.util.Comparator;

/**
 * Orders the home page's buildings by id, oldest first; numeric ids compare as numbers.
 */
public class MainOtherBuildingComparator implements Comparator<MainOtherBuildingArrBean> {

    @Override
    public int compare(MainOtherBuildingArrBean o1, MainOtherBuildingArrBean o2) {
        String id1 = o1.getBuildingInfoID() == null ? "" : o1.getBuildingInfoID();
        String id2 = o2.getBuildingInfoID() == null ? "" : o2.getBuildingInfoID();
        if (id1.matches("\\d{1,18}") && id2.matches("\\d{1,18}")) {
            return Long.compare(Long.parseLong(id1), Long.parseLong(id2));
        }
        return id1.compareTo(id2);
    }
}
