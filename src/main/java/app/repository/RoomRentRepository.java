/*
 * Loads a room's rent details by null-checking roomId and returning RemoteRepository.getRoomRent's
 * Observable unchanged.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.RoomRentBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomRentRepository implements Marker2 {

    public final Observable<RoomRentBean> getRoomRent(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return RemoteRepository.Companion.getInstance().getRoomRent(roomId);
    }
}
