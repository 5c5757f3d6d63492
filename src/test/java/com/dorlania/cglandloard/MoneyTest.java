/*
 * Exercises the balance, bank-card and withdraw screens against the test server from AppTest. Each
 * test logs in as the seeded landlord and reads the expected figures straight from the server with
 * fetch over OkHttp, then checks the screens against them. startWithdraw feeds the withdraw screen
 * its data as it expects it: limits and rate as intent extras, balance and bank list as sticky
 * EventBus events posted before the activity starts. Activities started through start are
 * destroyed after each test, and NetworkClient's listeners are cleared.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.core.AesEncryptor;
import app.core.NetworkClient;
import app.core.NumberUtils;
import app.session.UserSession;
import com.dorlania.cglandloard.bean.BalanceBean;
import com.dorlania.cglandloard.bean.BankListBean;
import com.dorlania.cglandloard.main.view.activity.BalanceActivity;
import com.dorlania.cglandloard.main.view.activity.BankCardActivity;
import com.dorlania.cglandloard.main.view.activity.ResetWithdrawPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.WithdrawActivity;
import com.dorlania.cglandloard.server.LandlordServer;
import com.dorlania.cglandloard.widget.view.CGEditText;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance, bank cards and withdrawal. */
public class MoneyTest extends AppTest {

    /**
     * Every controller started through start, in order; clearRoutes destroys each after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** A withdraw screen or balance screen left registered would take the next test's events, and the balance
     *  screen, a base activity, stays NetworkClient's progress listener. */
    @After
    public void clearRoutes() throws Exception {
        started.forEach(ActivityController::destroy);
        NetworkClient.setProgressListener(null);
        NetworkClient.setLoadingListener(null);
    }

    /**
     * From its start: the balance screen shows the account's money and today's remaining withdrawals; 提现 opens
     * the withdraw screen with the limits, or says a withdrawal is pending.
     */
    @Test
    public void balanceScreenStartsWithdraw() throws Exception {
        loginAsLandlord();
        // The expected account figures, read from the server outside the app.
        BalanceBean balance = fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class);
        Activity activity = start(Robolectric.buildActivity(BalanceActivity.class));
        TextView allMoney = activity.findViewById(R.id.all_money);
        // Loading is asynchronous; the total shows once it equals formatMoney of the server's
        // money as a string.
        waitFor(() -> allMoney.getText().toString().equals(NumberUtils.formatMoney(balance.getMoney() + "")));
        // The remaining count is 3 minus today's count, so a day count of 1 shows 2.
        assertEquals("今日还可提现" + (3 - balance.getDayCount()) + "次",
                ((TextView) activity.findViewById(R.id.balance_take_num)).getText().toString());
        // both withdrawal figures stand whole in the blue header
        View header = activity.findViewById(R.id.ra_root);
        // Window coordinates are compared: each figure must have height and its bottom, y plus
        // height, must not pass the header's bottom. A header at y 100 with height 300 allows a
        // figure bottom up to 400.
        int[] top = new int[2];
        int[] at = new int[2];
        header.getLocationInWindow(top);
        for (int id : new int[] {R.id.all_total_money, R.id.month_total_money}) {
            View figure = activity.findViewById(id);
            figure.getLocationInWindow(at);
            assertTrue(figure.getHeight() > 0 && at[1] + figure.getHeight() <= top[1] + header.getHeight());
        }

