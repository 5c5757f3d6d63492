/*
 * Builds the login request and sends verification codes. login encrypts the password only for type
 * "0", calls RemoteRepository.login, then delays the result, subscribes on the IO scheduler and
 * attaches LoginConsumer so the user is saved before subscribers react.
 */
package app.repository;

import app.api2.RemoteRepository;
import app.core.AesEncryptor;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.LoginMessage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class LoginRepository implements Marker2 {

    public final Observable<LoginMessage> login(
            boolean savePhone, String account, String password, String type, String code) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(code, "code");
        // Stays "" for any type other than "0" and also when encryption throws, so the server then
        // receives an empty password.
        String encryptPassword = "";
        if (Intrinsics.areEqual(type, "0")) {
            try {
                encryptPassword = AesEncryptor.getInstance().encrypt(password);
                Intrinsics.checkExpressionValueIsNotNull(encryptPassword, "AESOperator.getInstance().encrypt(password)");
            } catch (Exception e) {
                e.printStackTrace();
                encryptPassword = "";
            }
        }
        Observable<LoginMessage> observable =
                RemoteRepository.Companion.getInstance()
                        .login(account, encryptPassword, type, code)
                        .delay(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.io())
                        .doOnNext(new LoginConsumer(savePhone));
        Intrinsics.checkExpressionValueIsNotNull(observable, "ApiWrapper.instance.logi\u2026      }\n                }");
        return observable;
    }

    /**
     * 获取验证码
     */
    public final Observable<BaseBean> sendVerifyCode(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // Forwards the phone to the checkPhone endpoint and passes its BaseBean reply through
        // unchanged.
        return RemoteRepository.Companion.getInstance().checkPhone(phone);
    }

}
