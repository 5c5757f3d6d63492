/*
 * Hands a reply parsed as a RoomListBean to an ObjectCallback: the result "true" goes to onStart,
 * any other non-null result goes to onNext, and a null result triggers nothing.
 */
package app.network.api;

import com.dorlania.cglandloard.bean.RoomListBean;

import app.callback.ObjectCallback;
import app.common.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FindRoomListener
        extends BaseRepository<RoomListBean> {
    public  final ObjectCallback callback;


    @Override
    public void onFinish(RoomListBean parsedObject) {
        if (parsedObject.getResult() != null) {
            if (Intrinsics.areEqual(parsedObject.getResult(), "true")) {
                callback.onStart(parsedObject);
            } else {
                callback.onNext(parsedObject);
            }
        }
    }

    /**
     * Nothing reaches the callback when the request fails, so callers must not rely on a reply
     * arriving.
     */
    @Override
    public void onError(String error) {
    }

    public FindRoomListener(ObjectCallback callback) {
        this.callback = callback;
    }
}
