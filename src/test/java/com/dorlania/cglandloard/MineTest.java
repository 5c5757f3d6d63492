/*
 * Drives the landlord's mine tab under Robolectric against the test server from AppTest, covering
 * real-name checks by SMS and by face, the agency contract, the signing list, customer service,
 * update check, cache clearing, feedback, the about page, settings and logout. Each test starts
 * from showMine, which opens the tab for the seeded landlord marked as not real-named. Dialogs are
 * reached through ShadowDialog's latest dialog. Sheet items and list rows are reached by forcing a
 * measure and layout first. Server replies arrive asynchronously, so steps wait with waitFor on a
 * toast, a session field or a log line before going on, and each step relies on the state the
 * previous one left.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;
import app.core.PreferenceHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.main.view.activity.CGSettingActivity;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.SendCodeActivity;
import com.dorlania.cglandloard.main.view.activity.SignDetailActivity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.dorlania.cglandloard.main.view.activity.CGAboutUsActivity;
import com.dorlania.cglandloard.main.view.activity.FeedBackActivity;
import com.dorlania.cglandloard.main.view.activity.WebActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.core.SpUtils;
import app.session.UserSession;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.bean.UserInfo;
import com.google.gson.Gson;
import java.util.List;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.main.view.fragment.BaseListFragment;
import com.dorlania.cglandloard.main.view.fragment.MineFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine screen, the real-name check and the agency contract, settings, feedback, about, service and update. */
public class MineTest extends AppTest {
    /**
     * The ID card number typed into both verification forms; the face test shows it passes the
     * app's ID format check, where "123" does not.
     */
    static final String ID = "11010519491231002X";

