package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import h.a.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRepository implements Marker2 {

    /**
     * content must be non-null; it is sent without trimming or length checks.
     */
    public final l_2<BaseBean> submitFeedback(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        return RemoteRepository.Companion.getInstance().submitFeedback(content);
    }
}
