/*
 * Drives LoginActivity and the screens it opens under Robolectric, against the test server, whose
 * stored passwords, SMS codes and sessions each test sets and reads. Every test starts signed out,
 * fills fields with type and clicks buttons. Replies arrive asynchronously, so it waits with
 * waitFor before it checks the latest toast, the UserSession or the started screen. next and
 * assertRouted both read the next started intent through nextStarted, so their calls follow the
 * order in which the app opens screens. The fingerprint test registers KeyStoreDevice so that the
 * AndroidKeyStore key store and its AES key generator resolve on the JVM.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.core.AesEncryptor;
import app.core.PreferenceHelper;
import app.session.UserSession;
import app.ui.dialog.EditDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.ResetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.ResetWithdrawPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.SendCodeActivity;
import com.dorlania.cglandloard.server.LandlordServer;
import com.flyco.tablayout.SegmentTabLayout;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** The login screen, the code screen, the two password resets and the expired session. */
public class LoginTest extends AppTest {
    /**
     * The server's seeded phone; the reset test expects its masked form to read 138****8000.
     */
    private static final String PHONE = LandlordServer.SEED_PHONE;

    @Before
    public void signedOut() {
        // Clears the user before each test, so isLoggedIn starts false and each test earns its own
        // login.
        UserSession.INSTANCE.clearUser();
        // An empty remembered phone keeps a phone saved by an earlier test (the first test stores
        // one) out of the next test's state.
        PreferenceHelper.INSTANCE.putString("phone", "");
    }

