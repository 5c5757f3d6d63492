/*
 * Runs the app from SplashActivity and checks each start path: the privacy consent on the first
 * run, declining it, leaving the splash early, and opening the home page when consent is stored
 * and a landlord is signed in. The splash waits two seconds of looper time, so every test moves
 * the main looper forward that far before it checks what follows. Native graphics and a fixed
 * screen size let show() draw real screens to PNG files and print their texts.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.SpUtils;
import app.ui.dialog.PrivacyDialog;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.page.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): SplashActivity as the launcher, the privacy consent on the first run, then the
 * next screen by session. Saves what each screen shows to target/screens/ and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenLogsIn() throws Exception {
        // visible() attaches the window so it gets laid out with a size; show() only draws a view
        // wider and taller than zero.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        show("splash", splash.getWindow().getDecorView());
        // Moves looper time past the splash's two seconds so the privacy dialog comes up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // The consent button starts disabled and is enabled only once the policy page has finished
        // loading.
        assertFalse(privacy.confirmView.isEnabled());
        WebView page = firstOf(privacy.getWindow().getDecorView(), WebView.class);
        // The page is never really loaded here, so the page-finished callback is called by hand to
        // enable the consent button.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        show("privacy", privacy.getWindow().getDecorView());
        privacy.confirmView.performClick();
        // Accepting stores usagePrivate as true, which later starts skip.
        assertTrue(SpUtils.getBoolean(splash, "usagePrivate", false));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        show("login", login.getWindow().getDecorView());
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).cancelView.performClick();
        // Runs the work the cancel click posted, after which the splash is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getBoolean(splash, "usagePrivate", false));
    }

    @Test
    public void leavingTheSplashWithinTwoSecondsLeavesNothingBehind() {
        // back: nothing more shows
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // The splash's timer comes due after it was destroyed, yet no dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
        // home, with consent given and signed out: the splash still closes, so the next start begins afresh
        SpUtils.put(RuntimeEnvironment.getApplication(), "usagePrivate", true);
        // Only paused and stopped, as by the home key; with consent stored and no session, the
        // splash must close itself when the timer comes due.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentGivenAndSignedInOpensTheHome() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "usagePrivate", true);
        loginAsLandlord();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = openMain(next);
        RecyclerView buildings = main.findViewById(R.id.home_list);
        // Waits for at least two buildings from the server before saving the screen.
        waitFor(() -> buildings.getAdapter().getItemCount() >= 2);
        show("home", main.getWindow().getDecorView());
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(List.of("阳光公寓", "首页", "消息", "我的")));
        View title = main.findViewById(R.id.tool_bar), figures = ((ViewGroup) main.findViewById(R.id.app_bar)).getChildAt(1);
        // Layout check: the toolbar must end at or above the app bar's second child, so the title
        // does not overlap the figures.
        assertTrue("the title stands above the income figures", title.getBottom() <= figures.getTop());
    }

    /** Saves the view as target/screens/NAME.png and prints the texts on it. */
    static void show(String name, View root) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view not yet laid out has zero size and cannot be drawn into a bitmap, so only its
        // texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("== " + name + ": " + texts(root));
    }

    /**
     * Skips views that are not VISIBLE together with their children, and skips empty texts, so the
     * printed lists show only what the user sees.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