        activity.findViewById(R.id.take_money).performClick();
        // The expected outcome follows the server's state: a nonzero apply amount with status "1"
        // means a withdrawal is pending and a tip dialog shows instead of the withdraw screen.
        if (balance.getApplyMoney() != 0 && "1".equals(balance.getStatus())) {
            TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tip_content);
            assertEquals("您已有一笔提现申请正在处理，请勿重复申请", tip.getText().toString());
        } else {
            // The withdraw screen is started after a request returns, so the test waits until an
            // intent is recorded.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(balance.getMinmunMoney(), next.getStringExtra("min"));
        }
    }

    /** The bank-card screen lists the bound card from getBankIdList. */
    @Test
    public void bankCardScreenListsBoundCard() throws Exception {
        loginAsLandlord();
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.wrap_bank);
        waitFor(() -> list.getChildCount() > 0);
        // The row shows bank name, card type and the masked tail of the seeded card.
        assertEquals("中国工商银行  储蓄卡  **** 3445", ((TextView) list.getChildAt(0)).getText().toString());
    }

    /** A withdrawal with the right password lowers the balance at the server and on the screen. */
    @Test
    public void withdrawToBoundCard() throws Exception {
        loginAsLandlord();
        // The seeded login and pay passwords are set on the server in AesEncryptor's encrypted
        // form, so the plain SEED_PAY_PASSWORD typed in the dialog matches.
        server.setPasswords(LandlordServer.SEED_PHONE, AesEncryptor.getInstance().encrypt(LandlordServer.SEED_PASSWORD),
                AesEncryptor.getInstance().encrypt(LandlordServer.SEED_PAY_PASSWORD));
        BalanceBean before = fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class);
        WithdrawActivity activity = startWithdraw(before);

        submit(activity, "100", LandlordServer.SEED_PAY_PASSWORD);
        // Success is shown in the error dialog's description view, not as a toast.
        waitFor(() -> errorDialogText() != null && errorDialogText().equals("提现申请已提交"));
        // The server balance drops by exactly the amount: 500 becomes 400.
        double expected = before.getMoney() - 100;
        assertEquals(expected, fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class).getMoney(), 0.001);
        TextView allMoney = activity.findViewById(R.id.all_money);
        // The screen shows String.valueOf of the double, for example "400.0", not the formatMoney
        // form.
        waitFor(() -> allMoney.getText().toString().equals(String.valueOf(expected)));
    }

    /** A wrong withdraw password (error 1004) offers the withdraw-password reset screen. */
    @Test
    public void wrongPasswordLeadsToReset() throws Exception {
        loginAsLandlord();
        BalanceBean before = fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class);
        WithdrawActivity activity = startWithdraw(before);

        // "000000" is a wrong pay password here, since this test does not set the server's
        // passwords.
        submit(activity, "60", "000000");
        // Waits for the server's error dialog, the one with a cancel button and no password field,
        // so the still-open password input is not matched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_ps) == null);
        // The cancel button of the wrong-password dialog leads to the withdraw-password reset
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetWithdrawPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The refused withdrawal leaves the server balance unchanged.
        assertEquals(before.getMoney(), fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class).getMoney(), 0.001);
    }

    /** The app's own checks: an amount outside the limits is refused, one above the balance is cut to it. */
    @Test
    public void amountChecks() throws Exception {
        loginAsLandlord();
        BalanceBean before = fetch("/chl/landlord/account/getLandlordMoney", BalanceBean.class);
        WithdrawActivity activity = startWithdraw(before);
        CGEditText amount = activity.findViewById(R.id.card_bank_num);

        // 0.5 is below the minimum, so confirm shows the limit message built from the server's
        // minimum and maximum.
        amount.setEditTextString("0.5");
        activity.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("单次提现金额最少" + before.getMinmunMoney() + "元，最多" + before.getMaxmunMoney() + "元", errorDialogText());

        // The integer part of the balance plus one, so 250.75 gives 251. The check runs on the
        // text change without a click, cuts the field back to String.valueOf of the balance,
        // "250.75", and toasts.
        amount.setEditTextString(String.valueOf((int) before.getMoney() + 1));
        idle();
        assertEquals("填写金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before.getMoney()), amount.getEditTextString());
    }

    /**
     * Opens the withdraw screen with the data it expects, fetching the bank list from the server
     * first.
     */
    private WithdrawActivity startWithdraw(BalanceBean balance) throws Exception {
        BankListBean banks = fetch("/chl/with/draw/getBankIdList", BankListBean.class);
        Intent intent = new Intent().putExtra("min", balance.getMinmunMoney()).putExtra("max", balance.getMaxmunMoney())
                .putExtra("rate", 0.006);
        // Sticky posts must happen before the activity starts so it receives both on registering.
        EventBus.getDefault().postSticky(balance);
        EventBus.getDefault().postSticky(banks);
        WithdrawActivity activity = start(Robolectric.buildActivity(WithdrawActivity.class, intent));
        // Waits until both sticky events have been taken in, then idles so the screen has applied
        // them.
        waitFor(() -> activity.getBankList() != null && activity.getBalance() != null);
        idle();
        return activity;
    }

    /**
     * Starts an activity through setup and records its controller for clearRoutes.
     */
    private <A extends Activity> A start(ActivityController<A> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Types the amount and confirms, which opens the password dialog after a looper pass, then
     * types the password and confirms it.
     */
    private void submit(WithdrawActivity activity, String money, String password) throws Exception {
        ((CGEditText) activity.findViewById(R.id.card_bank_num)).setEditTextString(money);
        activity.findViewById(R.id.confirm).performClick();
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((CGEditText) input.findViewById(R.id.ed_ps)).setEditTextString(password);
        input.findViewById(R.id.confirm).performClick();
    }

    /**
     * Text of the latest dialog's error_des view, or null when there is no dialog or it has no
     * such view, so waitFor can poll it before the dialog appears.
     */
    private static String errorDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View des = dialog == null ? null : dialog.findViewById(R.id.error_des);
        return des == null ? null : ((TextView) des).getText().toString();
    }

    /**
     * Posts a form carrying the session's tokenID and parses the JSON reply into type. A logged-in
     * session is needed, and try-with-resources closes the response.
     */
    private <T> T fetch(String path, Class<T> type) throws Exception {
        FormBody form = new FormBody.Builder().add("tokenID", UserSession.INSTANCE.getUser().getTokenID()).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form).build()).execute()) {
            return new Gson().fromJson(response.body().string(), type);
        }
    }

    /**
     * Runs every task queued on the main looper so posted UI work finishes before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
