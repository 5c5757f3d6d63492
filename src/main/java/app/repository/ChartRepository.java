/*
 * Read-only query layer for chart and dashboard data. Each method null-checks its string arguments
 * and returns the matching RemoteRepository Observable without mapping, caching or scheduling it.
 * Most queries are keyed by orderId, several also by year, and getHomeData takes only a year.
 * getRoomData uses the same room-data endpoint as RoomMonthRepository but passes an empty string
 * where that class passes a month.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.ChartCensusBean;
import com.dorlania.cglandloard.bean.ChartLevelPowerAndWaterBean;
import com.dorlania.cglandloard.bean.ChartRentBean;
import com.dorlania.cglandloard.bean.ChartUserAgeBean;
import com.dorlania.cglandloard.bean.ChartUserSexBean;
import com.dorlania.cglandloard.bean.ChartWaterAndPowerBean;
import com.dorlania.cglandloard.bean.EduBeans;
import com.dorlania.cglandloard.bean.EmptyRoomData;
import com.dorlania.cglandloard.bean.HomeData;
import com.dorlania.cglandloard.bean.RoomData;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ChartRepository implements Marker2 {
    public final Observable<ChartRentBean> getRentChart(
            String orderId,
            String type, String year) {
        // Each check throws with the parameter's name on null, so a missing argument fails when
        // this method is called, not later when the Observable is subscribed.
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(year, "year");
        return RemoteRepository.Companion.getInstance().getChartRent(orderId, type, year);
    }

    public final Observable<EmptyRoomData> getEmptyRooms(String orderId, String year) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(year, "year");
        return RemoteRepository.Companion.getInstance().getEmptyRoom(orderId, year);
    }

    public final Observable<RoomData> getRoomData(String orderId, String year) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(year, "year");
        // The third argument is the month; here it is always "", so a call looks like
        // getRoomData(orderId, year, "") while RoomMonthRepository sends getRoomData(orderId,
        // year, month).
        return RemoteRepository.Companion.getInstance().getRoomData(orderId, year, "");
    }

    public final Observable<ChartWaterAndPowerBean> getWaterAndPower(
            String orderId, String year) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(year, "year");
        return RemoteRepository.Companion.getInstance().getChartWaterAndPower(orderId, year);
    }

    public final Observable<ChartLevelPowerAndWaterBean> getLevelPowerAndWater(
            String orderId) {
        // Keyed only by orderId with no year, so no period filter is sent for this chart.
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return RemoteRepository.Companion.getInstance().getChartLevelPowerAndWater(orderId);
    }

    /**
     * 租客年龄
     */
    public final Observable<ChartUserAgeBean> getUserAge(
            String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return RemoteRepository.Companion.getInstance().getChartUserAge(orderId);
    }

    /**
     * 租客学历
     */
    public final Observable<EduBeans> getEdu(
            String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // Forwards orderId unchanged to the getEduInfo endpoint and returns its EduBeans.
        return RemoteRepository.Companion.getInstance().getEduInfo(orderId);
    }

    /**
     * 首页显示数据
     */
    public final Observable<HomeData> getHomeData(
            String year) {
        Intrinsics.checkParameterIsNotNull(year, "year");
        // Same endpoint and the same single year argument as OrderRepository.getHomeData, so both
        // return identical HomeData requests.
        return RemoteRepository.Companion.getInstance().getHomeData(year);
    }

    /**
     * 租客性别
     */
    public final Observable<ChartUserSexBean> getUserSex(
            String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return RemoteRepository.Companion.getInstance().getChartUserSex(orderId);
    }

    public final Observable<ChartCensusBean> getCensus(
            String orderId, String provice) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // provice is forwarded as spelled to getChartCensus alongside orderId; empty strings pass
        // these checks, only null is rejected.
        Intrinsics.checkParameterIsNotNull(provice, "provice");
        return RemoteRepository.Companion.getInstance()
                .getChartCensus(orderId, provice);
    }
}
