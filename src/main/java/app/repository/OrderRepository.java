/*
 * Order requests, each null-checking its single argument and returning the RemoteRepository
 * Observable as is, with no scheduling or mapping.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.HomeData;
import com.dorlania.cglandloard.bean.NotGetBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRepository implements Marker2 {

    public final Observable<BaseBean> cancelOrder(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // Cancelling is carried out by the deleteOrder endpoint with the same orderId.
        return RemoteRepository.Companion.getInstance().deleteOrder(orderId);
    }

    /**
     * 获取未支付的租金
     */
    public final Observable<NotGetBean> getUnpaidOrder(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        return RemoteRepository.Companion.getInstance().getUnreceivedRent(orderId);
    }

    /**
     * Same endpoint and argument as ChartRepository.getHomeData, so both produce the same HomeData
     * request.
     */
    public final Observable<HomeData> getHomeData(String year) {
        Intrinsics.checkParameterIsNotNull(year, "year");
        return RemoteRepository.Companion.getInstance().getHomeData(year);
    }

}
