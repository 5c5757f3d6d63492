package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.TaggedInterface;
import app.house.presenter.HouseDetailPresenter2;
import app.ui.dialog.RoomPriceDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.Investor;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.main.view.activity.NoticeHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.ShareManListActivity;
import com.dorlania.cglandloard.widget.view.CGEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Building settings (J8) through the parts that compile while HouseDetailMoreActivity waits for the app-side
 * BaseActivity: its presenter and NetworkApi (reporting to a host in the activity's place), the notice history
 * and sharer list screens, and the room price dialog. src/test/pending/.../HouseMoreScreenTest.java runs the same
 * job through HouseDetailMoreActivity itself.
 */
public class HouseMoreTest extends AppTest {
    private static final String BUILDING = "1002";
    private final OkHttpClient http = new OkHttpClient();
    private String token;

    /** Stands where HouseDetailMoreActivity will: the view HouseDetailPresenter2 reports to. */
    public static class Host extends AppCompatActivity implements TaggedInterface {
        final Map<String, Object> results = new HashMap<>();

        private void put(String name, Object o, int code) {
            results.put(name, code == 0 ? o : "refused " + ((BaseMessage) o).getMessage());
        }

        @Override public void onModifyResult(Object o, int code) { put("modify", o, code); }
        @Override public void onRoomDataResult(Object o, int code) { put("roomData", o, code); }
        @Override public void onMessageResult(Object o) { results.put("message", o); }
        @Override public void onOperationResult(Object o, int code) { put("operation", o, code); }
        @Override public void onRoomListResult(Object o, int code) { put("roomList", o, code); }
        @Override public void onSaveResult(Object o, int code) { put("save", o, code); }
        @Override public void onDeleteResult(Object o, int code) { put("notice", o, code); }
        @Override public void onAddSharerResult(Object o, int code) { put("sharer", o, code); }
        @Override public void onPayResult(Object o, int code) { put("pay", o, code); }
        @Override public void onStatusResult(Object o, int code) { put("status", o, code); }
        @Override public void onInvestorResult(Object o, int code) { put("investor", o, code); }
    }

    /** As the login branch's AppTest does: a Wi-Fi network with its type name (NetworkClient reads it), and ARouter's tables cleared. */
    @Before
    public void wifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), info);
    }

    @Test
    public void settingsReachTheServerAndTheReloadShowsThem() throws Exception {
        Host host = host();
        HouseDetailPresenter2 presenter = new HouseDetailPresenter2();
        presenter.setWeakRef(host);

        presenter.sendNotice("周五下午停电两小时", BUILDING);
        presenter.saveUtilityPrices(BUILDING, "2", "4.8", "1.5");
        presenter.saveFramerPrice(BUILDING, "0:950,1:1600");
        presenter.updateBuildingShow(BUILDING, "2");
        presenter.updateSynopsis("临近公园，环境安静", BUILDING);
        presenter.submitRentSettings(BUILDING, "月付", "150", "250", "不得转租", "2", "3");
        presenter.submitTenantInfo("13900002222", "zhao@example.com", BUILDING, "11010519491231002X", "赵六");
        idleUntil(() -> host.results.keySet().containsAll(java.util.List.of("notice", "pay", "save", "status", "operation", "modify", "sharer")));
        for (String key : java.util.List.of("notice", "pay", "save", "status", "operation", "modify", "sharer")) {
            assertTrue(key + ": " + host.results.get(key), host.results.get(key) instanceof BaseMessage);
        }

        presenter.closeOrder(BUILDING, true);
        idleUntil(() -> host.results.containsKey("roomData"));
        RoomData reloaded = (RoomData) host.results.get("roomData");
        assertEquals("4.8", reloaded.getWaterPrice());
        assertEquals("1.5", reloaded.getElectricityPrice());
        assertEquals("2", reloaded.getBuildingShow());
        assertEquals("临近公园，环境安静", reloaded.getBuildingSynopsis());
        assertEquals("不得转租", reloaded.getClauses());
        assertEquals("2", reloaded.getRent());
        assertEquals("3", reloaded.getPay());
        assertEquals(1600, room("1002-103").get("monthlyRent").getAsDouble(), 0);

        // the notice shows in the notice history, opened as the menu's 公告历史 opens it
        ARouter.getInstance().build("/app/history").withString("id", BUILDING).navigation();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        NoticeHistoryActivity history = Robolectric.buildActivity(NoticeHistoryActivity.class, next[0]).setup().get();
        idleUntil(() -> shows(history.getWindow().getDecorView(), "周五下午停电两小时"));

        // the sharer list, as the menu's 分享人列表 opens it; a long press deletes the sharer
        presenter.confirmOrder(BUILDING);
        idleUntil(() -> host.results.containsKey("investor"));
        Intent intent = new Intent(host, ShareManListActivity.class).putExtra("data", (Investor) host.results.get("investor")).putExtra("id", BUILDING);
        ShareManListActivity list = Robolectric.buildActivity(ShareManListActivity.class, intent).setup().get();
        idleUntil(() -> shows(list.getWindow().getDecorView(), "赵六"));
        RecyclerView rows = list.findViewById(R.id.re_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), "赵六")) {
                rows.getChildAt(i).performLongClick();
            }
        }
        idleUntil(() -> !call("/chl/buildings/getInvertor", "orderId", BUILDING).toString().contains("13900002222"));
        idleUntil(() -> !shows(list.getWindow().getDecorView(), "赵六"));
    }

    @Test
    public void refusedChangesComeBackAsRefusals() throws Exception {
        Host host = host();
        HouseDetailPresenter2 presenter = new HouseDetailPresenter2();
        presenter.setWeakRef(host);
        presenter.saveUtilityPrices(BUILDING, "2", "abc", "1.5");
        presenter.updateShowStatus("", "1002-101");
        presenter.submitTenantInfo("13700000001", "share@example.com", "1001", "11010519491231002X", "王小明");
        idleUntil(() -> host.results.containsKey("pay") && host.results.containsKey("message") && host.results.containsKey("sharer"));
        assertEquals("refused 请输入正确的价格", host.results.get("pay"));
        assertEquals("101房已出租，不能停用", ((BaseMessage) host.results.get("message")).getMessage());
        assertEquals("refused 该分享人已添加", host.results.get("sharer"));
    }

    @Test
    public void roomPriceDialogNeedsEveryRoomTypeAndJoinsTagAndPrice() throws Exception {
        Host host = host();
        RoomData data = new Gson().fromJson(call("/chl/landlord/account/room/list", "orderid", BUILDING, "year", "2026"), RoomData.class);
        String[] sent = new String[1];
        RoomPriceDialog dialog = new RoomPriceDialog(host, data, "幸福小区");
        dialog.setListener(price -> sent[0] = price);
        dialog.dialog.show();
        assertEquals(View.GONE, dialog.dialog.findViewById(R.id.ed_room_2).getVisibility());
        ((CGEditText) dialog.dialog.findViewById(R.id.ed_room)).getmEd().setText("980");
        dialog.dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent[0]);
        assertEquals(host.getString(R.string.please_input_one_room_one_hall_price), ShadowToast.getTextOfLatestToast());

        dialog.dialog.show();
        ((CGEditText) dialog.dialog.findViewById(R.id.ed_room_1)).getmEd().setText("1700");
        dialog.dialog.findViewById(R.id.confirm).performClick();
        assertEquals("0:980,1:1700", sent[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    // ------------------------------------------------------------------ helpers

    private Host host() throws Exception {
        token = loginAsLandlord().getTokenID();
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private JsonObject room(String id) {
        for (com.google.gson.JsonElement floor : call("/chl/room/findRoomByOrderId", "orderId", BUILDING).getAsJsonArray("viewData")) {
            for (com.google.gson.JsonElement r : floor.getAsJsonObject().getAsJsonArray("data")) {
                if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no room " + id);
    }

    private JsonObject call(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder().add("tokenID", token);
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        try (Response response = http.newCall(new Request.Builder().url(server.url() + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
