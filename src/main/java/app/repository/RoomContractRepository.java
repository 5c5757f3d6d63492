package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.RoomContractBean;
import h.a.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class RoomContractRepository implements Marker2 {

    /**
     * Each method requires a non-null roomId and delegates unchanged.
     */
    public final l_2<BaseMessage> getRoomMessage(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return RemoteRepository.Companion.getInstance().getMessage(roomId);
    }


    public final l_2<BaseBean> checkRoom(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // checkRoom maps to signIn with the same roomId.
        return RemoteRepository.Companion.getInstance().signIn(roomId);
    }

    public final l_2<RoomContractBean> getRoomContract(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        return RemoteRepository.Companion.getInstance().getRoomContract(roomId);
    }
}
