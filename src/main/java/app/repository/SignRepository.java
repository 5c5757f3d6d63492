/*
 * Uploads signing form data: the field map plus roomId go to RemoteRepository.uploadMessage and
 * its BaseBean Observable is returned.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SignRepository implements Marker2 {

    public final Observable<BaseBean> uploadSign(HashMap<String, String> map, String roomId) {
        // Only map is null-checked; roomId is not, so a null id reaches uploadMessage as is.
        Intrinsics.checkParameterIsNotNull(map, "map");
        return RemoteRepository.Companion.getInstance().uploadMessage(map, roomId);
    }
}
