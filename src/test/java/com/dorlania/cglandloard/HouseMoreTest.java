/*
 * Robolectric tests that open HouseDetailMoreActivity for building 1001, tap its menu entries,
 * fill in the dialogs they open and check the result both at the server and in the activity's own
 * roomData. open() signs in, keeps the token and passes the server's room list in as the "data"
 * extra. clickMenu finds an entry by text, lays the menu out and clicks it, and top() returns the
 * newest visible dialog to fill in. Requests finish off the main thread, so idleUntil alternates
 * looper idling with short sleeps until a condition over call(...) results or the views holds.
 * call reads the token that open() sets, so open() must run first in every test.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.dialog.RentEditDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.main.view.activity.HouseDetailMoreActivity;
import com.dorlania.cglandloard.main.view.activity.NoticeHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.ShareManListActivity;
import com.dorlania.cglandloard.page.CGTimePickerActivity;
import com.dorlania.cglandloard.widget.view.CGEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Building settings: HouseDetailMoreActivity's menu and its dialogs, started as HouseDetailActivity's "more"
 * starts it, against the stand-in server.
 */
public class HouseMoreTest extends AppTest {
    /**
     * The building every test opens and every server query names.
     */
    private static final String BUILDING = "1001";
    /**
     * One client shared by all of this test's call(...) requests.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set by open(). call sends it as tokenID.
     */
    private String token;

