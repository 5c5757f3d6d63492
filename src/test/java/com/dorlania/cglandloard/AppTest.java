package com.dorlania.cglandloard;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.core.NetworkClient;
import app.session.UserSession;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.bean.LoginMessage;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.server.LandlordServer;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the app (App, as the manifest names it) runs under Robolectric against the stand-in
 * landlord server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LandlordServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.get();
        // The device's networks carry the type names Android gives them (NetworkClient's check reads the name).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (Network network : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(network);
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** ARouter keeps its first Application and its tables in statics; let the next test's App load them again. */
    @After
    public void releaseRouter() throws Exception {
        for (Class<?> type : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            ReflectionHelpers.setStaticField(type, "hasInit", false);
        }
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        // The last screen that showed a loading dialog stays NetworkClient's progress listener; it ends with the test.
        NetworkClient.setProgressListener(null);
    }

    /**
     * Runs the main looper until the condition holds, letting the clock move on between tries (replies come on
     * OkHttp/RxJava threads, timers on the clock); 10 s at most.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next screen the app started (ARouter starts it on the main thread, after its interceptors ran on another). */
    protected static Intent nextStarted() throws InterruptedException {
        Intent[] started = {null};
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Opens the main screen as the app starts it, its home page first. The bottom bar's red dots blink for ever (RedMessageView), and
     * Robolectric's looper never goes idle while a view animation repeats, so the blink stops before the screen shows.
     */
    protected static MainActivity openMain(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent);
        main.create().start().postCreate(null).resume();
        stopBlinking(main.get().getWindow().getDecorView());
        main.visible();
        // The home page asks for the location (the system's permission screen); the user passes over it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return main.get();
    }

    private static void stopBlinking(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopBlinking(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The view itself or its first descendant of the given type, or null. */
    protected static <V> V firstOf(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs the seeded landlord in at the server with an SMS code and stores the user as a login does. */
    protected UserInfo loginAsLandlord() throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "/chl/landlord/account/sendLoginCode", new FormBody.Builder().add("mobile", LandlordServer.SEED_PHONE));
        String reply = post(client, "/chl/landlord/account/login", new FormBody.Builder().add("userPhone", LandlordServer.SEED_PHONE)
                .add("type", "1").add("code", server.lastCode(LandlordServer.SEED_PHONE)));
        UserInfo user = new Gson().fromJson(reply, LoginMessage.class).getUserinfo().get(0);
        user.setIsFirstLogin("false");
        UserSession.INSTANCE.saveUser(user);
        return user;
    }

    /** The titles of messages, in their order. */
    protected static java.util.List<String> titles(java.util.List<Message> messages) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Message m : messages) {
            titles.add(m.getMessageTitle());
        }
        return titles;
    }

    /** Asks the server directly, as the signed-in landlord, what it holds. */
    protected String ask(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("tokenID", app.session.UserSession.INSTANCE.getUser().getTokenID())
                .add("phone", LandlordServer.SEED_PHONE).add("size", "50").add("page", "1");
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    private String post(OkHttpClient client, String path, FormBody.Builder form) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}
