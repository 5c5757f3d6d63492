/*
 * Base for the app's activities: onCreate runs initArgs, presenter creation, loading-dialog setup,
 * initView, initExtra, status bar and toolbar in that order, and the first onResume runs
 * initOnceData and initOnceEvents. Each resume also hands NetworkClient callbacks that show or
 * close the shared loading dialog and the network tip popups, and registers with EventBus, which
 * onPause and onStop undo. Sticky RoomLocation events become top dialogs kept in a map by floor
 * number, and pause, stop and destroy dismiss all of them. On API 26, translucent activities get
 * their orientation unlocked by reflection, and later orientation requests are ignored.
 */
package com.dorlania.cglandloard.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.LogoutBean;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.activity.MainActivity;
import com.dorlania.cglandloard.page.GuidActivity;
import com.dorlania.cglandloard.page.ShowImageActivity;
import com.dorlania.cglandloard.page.SplashActivity;
import com.dorlania.cglandloard.widget.view.CGToolbar;
import com.dorlania.cglandloard.widget.view.LoadingFlashView;
import com.dorlania.cglandloard.widget.view.ReminderAlertDialog;
import com.dorlania.cglandloard.widget.view.SlideJpushView;

import app.common.MarkerInterface;
import app.common.WeakHolder;
import app.data.holder.RoomLocation;
import app.callback.SwitchCallback;
import app.callback.ToggleCallback;
import app.session.UserSession;
import app.core.UiHelper;
import app.core.NetworkClient;
import app.popup.TipPopup;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类，所有的Activity都需要继承此类,
 * 通过EventBus接收事件
 */
public abstract class BaseActivity<P extends WeakHolder> extends BaseBaseActivity implements MarkerInterface, CustomAdapt {
    /**
     * 是否以屏幕宽度作为基准,
     * 子类可以设当前Activity不以屏幕宽度作为基准
     */
    public boolean baseOnWidth = true;
    /**
     * 判断网络连接的弹窗
     */
    public TipPopup connectTipDialog;
    /**
     * 请求执行代码
     */
    public int requestCode = 1024;
    /**
     * 消息处理对象
     */
    public Handler handler = new Handler();
    /**
     * 加载Dialog
     */
    public AlertDialog loadingDialog = null;
    /**
     * P层的持有
     */
    public P presenter;
    /**
     * 是否第一次显示
     */
    public boolean firstResume = true;
    /**
     * 上下文环境
     */
    public BaseActivity activity;
    /**
     * Created on the first onEnabled call of the NetworkClient loading listener and reused after
     * that; read and written through the static getNetTipDialog and setNetTipDialog.
     */
    public TipPopup netTipDialog;
    /**
     * Push dialogs keyed by the floor number of their RoomLocation; a new event for the same floor
     * replaces and dismisses the earlier dialog, while dismissAllDialogs closes them but leaves
     * the entries in the map.
     */
    public HashMap<Integer, AlertDialog> dialogs;


    //-------------------------------抽象方法----------------------------------------------------


    /**
     * 返回上下文Activity
     *
     * @return
     */
    public abstract Activity getHostActivity();

    /**
     * 在onDestroy开始时调用
     * 必要时候重写
     */
    public void beforeDestroy() {

    }

    /**
     * 获取需要分辨率适配的尺寸
     *
     * @return
     */
    @Override
    public float getSizeInDp() {
        // Returning 0 leaves AndroidAutoSize on its globally configured design size.
        return 0;
    }

