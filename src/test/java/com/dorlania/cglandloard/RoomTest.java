/*
 * Covers a room's people list, tenant registration through the add-person sheet, the bill history
 * and the contract screens, all against the running landlord server. Each test logs in, reaches a
 * screen through an ARouter route and builds the activity from the intent that navigation started.
 * Server state is read or changed directly with post(), both to set up a case and to confirm what
 * a screen did. Tests that register a tenant claim a room from emptyRoom(), so each run uses a
 * room that has no signer yet. The private helpers find rows, texts, dialogs and fragments in the
 * view tree.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.bean.HomeRefresh;
import com.dorlania.cglandloard.main.view.activity.BillHistoryActivity;
import com.dorlania.cglandloard.main.view.activity.CGRoomContractActivity;
import com.dorlania.cglandloard.main.view.activity.ItemContractActivity;
import com.dorlania.cglandloard.main.view.activity.RoomManActivity;
import com.dorlania.cglandloard.main.view.fragment.AddPersonSheetDialogFragment;
import com.dorlania.cglandloard.main.view.fragment.BillFragment;
import com.dorlania.cglandloard.server.LandlordServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A room's people, registering a tenant, its bills and its contracts. */
public class RoomTest extends AppTest {

    // ---------------------------------------------------------------- people

    @Test
    @Config(qualifiers = "h2000dp")
    public void roomPeopleShowsSignerAndMembersAndCallsOrCopiesAMember() throws Exception {
        // The h2000dp qualifier makes the screen tall enough for every row to be laid out; rowWith
        // and texts only see children the RecyclerView has attached.
        loginAsLandlord();
        ARouter.getInstance().build("/app/person").withString("roomId", "1001-102").navigation();
        // Built from the intent the route navigation just started, so the roomId extra reaches the
        // activity.
        RoomManActivity activity = Robolectric.buildActivity(RoomManActivity.class, nextStarted()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("赵强"));

        List<String> shown = texts(list);
        assertTrue(shown.contains("王房东"));
        assertTrue(shown.contains(LandlordServer.SEED_PHONE));
        // Compares list positions: each heading must come before the people under it.
        assertTrue(shown.indexOf("签约人") < shown.indexOf("张丽"));
        assertTrue(shown.indexOf("其他成员（1人）") < shown.indexOf("赵强"));

        View row = rowWith(list, "赵强");
        // CALL_PHONE is granted before the tap so confirming the dialog can start ACTION_CALL
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.call).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否拨打电话13900000003?"));
        ask.findViewById(R.id.confirm).performClick();
        // Runs the main looper briefly so the click's queued work, here starting the call, takes
        // effect before it is checked.
        idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        row.findViewById(R.id.copy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text holds all three fields of the member, so each is checked separately
        // rather than as one exact string.
        assertTrue(copied.contains("签约人:否") && copied.contains("姓名:赵强") && copied.contains("手机号:13900000003"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("复制成功"));
    }

    // ---------------------------------------------------------------- tenant registration

    @Test
    public void registeredTenantShowsInTheRoom() throws Exception {
        String token = loginAsLandlord().getTokenID();
        // Registration needs a room with no signer; emptyRoom picks the first such room still
        // left.
        String roomId = emptyRoom(token);
        // A bare AppCompatActivity is enough to host the sheet through its support
        // FragmentManager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda below set the flag, since a captured local must be
        // effectively final.
        boolean[] reloaded = {false};
        // addType "0" opens the form with the lease dates that are filled in below.
        AddPersonSheetDialogFragment sheet = showSheet(host, roomId, "0");
        sheet.setDismissCallback(d -> reloaded[0] = true);
        View v = sheet.requireView();
        ((EditText) v.findViewById(R.id.et_name)).setText("钱多多");
        ((EditText) v.findViewById(R.id.et_id)).setText("110101199003075613");
        ((EditText) v.findViewById(R.id.et_number)).setText("13912345678");
        pickDate(v.findViewById(R.id.date1), 0);
        pickDate(v.findViewById(R.id.date2), 1);
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), ((TextView) v.findViewById(R.id.date1)).getText().toString());
        assertEquals(today.plusYears(1).toString(), ((TextView) v.findViewById(R.id.date2)).getText().toString());

