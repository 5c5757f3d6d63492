/*
 * Shows a full-screen splash, then asks for privacy consent and routes the user on. Two seconds
 * after initOnceData, showPrivacyDialog either shows a dialog or, when consent was stored earlier,
 * calls navigateNext at once. Confirming the dialog stores "usagePrivate" and calls navigateNext;
 * cancelling it closes the splash. navigateNext reports the grant to MobSDK, then opens
 * first-password setup, the main screen or login, depending on session state.
 */
package com.dorlania.cglandloard.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.FirstSetPasswordActivity;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.mob.MobSDK;

import app.common.WeakHolder;
import app.ui.dialog.PrivacyDialog;
import app.api2.ApiConfig;
import app.session.UserSession;
import app.core.SpUtils;
import app.core.UiHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public final class SplashActivity extends BaseActivity<WeakHolder<AppCompatActivity>> implements Serializable {

    public SplashActivity() {
        boolean[] flags = new boolean[1];
        flags[0] = false;
    }

    @Override
    public void initArgs() {
        setContentView(UiHelper.inflateView(R.layout.activity_splash_2));
    }

    @Override
    public void initView() {
        ImmersionBar bar = ImmersionBar.with(this);
        // Hides both the status bar and the navigation bar; the setting takes effect only once
        // init runs.
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.init();
    }

    @Override
    public void initOnceEvents() {
    }

    @Override
    public void initOnceData() {
        // The handler posts on the calling thread's looper, so the dialog is shown two seconds
        // after initOnceData; onDestroy drops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPrivacyDialog();
            }
        }, 2000L);
    }

    @Override
    public void onNetworkRecovered() {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public WeakHolder<AppCompatActivity> createPresenter() {
        return new WeakHolder<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // A null token clears every pending runnable and message on this handler, not only the
        // dialog one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }


    public final void showPrivacyDialog() {
        // Defaults to false, so the first launch shows the dialog, and any launch after confirming
        // goes straight to navigation.
        if (!SpUtils.getBoolean(this, "usagePrivate", false)) {
            // The policy page address is the API base URL with a fixed path appended, so it
            // follows whatever base URL ApiConfig holds.
            PrivacyDialog privacyDialog = new PrivacyDialog(this, ApiConfig.INSTANCE.getBaseUrl() + "/chl/reult/hide-zhen.html");
            privacyDialog.setTitle("隐私协议");
            privacyDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpUtils.put(SplashActivity.this, "usagePrivate", true);
                    navigateNext();
                }
            });
            // Cancelling closes the splash without storing consent, so the dialog appears again on
            // the next launch.
            privacyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    SplashActivity.this.finish();
                }
            });
            privacyDialog.show();
        } else {
            navigateNext();
        }
    }

    public final void submitPolicy(boolean granted) {
        // The callback ignores both outcomes, so navigation never waits on MobSDK.
        MobSDK.submitPolicyGrantResult(granted, new SplashActivity$PolicyCallback());
    }

    public final void navigateNext() {
        // The grant is reported on every navigation, including launches where consent was stored
        // earlier.
        submitPolicy(true);
        if (UserSession.INSTANCE.isLoggedIn()) {
            UserInfo userInfo = getUserInfo();
            // Comparing from the literal tolerates a null isFirstLogin: null or "false" opens
            // MainActivity, and only "true" opens FirstSetPasswordActivity.
            Intent intent = "true".equals(userInfo.getIsFirstLogin()) ? new Intent(this, FirstSetPasswordActivity.class) : new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // Runs after finish so that these animations replace the default transition.
            overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
            return;
        }
        // launch() opens login only while a screen of the app is started; the splash closes either way, so
        // a start left in the background begins afresh.
        LoginActivity.Companion.launch();
        finish();
        overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
    }
}
