/*
 * Forwards a parsed room-data reply to an ObjectCallback: the result "true" goes to onStart,
 * anything else goes to onNext, and a failed request calls onComplete with the text "error".
 */
package app.network.api;

import com.dorlania.cglandloard.bean.RoomData;

import app.callback.ObjectCallback;
import app.common.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListListener
        extends BaseRepository<RoomData> {
    public final ObjectCallback callback;

    @Override
    public void onFinish(RoomData parsedObject) {
        // There is no null guard here: areEqual treats a null result as unequal, so it reaches
        // onNext.
        if (Intrinsics.areEqual(parsedObject.getResult(), "true")) {
            callback.onStart(parsedObject);
        } else {
            callback.onNext(parsedObject);
        }
    }

    @Override
    public void onError(String error) {
        callback.onComplete("error");
    }

    public RoomListListener(ObjectCallback callback) {
        this.callback = callback;
    }
}