    /**
     * 设置是否启用AndroidAutoSize以屏幕宽/高为参照进行适配
     *
     * @param baseOnWidth true 以宽度为基准, false 以高度为基准
     */
    public void setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
    }

    /**
     * 退出登录事件，子类按需重写
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessageEvent(LogoutBean message) {
    }
    //  抽象函数


    /**
     * 处理View各种逻辑
     */
    public abstract void initView();

    /**
     * 在onResume中第一次显示界面时调用的方法，抽象方法需要生类实现
     */
    public abstract void initOnceEvents();

    /**
     * 在onResume中第一次显示界面时调用的方法，抽象方法需要生类实现
     */
    public abstract void initOnceData();

    /**
     * 处理网络后的逻辑
     */
    public abstract void onNetworkRecovered();

    /**
     * 接受参数传递过来的参数
     */
    public abstract void initArgs();

    /**
     * 权限全部授予后调用
     */
    public abstract void onPermissionGranted(int requestCode);

    /**
     * 在子类中重写此方法，返回P层的实现类，在p层中进行数据请求
     *
     * @return P
     */
    public abstract P createPresenter();

    //------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // initOnceData is wrapped so an exception there is printed and initOnceEvents still runs;
        // an exception from initOnceEvents is not caught and leaves firstResume true, so the next
        // resume tries both again.
        if (firstResume) {
            try {
                initOnceData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initOnceEvents();
            firstResume = false;
        }
        //初始化Presenter
        if (presenter == null) {
            // The presenter is normally set in onCreate; it is only rebuilt here if it has become
            // null.
            initPresenter();
        }
        //注册监听器
        registerNetworkListeners();
        //隐藏网络异常框
        dismissConnectTip();
        //防止弹框残留
        dismissAllDialogs();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is guarded because EventBus rejects registering the same subscriber
            // twice; on registering, sticky RoomLocation and LogoutBean events that were already
            // posted are delivered to this activity.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭等待框
        dismissLoading(true);
        //隐藏网络异常框
        dismissConnectTip();
        //删除dialog中的所有的Dialogs
        dismissAllDialogs();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // onPause always runs before onStop and has already unregistered, so this check
            // normally finds nothing to undo.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到推送事件时在界面上弹出消息框
     *
     * @param roomLocation
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessageEvent(final RoomLocation roomLocation) {
        // ASYNC mode delivers on a background thread, so the dialog is built and shown on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The floor number goes into createJpushDialog's second parameter, which is shown
                // in message_id, and the room number into the third, which is shown in notify_id.
                AlertDialog alertDialog = createJpushDialog(roomLocation.getLabel(), roomLocation.getFloorNo(), roomLocation.getRoomNo());
                alertDialog.setCanceledOnTouchOutside(false);
                // put returns the dialog stored before for that floor; for example, two events for
                // floor 3 leave only the second dialog open, because the first is dismissed here.
                AlertDialog previous = dialogs.put(roomLocation.getFloorNo(), alertDialog);
                if (previous != null && previous != alertDialog) {
                    previous.dismiss();
                }
            }
        });
    }

    /**
     * 销毁函数
     */
    @Override
    public void onDestroy() {
        //销毁之前的操作
        beforeDestroy();
        //销毁界面
        super.onDestroy();
        //关闭等待框
        dismissLoading(true);
        //隐藏网络异常框
        dismissConnectTip();
        //删除dialog中的所有的Dialog
        dismissAllDialogs();
        //检查解除presenter
        detachPresenter();
        getHostActivity();
    }

    /**
     * 当此Activity位于其他Activity上面时，离开此Activity监听生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the loading dialog, the connection tip and all push dialogs, and stops
        // EventBus delivery, so a sticky event posted while another activity is on top arrives at
        // the next resume.
        dismissLoading(true);
        //隐藏网络异常框
        dismissConnectTip();
        //删除dialog中的所有的Dialogs
        dismissAllDialogs();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 权限请求结果，全部授予时回调onPermissionGranted，否则提示没有权限
     */
    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; an empty grantResults, as when the request is
        // interrupted, does nothing.
        if (code == 1 && grantResults.length > 0) {
            boolean allGranted = true;
            for (int result : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED; any other value, such as -1 for denied,
                // marks the request as not fully granted.
                if (result != 0) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // The requestCode field (1024 unless a subclass changes it) is passed on, not the
                // incoming code 1.
                onPermissionGranted(requestCode);
            } else {
                TipPopup tipPopup = new TipPopup(activity);
                tipPopup.setText(UiHelper.getString2(R.string.no_permission));
                tipPopup.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing activity uses the pre_in and pre_out animations
        // instead of the default transition.
        overridePendingTransition(R.anim.pre_in_anim, R.anim.pre_out_anim);
    }

    /**
     * 横竖屏切换回调此方法
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Activity创建时候调用
     * 子类需要保存数据在此子类中
     *
     * @param savedInstanceState //保存参数
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so on API 26 a translucent activity already has an
        // unspecified orientation when the framework's onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        // initArgs runs before createPresenter, so the presenter can use arguments read there, but
        // dialogs does not exist yet at this point; initToolbar comes after initView because it
        // looks up the toolbar in the layout that initView sets.
        initArgs();
        dialogs = new HashMap<>();
        //初始化P层
        initPresenter();
        //缓存上下文对象
        activity = this;
        // Splash activities get no loading dialog and loadingDialog stays null; showLoading skips
        // them and dismissLoading checks for null.
        if (!(getHostActivity() instanceof SplashActivity)) {
            loadingDialog = UiHelper.showWrapContentDialog(R.layout.item_progress_bar, this);
            LoadingFlashView loading = (LoadingFlashView) loadingDialog.findViewById(R.id.loading);
            loading.setLoadingTheme(true);
        }
        //隐藏网络异常框
        dismissConnectTip();
        //关闭等待框
        dismissLoading(true);
        //加载View布局
        initView();
        //额外的初始化，在initView()之后执行
        initExtra();
        //设置沉浸式状态栏，白色背景
        initStatusBar();
        //设置Toolbar
        initToolbar();
    }

    /**
     * 没有网络的监听者
     */
    public void registerNetworkListeners() {
        //请求开始与结束回调接口
        NetworkClient.setProgressListener(new ToggleCallback() {
            @Override
            public void onSuccess(boolean enabled) {
                // onSuccess shows the loading dialog and onFailure closes it; both go through
                // handler, so a dismiss posted after a show runs after it.
                showLoading();
            }

            @Override
            public void onFailure(boolean enabled) {
                dismissLoading(false);
            }
        });
        NetworkClient.setLoadingListener(new SwitchCallback() {
            @Override
            public void onEnabled(boolean enabled) {
                // The first call creates the popup, which createStyledTipDialog already shows;
                // later calls only show it again if it is hidden.
                if (getNetTipDialog(BaseActivity.this) == null) {
                    setNetTipDialog(BaseActivity.this, createStyledTipDialog(UiHelper.getString2(R.string.please_check_internet_connect),
                            2000));
                } else if (getNetTipDialog(BaseActivity.this).isShowing() == false)
                    getNetTipDialog(BaseActivity.this).show();

            }

            @Override
            public void onDisabled(boolean enabled) {
                // Shows the connection-failure tip (never on Splash or Main), clears the loading
                // dialog, then calls the subclass hook onNetworkRecovered.
                showConnectFailTip();
                //取消界面的loading ！！！
                dismissLoading(false);
                onNetworkRecovered();
            }
        });
    }

    /**
     * 适配 Android O 透明Activity屏幕方向问题的方案，通过反射把Activity的屏幕方向设为未指定
     *
     * @return true 修改成功 false 修改失败
     */
    public final boolean unlockOrientation() {
        try {
            // Writes straight into Activity's private mActivityInfo; any reflection failure is
            // printed and reported as false, leaving the orientation unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示网络连接失败提示
     */
    public void showConnectFailTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isSplash = getHostActivity() instanceof SplashActivity;
                boolean isMain = getHostActivity() instanceof MainActivity;
                if (isSplash || isMain) {
                    return;
                }
                // Created lazily, and createTipDialog already shows it on creation; later calls
                // reuse the same popup and only show it again if it is hidden.
                if (connectTipDialog == null) {
                    connectTipDialog = createTipDialog(UiHelper.getString2(R.string.connect_no_found));
                    connectTipDialog.show();
                } else {
                    if (connectTipDialog.isShowing() == false) {
                        connectTipDialog.show();
                    }

                }
            }
        });

    }

    /**
     * 取消加载页面
     *
     * @param immediate
     */
    public void dismissLoading(boolean immediate) {
        // Both values of immediate post the same zero-delay dismiss to handler; posting rather
        // than dismissing directly keeps the dismiss behind any show that showLoading has already
        // queued.
        if (immediate) {
            if (loadingDialog != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 0);
            }
        } else {
            if (loadingDialog != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 0);
            }
        }
    }

    /**
     * 初始化P层,实例化P层
     */
    public void initPresenter() {
        // createPresenter must return a non-null presenter, because setWeakRef is called on it at
        // once; each call replaces the presenter field.
        presenter = createPresenter();
        presenter.setWeakRef(this);
    }

    /**
     * 取消P层
     */
    public void detachPresenter() {
        // Relies on presenter being non-null, as set by initPresenter in onCreate.
        presenter.clear();
    }

    /**
     * 状态栏设置所用的开关，子类可重写
     */
    public boolean shouldCheckNetwork() {
        // Its only use here is the navigationBarDarkIcon flag in initStatusBar; false by default.
        return false;
    }

    /**
     * 子类覆写此方法用来处理与数据初始化无关的代码
     */
    public void initExtra() {

    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initStatusBar() {
        // White status bar with dark icons, and fitsSystemWindows so content starts below the
        // status bar; the shade of the navigation bar icons follows shouldCheckNetwork().
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.7f);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarDarkIcon(shouldCheckNetwork());
        immersionBar.init();
    }

    /**
     * 设置是否依据宽度，否则就是依据高度
     * 修改适配方向
     *
     * @return
     */
    @Override
    public boolean isBaseOnWidth() {
        // When AutoSize is switched off in BaseBaseActivity, this reports false, so height is the
        // base; otherwise the baseOnWidth field decides.
        if (!autoSizeEnabled)
            return false;
        return baseOnWidth;
    }

    /**
     * 获取存储中的用户信息对象
     *
     * @return UserInfo
     */
    public UserInfo getUserInfo() {
        return UserSession.INSTANCE.getUser();
    }

    /**
     * 页面跳转而弹出框需要取消
     * 在页面开始的时候提示消息框需要移除
     */
    public void dismissConnectTip() {
        if (connectTipDialog != null) {
            connectTipDialog.dismiss2();
        }

    }

    /**
     * 删除所有的dialog
     */
    public void dismissAllDialogs() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs at once when called on the main thread; entries stay in the
                // map after dismissal, so later calls dismiss them again.
                if (dialogs != null)
                    for (Map.Entry<Integer, AlertDialog> entry : dialogs.entrySet()) {
                        if (entry.getValue() != null)
                            entry.getValue().dismiss();
                    }
            }
        });
    }
    //----------------初始化控件---------------------------------------------

    /**
     * 设置Toolbar标题
     */
    public void initToolbar() {
        try {
            // Any failure in the lookup, the cast or setting the title is only logged, and a null
            // toolbar is skipped, so activities without this toolbar still open.
            CGToolbar toolbar = findViewById(com.jph.takephoto.R.id.toolbar);
            if (toolbar != null) {
                toolbar.setLeftTitleText(getHostActivity().getTitle().toString());
                toolbar.setLeftTitleColor(getResources().getColor(R.color.blue));
            }
        } catch (Exception e) {
            Log.e("BaseActivity",e.toString());
        }
    }
    //------------------系统设置UE---------------------------------------------

    /**
     * 判断当前的Activity是不是透明的
     *
     * @return bool
     */
    public final boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            // 透明主题
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // Invokes the static ActivityInfo.isTranslucentOrFloating by reflection; any failure
            // leaves the result false, so the activity is treated as opaque.
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent activity ignores every orientation request, keeping the
        // unspecified orientation set in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    //--------------------------网络请求时显示消息框-------------------------------

    /**
     * 显示请求数据等待页面
     */
    public void showLoading() {
        // Posted to handler so it can be called from network callbacks on any thread; nothing is
        // shown once the activity is finishing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    boolean isSplash = getHostActivity() instanceof SplashActivity;
                    boolean isGuide = getHostActivity() instanceof GuidActivity;
                    boolean isShowImage = getHostActivity() instanceof ShowImageActivity;
                    // For every activity except SplashActivity, loadingDialog was created in
                    // onCreate; a dialog that is already showing is left as it is.
                    if (!isSplash && !isGuide && !isShowImage && loadingDialog.isShowing() == false) {
                        loadingDialog.show();
                    }
                }
            }
        });
    }

    /**
     * 设置网络提示框
     * @param activity
     * @param netTipDialog
     * @return
     */
    public static TipPopup setNetTipDialog(BaseActivity activity, TipPopup netTipDialog) {
        activity.netTipDialog = netTipDialog;
        return netTipDialog;
    }

    /**
     * 获取网络提示框
     * @param activity
     * @return
     */
    public static TipPopup getNetTipDialog(BaseActivity activity) {
        return activity.netTipDialog;
    }

    //-------------------------------服务器响应显示dialog------------------------------------------

    /**
     * 创建推送消息弹框
     * @param title
     * @param roomId
     * @param floorId
     * @return
     */
    public AlertDialog createJpushDialog(String title, int roomId, int floorId) {
        // replace removes every space and trim then drops other leading or trailing whitespace;
        // for example, " Room 3 A " becomes "Room3A", and a null title throws.
        title = title.replace(" ", "").trim();
        AlertDialog alertDialog = UiHelper.showTopDialog(R.layout.slide_jpush_view, getHostActivity());
        SlideJpushView slideJpushView = alertDialog.findViewById(R.id.slide_view);
        TextView textView = slideJpushView.findViewById(R.id.jpush_text);
        TextView roomIdView = slideJpushView.findViewById(R.id.message_id);
        TextView floorIdView = slideJpushView.findViewById(R.id.notify_id);
        roomIdView.setText(roomId + "");
        floorIdView.setText(floorId + "");
        textView.setText(title);
        return alertDialog;
    }

    /**
     * 创建提示窗口
     *
     * @param msg
     * @param titleStr
     * @return
     */
    public ReminderAlertDialog createReminderDialog(String msg, String titleStr) {
        // The cancel button is hidden, and the confirm button, labelled with titleStr, only closes
        // the dialog.
        ReminderAlertDialog reminderAlertDialog = UiHelper.createReminderDialog(getHostActivity());
        reminderAlertDialog.setContentText(msg);
        reminderAlertDialog.hideCancel();
        reminderAlertDialog.setConfrimText(titleStr);
        reminderAlertDialog.setConfirmListener(reminderAlertDialog::dismissDialog);
        return reminderAlertDialog;
    }

    //--------------------服务器响应显示Toast-------------------------------------

    /**
     * 显示一个消息
     *
     * @param message
     */
    public TipPopup createTipDialog(String message) {
        // Shown immediately and returned, so callers can keep it to show or dismiss it later.
        TipPopup tipPopup = new TipPopup(getHostActivity());
        tipPopup.setText(message);
        tipPopup.show();
        return tipPopup;
    }

    /**
     * 显示一个消息框
     *
     * @param message
     * @param style
     * @return
     */
    public TipPopup createStyledTipDialog(String message, int style) {
        // Same as createTipDialog, but passes the caller's style value to the TipPopup
        // constructor.
        TipPopup tipPopup = new TipPopup(getHostActivity(), style);
        tipPopup.setText(message);
        tipPopup.show();
        return tipPopup;
    }
}