    @Test
    public void settingsMenuChangesReachTheServerAndShowOnReload() throws Exception {
        HouseDetailMoreActivity activity = open();

        clickMenu(activity, "发公告");
        Dialog notice = top();
        firstOf(notice.getWindow().getDecorView(), EditText.class).setText("周三上午电梯检修");
        notice.findViewById(R.id.confirm).performClick();
        // Polls the building's notices until the new text appears anywhere in the response.
        idleUntil(() -> call("/chl/buildings/getBuildingAdvice", "orderId", BUILDING).toString().contains("周三上午电梯检修"));
        clickMenu(activity, "公告历史");
        // Robolectric only records the activity the menu starts, so the recorded intent is built
        // into NoticeHistoryActivity here.
        NoticeHistoryActivity historyScreen = Robolectric.buildActivity(NoticeHistoryActivity.class, nextStarted()).setup().get();
        idleUntil(() -> shows(historyScreen.getWindow().getDecorView(), "周三上午电梯检修"));

        clickMenu(activity, "水电费价格");
        Dialog prices = top();
        ((CGEditText) prices.findViewById(R.id.ed_water)).getmEd().setText("6.5");
        prices.findViewById(R.id.confirm).performClick();
        idleUntil(() -> "6.5".equals(roomList().get("waterPrice").getAsString()));
        // Besides the server, the activity's private roomData must be updated, read through
        // field(...).
        idleUntil(() -> "6.5".equals(field(activity, "roomData", RoomData.class).getWaterPrice()));
        clickMenu(activity, "水电费价格");
        // Reopening the dialog shows the saved price in the field's hint.
        assertTrue(((CGEditText) top().findViewById(R.id.ed_water)).getmEd().getHint().toString().contains("6.5"));

        clickMenu(activity, "批量修改房间价格");
        Dialog roomPrices = top();
        ((CGEditText) roomPrices.findViewById(R.id.ed_room)).getmEd().setText("1300");
        ((CGEditText) roomPrices.findViewById(R.id.ed_room_1)).getmEd().setText("1900");
        ((CGEditText) roomPrices.findViewById(R.id.ed_room_2)).getmEd().setText("2500");
        roomPrices.findViewById(R.id.confirm).performClick();
        // ed_room sets room 101 and ed_room_1 sets room 102. The test waits on 102's 1900, then
        // checks 101's 1300 once.
        idleUntil(() -> room("1001-102").get("monthlyRent").getAsDouble() == 1900);
        assertEquals(1300, room("1001-101").get("monthlyRent").getAsDouble(), 0);

        String emptyRoom = "1001-103";
        clickMenu(activity, "修改房间租赁状态");
        // The rent-state dialog loads its rooms after opening, so the test waits until room 103 is
        // listed.
        idleUntil(() -> dialogShows("103"));
        Dialog state = top();
        textView(state.getWindow().getDecorView(), "103").performClick();
        state.findViewById(R.id.confirm).performClick();
        // Tapping 103 toggles it, so the empty room comes back with roomUnuse "1".
        idleUntil(() -> "1".equals(room(emptyRoom).get("roomUnuse").getAsString()));

        String hide = activity.getString(R.string.hide_house);
        clickMenu(activity, hide);
        idleUntil(() -> "2".equals(roomList().get("buildingShow").getAsString()));
        // After hiding, the same menu entry reads show_house instead.
        assertNotNull(menuPosition(activity, activity.getString(R.string.show_house)));

        clickMenu(activity, "修改楼房简介");
        // The intro dialog's edit field arrives after the dialog, so the test waits until R.id.ed
        // exists.
        idleUntil(() -> top() != null && top().findViewById(R.id.ed) != null);
        Dialog intro = top();
        ((EditText) intro.findViewById(R.id.ed)).setText("近地铁站");
        intro.findViewById(R.id.confirm).performClick();
        idleUntil(() -> "近地铁站".equals(roomList().get("buildingSynopsis").getAsString()));
        idleUntil(() -> "近地铁站".equals(field(activity, "roomData", RoomData.class).getBuildingSynopsis()));

        clickMenu(activity, "修改合同");
        Dialog contract = top();
        ((CGEditText) contract.findViewById(R.id.water_deposite)).getmEd().setText("300");
        ((CGEditText) contract.findViewById(R.id.power_deposite)).getmEd().setText("400");
        ((EditText) contract.findViewById(R.id.ed)).setText("禁止饲养宠物");
        ((CheckBox) contract.findViewById(R.id.check)).setChecked(true);
        contract.findViewById(R.id.choose_pay_way).performClick();
        // Picking option index 1 must fill the pay-way button with 2 按1 付.
        pick(shadowOf(activity).getNextStartedActivity(), 1);
        idleUntil(() -> "2 按1 付".equals(((TextView) contract.findViewById(R.id.choose_pay_way)).getText().toString()));
        contract.findViewById(R.id.confirm).performClick();
        Dialog preview = top();
        WebView web = preview.findViewById(R.id.webview);
        // Confirming opens a preview dialog whose WebView loads the contract page.
        assertEquals("https://www.rentals.example/chl/reult/signContex.html", shadowOf(web).getLastLoadedUrl());
        // The WebView's "contract" JavaScript interface is the contract dialog, and its data must
        // carry the typed clause.
        assertTrue(((RentEditDialog) shadowOf(web).getJavascriptInterface("contract")).getData().contains("禁止饲养宠物"));
        preview.findViewById(R.id.confirm).performClick();
        // The server keeps the water deposit as 300.0 and rent as "2" after the second pay-way
        // option was chosen.
        idleUntil(() -> "禁止饲养宠物".equals(roomList().get("clauses").getAsString())
                && "300.0".equals(roomList().get("marginMoneyWater").getAsString()) && "2".equals(roomList().get("rent").getAsString()));
        // Confirming the preview closes both it and the contract dialog.
        idleUntil(() -> !preview.isShowing() && !contract.isShowing());
    }

