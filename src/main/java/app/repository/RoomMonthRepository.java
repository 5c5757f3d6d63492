/*
 * Fetches room data for one month: orderId, year and month are null-checked and passed to the same
 * getRoomData endpoint that other repositories call with an empty month.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.RoomData;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomMonthRepository implements Marker2 {
    public final Observable<RoomData> getMonthlyRoomData(
            String orderId, String year, String month) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(year, "year");
        Intrinsics.checkParameterIsNotNull(month, "month");
        return RemoteRepository.Companion.getInstance()
                .getRoomData(orderId, year, month);
    }
}