    /** The mine screen as the main screen hosts it, for a landlord not yet real-named. */
    MineFragment showMine() throws Exception {
        UserInfo user = loginAsLandlord();
        // Setting userReal to "0" and pushing the user into the session is what shows the
        // identify-authentication entry that the first test checks and clicks.
        user.setUserReal("0");
        UserSession.INSTANCE.updateUser(user);
        MainActivity host = openMain(null);
        // Switching tabs commits the fragment asynchronously; idling the main looper lets
        // mineFragment attach and create its view before it is returned.
        host.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) host.mineFragment;
    }

    /**
     * Taps a row of the latest bottom-sheet popup; the tests use row 0 for face recognition and
     * row 1 for phone verification.
     */
    static void clickSheetItem(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup content is never laid out under Robolectric, so it is measured at 720 px wide
        // with unbounded height and laid out; without this the RecyclerView binds no holders and
        // the lookup below returns null.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.button_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void profileRealNameBySmsThenSignTheAgencyContract() throws Exception {
        MineFragment mine = showMine();
        View root = mine.requireView();
        // The mine screen shows the seeded phone with its middle four digits masked.
        assertEquals("138****8000", ((TextView) root.findViewById(R.id.mine_phone)).getText().toString());
        View identify = root.findViewById(R.id.identify_authentication);
        assertEquals(View.VISIBLE, identify.getVisibility());

        identify.performClick();
        // The identify entry first opens a confirm dialog; its confirm raises the sheet of
        // verification methods.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        clickSheetItem(1); // 手机号验证
        Dialog verify = ShadowDialog.getLatestDialog();
        // The SMS dialog is pre-filled with the logged-in phone.
        assertEquals(PHONE, ((EditText) verify.findViewById(R.id.phone)).getText().toString());
        ((EditText) verify.findViewById(R.id.name)).setText("张三");
        ((EditText) verify.findViewById(R.id.id)).setText(ID);
        verify.findViewById(R.id.btn_send_code).performClick();
        // Sending the code is a server call, so the success toast is the signal that a code now
        // exists for this phone.
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.input)).setText(server.lastCode(PHONE));
        verify.findViewById(R.id.tv_sure).performClick();
        // The session flag turns "1" only after the server accepts the code and the dialog has
        // handled the reply.
        waitFor(() -> "1".equals(UserSession.INSTANCE.getUser().getUserReal()));
        assertTrue(!verify.isShowing());
        assertEquals("1", loginAsLandlord().getUserReal()); // the server holds it

        // the same mine page, now real-named: the contract icon shows the template, confirm opens the signing pad
        AppCompatActivity host = (AppCompatActivity) mine.requireActivity();
        root.findViewById(R.id.sign_authentication).performClick();
        Dialog contract = ShadowDialog.getLatestDialog();
        assertEquals("代签合同签署", ((TextView) contract.findViewById(R.id.title)).getText().toString());
        // Confirming the contract template opens the signing pad, which needs a looper pass to
        // appear.
        contract.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pad = ShadowDialog.getLatestDialog();
        View hand = pad.findViewById(R.id.view);
        pad.findViewById(R.id.comminBtn).performClick();
        // Committing an empty pad is refused with the sign_not toast and saves nothing.
        assertEquals(mine.getString(R.string.sign_not), ShadowToast.getTextOfLatestToast());
        // A down, move, up gesture from (20,20) to (120,60) over 100 ms draws one stroke on the
        // pad view, so the next commit has a signature to save.
        long t = SystemClock.uptimeMillis();
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 60, 0));
        pad.findViewById(R.id.comminBtn).performClick();
        waitFor(() -> "签名已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!contract.isShowing());
        // A saved signature leaves a true flag in SpUtils under this key and a path ending in .pdf
        // under "PDF".
        assertTrue(SpUtils.getBoolean(mine.getActivity(), "http://www.dorlania.com/chl/shang/qian/isHaveSignFd", false));
        String pdf = SpUtils.getString(mine.getActivity(), "PDF");
        assertTrue(pdf.endsWith(".pdf"));
        root.findViewById(R.id.sign_authentication).performClick(); // the signed contract is shown
        assertEquals("您已签署代签合同", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        item(mine, 0).performClick(); // 签约明细: the signing list
        // The click only records an intent on the host's shadow; the list activity is built from
        // that intent here.
        SignDetailActivity details = Robolectric.buildActivity(SignDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("签约明细", details.getSupportActionBar().getTitle().toString());
        BaseListFragment signings = (BaseListFragment) details.getSupportFragmentManager().findFragmentById(R.id.sign_list);
        // the signings the server holds open (the messages page may have handled the seeded ones)
        List<Message> open = new Gson().fromJson(ask("/chl/sign/contract/findServiceLandlordNewFd", "type", "0"),
                ReceiverLandLordMessage.class).getNoOverLandLordNew();
        signings.refreshLayout.startRefresh(); // a pull loads it again; each load shows the open signings
        // Waits until the refresh has ended and the adapter's titles equal the open signings'
        // titles, compared as lists and so in order.
        waitFor(() -> !signings.refreshLayout.isRefreshing() && titles(signings.adapter.getData()).equals(titles(open)));
    }

    @Test
    public void faceVerificationFailsAndTheUserStaysUnverified() throws Exception {
        MineFragment mine = showMine();
        // Camera and storage are granted up front so the face flow reaches its check instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mine.requireView().findViewById(R.id.identify_authentication).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        clickSheetItem(0); // 面部识别
        Dialog face = ShadowDialog.getLatestDialog();
        face.findViewById(R.id.tv_sure).performClick();
        // Submitting with both fields empty is refused before any other check.
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) face.findViewById(R.id.check_edit)).setText("张三");
        ((EditText) face.findViewById(R.id.edit_id_card)).setText("123");
        face.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) face.findViewById(R.id.edit_id_card)).setText(ID);
        face.findViewById(R.id.tv_sure).performClick();
        // The face result is only visible in the FaceVerifyDialog log, so the test waits for a
        // line starting with the face-failure text.
        waitFor(() -> ShadowLog.getLogsForTag("FaceVerifyDialog").stream().anyMatch(l -> l.msg.startsWith("刷脸失败")));
        assertTrue(face.isShowing());
        // A failed face check leaves the dialog open and the session user still unverified.
        assertEquals("0", UserSession.INSTANCE.getUser().getUserReal());
    }

    @Test
    public void smsCheckRules() throws Exception {
        MineFragment mine = showMine();
        mine.requireView().findViewById(R.id.identify_authentication).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        clickSheetItem(1);
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.btn_send_code).performClick();
        // Asking for a code with name and ID empty is refused locally, with no request sent.
        assertEquals("请输入先输入完整的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.name)).setText("张三");
        ((EditText) verify.findViewById(R.id.id)).setText(ID);
        ((EditText) verify.findViewById(R.id.input)).setText("123456");
        verify.findViewById(R.id.tv_sure).performClick(); // no code sent yet
        // Confirming before any code was sent is rejected with the name and ID mismatch message.
        assertEquals("名字和身份证不匹配,输入正确的信息后重新获取验证码", ShadowToast.getTextOfLatestToast());
        verify.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.input)).setText("12345");
        verify.findViewById(R.id.tv_sure).performClick();
        // Five digits fail the app's own length check before the server is asked.
        assertEquals("验证码长度不正确", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that surely differs from the issued one: if the server sent
        // "000000" the test types "111111". The length check passes, so the server must refuse it.
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) verify.findViewById(R.id.input)).setText(wrong);
        verify.findViewById(R.id.tv_sure).performClick();
        // A refused code shows no toast to wait for, so the looper is pumped and the thread sleeps
        // 20 times 50 ms, about one second, to let any reply be handled first.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(verify.isShowing()); // the server refused the code: still not verified
        assertEquals("0", UserSession.INSTANCE.getUser().getUserReal());
    }

    /**
     * Returns row position of the mine list. The list is measured and laid out at exactly 720 by
     * 2000 px so rows 0 to 5, the ones the tests use, get bound holders; a row outside the
     * laid-out height would make this throw.
     */
    static View item(MineFragment mine, int position) {
        RecyclerView list = mine.requireView().findViewById(R.id.re_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void customerServiceAndUpdateCheck() throws Exception {
        MineFragment mine = showMine();
        item(mine, 1).performClick(); // 客服电话
        Dialog call = ShadowDialog.getLatestDialog();
        // The customer-service row opens a call dialog whose text is phone_string.
        assertEquals(mine.getString(R.string.phone_string), ((TextView) call.findViewById(R.id.tv_content)).getText().toString());
        // CALL_PHONE is granted before confirming, so confirm starts an ACTION_CALL intent rather
        // than asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.confirm).performClick();
        Intent dial = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        item(mine, 4).performClick(); // 检查更新
        // The update check is a server call; this toast says the app is already the latest
        // version.
        waitFor(() -> "你已经是最新版了".equals(ShadowToast.getTextOfLatestToast()));

        // A 3 KiB file is written under cache/img so the cache is never empty. The total sums
        // every file already under the cache dir too, so the toast must report exactly that size
        // through FileSizeFormatter.
        java.io.File cache = mine.requireActivity().getCacheDir(), old = new java.io.File(cache, "img/old.png");
        old.getParentFile().mkdirs();
        java.nio.file.Files.write(old.toPath(), new byte[3 * 1024]);
        long total = java.nio.file.Files.walk(cache.toPath()).mapToLong(f -> f.toFile().isFile() ? f.toFile().length() : 0).sum();
        item(mine, 5).performClick(); // 清除缓存
        assertEquals("已清除缓存" + app.core.FileSizeFormatter.formatFileSize(total), ShadowToast.getTextOfLatestToast());
        // Clearing leaves the cache dir itself with no entries, the img subdirectory included.
        assertEquals(0, cache.list().length);
    }

    @Test
    public void feedbackIsSentAsTyped() throws Exception {
        MineFragment mine = showMine();
        item(mine, 2).performClick(); // 意见反馈
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, nextStarted()).setup().get();
        // The server's feedback count before the empty commit, to prove nothing is sent.
        int before = server.feedback().size();
        // With the field empty, commit sends nothing, and finishing closes at once with no
        // reminder dialog.
        feedback.findViewById(R.id.commit).performClick(); // empty: nothing is sent
        feedback.finish();
        assertTrue(feedback.isFinishing());
        assertEquals(before, server.feedback().size());

        // A fresh instance is built from an explicit intent because the row's intent was already
        // consumed.
        feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        ((EditText) feedback.findViewById(R.id.tv_feedback)).setText("门锁坏了");
        feedback.finish(); // unsent text: asks first
        assertEquals(feedback.getString(R.string.feedback_remind_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // With unsent text the finish is held back by the reminder dialog.
        assertTrue(!feedback.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        feedback.findViewById(R.id.commit).performClick();
        // feedback is reassigned above, so the method reference below needs this effectively final
        // copy.
        FeedBackActivity sent = feedback;
        waitFor(sent::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The newest item on the server is the exact typed text.
        assertEquals("门锁坏了", server.feedback().get(server.feedback().size() - 1));
    }

    @Test
    public void aboutUsOpensTheLegalPagesOnTheServer() throws Exception {
        MineFragment mine = showMine();
        item(mine, 3).performClick(); // 关于我们
        CGAboutUsActivity about = Robolectric.buildActivity(CGAboutUsActivity.class, nextStarted()).setup().get();
        // The version line is the version string formatted with "1.0.0".
        assertEquals(about.getString(R.string.version, "1.0.0"), ((TextView) about.findViewById(R.id.version)).getText().toString());
        TextView tips = about.findViewById(R.id.tips);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), ClickableSpan.class);
        // The first clickable span in the tips text is the privacy-policy link; onClick records
        // the intent for the web page.
        links[0].onClick(tips); // 隐私政策
        Intent web = nextStarted();
        assertEquals(about.getString(R.string.privacy), web.getStringExtra("title"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The WebView sits two levels down, as the first child of the first child of the R.id.web
        // container.
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.web)).getChildAt(0)).getChildAt(0);
        // The page loads this path on the test server, and the action bar takes its title from the
        // intent's "title" extra.
        assertEquals(server.url() + "/chl/reult/hide-zhen.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(about.getString(R.string.privacy), page.getSupportActionBar().getTitle().toString());
    }

    /**
     * Opens settings from the mine tab's gear, building the activity from the intent the click
     * recorded.
     */
    CGSettingActivity openSettings(MineFragment mine) throws Exception {
        mine.requireView().findViewById(R.id.right_setting).performClick();
        return Robolectric.buildActivity(CGSettingActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void settingsPushFingerprintAndPasswordResets() throws Exception {
        MineFragment mine = showMine();
        FingerprintManager fingerprints = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ((ShadowFingerprintManager) Shadow.extract(fingerprints)).setIsHardwareDetected(true);
        CGSettingActivity settings = openSettings(mine);
        CompoundButton push = settings.findViewById(R.id.jpush);
        boolean wasOn = push.isChecked();
        push.performClick();
        // Clicking the push switch sends a request; the switch flips only when the reply arrives.
        assertEquals(wasOn, push.isChecked()); // changes only once the server agrees
        waitFor(() -> push.isChecked() != wasOn);
        // The session stores push as "1" for on and "0" for off.
        String pushNow = wasOn ? "0" : "1";
        assertEquals(pushNow, UserSession.INSTANCE.getUser().getPush());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.print_login_root).getVisibility());
        CompoundButton finger = settings.findViewById(R.id.print_login_set);
        // An empty stored phone makes the fingerprint switch start unchecked.
        PreferenceHelper.INSTANCE.putString("finger_phone", "");
        finger.performClick(); // no secure lock screen, no finger enrolled
        assertEquals(settings.getString(R.string.toast_finger_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!finger.isChecked());
        // onSuccess is called directly as the fingerprint dialog's success callback; it stores the
        // current phone under "finger_phone".
        settings.onSuccess(); // the fingerprint dialog reports a recognised finger
        assertEquals(PHONE, PreferenceHelper.INSTANCE.getString("finger_phone", ""));
        // A reopened settings screen reads the stored phone and the session's push value, so both
        // switches reflect the earlier choices.
        CGSettingActivity again = openSettings(mine);
        assertTrue(((CompoundButton) again.findViewById(R.id.print_login_set)).isChecked());
        assertEquals(pushNow.equals("1"), ((CompoundButton) again.findViewById(R.id.jpush)).isChecked());
        again.findViewById(R.id.print_login_set).performClick();
        // Turning the fingerprint switch off empties the stored phone.
        assertEquals("", PreferenceHelper.INSTANCE.getString("finger_phone", ""));

        again.findViewById(R.id.reset_password).performClick();
        Intent reset = nextStarted();
        assertEquals(SendCodeActivity.class.getName(), reset.getComponent().getClassName());
        // Both reset entries open SendCodeActivity; only the login-password reset passes the
        // phone, and the withdraw one passes none.
        assertEquals(PHONE, reset.getStringExtra("phone"));
        again.findViewById(R.id.setting_withdraw).performClick();
        Intent withdraw = nextStarted();
        assertEquals(SendCodeActivity.class.getName(), withdraw.getComponent().getClassName());
        assertTrue(!withdraw.hasExtra("phone"));
        assertEquals(pushNow, loginAsLandlord().getPush()); // the server holds the push choice
    }

    @Test
    public void logoutClearsTheSessionAndSettingsThenNeedALogin() throws Exception {
        MineFragment mine = showMine();
        CGSettingActivity settings = openSettings(mine);
        settings.findViewById(R.id.logout).performClick();
        // Logout asks first; the login screen opens only after its confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(!UserSession.INSTANCE.isLoggedIn());

        ARouter.getInstance().build("/app/setting").navigation(); // guarded by the login interceptor
        // With no session, routing to the setting path ends at the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The seeded landlord's phone on the test server, used for the pre-filled field, code lookup
     * and stored fingerprint phone.
     */
    static final String PHONE = com.dorlania.cglandloard.server.LandlordServer.SEED_PHONE;
}
