/*
 * Declares one accessor whose declared result type is MainOtherBuildingArrBean.
 */
package app.data.holder;

import com.dorlania.cglandloard.bean.MainOtherBuildingArrBean;

public final class OtherBuildingWrapper {

    public final MainOtherBuildingArrBean getOtherBuilding() {
        throw null;
    }
}