    @Test
    public void firstLoginBySmsCodeRemembersThePhoneAndOpensThePasswordSetup() throws Exception {
        // With neither password stored, the SMS login below is expected to mark the user as a
        // first login (getIsFirstLogin "true").
        server.setPasswords(PHONE, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SegmentTabLayout segment = login.findViewById(R.id.segment);
        // Title 1 switches to code login, which must make the code field's container visible
        // before it is typed into.
        segment.getTitleView(1).performClick();
        assertEquals(View.VISIBLE, ((View) login.findViewById(R.id.et_code).getParent()).getVisibility());
        type(login, R.id.et_number, PHONE);
        // The previous code is kept so the wait below ends only when a new code was issued, not on
        // one left by an earlier request.
        String before = server.lastCode(PHONE);
        login.findViewById(R.id.btn_get_message).performClick();
        waitFor(() -> server.lastCode(PHONE) != null && !server.lastCode(PHONE).equals(before));
        type(login, R.id.et_code, server.lastCode(PHONE));
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The activity finishing is the sign that the login reply was handled.
        waitFor(login::isFinishing);

        assertEquals(PHONE, UserSession.INSTANCE.getUser().getPhone());
        assertEquals("true", UserSession.INSTANCE.getUser().getIsFirstLogin());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals(PHONE, PreferenceHelper.INSTANCE.getString("phone", ""));
        assertRouted("/app/password", "FirstSetPasswordActivity");
    }

    @Test
    public void passwordLoginChecksThePhoneAndThePassword() throws Exception {
        // Both passwords are stored in the encrypted form aes gives; the login below accepts
        // 123456, the first of them.
        server.setPasswords(PHONE, aes("123456"), aes("666666"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone is refused locally with a toast, before any request.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.toast_phone_incorrect), ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused by both the login and the get-code button.
        type(login, R.id.et_number, "1380013");
        login.findViewById(R.id.btn_get_message).performClick();
        assertEquals(login.getString(R.string.toast_phone_incorrect), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_number, PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.toast_password_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password does reach the server, so its error toast arrives only later and must
        // be waited for.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing() && !UserSession.INSTANCE.isLoggedIn());

        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // A stored password means no first login, so the route goes to the main screen instead of
        // the password setup.
        assertEquals("false", UserSession.INSTANCE.getUser().getIsFirstLogin());
        assertRouted("/app/main", "MainActivity");
    }

    @Test
    public void fingerprintLoginSignsInTheStoredPhone() throws Exception {
        loginAsLandlord();   // the server lets a finger in only for a phone that signed in before
        UserSession.INSTANCE.clearUser();
        // The phone the fingerprint login will sign in, read from preferences rather than from the
        // empty number field.
        PreferenceHelper.INSTANCE.putString("finger_phone", PHONE);
        // Position 1 puts this provider before every other, so lookups for AndroidKeyStore find
        // it.
        Security.insertProviderAt(new KeyStoreDevice(), 1);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // The application-level service is prepared before the activity is built.
        finger(app.getSystemService(FingerprintManager.class)).setIsHardwareDetected(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FingerprintManager sensor = login.getSystemService(FingerprintManager.class);
        // The activity's own service is set too, with one enrolled fingerprint; only then is the
        // finger button asserted visible.
        finger(sensor).setIsHardwareDetected(true);
        finger(sensor).setDefaultFingerprints(1);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_finger).getVisibility());

        login.findViewById(R.id.btn_finger).performClick();
        // Running the main looper lets the click show the fingerprint dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.fingerprintDialog.isVisible());
        // The shadow reports a matching finger, which triggers the login request for the stored
        // phone.
        finger(sensor).authenticationSucceeds();
        waitFor(login::isFinishing);
        assertEquals(PHONE, UserSession.INSTANCE.getUser().getPhone());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void forgottenLoginPasswordIsResetWithAnSmsCode() throws Exception {
        server.setPasswords(PHONE, aes("123456"), aes("666666"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tx_fg_pwd).performClick();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty input is refused with a toast and keeps the dialog.
        dialog.confirmButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        dialog.inputEdit.setText(PHONE);
        dialog.confirmButton.performClick();

        SendCodeActivity code = next(SendCodeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The code screen shows the phone with its middle four digits masked.
        assertEquals("138****8000", ((TextView) code.findViewById(R.id.number)).getText().toString());
        code.findViewById(R.id.commit).performClick();
        // Committing before requesting a code is refused locally.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        code.findViewById(R.id.btn_get_message).performClick();
        // codeSent turns true once the server answered the code request, after which lastCode
        // holds the code to type.
        waitFor(() -> code.codeSent);
        type(code, R.id.et_code, server.lastCode(PHONE));
        code.findViewById(R.id.commit).performClick();

        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_pwd_one, "abc12345");
        // The two entries differ by their last character, which must be refused as inconsistent.
        type(reset, R.id.et_pwd_two, "abc1234");
        reset.findViewById(R.id.set).performClick();
        assertEquals(reset.getString(R.string.toast_password_inconsistent), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd_two, "abc12345");
        reset.findViewById(R.id.set).performClick();

        // A successful reset returns to the login screen, where the new password must then work.
        LoginActivity again = next(LoginActivity.class);
        type(again, R.id.et_number, PHONE);
        type(again, R.id.et_pwd, "abc12345");
        again.findViewById(R.id.btn_login).performClick();
        waitFor(again::isFinishing);
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void withdrawPasswordIsResetWithAnSmsCodeAndAnExpiredSessionLeadsToLogin() throws Exception {
        loginAsLandlord();
        SendCodeActivity code = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        code.findViewById(R.id.btn_get_message).performClick();
        waitFor(() -> code.codeSent);
        type(code, R.id.et_code, server.lastCode(PHONE));
        code.findViewById(R.id.commit).performClick();
        ResetWithdrawPasswordActivity reset = next(ResetWithdrawPasswordActivity.class);
        // Five digits are refused for the withdraw password; six are accepted below.
        type(reset, R.id.et_pwd_one, "12345");
        type(reset, R.id.et_pwd_two, "12345");
        reset.findViewById(R.id.set).performClick();
        assertEquals(reset.getString(R.string.toast_password_length), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd_one, "246810");
        type(reset, R.id.et_pwd_two, "246810");
        reset.findViewById(R.id.set).performClick();
        assertRouted("/app/setting", "CGSettingActivity");
        // The server keeps the pay password in the same encrypted form aes produces.
        assertEquals(aes("246810"), server.payPasswordOf(PHONE));

        // the session ends at the server: the next request that needs it brings the user back to login
        server.expireSessions();
        type(reset, R.id.et_pwd_one, "135790");
        type(reset, R.id.et_pwd_two, "135790");
        // This request meets the expired session, and the app answers by starting the login screen
        // and dropping the user.
        reset.findViewById(R.id.set).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertTrue(!UserSession.INSTANCE.isLoggedIn());
        // a signed-out user who opens the settings is sent to login as well
        ARouter.getInstance().build("/app/setting").navigation();
        assertNotNull(next(LoginActivity.class));
        assertNotNull(login);
    }

    private static ShadowFingerprintManager finger(FingerprintManager manager) {
        // The Robolectric shadow lets the test set hardware, enrolled fingers and an
        // authentication result.
        return Shadow.extract(manager);
    }

    private static String aes(String plain) {
        // Encrypts as the app does, so results compare equal to the values the server stores.
        return AesEncryptor.getInstance().encrypt(plain);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Builds the screen the app just started, from the intent it started it with. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        // The class is checked before building, so a wrong screen fails here and not inside its
        // setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started intent passes on its extras, such as the phone or the code
        // screen's purpose.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app routed to the path: the screen it names started. */
    private static void assertRouted(String path, String screen) throws InterruptedException {
        // The path is the failure message; the screen is matched by the end of its class name.
        assertTrue(path, nextStarted().getComponent().getClassName().endsWith("." + screen));
    }

    /**
     * The device's key store (AndroidKeyStore), which a JVM lacks: it keeps the AES key that a fingerprint
     * unlocks, in memory.
     */
    static final class KeyStoreDevice extends Provider {
        /**
         * Shared by every Store and Generator instance; nothing in this class clears it, so keys
         * outlive a single test.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        KeyStoreDevice() {
            super("AndroidKeyStore", "1.0", "stand-in for the device key store");
            // Overriding newInstance hands back the engine directly, so the provider never loads
            // the nested class by name.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            // Only AES key generation is offered, which is what the fingerprint key needs.
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        static final class Generator extends KeyGeneratorSpi {
            /**
             * Set only by the spec-taking init; after the other inits it stays null, and the key
             * is stored under a null alias.
             */
            private String alias;

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Any spec other than KeyGenParameterSpec fails this cast with a
                // ClassCastException.
                alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 16 random bytes make a 128-bit AES key.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // Storing under the alias lets Store.engineGetKey return the same key when the app
                // loads it later.
                KEYS.put(alias, key);
                return key;
            }
        }

        static final class Store extends KeyStoreSpi {
            /**
             * The password is ignored; an unknown alias gives null.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            /**
             * Raw encoded keys are not kept; only Key objects are stored.
             */
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Storing and loading do nothing, so load(null) before first use succeeds and the map
             * keeps its keys.
             */
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }
}
