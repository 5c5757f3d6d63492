/*
 * Sets up the process-wide application object: it initializes logging, routing, utility, push,
 * networking and screen-size libraries at startup and keeps a static reference to itself. It also
 * counts started activities through its own lifecycle callbacks, keeps the push registration id
 * the push service delivers, and routes otherwise unhandled RxJava errors to a logger.
 */
package com.dorlania.cglandloard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatra.keylibrary.base.BaseApplication;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.tencent.map.geolocation.TencentLocation;

import com.vondear.rxtool.RxTool;
import com.socks.library.KLog;
import app.common.AppUtilsKt;
import app.core.NetworkClient;
import app.popup.PickerConfigurator;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public final class App extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    public static final Companion Companion = new Companion();

    /**
     * Stays empty until the push callback set up in onCreate delivers an id, so readers must treat
     * "" as not yet known.
     */
    public String registrationId = "";

    public TencentLocation location;

    /**
     * Goes up on each activity start and down on each stop, so zero means no activity of this app
     * is currently started.
     */
    public int startedActivityCount;


    public static final class Companion {

        public final App getApp() {
            return App.getInstance();
        }

        public Companion() {
        }
    }

    /**
     * Assigned in onCreate; before that, getInstance and Companion.getApp return null.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static App instance;

    public static final App getInstance() {
        return instance;
    }

    public final int getStartedActivityCount() {
        return startedActivityCount;
    }

    public final TencentLocation getLocation() {
        return this.location;
    }

    public final String getRegistrationId() {
        return this.registrationId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only activities started after registerActivityLifecycleCallbacks in onCreate are
        // counted, and each must be matched by onActivityStopped.
        this.startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivityCount--;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library init so the static accessors return this object for the rest of
        // startup.
        instance = this;
        KLog.init(false);
        PickerConfigurator.configure(this);
        ARouter.init(this);
        RxTool.init(this);
        // Errors that RxJava cannot deliver to a subscriber go to RxErrorConsumer and are logged.
        RxJavaPlugins.setErrorHandler(RxErrorConsumer.INSTANCE);
        // Registering here is what makes onActivityStarted and onActivityStopped keep
        // startedActivityCount.
        registerActivityLifecycleCallbacks(this);
        MobSDK.init(this);
        RxTool.init(this);
        MobPush.initMobPush();
        NetworkClient.initHttpClient();
        // The id arrives asynchronously through this callback and is stored with
        // setRegistrationId, replacing the empty default.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String id) {
                App.this.setRegistrationId(id);
            }
        });
        AutoSize.initCompatMultiProcess(this);
        // With custom fragment adaptation on, the listener below runs before each adaptation.
        AutoSizeConfig customFragment = AutoSizeConfig.getInstance().setCustomFragment(true);
        customFragment.setOnAdaptListener(new ScreenAdaptListener());


    }

    public final void setRegistrationId(String str) {
        this.registrationId = str;
    }

    // Logs RxJava errors that reach the global error handler
    public static final class RxErrorConsumer<T> implements Consumer<Throwable> {

        public static final RxErrorConsumer INSTANCE = new RxErrorConsumer<>();

        @Override
        public final void accept(Throwable th) {
            Object[] objArr = new Object[1];
            String message = th.getMessage();
            // A Throwable may carry no message; the fixed text keeps the log line from being null.
            if (message == null) {
                message = "RxJavaError";
            }
            objArr[0] = message;
            KLog.e("rx_error", objArr);
        }
    }

    // Adapts every screen to a design width of 360
    public static final class ScreenAdaptListener implements onAdaptListener {
        @Override
        public void onAdaptAfter(Object obj, Activity activity) {
        }

        @Override
        public void onAdaptBefore(Object obj, Activity activity) {
            // The screen width is set again before every adaptation, so the 360 value applies to
            // each activity or fragment being adapted.
            AutoSizeConfig instance = AutoSizeConfig.getInstance();
            instance.setScreenWidth((int) AppUtilsKt.dp2px(this, 360));
        }
    }
}
