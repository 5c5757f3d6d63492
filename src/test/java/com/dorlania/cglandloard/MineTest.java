package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.fragment.MineFragment;
import java.util.function.BooleanSupplier;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11, J19: the mine screen, the real-name check and the agency contract. */
public class MineTest extends AppTest {
    static final String ID = "11010519491231002X";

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

    /** Runs the main looper until the condition holds (replies come on OkHttp threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** The mine screen as the main screen hosts it, for a landlord not yet real-named. */
    MineFragment showMine() throws Exception {
        UserInfo user = loginAsLandlord();
        user.setUserReal("0");
        UserSession.INSTANCE.updateUser(user);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    static void clickSheetItem(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.button_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void profileRealNameBySmsThenSignTheAgencyContract() throws Exception {
        MineFragment mine = showMine();
        View root = mine.requireView();
        assertEquals("138****8000", ((TextView) root.findViewById(R.id.mine_phone)).getText().toString());
        View identify = root.findViewById(R.id.identify_authentication);
        assertEquals(View.VISIBLE, identify.getVisibility());

        identify.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        clickSheetItem(1); // 手机号验证
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals(PHONE, ((EditText) verify.findViewById(R.id.phone)).getText().toString());
        ((EditText) verify.findViewById(R.id.name)).setText("张三");
        ((EditText) verify.findViewById(R.id.id)).setText(ID);
        verify.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.input)).setText(server.lastCode(PHONE));
        verify.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "1".equals(UserSession.INSTANCE.getUser().getUserReal()));
        assertTrue(!verify.isShowing());
        assertEquals("1", loginAsLandlord().getUserReal()); // the server holds it

        // real-named: the contract icon shows the template, confirm opens the signing pad
        mine.updateVerificationIcons();
        root.findViewById(R.id.sign_authentication).performClick();
        Dialog contract = ShadowDialog.getLatestDialog();
        assertEquals("代签合同签署", ((TextView) contract.findViewById(R.id.title)).getText().toString());
        contract.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pad = ShadowDialog.getLatestDialog();
        View hand = pad.findViewById(R.id.view);
        pad.findViewById(R.id.comminBtn).performClick();
        assertEquals(mine.getString(R.string.sign_not), ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 60, 0));
        pad.findViewById(R.id.comminBtn).performClick();
        waitFor(() -> "签名已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!contract.isShowing());
        assertTrue(SpUtils.getBoolean(mine.getActivity(), "http://www.dorlania.com/chl/shang/qian/isHaveSignFd", false));
    }

    static final String PHONE = com.dorlania.cglandloard.server.LandlordServer.SEED_PHONE;
}
