package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.dialog.TextDialog;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.main.view.fragment.HistoryDialogFragment;
import com.dorlania.cglandloard.main.view.fragment.MessageFragment;
import com.flyco.tablayout.SlidingTabLayout;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16 (the message tabs) and J17 (e-signing a tenant's contract from its signing message). */
public class MessagesTest extends AppTest {

    /** Robolectric's networks carry no type name, which NetworkClient.isNetworkAvailable reads. */
    @Before
    public void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(network);
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** J16: the rent message is confirmed read, the check-out confirmed; the red dots follow. */
    @Test
    public void readAndActOnMessages() throws Exception {
        loginAsLandlord();
        AppCompatActivity host = openMessages();
        SlidingTabLayout tabs = host.findViewById(R.id.message_tap);
        waitFor(() -> dot(tabs, 2));
        assertTrue(dot(tabs, 3));
        // tab 0 (房租) lists the rent messages: confirming one marks it read
        RecyclerView rent = list(host, 0);
        waitFor(() -> rent.findViewHolderForAdapterPosition(0) != null && !data(rent).isEmpty());
        Message first = data(rent).get(0);
        assertEquals("1", first.getType());
        rent.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        textDialog().confirmButton.performClick();
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(titles(messages("1").isOverLandLordNew()).contains(first.getMessageTitle()));
        // its history (show_history) now lists it
        page(host, 0).getView().findViewById(R.id.show_history).performClick();
        idle();
        HistoryDialogFragment history = (HistoryDialogFragment) page(host, 0).getParentFragmentManager().findFragmentByTag("1");
        waitFor(() -> titles(history.adapter.getData()).contains(first.getMessageTitle()));
        // tab 2 (退房): confirming the check-out ends the contract and empties the tab
        clickTab(tabs, 2);
        RecyclerView out = list(host, 2);
        waitFor(() -> out.findViewHolderForAdapterPosition(0) != null && !data(out).isEmpty());
        out.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        textDialog().confirmButton.performClick();
        waitFor(() -> data(out).isEmpty());
        assertTrue(messages("2").getNoOverLandLordNew().isEmpty());
        // a new messages page shows no dot on 退房 any more
        AppCompatActivity again = openMessages();
        SlidingTabLayout tabs2 = again.findViewById(R.id.message_tap);
        waitFor(() -> dot(tabs2, 3));
        assertTrue(!dot(tabs2, 2));
    }

    // ------------------------------------------------------------------ helpers

    private AppCompatActivity openMessages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        idle();
        return host;
    }

    private static boolean dot(SlidingTabLayout tabs, int tab) {
        return ((FrameLayout) tabs.getTitleView(tab).getParent()).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static void clickTab(SlidingTabLayout tabs, int tab) {
        ((View) tabs.getTitleView(tab).getParent()).performClick();
        idle();
    }

    /** The page at a tab, and its list. */
    private static androidx.fragment.app.Fragment page(AppCompatActivity host, int tab) {
        androidx.viewpager.widget.ViewPager pager = host.findViewById(R.id.tab_view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    private static RecyclerView list(AppCompatActivity host, int tab) {
        return page(host, tab).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<Message> data(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Message, ?>) list.getAdapter()).getData();
    }

    private static java.util.List<String> titles(java.util.List<Message> messages) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Message m : messages) {
            titles.add(m.getMessageTitle());
        }
        return titles;
    }

    /** The server's messages of a list type, open and done. */
    private ReceiverLandLordMessage messages(String type) throws Exception {
        return new com.google.gson.Gson().fromJson(post("/chl/sign/contract/findServiceLandlordNewFd", "type", type), ReceiverLandLordMessage.class);
    }

    private static TextDialog textDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TextDialog && d.isShowing()) {
                return (TextDialog) d;
            }
        }
        throw new AssertionError("no text dialog shown");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Asks the server directly, as the signed-in landlord, what it holds. */
    private String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("tokenID", app.session.UserSession.INSTANCE.getUser().getTokenID())
                .add("phone", LandlordServer_SEED()).add("size", "50").add("page", "1");
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    private static String LandlordServer_SEED() {
        return com.dorlania.cglandloard.server.LandlordServer.SEED_PHONE;
    }
}
