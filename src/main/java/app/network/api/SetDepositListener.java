/*
 * Routes the deposit-save reply to an ObjectCallback: the result "true" goes to onStart, and any
 * other non-null result goes to onNext.
 */
package app.network.api;

import com.dorlania.cglandloard.bean.BaseMessage;

import app.callback.ObjectCallback;
import app.common.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SetDepositListener
        extends BaseRepository<BaseMessage> {
    public final ObjectCallback callback;



    @Override
    public void onFinish(BaseMessage parsedObject) {
        if (parsedObject.getResult() != null) {
            if (Intrinsics.areEqual(parsedObject.getResult(), "true")) {
                callback.onStart(parsedObject);
            } else {
                callback.onNext(parsedObject);
            }
        }
    }

    /**
     * The raw error text goes to onNext, the same method used for a reply other than "true", so
     * the callback must accept either a String or a BaseMessage.
     */
    @Override
    public void onError(String error) {
        callback.onNext(error);
    }

    public SetDepositListener(ObjectCallback callback) {
        this.callback = callback;
    }
}
