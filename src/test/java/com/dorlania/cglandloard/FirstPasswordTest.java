/*
 * Drives the first-login password screen against the server. fillIn() signs in, opens
 * FirstSetPasswordActivity, asks for an SMS code, waits for the server to issue a new one and
 * fills both password pairs; submit() retypes the login confirmation, taps submit and returns the
 * next screen started. Every screen opened is kept so endScreens() can destroy it after the test.
 * The second test saves a FirstBean with a start-file path first, which sends the submit to the
 * guide; once its enter button is used, the next setup goes straight to the main screen.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import app.core.AesEncryptor;
import app.core.SpUtils;
import com.dorlania.cglandloard.bean.FirstBean;
import com.dorlania.cglandloard.main.view.activity.FirstSetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.page.GuidActivity;
import com.dorlania.cglandloard.server.LandlordServer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The first login sets the login and withdraw passwords with an SMS code, then the guide or the home opens. */
public class FirstPasswordTest extends AppTest {
    /**
     * fillIn() adds each screen here, and one test may open more than one.
     */
    private final List<ActivityController<FirstSetPasswordActivity>> screens = new ArrayList<>();

    /**
     * The screen's countdown thread posts label updates for about a minute; ending each screen takes its window away,
     * so those updates lay nothing out while later tests set up.
     */
    @After
    public void endScreens() {
        for (ActivityController<FirstSetPasswordActivity> screen : screens) {
            // Pause, stop and destroy follow the lifecycle order the controller expects after
            // setup().
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void bothPasswordsAreSetWithTheCodeThenTheHomeOpens() throws Exception {
        FirstSetPasswordActivity activity = fillIn();
        type(activity, R.id.login_again_password, LandlordServer.SEED_PASSWORD + "0");
        activity.findViewById(R.id.submit).performClick();
        // A confirmation one character off shows this toast and the screen stays, so submit() can
        // retype it.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        assertEquals(MainActivity.class.getName(), submit(activity).getComponent().getClassName());
        // The server keeps the pay password in the form AesEncryptor gives, so the check encrypts
        // the seed password the same way.
        assertEquals(AesEncryptor.getInstance().encrypt(LandlordServer.SEED_PAY_PASSWORD), server.payPasswordOf(LandlordServer.SEED_PHONE));
    }

    @Test
    public void aStoredStartFileShowsTheGuideOnceBeforeTheHome() throws Exception {
        FirstBean start = new FirstBean();
        // The path of a new temporary file is saved as the start info before the screen opens.
        start.setAppStartInfo(File.createTempFile("start", ".info").getPath());
        start.save();
        Intent guide = submit(fillIn());
        assertEquals(GuidActivity.class.getName(), guide.getComponent().getClassName());

        GuidActivity activity = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.banner_guide_fore)).getChildAt(0);
        // The enter button stays hidden until the fourth and last page, index 3.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_guide_enter).getVisibility());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_guide_enter).getVisibility());
        activity.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Entering stores first as false; true is only the default for an unset flag.
        assertFalse(SpUtils.getBoolean(activity, "first", true));

        // The guide was seen: the next first-password setup goes straight home.
        assertEquals(MainActivity.class.getName(), submit(fillIn()).getComponent().getClassName());
    }

    /** Opens the screen as a signed-in first-time user, sends the code and fills in every field correctly. */
    private FirstSetPasswordActivity fillIn() throws Exception {
        // Each call signs in again, so a second fillIn() in one test starts from a fresh login.
        loginAsLandlord();
        ActivityController<FirstSetPasswordActivity> screen = Robolectric.buildActivity(FirstSetPasswordActivity.class).setup();
        screens.add(screen);
        FirstSetPasswordActivity activity = screen.get();
        // loginAsLandlord() has just sent a login code, so used is not null and the wait can tell
        // the new code from it.
        String used = server.lastCode(LandlordServer.SEED_PHONE);
        activity.findViewById(R.id.get_message_button).performClick();
        // A one-element array lets the lambda hand back the code it read.
        String[] code = {used};
        waitFor(() -> !used.equals(code[0] = server.lastCode(LandlordServer.SEED_PHONE)));
        type(activity, R.id.code, code[0]);
        // The pay password goes into the new_password pair and the login password into the login
        // pair.
        type(activity, R.id.new_password, LandlordServer.SEED_PAY_PASSWORD);
        type(activity, R.id.new_again_password, LandlordServer.SEED_PAY_PASSWORD);
        type(activity, R.id.login_password, LandlordServer.SEED_PASSWORD);
        type(activity, R.id.login_again_password, LandlordServer.SEED_PASSWORD);
        return activity;
    }

    private static Intent submit(FirstSetPasswordActivity activity) throws Exception {
        // Retyped so a mismatch left by an earlier step does not carry into this submit.
        type(activity, R.id.login_again_password, LandlordServer.SEED_PASSWORD);
        activity.findViewById(R.id.submit).performClick();
        // nextStarted() waits until the submit's reply has started the next screen.
        return nextStarted();
    }

    private static void type(FirstSetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
