package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.dialog.TextDialog;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.bean.ContractInfoBean;
import com.dorlania.cglandloard.main.view.activity.CGContractActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.main.view.fragment.HistoryDialogFragment;
import com.dorlania.cglandloard.widget.view.CGEditText;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EditDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message tabs and e-signing a tenant's contract from its signing message. */
public class MessagesTest extends AppTest {

    /** The rent message is confirmed read, the check-out confirmed; the red dots follow. */
    @Test
    public void readAndActOnMessages() throws Exception {
        loginAsLandlord();
        AppCompatActivity host = openMessages();
        SlidingTabLayout tabs = host.findViewById(R.id.message_tap);
        waitFor(() -> dot(tabs, 2));
        assertTrue(dot(tabs, 3));
        // the bottom bar's message dot shows too
        waitFor(() -> host.findViewById(R.id.message).findViewById(R.id.message_top).getVisibility() == View.VISIBLE);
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
        // with no pull the list loads again and no longer holds it
        waitFor(() -> !titles(data(rent)).contains(first.getMessageTitle()));
        // its history (show_history) now lists it
        page(host, 0).getView().findViewById(R.id.show_history).performClick();
        idle();
        HistoryDialogFragment history = (HistoryDialogFragment) page(host, 0).getParentFragmentManager().findFragmentByTag("1");
        waitFor(() -> titles(history.adapter.getData()).contains(first.getMessageTitle())
                && ((RecyclerView) history.getView().findViewById(R.id.list)).getChildCount() > 0);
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

    /** A cash signing is confirmed from the 签约 tab; the 紧急 tab lists today's sensor alarms. */
    @Test
    public void confirmCashAndSeeAlarms() throws Exception {
        loginAsLandlord();
        AppCompatActivity host = openMessages();
        View home = ((MainActivity) host).fragments.get(0).requireView();
        waitFor(() -> !"0.0".equals(HomeTest.texts(home).get(0)));
        java.util.List<String> income = HomeTest.texts(home).subList(0, 3);
        SlidingTabLayout tabs = host.findViewById(R.id.message_tap);
        clickTab(tabs, 1);
        RecyclerView signing = list(host, 1);
        waitFor(() -> data(signing).stream().anyMatch(m -> "1".equals(m.getMessageType())));
        int at = 0;
        while (!"1".equals(data(signing).get(at).getMessageType())) {
            at++;
        }
        int cash = at;
        waitFor(() -> signing.findViewHolderForAdapterPosition(cash) != null);
        signing.findViewHolderForAdapterPosition(cash).itemView.performClick();
        idle();
        TextDialog dialog = textDialog();
        assertEquals("现金签约", dialog.titleView.getText().toString());
        dialog.confirmButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已确认收到现金"));
        waitFor(() -> data(signing).stream().noneMatch(m -> "1".equals(m.getMessageType())));
        // back on the home page the cash is among the income; a pull loads it again and ends
        host.findViewById(R.id.home).performClick();
        waitFor(() -> !income.equals(HomeTest.texts(home).subList(0, 3)));
        TwinklingRefreshLayout pull = home.findViewById(R.id.refresh);
        pull.startRefresh();
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
        host.findViewById(R.id.message).performClick();
        // 紧急: the alarms of the day shown
        clickTab(tabs, 4);
        RecyclerView alarms = page(host, 4).getView().findViewById(R.id.rent_message_list);
        waitFor(() -> alarms.findViewHolderForAdapterPosition(0) != null
                && titles(data(alarms)).contains("烟雾报警"));
        // a push about a new alarm makes the list load again
        server.raiseAlarm("燃气报警", "阳光公寓1楼燃气探测器报警");
        idle();
        assertTrue(!titles(data(alarms)).contains("燃气报警"));
        MobPush.dispatchCustomMessage(host, new MobPushCustomMessage());
        waitFor(() -> titles(data(alarms)).contains("燃气报警"));
        // a day without alarms (the week before): the landlord has sensors, so the empty view offers a retry
        page(host, 4).getView().findViewById(R.id.before_week).performClick();
        TextView empty = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) alarms.getAdapter()).getEmptyView().findViewById(R.id.content);
        waitFor(() -> data(alarms).isEmpty() && "点击屏幕重新尝试".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The landlord signs a tenant's contract from its signing message; the server stores the signature. */
    @Test
    public void signContractFromMessage() throws Exception {
        loginAsLandlord();
        CGContractActivity contract = openSigning("104房");
        // both meter readings are required
        contract.findViewById(R.id.agree_sign).performClick();
        idle();
        Dialog meters = ShadowDialog.getLatestDialog();
        meters.findViewById(R.id.confirm).performClick();
        assertEquals(contract.getString(R.string.please_input_water_init), ShadowToast.getTextOfLatestToast());
        ((CGEditText) meters.findViewById(R.id.ed_water)).getmEd().setText("12");
        meters.findViewById(R.id.confirm).performClick();
        assertEquals(contract.getString(R.string.please_input_power_init), ShadowToast.getTextOfLatestToast());
        ((CGEditText) meters.findViewById(R.id.ed_power)).getmEd().setText("345");
        meters.findViewById(R.id.confirm).performClick();
        idle();
        // an empty pad is not sent; a drawn signature is
        Dialog pad = ShadowDialog.getLatestDialog();
        pad.findViewById(R.id.confirm).performClick();
        assertEquals(contract.getString(R.string.sign_not), ShadowToast.getTextOfLatestToast());
        draw(pad.findViewById(R.id.view));
        pad.findViewById(R.id.confirm).performClick();
        waitFor(() -> contract.getJumpDialog() != null && contract.getJumpDialog().isShowing());
        // the contract is shown with the signature, captured after a while and sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog result = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("签约成功", result.contentView.getText().toString());
        result.confirmButton.performClick();
        assertTrue(contract.isFinishing());
        ContractInfoBean info = new com.google.gson.Gson().fromJson(ask("/chl/sign/contract/findBySignId", "signId", contract.signId), ContractInfoBean.class);
        assertTrue(info.getViewData().userSignUrl.length() > 0);
        assertTrue(!contents(messages("0").getNoOverLandLordNew()).contains("孙悦申请签约阳光公寓104房"));
        // the 签约 list shows its first page again: the request is gone, no row twice
        waitFor(() -> !contents(data(signing)).contains("孙悦申请签约阳光公寓104房"));
        assertEquals(data(signing).size(), data(signing).stream().map(Message::getMessageID).distinct().count());
    }

    /** Refusing a contract needs no signature; the reason goes to the server and the request is closed. */
    @Test
    public void refuseContract() throws Exception {
        loginAsLandlord();
        CGContractActivity contract = openSigning("201房");
        contract.findViewById(R.id.disagree_sign).performClick();
        idle();
        EditDialog reason = (EditDialog) ShadowDialog.getLatestDialog();
        reason.getInputEdit().setText("房间已另有安排");
        reason.confirmButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("已拒绝签约", ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        assertTrue(!contents(messages("0").getNoOverLandLordNew()).contains("吴静申请签约幸福小区201房"));
    }

    // ------------------------------------------------------------------ helpers

    /** The 签约 list that openSigning opened. */
    private RecyclerView signing;

    /** Opens the signing message whose text holds the given words, as the 签约 tab does, and its contract page. */
    private CGContractActivity openSigning(String words) throws Exception {
        AppCompatActivity host = openMessages();
        clickTab(host.findViewById(R.id.message_tap), 1);
        signing = list(host, 1);
        waitFor(() -> data(signing).stream().anyMatch(m -> m.getMessageContract().contains(words)));
        int position = 0;
        while (!(data(signing).get(position).getMessageContract().contains(words) && "0".equals(data(signing).get(position).getMessageType()))) {
            position++;
        }
        int at = position;
        signing.scrollToPosition(at);
        waitFor(() -> signing.findViewHolderForAdapterPosition(at) != null);
        signing.findViewHolderForAdapterPosition(at).itemView.performClick();
        Intent started = nextStarted();
        assertEquals(CGContractActivity.class.getName(), started.getComponent().getClassName());
        CGContractActivity contract = Robolectric.buildActivity(CGContractActivity.class, started).setup().get();
        idle();
        return contract;
    }

    /** A stroke across the signature pad. */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {60, 50}, {120, 30}, {160, 70}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, points[i][0], points[i][1], 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 160, 70, 0));
    }

    private static java.util.List<String> contents(java.util.List<Message> messages) {
        java.util.List<String> contents = new java.util.ArrayList<>();
        for (Message m : messages) {
            contents.add(m.getMessageContract());
        }
        return contents;
    }

    private AppCompatActivity openMessages() {
        AppCompatActivity host = openMain(null);
        host.findViewById(R.id.message).performClick();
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

    /** The server's messages of a list type, open and done. */
    private ReceiverLandLordMessage messages(String type) throws Exception {
        return new com.google.gson.Gson().fromJson(ask("/chl/sign/contract/findServiceLandlordNewFd", "type", type), ReceiverLandLordMessage.class);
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

}
