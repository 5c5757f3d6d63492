/*
 * Submits a tenancy contract for a room: addRoom takes twelve string fields, null-checks every
 * one, and forwards them unchanged and in the same order to RemoteRepository.submitContract. The
 * order matters because all parameters are Strings; swapping starWater and starPower, for example,
 * would compile and silently exchange the two readings. Empty strings pass every check, so content
 * validation is left to callers or the server.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RoomAddRepository implements Marker2 {

    public final Observable<BaseBean> addRoom(String roomId,
                                                     String type,
                                                     String idNum,
                                                     String starDate,
                                                     String endDate,
                                                     String starWater,
                                                     String starPower,
                                                     String name,
                                                     String buildingID,
                                                     String phone,
                                                     String ChineseId,
                                                     String careType) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(idNum, "idNum");
        Intrinsics.checkParameterIsNotNull(starDate, "starDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Intrinsics.checkParameterIsNotNull(starWater, "starWater");
        Intrinsics.checkParameterIsNotNull(starPower, "starPower");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(buildingID, "buildingID");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(ChineseId, "ChineseId");
        Intrinsics.checkParameterIsNotNull(careType, "careType");
        // Argument order here must match submitContract's parameter list exactly, ending with
        // phone, ChineseId and careType.
        return RemoteRepository.Companion.getInstance()
                .submitContract(roomId, type, idNum, starDate, endDate, starWater, starPower, name, buildingID,
                        phone, ChineseId, careType);
    }
}
