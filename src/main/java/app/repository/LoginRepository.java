package app.repository;

import app.api2.RemoteRepository;
import app.core.AesEncryptor;
import app.rx.Marker2;
import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.LoginMessage;
import h.a.l_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class LoginRepository implements Marker2 {

    public final l_2<LoginMessage> login(
            boolean savePhone, String account, String password, String type, String code) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(code, "code");
        // Stays empty unless type is "0".
        String encryptPassword = "";
        // Only type "0" sends an encrypted password. For any other type, password is checked for
        // non-null but not sent.
        if (Intrinsics.areEqual(type, "0")) {
            try {
                encryptPassword = AesEncryptor.getInstance().encrypt(password);
                Intrinsics.checkExpressionValueIsNotNull(encryptPassword, "AESOperator.getInstance().encrypt(password)");
            } catch (Exception e) {
                e.printStackTrace();
                encryptPassword = "";
            }
        }
        // The returned chain has LoginConsumer attached with savePhone, so callers get the chained
        // result rather than the raw RemoteRepository one.
        l_2<LoginMessage> observable =
                RemoteRepository.Companion.getInstance()
                        .login(account, encryptPassword, type, code)
                        .a(2000, TimeUnit.MILLISECONDS, h.a.w.b.a.a(), true).b(h.a.e0.b_2.a())
                        .a(new LoginConsumer(savePhone));
        Intrinsics.checkExpressionValueIsNotNull(observable, "ApiWrapper.instance.logi\u2026      }\n                }");
        return observable;
    }

    /**
     * 获取验证码
     */
    public final l_2<BaseBean> sendVerifyCode(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        return RemoteRepository.Companion.getInstance().checkPhone(phone);
    }

}
