package com.dorlania.cglandloard;

import app.session.UserSession;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.bean.LoginMessage;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.server.LandlordServer;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    /** ARouter keeps its first Application in statics; let the next test's App initialise it again. */
    @After
    public void releaseRouter() throws Exception {
        for (Class<?> type : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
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

    private String post(OkHttpClient client, String path, FormBody.Builder form) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}
