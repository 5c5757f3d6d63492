/*
 * Room lookups keyed by roomId: each method null-checks the id and returns the matching
 * RemoteRepository Observable unchanged.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.RoomContractBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomContractRepository implements Marker2 {

    public final Observable<BaseMessage> getRoomMessage(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // Returns a BaseMessage, unlike checkRoom's BaseBean, so callers read a different response
        // shape.
        return RemoteRepository.Companion.getInstance().getMessage(roomId);
    }


    public final Observable<BaseBean> checkRoom(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // Forwards the room id to the signIn endpoint and returns its BaseBean reply.
        return RemoteRepository.Companion.getInstance().signIn(roomId);
    }

    public final Observable<RoomContractBean> getRoomContract(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return RemoteRepository.Companion.getInstance().getRoomContract(roomId);
    }
}
