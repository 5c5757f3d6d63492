/*
 * Room management requests: paying rent, reading yearly room data, and updating a room's note or
 * settings. Every method null-checks its strings and returns the RemoteRepository Observable
 * directly.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.RoomData;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRepository implements Marker2 {
    public final Observable<BaseBean> payOrder(
            String orderId, String rent) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(rent, "rent");
        // rent travels as a String with the orderId to updateRent; no numeric parsing or range
        // check happens here.
        return RemoteRepository.Companion.getInstance().updateRent(orderId, rent);
    }

    public final Observable<RoomData> getRoomData(
            String orderId, String year) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(year, "year");
        // Passes "" as the month, the same call ChartRepository.getRoomData makes.
        return RemoteRepository.Companion.getInstance().getRoomData(orderId, year, "");
    }

    /**
     * 更新备注
     */
    public final Observable<BaseBean> submitSynopsis(
            String synopsis, String roomId) {
        Intrinsics.checkParameterIsNotNull(synopsis, "synopsis");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // synopsis comes first and roomId second, matching updateSynopsis's positional parameters.
        return RemoteRepository.Companion.getInstance()
                .updateSynopsis(synopsis, roomId);
    }

    /**
     * 保存房间设置
     */
    public final Observable<BaseBean> setRoomSet(
            String orderId, String roomSet) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(roomSet, "roomSet");
        // roomSet is forwarded as an opaque string to updateRoomSet with the orderId.
        return RemoteRepository.Companion.getInstance().updateRoomSet(orderId, roomSet);
    }
}
