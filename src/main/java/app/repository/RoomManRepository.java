/*
 * Loads the occupant data of a room by null-checking roomId and delegating to
 * RemoteRepository.getRoomMan.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.RoomManBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomManRepository implements Marker2 {

    public final Observable<RoomManBean> getRoomMan(String roomId) {

        Intrinsics.checkParameterIsNotNull(roomId, "roomId");

        return RemoteRepository.Companion.getInstance().getRoomMan(roomId);
    }
}
