/*
 * Fetches landlord messages: the three string filters type, page and done are null-checked and
 * forwarded in the same order to RemoteRepository.getLandlordMessages.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class LandlordMessageRepository implements Marker2 {
    public final Observable<ReceiverLandLordMessage>
    getLandlordMessages(String type,
                        String page,
                        String done) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // page is a String, not an int, so callers convert the page number to text before calling.
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(done, "done");
        return RemoteRepository.Companion
                .getInstance()
                .getLandlordMessages(type, page, done);
    }
}