        v.findViewById(R.id.commit).performClick();
        // The dismiss callback fires once the sheet closes after a successful commit, so the toast
        // and isAdded are checked only after it.
        waitFor(() -> reloaded[0]);
        assertEquals("租户登记成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());

        // Reopens the people list to show the tenant was stored by the server, not just accepted
        // by the form.
        ARouter.getInstance().build("/app/person").withString("roomId", roomId).navigation();
        RoomManActivity people = Robolectric.buildActivity(RoomManActivity.class, nextStarted()).setup().get();
        RecyclerView list = people.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("钱多多"));
        assertTrue(texts(list).contains("110101199003075613"));
        assertTrue(texts(list).contains("13912345678"));
    }

    @Test
    public void sheetRefusesBadIdPhoneOrMissingDatesAndShowsTheServersRefusal() throws Exception {
        String token = loginAsLandlord().getTokenID();
        String roomId = emptyRoom(token);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddPersonSheetDialogFragment sheet = showSheet(host, roomId, "0");
        View v = sheet.requireView();
        ((EditText) v.findViewById(R.id.et_name)).setText("钱多多");
        ((EditText) v.findViewById(R.id.et_id)).setText("110101199003075612");
        ((EditText) v.findViewById(R.id.et_number)).setText("13912345678");
        // Every commit fails at a different check, and only the latest toast is read, so the
        // fields are corrected one at a time in the order the sheet checks them: ID first, then
        // phone, then dates.
        v.findViewById(R.id.commit).performClick();
        assertEquals("请输入正确的身份证或护照号码", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_id)).setText("110101199003075613");
        ((EditText) v.findViewById(R.id.et_number)).setText("1391234567");
        v.findViewById(R.id.commit).performClick();
        assertEquals("请输入正确的住户电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_number)).setText("13912345678");
        v.findViewById(R.id.commit).performClick();
        assertEquals("请输入住户租约起始日期", ShadowToast.getTextOfLatestToast());
        // The first sheet is closed and the looper run so the co-tenant sheet shown next is the
        // only one.
        sheet.dismiss();
        idle();

        // a co-tenant needs no dates, but the room has no tenant yet: the server refuses
        AddPersonSheetDialogFragment coTenant = showSheet(host, roomId, "1");
        View c = coTenant.requireView();
        // For addType "1" the date field is hidden, so the commit goes to the server without
        // dates.
        assertEquals(View.GONE, c.findViewById(R.id.date1).getVisibility());
        ((EditText) c.findViewById(R.id.et_name)).setText("钱多多");
        ((EditText) c.findViewById(R.id.et_id)).setText("110101199003075613");
        ((EditText) c.findViewById(R.id.et_number)).setText("13912345678");
        c.findViewById(R.id.commit).performClick();
        waitFor(() -> "该房间还没有租户，请先添加租户".equals(ShadowToast.getTextOfLatestToast()));
        // On the server's refusal the sheet stays open for the user to change their input.
        assertTrue(coTenant.isAdded());
        // Asks the server directly to confirm the refused co-tenant left no signer behind.
        assertEquals(0, post("/chl/sign/contract/findRoomSignPeople", token, "roomId", roomId)
                .getAsJsonArray("viewData").size());
    }

    // ---------------------------------------------------------------- bills

    @Test
    public void billHistoryShowsSigningAndRentBills() throws Exception {
        String token = loginAsLandlord().getTokenID();
        ARouter.getInstance().build("/app/bill").withString("id", "1001-101").withString("name", "阳光公寓")
                .withString("roomName", "101").navigation();
        BillHistoryActivity activity = Robolectric.buildActivity(BillHistoryActivity.class, nextStarted()).setup().get();
        // The building and room names are joined with two spaces.
        assertEquals("阳光公寓  101", ((TextView) activity.findViewById(R.id.room_name)).getText().toString());
        // Both pages are BillFragments; they are told apart by billType, as fragment() does.
        BillFragment sign = fragment(activity, "sign"), rent = fragment(activity, "rent");
        waitFor(() -> sign.adapter.getData().size() > 0 && rent.adapter.getData().size() > 0);

        JsonObject server = post("/chl/room/findRoomRentByRoomId", token, "roomId", "1001-101");
        // The signing page mirrors viewData2 and the rent page mirrors viewData, one row per
        // server entry.
        assertEquals(server.getAsJsonArray("viewData2").size(), sign.adapter.getData().size());
        assertEquals(server.getAsJsonArray("viewData").size(), rent.adapter.getData().size());
        // Waits for the rows to be bound before reading them; the signing page shows 1200.00元 with
        // two decimals, while the amounts below show one.
        waitFor(() -> texts(sign.getView()).contains("1200.00元"));
        List<String> signRow = texts(sign.getView());
        assertTrue(signRow.contains("2400.0元"));   // rent plus deposit
        JsonObject latest = server.getAsJsonArray("viewData").get(0).getAsJsonObject();
        // The first viewData entry is taken as the latest bill, and its billTimes must appear on
        // the rent page.
        waitFor(() -> texts(rent.getView()).contains(latest.get("billTimes").getAsString()));
        assertTrue(texts(rent.getView()).contains("1200.0元"));
    }

    // ---------------------------------------------------------------- contracts

    @Test
    public void contractIsViewedWithItsImagesAndCancelled() throws Exception {
        String token = loginAsLandlord().getTokenID();
        // Room 1002-101 comes with an electronic contract signed by 黄涛, which is viewed and then
        // cancelled below.
        ItemContractActivity contracts = openContracts("1002-101");
        RecyclerView list = contracts.findViewById(R.id.re_list);
        waitFor(() -> texts(list).contains("黄涛"));
        assertTrue(texts(list).contains("电子合同"));

        rowWith(list, "黄涛").findViewById(R.id.view).performClick();
        CGRoomContractActivity view = Robolectric.buildActivity(CGRoomContractActivity.class, nextStarted()).setup().get();
        WebView web = view.findViewById(R.id.contract);
        // The contract PDF is shown through the bundled pdf.js viewer, with the PDF's address
        // passed in the file parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=https://www.rentals.example/chl/upload/contract-1002-101.pdf",
                shadowOf(web).getLastLoadedUrl());
        view.findViewById(R.id.info).performClick();
        idle();
        Dialog ids = ShadowDialog.getLatestDialog();
        assertTrue(ids.isShowing());
        // The info dialog must show both ID card images, front and back.
        assertTrue(ids.findViewById(R.id.id_front).isShown() && ids.findViewById(R.id.id_behind).isShown());
        ids.findViewById(R.id.close).performClick();

        post("/chl/room/cashReceiptsAll", token, "orderId", "1002"); // no arrears: the dialog names the tenant
        view.findViewById(R.id.cancel).performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解除合同"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("黄涛，是否强制解除合同"));
        // An earlier HomeRefresh is cleared first, so the wait below succeeds only on the one the
        // cancel posts.
        EventBus.getDefault().removeStickyEvent(HomeRefresh.class);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> EventBus.getDefault().getStickyEvent(HomeRefresh.class) != null);
        // No contract of the room is left with status "1" after the forced cancel.
        assertEquals(0, contractsAt(token, "1002-101"));
    }

    @Test
    public void checkOutWarnsOfArrearsFirstThenEndsTheContract() throws Exception {
        String token = loginAsLandlord().getTokenID();
        String roomId = emptyRoom(token);
        LocalDate today = LocalDate.now();
        // A paper contract starting today is signed straight on the server, so the room has a
        // tenant and, as checked next, arrears.
        post("/chl/sign/contract/paperCapitalContract", token, "roomid", roomId, "type", "0", "name", "孙一",
                "idNum", "44030119850612773X", "phone", "13912340000", "starDate", today.toString(),
                "endDate", today.plusYears(1).toString());
        // The arrears message is fetched up front so the warning dialog can be matched against its
        // exact text.
        String arrears = post("/chl/room/ArrearsByRoomId", token, "roomid", roomId).get("arrearsMessage").getAsString();
        assertFalse(arrears.isEmpty());

        ItemContractActivity contracts = openContracts(roomId);
        RecyclerView list = contracts.findViewById(R.id.re_list);
        waitFor(() -> texts(list).contains("孙一"));
        assertTrue(texts(list).contains("纸质合同"));
        rowWith(list, "孙一").findViewById(R.id.checkout).performClick();
        // getLatestDialog is null until a dialog opens, so it is checked for null before its texts
        // are read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(arrears));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.getWindow().getDecorView()).contains("注意"));
        warning.findViewById(R.id.confirm).performClick();

        // The success message must come in a new dialog, not in the warning that was just
        // confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() != warning && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("退房成功"));
        assertEquals(0, contractsAt(token, roomId));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(contracts::isFinishing);
        // The contracts screen leaves this sticky String on the bus when check-out ends.
        assertEquals("ManagerHumanNeedRefresh", EventBus.getDefault().getStickyEvent(String.class));
    }

    // ---------------------------------------------------------------- helpers

    private ItemContractActivity openContracts(String roomId) throws InterruptedException {
        // Opens the contracts screen of a room through its route and returns the activity built
        // from the intent that navigation started.
        ARouter.getInstance().build("/app/contract").withInt("type", 0).withString("id", roomId).withInt("status", 1).navigation();
        return Robolectric.buildActivity(ItemContractActivity.class, nextStarted()).setup().get();
    }

    /**
     * Splits a room id of the form "1002-201" into building "1002" (characters 0-3) and number
     * "201" (after the dash at index 4); an id shorter than five characters throws.
     */
    private AddPersonSheetDialogFragment showSheet(AppCompatActivity host, String roomId, String addType) {
        AddPersonSheetDialogFragment sheet = new AddPersonSheetDialogFragment();
        Bundle b = new Bundle();
        b.putString("buildingId", roomId.substring(0, 4));
        b.putString("addType", addType);
        b.putString("number", roomId.substring(5));
        b.putString("roomId", roomId);
        sheet.setArguments(b);
        // Shown under tag "d" and then idled so the fragment's view exists for requireView.
        sheet.show(host.getSupportFragmentManager(), "d");
        idle();
        return sheet;
    }

    /** Opens the field's date picker, turns its year wheel on by the given years and confirms. */
    private void pickDate(View field, int years) {
        field.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = firstOf(picker.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal with true runs the value-change listener as a real scroll would; the
        // public setValue does not, and the picker would not take the new year.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, year, "setValueInternal",
                ClassParameter.from(int.class, year.getValue() + years), ClassParameter.from(boolean.class, true));
        picker.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /**
     * Returns the first listed room with no signer on the server; rooms are tried in this order
     * and each registration takes one, so the test fails once all are used.
     */
    private String emptyRoom(String token) throws Exception {
        for (String id : new String[] {"1002-201", "1002-202", "1002-203", "1001-301", "1001-302", "1001-303", "1001-304"}) {
            if (post("/chl/sign/contract/findRoomSignPeople", token, "roomId", id).getAsJsonArray("viewData").size() == 0) {
                return id;
            }
        }
        throw new AssertionError("no empty room left");
    }

    /**
     * Counts the room's contracts whose status is "1", the ones the cancel and check-out tests
     * expect to drop to zero.
     */
    private int contractsAt(String token, String roomId) {
        try {
            JsonArray all = post("/chl/sign/contract/getSignContractByRoomId", token, "roomId", roomId).getAsJsonArray("viewData");
            int active = 0;
            for (int i = 0; i < all.size(); i++) {
                active += "1".equals(all.get(i).getAsJsonObject().get("status").getAsString()) ? 1 : 0;
            }
            return active;
        } catch (Exception e) {
            // A failed request or an unexpected reply becomes a test failure, which lets the count
            // be used inside assertEquals.
            throw new AssertionError(e);
        }
    }

    /**
     * Sends tokenID first and then kv as name-value pairs, so post(p, t, "roomId", "1001-101")
     * posts tokenID=t&roomId=1001-101; an odd number of kv strings throws at kv[i + 1].
     */
    private JsonObject post(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("tokenID", token);
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        // Try-with-resources closes the response after its body is read; the reply must be a JSON
        // object or parsing fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Finds the bill page whose billType equals type, such as "sign" or "rent", among the
     * activity's fragments.
     */
    private static BillFragment fragment(BillHistoryActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BillFragment && type.equals(((BillFragment) f).billType)) {
                return (BillFragment) f;
            }
        }
        throw new AssertionError("no " + type + " page");
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 20 ms of simulated time, enough for posted
        // clicks and dialogs to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The row of the list that shows the text. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts the view and its children show, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
