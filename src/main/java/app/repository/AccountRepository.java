/*
 * Account requests that null-check their arguments and hand off to the shared RemoteRepository
 * singleton, returning its BaseBean Observable unchanged. register and resetPassword AES-encrypt
 * the password through AesEncryptor first, so only the encrypted form is passed to the remote
 * call. Nothing is subscribed or scheduled here; callers pick threads and subscribe themselves.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.core.AesEncryptor;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepository implements Marker2 {

    public final Observable<BaseBean> sendSms(String phone) {
        // An Intrinsics check throws at once on a null argument, before any request object is
        // built.
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // The phone goes to the checkPhoneRegistered endpoint, and that endpoint's reply is
        // returned as is.
        return RemoteRepository.Companion.getInstance().checkPhoneRegistered(phone);
    }

    /**
     * 注册
     */
    public final Observable<BaseBean> register(String phone,
                                       String code,
                                       String password) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(password, "password");
        RemoteRepository api =
                RemoteRepository.Companion.getInstance();
        // Only the encrypted value is forwarded; the plain password is not used after this line.
        String encrypt = AesEncryptor.getInstance().encrypt(password);
        Intrinsics.checkExpressionValueIsNotNull(encrypt, "AESOperator.getInstance().encrypt(password)");
        return api.registerUser(phone, code, encrypt);
    }

    public final Observable<BaseBean> resetPassword(String code, String password) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(password, "password");
        RemoteRepository api =
                RemoteRepository.Companion.getInstance();
        String encrypt = AesEncryptor.getInstance().encrypt(password);
        Intrinsics.checkExpressionValueIsNotNull(encrypt, "AESOperator.getInstance().encrypt(password)");
        // Sends the code with the encrypted password through loginWithCode; no phone number is
        // part of this request.
        return api.loginWithCode(code, encrypt);
    }

    public final Observable<BaseBean> logout() {
        // Takes no arguments and delegates to refreshStatus, so no local session state is cleared
        // here.
        return RemoteRepository.Companion.getInstance().refreshStatus();
    }
}