    @Test
    public void sharersAreAddedListedAndDeleted() throws Exception {
        HouseDetailMoreActivity activity = open();
        clickMenu(activity, "添加分享人");
        Dialog add = top();
        ((CGEditText) add.findViewById(R.id.name)).getmEd().setText("李四");
        ((CGEditText) add.findViewById(R.id.phone)).getmEd().setText("13900001111");
        ((CGEditText) add.findViewById(R.id.email)).getmEd().setText("li@example.com");
        ((CGEditText) add.findViewById(R.id.card_id)).getmEd().setText("11010519491231002X");
        add.findViewById(R.id.confirm).performClick();
        // The new sharer must reach the server and the add dialog must close.
        idleUntil(() -> call("/chl/buildings/getInvertor", "orderId", BUILDING).toString().contains("13900001111"));
        idleUntil(() -> !add.isShowing());

        clickMenu(activity, "分享人列表");
        ShareManListActivity list = Robolectric.buildActivity(ShareManListActivity.class, nextStarted()).setup().get();
        idleUntil(() -> shows(list.getWindow().getDecorView(), "李四"));
        RecyclerView rows = list.findViewById(R.id.re_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), "李四")) {
                // A long press on the sharer's row deletes that sharer, both from the server and
                // from the list.
                rows.getChildAt(i).performLongClick();
            }
        }
        idleUntil(() -> !call("/chl/buildings/getInvertor", "orderId", BUILDING).toString().contains("13900001111"));
        idleUntil(() -> !shows(list.getWindow().getDecorView(), "李四"));
    }

    /** A swipe deletes the sharer of the swiped row, not the one that moves up into its place. */
    @Test
    public void swipingASharerDeletesThatSharer() throws Exception {
        HouseDetailMoreActivity activity = open();
        // A second sharer is added at the server first, so another row moves up when the first is
        // removed.
        call("/chl/buildings/addInvertor", "orderId", BUILDING, "name", "赵六", "phone", "13900002222");
        clickMenu(activity, "分享人列表");
        ShareManListActivity list = Robolectric.buildActivity(ShareManListActivity.class, nextStarted()).setup().get();
        idleUntil(() -> shows(list.getWindow().getDecorView(), "赵六"));
        RecyclerView rows = list.findViewById(R.id.re_list);
        // Row 0 must hold the sharer that was there before this test.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertTrue(shows(first.itemView, "王小明"));
        // The adapter's swipe callback is driven directly, selection first and then the swipe,
        // instead of through touch events.
        ItemDragAndSwipeCallback swipe = new ItemDragAndSwipeCallback((BaseItemDraggableAdapter) rows.getAdapter());
        swipe.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_SWIPE);
        swipe.onSwiped(first, ItemTouchHelper.LEFT);
        idleUntil(() -> !call("/chl/buildings/getInvertor", "orderId", BUILDING).toString().contains("王小明"));
        // Only the swiped sharer goes. The other one must remain.
        assertTrue(call("/chl/buildings/getInvertor", "orderId", BUILDING).toString().contains("赵六"));
    }

    @Test
    public void rentDayAndGatewayVolumeAreChosenWithThePickers() throws Exception {
        HouseDetailMoreActivity activity = open();
        clickMenu(activity, "交租");
        Dialog day = top();
        // type_1 picks the monthly rent day, whose day is then chosen with the picker.
        day.findViewById(R.id.type_1).performClick();
        day.findViewById(R.id.des_button).performClick();
        // Wheel index 14 is the fifteenth option, shown as 每月15日.
        pick(shadowOf(activity).getNextStartedActivity(), 14);
        idleUntil(() -> "每月15日".equals(((TextView) day.findViewById(R.id.des_button)).getText().toString()));
        day.findViewById(R.id.confirm).performClick();
        // The server must hold day 15 with rentType "1".
        idleUntil(() -> "15".equals(roomList().get("finalTime").getAsString()) && "1".equals(roomList().get("rentType").getAsString()));
        idleUntil(() -> "15".equals(field(activity, "roomData", RoomData.class).getFinalTime()));
        clickMenu(activity, "交租");
        assertEquals("每月15日", ((TextView) top().findViewById(R.id.des_button)).getText().toString());

        clickMenu(activity, "音量控制");
        Dialog volume = top();
        volume.findViewById(R.id.choose).performClick();
        // Index 0 picks the first gateway, whose label is checked below.
        pick(nextStarted(), 0);
        idleUntil(() -> "楼层1-GW1001".equals(((TextView) volume.findViewById(R.id.choose)).getText().toString()));
        SeekBar seek = volume.findViewById(R.id.seek_bar);
        seek.setProgress(80);
        // setProgress alone does not end tracking, so the listener's onStopTrackingTouch is called
        // by hand, which sends the volume.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // The gateway's sound comes back as the string "80" in the response JSON.
        idleUntil(() -> call("/chl/api/sensor/getSensorAndGateMessage", "orderId", BUILDING).toString().contains("\"sound\":\"80\""));
        idleUntil(() -> dialogShows("修改成功"));
    }

    @Test
    public void refusalsShowAsTips() throws Exception {
        HouseDetailMoreActivity activity = open();
        clickMenu(activity, "水电费价格");
        ((CGEditText) top().findViewById(R.id.ed_water)).getmEd().setText("."); // the decimal keyboard lets it through
        top().findViewById(R.id.confirm).performClick();
        // A lone "." is not a number, so the price dialog refuses it with a tip.
        idleUntil(() -> dialogShows("请输入正确的价格"));

        clickMenu(activity, "修改房间租赁状态");
        idleUntil(() -> dialogShows("101"));
        Dialog state = top();
        textView(state.getWindow().getDecorView(), "101").performClick(); // a rented room: the dialog refuses it
        // A rented room cannot change state, so the dialog shows unable_alter_this_room instead.
        idleUntil(() -> dialogShows(activity.getString(R.string.unable_alter_this_room)));
    }

    @Test
    public void dialogsRefuseEmptyOrUnchangedInput() throws Exception {
        HouseDetailMoreActivity activity = open();
        clickMenu(activity, "批量修改房间价格");
        Dialog roomPrices = top();
        ((CGEditText) roomPrices.findViewById(R.id.ed_room)).getmEd().setText("980");
        // Only the first of the three prices is filled in, so the dialog refuses with a toast and
        // sends nothing. That is why the toast is read at once.
        roomPrices.findViewById(R.id.confirm).performClick();
        assertEquals(activity.getString(R.string.please_input_one_room_one_hall_price), ShadowToast.getTextOfLatestToast());

        clickMenu(activity, "水电费价格");
        // Confirming the water price unchanged is refused.
        top().findViewById(R.id.confirm).performClick();
        assertEquals("您未做任何更改", ShadowToast.getTextOfLatestToast());

        clickMenu(activity, "修改房间租赁状态");
        // Waits until the dialog's rooms have loaded, which shows as btn_close being present.
        idleUntil(() -> top().findViewById(R.id.btn_close) != null);
        Dialog state = top();
        state.findViewById(R.id.confirm).performClick();
        assertEquals("您未更改任何内容", ShadowToast.getTextOfLatestToast());
        // A refused confirm leaves the dialog open.
        assertTrue(state.isShowing());

        clickMenu(activity, "修改楼房简介");
        idleUntil(() -> top() != null && top().findViewById(R.id.ed) != null);
        Dialog intro = top();
        intro.findViewById(R.id.confirm).performClick();
        // Confirming an empty intro shows intro_content in a dialog.
        assertTrue(dialogShows(activity.getString(R.string.intro_content)));

        clickMenu(activity, "修改合同");
        Dialog contract = top();
        // Confirming without checking R.id.check is refused.
        contract.findViewById(R.id.confirm).performClick();
        assertTrue(dialogShows("请先同意条款！"));

        clickMenu(activity, "添加分享人");
        Dialog add = top();
        ((CGEditText) add.findViewById(R.id.name)).getmEd().setText("李四");
        ((CGEditText) add.findViewById(R.id.phone)).getmEd().setText("12345");
        // A five-digit phone number is refused as invalid.
        add.findViewById(R.id.confirm).performClick();
        assertTrue(dialogShows("请输入正确的电话"));

        clickMenu(activity, "音量控制");
        SeekBar seek = top().findViewById(R.id.seek_bar);
        // Ending a seek before any gateway is chosen is refused with a toast.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals("请先选择网关", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private HouseDetailMoreActivity open() throws Exception {
        token = loginAsLandlord().getTokenID();
        // Deserializes the server's room list into RoomData, so the activity starts with the same
        // data the server holds.
        RoomData data = new Gson().fromJson(roomList(), RoomData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailMoreActivity.class)
                .putExtra("id", BUILDING).putExtra("name", "阳光公寓").putExtra("data", data);
        HouseDetailMoreActivity activity = Robolectric.buildActivity(HouseDetailMoreActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the option at this index in the picker screen that the intent starts, and confirms it. */
    private void pick(Intent intent, int index) {
        // The intent must target the picker screen, whose setup shows its choices as a dialog.
        assertEquals(CGTimePickerActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(CGTimePickerActivity.class, intent).setup();
        Dialog picker = top();
        // The layout is assumed fixed: the content's first child holds a header row at child 0,
        // whose child 2 confirms, and a row at child 1 whose first child is the wheel.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker wheel = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        wheel.setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Runs the posted callbacks that deliver the choice back to the opening dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickMenu(HouseDetailMoreActivity activity, String text) throws Exception {
        // a request still under way shows the screen's loading dialog above the next one
        idleUntil(() -> activity.loadingDialog == null || !activity.loadingDialog.isShowing());
        Integer position = menuPosition(activity, text);
        assertNotNull("menu item " + text, position);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first menu item whose text contains text. Non-MenuItem entries are skipped. null
     * rather than -1 lets callers use assertNotNull, as clickMenu and the hide check do.
     */
    private Integer menuPosition(HouseDetailMoreActivity activity, String text) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        HouseDetailMoreActivity.MenuAdapter adapter = (HouseDetailMoreActivity.MenuAdapter) recycler.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof HouseDetailMoreActivity.MenuItem && ((HouseDetailMoreActivity.MenuItem) item).getText().contains(text)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first visible TextView containing text. EditText is skipped so
     * typed input never matches, and only the view's own visibility is checked, not its
     * ancestors'.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)
                && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last that is still showing (the loading dialog comes and goes between). */
    private static Dialog top() {
        // Scans from the newest shown dialog back and returns the first still showing. Returns
        // null when none is.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * Checks every dialog ever shown, including ones already dismissed, since isShowing is not
     * tested here.
     */
    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends class name, text and visibility code, then " | ". A visible TextView showing 101
     * gives "TextView:1010 | ", 0 being View.VISIBLE.
     */
    private static void dump(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(view.getClass().getSimpleName()).append(":").append(((TextView) view).getText()).append(view.getVisibility()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean shows(View root, String text) {
        return textView(root, text) != null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name, Class<T> type) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper before each check and sleeping 50 ms
     * between checks so background requests can finish. On timeout, the failure message lists
     * every shown dialog's texts.
     */
    private void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        StringBuilder texts = new StringBuilder();
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            texts.append("\n[dialog ").append(d.getClass().getSimpleName()).append(d.isShowing()).append("] ");
            dump(d.getWindow().getDecorView(), texts);
        }
        fail("timed out" + texts);
    }

    /**
     * The building's room list. Its top-level fields, such as waterPrice, buildingShow and
     * clauses, are what the settings assertions read.
     */
    private JsonObject roomList() {
        return call("/chl/landlord/account/room/list", "orderid", BUILDING, "year", "2026");
    }

    private JsonElement rooms() {
        // viewData is an array of floors, each with a "data" array of rooms.
        return call("/chl/room/findRoomByOrderId", "orderId", BUILDING).get("viewData");
    }

    /**
     * Finds a room by id across all floors. An unknown id fails with AssertionError.
     */
    private JsonObject room(String id) {
        for (JsonElement floor : rooms().getAsJsonArray()) {
            for (JsonElement r : floor.getAsJsonObject().getAsJsonArray("data")) {
                if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no room " + id);
    }

    /**
     * Posts tokenID followed by name/value pairs, for example ("orderId", "1001") posts
     * orderId=1001. IOException is rethrown as AssertionError so the BooleanSupplier lambdas in
     * idleUntil can call this without checked exceptions. The body must parse as a JSON object.
     */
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
