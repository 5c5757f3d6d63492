/*
 * Uploads a file given its path by delegating to RemoteRepository.uploadFile after a null check,
 * returning the BaseMessage Observable unchanged.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseMessage;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class FileRepository implements Marker2 {

    public final Observable<BaseMessage> uploadFile(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        return RemoteRepository.Companion.getInstance().uploadFile(path);
    }
}
