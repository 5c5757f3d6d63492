/*
 * Robolectric tests that drive the landlord's home screens in-process and check what they show or
 * change against what the server at server.url() answers for the same request. Each test signs in
 * with loginAsLandlord, then starts a screen, either through MainActivity or directly with
 * Robolectric.buildActivity and an Intent carrying a building id. It then polls with waitFor until
 * network results have reached the views. started, texts and roomRow read the screens back, while
 * ask replays a screen's request with the user's tokenID and phone, so assertions see server state
 * after a UI action instead of trusting the UI alone.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.GetHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.HouseDetailActivity;
import com.dorlania.cglandloard.main.view.activity.NewNotGetActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.main.view.fragment.NewHomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The income overview, one building's rooms, unpaid rent, a month's income. */
public class HomeTest extends AppTest {

    /** The next activity the host started for the given screen (other starts, such as permission requests, are passed over). */
    static Intent started(android.app.Activity host, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda below hand its result out, because a lambda may only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Each check drains the host's started intents until one names the screen. Intents for
            // other screens are consumed and dropped, so a later call cannot see them. The
            // found[0] test stops the loop at the first match, leaving any later intents queued.
            while (found[0] == null && (intent = shadowOf(host).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Collects text depth-first, a parent's text before its children's. EditText is a TextView, so
     * typed text counts too, and visibility is not checked, so hidden views contribute as well.
     */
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
        // tokenID and phone always go first, before the caller's fields.
        FormBody.Builder form = new FormBody.Builder().add("tokenID", user.getTokenID()).add("phone", user.getPhone());
        // pairs alternates name and value, for example ("orderid", "1002", "month", "") posts
        // orderid=1002 and an empty month. An odd count fails at pairs[i + 1] with
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // try-with-resources closes the Response after the body is read once. A new OkHttpClient
        // is built for each call.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /**
     * The current year from the default Calendar, as text. It is used both in requests and in
     * expected screen text so that the two agree.
     */
    static String year() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void homeShowsTheYearsIncomeAndOpensABuildingFromRowOrMarker() throws Exception {
        UserInfo user = loginAsLandlord();
        MainActivity host = openMain(null);
        NewHomeFragment home = (NewHomeFragment) host.fragments.get(0);
        RecyclerView list = home.getView().findViewById(R.id.home_list);
        // Needs at least two adapter items and at least one attached row, so that getChildAt(0)
        // below exists.
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 1);

        // Only the first viewDatas entry for the current year is compared with the home screen.
        JsonObject data = ask(user, "/chl/landlord/account/query/info", "year", year()).getAsJsonArray("viewDatas").get(0).getAsJsonObject();
        List<String> shown = texts(home.getView());
        // String.valueOf(float) renders 3500 as "3500.0", so this passes only if the screen shows
        // the figure in that exact form. The shown list becomes the failure message.
        assertTrue(shown.toString(), shown.contains(String.valueOf(data.get("mainHad").getAsFloat())));
        assertTrue(shown.contains(String.valueOf(data.get("mainHadNot").getAsFloat())));
        assertTrue(shown.contains("阳光公寓"));

        // a list row opens its building
        list.getChildAt(0).performClick();
        // The click must start HouseDetailActivity with a "name" extra.
        Intent detail = started(host, HouseDetailActivity.class);
        assertNotNull(detail.getStringExtra("name"));

        // the map carries one marker per building, at its position; a marker's window opens its building
        MapView mapView = home.getView().findViewById(R.id.map_view);
        TencentMap map = mapView.getMap();
        // Keeps the last marker titled 幸福小区. If none has that title, marker stays null and the
        // next line throws NullPointerException.
        Marker marker = null;
        for (Marker m : map.getMapScreenMarkers()) {
            if ("幸福小区".equals(m.getTitle())) {
                marker = m;
            }
        }
        // Compared within 1e-6 degrees of latitude.
        assertEquals(22.5431, marker.getPosition().latitude, 1e-6);
        map.tapMarker(marker);
        List<String> window = texts(mapView);
        assertTrue(window.toString(), window.contains("幸福小区"));
        // The tap is expected to add the info window as the map view's last child, and clicking
        // that child opens the building.
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
        Intent fromMarker = started(host, HouseDetailActivity.class);
        // The marker's intent must carry the same id and name that the detail test below passes by
        // hand.
        assertEquals("1002", fromMarker.getStringExtra("id"));
        assertEquals("幸福小区", fromMarker.getStringExtra("name"));
    }

    /** The room of a building's detail list, found by its shown name. */
    static int roomRow(RecyclerView rooms, String name) {
        // Scans adapter items in order and returns the first RoomDataBean whose room name equals
        // name. Items of other types, such as floor headers, are skipped, and -1 means no match.
        // The adapter must be a BaseQuickAdapter or the cast fails.
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getItem(i);
            if (item instanceof com.dorlania.cglandloard.bean.RoomDataBean && name.equals(((com.dorlania.cglandloard.bean.RoomDataBean) item).getRoomName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void buildingRoomsByFloorAndTheRoomMenuChangesPriceAtTheServer() throws Exception {
        UserInfo user = loginAsLandlord();
        // Opens the detail screen directly with the id and name extras that a home row or marker
        // passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("id", "1002").putExtra("name", "幸福小区");
        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        RecyclerView rooms = detail.findViewById(R.id.home_list);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // Floor headers 1层 and 2层 must both appear before any floor is expanded.
        assertTrue(shown.toString(), shown.contains("1层") && shown.contains("2层"));
        // expand the first floor, open room 101's menu and set its price
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getOnItemClickListener()
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter(), rooms, 0);
        // Expanding a floor inserts its rooms into the adapter, so the test waits for room 101 and
        // looks its position up again each time it is needed.
        waitFor(() -> roomRow(rooms, "101") >= 0);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getOnItemClickListener()
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter(), rooms, roomRow(rooms, "101"));
        // The room menu opens as a PopupWindow, taken as the application's latest popup.
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = sheet.getContentView().findViewById(R.id.button_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> menuAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter();
        // Checking item 2's text guards the index-based click that follows.
        assertEquals("修改房间价格", menuAdapter.getItem(2));
        menuAdapter.getOnItemClickListener().onItemClick(menuAdapter, menu, 2);
        android.app.Dialog price = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(org.litepal.R.id.content)).setText("1666");
        // Saving sends the new price to the server. The success toast marks the end of the
        // request.
        price.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "房间价格修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // buildingRoomData[0].buildingRoomData[0].roomData[0] is the first room of the first
        // floor, taken here to be 101.
        JsonObject floor = ask(user, "/chl/landlord/account/room/list", "orderid", "1002", "year", year(), "month", "")
                .getAsJsonArray("buildingRoomData").get(0).getAsJsonObject().getAsJsonArray("buildingRoomData").get(0).getAsJsonObject();
        assertEquals(1666.0, floor.getAsJsonArray("roomData").get(0).getAsJsonObject().get("roomRent").getAsDouble(), 0.001);
        // the same menu sets the room's introduction
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getOnItemClickListener()
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter(), rooms, roomRow(rooms, "101"));
        sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu = sheet.getContentView().findViewById(R.id.button_list);
        menuAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter();
        // Menu index 4 opens the room introduction dialog.
        menuAdapter.getOnItemClickListener().onItemClick(menuAdapter, menu, 4);
        app.ui.dialog.NoticeDialog intro = (app.ui.dialog.NoticeDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        intro.getContentView().editText.setText("朝南带阳台");
        intro.confirmView.performClick();
        waitFor(() -> "房间简介已更新".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        floor = ask(user, "/chl/landlord/account/room/list", "orderid", "1002", "year", year(), "month", "")
                .getAsJsonArray("buildingRoomData").get(0).getAsJsonObject().getAsJsonArray("buildingRoomData").get(0).getAsJsonObject();
        assertEquals("朝南带阳台", floor.getAsJsonArray("roomData").get(0).getAsJsonObject().get("synopsis").getAsString());
        // and its facilities: the room's labels come up chosen, a tap adds 冰箱
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getOnItemClickListener()
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter(), rooms, roomRow(rooms, "101"));
        sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu = sheet.getContentView().findViewById(R.id.button_list);
        menuAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter();
        menuAdapter.getOnItemClickListener().onItemClick(menuAdapter, menu, 3);
        app.ui.dialog.InterestDialog<?> facilities = (app.ui.dialog.InterestDialog<?>) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Copies the preselected labels before any click, so the check below compares against the
        // labels as the dialog opened.
        java.util.List<Object> had = new ArrayList<>(facilities.getSelectedLabels());
        assertTrue(had.size() > 0 && !had.contains("冰箱"));
        // Clicks every label whose text equals 冰箱, toggling it into the selection.
        for (int i = 0; i < facilities.labelsView.getChildCount(); i++) {
            if ("冰箱".equals(((TextView) facilities.labelsView.getChildAt(i)).getText().toString())) {
                facilities.labelsView.getChildAt(i).performClick();
            }
        }
        facilities.confirmView.performClick();
        waitFor(() -> "房间配置已更新".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        floor = ask(user, "/chl/landlord/account/room/list", "orderid", "1002", "year", year(), "month", "")
                .getAsJsonArray("buildingRoomData").get(0).getAsJsonObject().getAsJsonArray("buildingRoomData").get(0).getAsJsonObject();
        // The server keeps facilities as one space-separated string, so splitting on " " yields
        // the label list.
        java.util.List<String> set = java.util.Arrays.asList(floor.getAsJsonArray("roomData").get(0).getAsJsonObject().get("roomSet").getAsString().split(" "));
        // The saved set must keep every earlier label and gain the new one.
        assertTrue(set.toString(), set.containsAll(had) && set.contains("冰箱"));
        // a vacant room has no contract to open
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter()).getOnItemClickListener()
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rooms.getAdapter(), rooms, roomRow(rooms, "102"));
        sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu = sheet.getContentView().findViewById(R.id.button_list);
        menuAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter();
        // Index 0 on vacant room 102 answers with a toast and no request, so the toast is checked
        // without waiting.
        menuAdapter.getOnItemClickListener().onItemClick(menuAdapter, menu, 0);
        assertEquals("暂未出租", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A building the server refuses (gone since the list was loaded) shows the server's message. */
    @Test
    public void aBuildingTheServerRefusesShowsItsMessage() throws Exception {
        loginAsLandlord();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("id", "1009").putExtra("name", "旧楼");
        // Building 1009 is refused by the server, whose message must reach the screen as a toast.
        Robolectric.buildActivity(HouseDetailActivity.class, intent).setup();
        waitFor(() -> "楼栋不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAllOfABuildingClearsItsUnpaidList() throws Exception {
        UserInfo user = loginAsLandlord();
        // This screen takes its building under the extra name "orderId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewNotGetActivity.class).putExtra("orderId", "1001");
        NewNotGetActivity unpaid = Robolectric.buildActivity(NewNotGetActivity.class, intent).setup().get();
        // The server's unpaid count before collecting. It must be positive or the test proves
        // nothing.
        int owed = ask(user, "/chl/landlord/account/getNoPayMessageList", "fdPhone", user.getPhone(), "orderId", "1001").getAsJsonArray("viewData").size();
        assertTrue(owed > 0);
        waitFor(() -> unpaid.cardAdapter.getItemCount() == owed);
        // btn_right opens the confirm dialog for collecting from every unpaid tenant.
        unpaid.findViewById(R.id.btn_right).performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否进行全部催收操作"));
        ask.findViewById(R.id.confirm).performClick();
        waitFor(() -> unpaid.cardAdapter.getItemCount() == 0);
        // After confirming, both the list and the server's unpaid list must be empty.
        assertEquals(0, ask(user, "/chl/landlord/account/getNoPayMessageList", "fdPhone", user.getPhone(), "orderId", "1001").getAsJsonArray("viewData").size());
        // nothing left to collect: the app says so without asking the server
        unpaid.findViewById(R.id.btn_right).performClick();
        // The second confirm is checked at once, with no waitFor, because no request is made when
        // nothing is owed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("已经全部催收，请明天再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthlyIncomeShowsTheServersMonth() throws Exception {
        UserInfo user = loginAsLandlord();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetHistoryActivity.class).putExtra("id", "1002").putExtra("year", year());
        GetHistoryActivity income = Robolectric.buildActivity(GetHistoryActivity.class, intent).setup().get();
        // Calendar.MONTH counts from 0, so the + 1 turns MONTH 2 into "3", with no leading zero.
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        JsonObject data = ask(user, "/chl/landlord/account/room/list", "orderid", "1002", "year", year(), "month", month);
        // The expected figure goes through app.core.NumberUtils.format before being compared with
        // the text view.
        String should = app.core.NumberUtils.format(data.get("mainShould").getAsDouble());
        // Waits only on should_get. The received amount and the title are read once it matches.
        waitFor(() -> should.equals(((TextView) income.findViewById(R.id.should_get)).getText().toString()));
        assertEquals(app.core.NumberUtils.format(data.get("mainHad").getAsDouble()), ((TextView) income.findViewById(R.id.get)).getText().toString());
        assertEquals(year() + "年" + month + "月", ((TextView) income.findViewById(R.id.time)).getText().toString());
    }
}
