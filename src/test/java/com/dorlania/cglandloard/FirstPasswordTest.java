package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.core.AesEncryptor;
import com.dorlania.cglandloard.main.view.activity.FirstSetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.server.LandlordServer;
import java.util.function.Supplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J3: the first login sets the login and withdraw passwords with an SMS code. */
public class FirstPasswordTest extends AppTest {

    @Test
    public void bothPasswordsAreSetWithTheCodeThenTheHomeOpens() throws Exception {
        loginAsLandlord();
        FirstSetPasswordActivity activity = Robolectric.buildActivity(FirstSetPasswordActivity.class).setup().get();
        String used = server.lastCode(LandlordServer.SEED_PHONE);
        activity.findViewById(R.id.get_message_button).performClick();
        String code = waitFor(() -> used.equals(server.lastCode(LandlordServer.SEED_PHONE)) ? null : server.lastCode(LandlordServer.SEED_PHONE));
        type(activity, R.id.code, code);
        type(activity, R.id.new_password, LandlordServer.SEED_PAY_PASSWORD);
        type(activity, R.id.new_again_password, LandlordServer.SEED_PAY_PASSWORD);
        type(activity, R.id.login_password, LandlordServer.SEED_PASSWORD);
        type(activity, R.id.login_again_password, LandlordServer.SEED_PASSWORD + "0");

        activity.findViewById(R.id.submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.login_again_password, LandlordServer.SEED_PASSWORD);
        activity.findViewById(R.id.submit).performClick();
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AesEncryptor.getInstance().encrypt(LandlordServer.SEED_PAY_PASSWORD), server.payPasswordOf(LandlordServer.SEED_PHONE));
    }

    private static void type(FirstSetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
