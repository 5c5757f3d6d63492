/*
 * Passes a reply parsed as an Investor on to an ObjectCallback: the result "true" calls onStart,
 * any other non-null result calls onNext, and a null result makes no call.
 */
package app.network.api;

import com.dorlania.cglandloard.bean.Investor;

import app.callback.ObjectCallback;
import app.common.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetInvertorListener
        extends BaseRepository<Investor> {
    public final ObjectCallback callback;


    @Override
    public void onFinish(Investor parsedObject) {
        if (parsedObject.getResult() != null) {
            if (Intrinsics.areEqual(parsedObject.getResult(), "true")) {
                callback.onStart(parsedObject);
            } else {
                callback.onNext(parsedObject);
            }
        }
    }

    /**
     * Errors are ignored here, so the callback is silent whenever the request fails.
     */
    @Override
    public void onError(String error) {
    }

    public GetInvertorListener(ObjectCallback callback) {
        this.callback = callback;
    }
}
