/*
 * Sends feedback text to the server: submitFeedback null-checks the content and returns
 * RemoteRepository's BaseBean Observable directly.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRepository implements Marker2 {

    public final Observable<BaseBean> submitFeedback(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        return RemoteRepository.Companion.getInstance().submitFeedback(content);
    }
}
