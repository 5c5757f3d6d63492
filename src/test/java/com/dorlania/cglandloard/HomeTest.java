package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.HouseDetailActivity;
import com.dorlania.cglandloard.main.view.fragment.NewHomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs J6, J7, J9, J10: the income overview, one building's rooms, unpaid rent, a month's income. */
public class HomeTest extends AppTest {

    /** The device is on Wi-Fi: NetworkClient reads the network's type name, which Robolectric's networks lack. */
    @Before
    public void wifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), wifi);
    }

    /** Idles the main looper until the condition holds (replies arrive on OkHttp/RxJava threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the host started for the given screen (other starts, such as permission requests, are passed over). */
    static Intent started(android.app.Activity host, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(host).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** What the server answers the signed-in landlord at one of its paths. */
    JsonObject ask(UserInfo user, String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("tokenID", user.getTokenID()).add("phone", user.getPhone());
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    static String year() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void homeShowsTheYearsIncomeAndOpensABuildingFromRowOrMarker() throws Exception {
        UserInfo user = loginAsLandlord();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHomeFragment home = NewHomeFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.getView().findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 1);

        JsonObject data = ask(user, "/chl/landlord/account/query/info", "year", year()).getAsJsonArray("viewDatas").get(0).getAsJsonObject();
        List<String> shown = texts(home.getView());
        assertTrue(shown.toString(), shown.contains(String.valueOf(data.get("mainHad").getAsFloat())));
        assertTrue(shown.contains(String.valueOf(data.get("mainHadNot").getAsFloat())));
        assertTrue(shown.contains("阳光公寓"));

        // a list row opens its building
        list.getChildAt(0).performClick();
        Intent detail = started(host, HouseDetailActivity.class);
        assertNotNull(detail.getStringExtra("name"));

        // the map carries one marker per building, at its position; a marker's window opens its building
        MapView mapView = home.getView().findViewById(R.id.map_view);
        TencentMap map = mapView.getMap();
        Marker marker = null;
        for (Marker m : map.getMapScreenMarkers()) {
            if ("幸福小区".equals(m.getTitle())) {
                marker = m;
            }
        }
        assertEquals(22.5431, marker.getPosition().latitude, 1e-6);
        map.tapMarker(marker);
        List<String> window = texts(mapView);
        assertTrue(window.toString(), window.contains("幸福小区"));
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
        Intent fromMarker = started(host, HouseDetailActivity.class);
        assertEquals("1002", fromMarker.getStringExtra("id"));
        assertEquals("幸福小区", fromMarker.getStringExtra("name"));
    }
}
