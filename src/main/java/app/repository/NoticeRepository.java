/*
 * Loads a notice by id: getNotice null-checks the id and returns RemoteRepository's NoticeBean
 * Observable directly.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.NoticeBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeRepository implements Marker2 {

    public final Observable<NoticeBean> getNotice(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return RemoteRepository.Companion.getInstance().getNotice(id);
    }
}
