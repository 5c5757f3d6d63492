/*
 * Side effect applied to each LoginMessage during login: stores the first UserInfo in UserSession
 * and, when savePhone is true, also writes that user's phone to preferences under the key "phone".
 * LoginRepository attaches it with doOnNext, so it runs before downstream subscribers see the
 * message.
 */
package app.repository;

import app.core.PreferenceHelper;
import app.session.UserSession;
import com.dorlania.cglandloard.bean.LoginMessage;
import com.dorlania.cglandloard.bean.UserInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoginConsumer<T> implements Consumer<LoginMessage> {
    public final boolean savePhone;

    @Override
    public final void accept(LoginMessage loginMessage) {
        List<UserInfo> userinfo = loginMessage.getUserinfo();
        if (userinfo == null) {
            // A null userinfo list throws here; inside doOnNext that becomes an error on the login
            // stream.
            Intrinsics.throwNpe();
            throw null;
        }
        // Only element 0 is used; an empty list throws IndexOutOfBoundsException.
        UserInfo userInfo = userinfo.get(0);
        UserSession.INSTANCE.saveUser(userInfo);
        if (this.savePhone) {
            PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
            String phone = userInfo.getPhone();
            if (phone == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            preferenceHelper.putString("phone", phone);
        }
    }

    public LoginConsumer(boolean z) {
        this.savePhone = z;
    }
}
