/*
 * Builds the main screen: a view pager whose pages depend on the signed-in user's type, bottom
 * tabs that switch pages and animate their icons, and a marker (message_top) on the message tab
 * driven by EventBus events. initView looks up the views, configures Bugly upgrade checks, adds a
 * MobPush receiver, posts the vacancy-rate request and wires the tab clicks. onResume then fills
 * the shared page list once and attaches MyPagerAdapter, which reads that list. A screen on/off
 * receiver lives from onCreate to onDestroy, and leaving the screen needs two back presses within
 * two seconds.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.EmptyRoomData;
import com.dorlania.cglandloard.bean.UserInfo;
import com.dorlania.cglandloard.main.view.fragment.MessageFragment;
import com.dorlania.cglandloard.main.view.fragment.MineFragment;
import com.dorlania.cglandloard.main.view.fragment.NewHomeFragment;
import com.dorlania.cglandloard.utils.ScreenStatusReceiver;
import com.dorlania.cglandloard.widget.view.CGBottomBar;
import com.dorlania.cglandloard.widget.view.CGViewPager;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;
import com.mob.pushsdk.MobPush;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import app.common.BaseRepository;
import app.data.holder.SelectableItem;
import com.landlord.app.push.PushReceiver;
import app.session.UserSession;
import app.core.NetworkClient;
import app.core.ToastUtils;
import app.core.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity<ViewDataBinding, ViewModel, BasePresenter> {

    /**
     * Static, so every instance shares the timestamp. It starts at 0, so the first back press
     * always falls into the toast branch.
     */
    public static long lastBackPressTime;

    public CGViewPager viewPager;
    public CGBottomBar homeTab;
    public CGBottomBar messageTab;
    public Fragment mineFragment;
    public CGBottomBar mineTab;
    /**
     * Page list that MyPagerAdapter reads live. onResume fills it only while it is empty, and its
     * order is the pager's index order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Each of these three flags tracks one message category from onMessageEvent. The message tab
     * marker shows while any of them is true.
     */
    public boolean hasRoomMessage = false;
    public boolean hasContractMessage = false;
    public boolean hasCheckoutMessage = false;

    @Override
    public void initView() {
        viewPager = (CGViewPager) findViewById(R.id.main_view_pager);
        // A limit of 3 keeps up to three pages on each side of the current one alive. This covers
        // every page this activity adds, since it never adds more than three, so switching tabs
        // does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCanScroll(false);
        LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.bottom_root);
        homeTab = (CGBottomBar) findViewById(R.id.home);
        messageTab = (CGBottomBar) findViewById(R.id.message);
        CGBottomBar friendTab = findViewById(R.id.friend);
        mineTab = (CGBottomBar) findViewById(R.id.mine);

        initUpgrade();
        MobPush.addPushReceiver(new PushReceiver());
        loadVacancyRate();
        // Must run after the tab fields above are assigned, because its lambdas are attached
        // directly to them.
        initTabClickListeners();
    }

    /**
     * The bundle argument is ignored, and each call returns a new fragment.
     */
    public MessageFragment createMessageFragment(Bundle bundle) {
        return new MessageFragment();
    }

    /**
     * The bundle argument is ignored here as well.
     */
    public Fragment createHomeFragment(Bundle bundle) {
        return NewHomeFragment.Companion.newInstance();
    }

    /**
     * Also stores the new instance in mineFragment, replacing any earlier one.
     */
    public Fragment createMineFragment() {
        mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onBackPressed() {
        // Worked case: a press at t=10,000 ms stores 10,000 and only shows the toast. A second
        // press at 11,500 ms gives a gap of 1,500, which is not above 2,000, so the activity
        // closes. A press at 12,500 ms would instead show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showToast("再按一次退出");
            return;
        }

        super.onBackPressed();
    }

    public ScreenStatusReceiver screenStatusReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver is bound to the
        // activity's whole lifetime.
        registerScreenReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when registration never happened.
        if (screenStatusReceiver != null) {
            unregisterReceiver(screenStatusReceiver);
        }
    }

    /**
     * Sticky and ASYNC: the handler runs on a background thread, and the latest SelectableItem is
     * redelivered when onResume registers. View changes therefore go through
     * runOnUiThread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(final SelectableItem item) {
        // Items already marked selected are ignored. Otherwise the item's name picks which flag to
        // set from isEnabled. A name matching none of the three leaves every flag unchanged but
        // still refreshes the marker.
        if (item != null && !item.isSelected()) {
            if (messageTab != null) {
                // The marker view is looked up on the event thread, and only its visibility change
                // is posted to the UI thread.
                final View dot = messageTab.findViewById(R.id.message_top);
                if (item.getName().equals("房租消息")) {
                    if (item.isEnabled()) {
                        hasRoomMessage = true;
                    } else {
                        hasRoomMessage = false;
                    }
                } else if (item.getName().equals("签约消息")) {
                    if (item.isEnabled()) {
                        hasContractMessage = true;
                    } else {
                        hasContractMessage = false;
                    }
                } else if (item.getName().equals("退房消息")) {
                    if (item.isEnabled()) {
                        hasCheckoutMessage = true;
                    } else {
                        hasCheckoutMessage = false;
                    }
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Example: the room flag is true and the other two are false, so the
                        // marker shows. A later disabled room event clears that flag, and with no
                        // other flag set the marker becomes INVISIBLE, which keeps its layout
                        // space.
                        if (hasRoomMessage || hasContractMessage || hasCheckoutMessage) {
                            dot.setVisibility(View.VISIBLE);
                        } else {
                            dot.setVisibility(View.INVISIBLE);
                        }

                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final View dot = messageTab.findViewById(R.id.message_top);
                        if (dot != null) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    dot.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onPause() {
        // The subscriber stays registered while paused, so every event is seen; it is released in
        // onDestroy.
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        AutoSizeConfig.getInstance().setScreenWidth(UiHelper.dpToPx(360.0F));
        super.onResume();
        // An empty list means the pages have not been built yet. Later resumes skip this block, so
        // a user type that changes after the first build is not reflected.
        if (fragments.size() == 0) {
            Bundle bundle = getIntent().getExtras();
            try {
                UserInfo userDomain = UserSession.INSTANCE.getUser();
                // A missing type becomes "0", which matches neither "1" nor "2" and so receives
                // all three pages.
                if (userDomain.getType() == null) {
                    userDomain.setType("0");
                }
                // Type "1" gets only the mine page, and type "2" gets home and mine. Any other
                // type gets home, message and mine. The home and message tabs are hidden whenever
                // their pages are absent.
                if (userDomain.getType().equals("1")) {
                    homeTab.setVisibility(View.GONE);
                    messageTab.setVisibility(View.GONE);
                } else if (userDomain.getType().equals("2")) {
                    fragments.add(createHomeFragment(bundle));
                    messageTab.setVisibility(View.GONE);
                } else {
                    fragments.add(createHomeFragment(bundle));
                    fragments.add(createMessageFragment(bundle));
                }

                // Mine is always added last, so it is page 0 for type "1", page 1 for type "2" and
                // page 2 otherwise.
                fragments.add(createMineFragment());

                PagerAdapter myPagerAdapter = new MainActivity.MyPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(myPagerAdapter);
                myPagerAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The isRegistered check stops repeated resumes from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void registerScreenReceiver() {
        screenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStatusReceiver, screenStatusIF);
    }

    @Override
    public void loadData(boolean b) {

    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    public final void initUpgrade() {
        /**** Beta高级设置*****/
        Beta.autoInit = true;
        Beta.autoDownloadOnWifi = true;
        Beta.autoCheckUpgrade = true;
        // Intervals are in milliseconds: 60 * 1000 = 60,000 ms between upgrade checks and 3 * 1000
        // = 3,000 ms before the first one.
        Beta.upgradeCheckPeriod = 60 * 1000;
        Beta.upgradeDialogLayoutId = R.layout.layout_updata;
        Beta.initDelay = 3 * 1000;
        Beta.largeIconId = R.mipmap.icon2;
        Beta.smallIconId = R.mipmap.icon2;
        // Downloaded packages are stored in the public Downloads directory of external storage.
        Beta.storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo info, boolean isManual, boolean isSilence) {
                // A non-null UpgradeInfo is treated as an available upgrade and opens the update
                // screen in a new task.
                if (info != null) {
                    ARouter.getInstance().
                            build("/app/update").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                } else {
                    // With no upgrade info, the toast after 1,000 ms depends on showUpgradeToast
                    // as read when the delayed task runs, not when it is posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (showUpgradeToast) {
                                ToastUtils.showToast(UiHelper.getString2(R.string.congratulation_version));
                            }
                        }
                    }, 1000);
                }

            }
        };

        /***** 统一初始化Bugly产品，包含Beta *****/
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * False by default. It only controls the delayed toast shown when a check returns no upgrade
     * info.
     */
    public boolean showUpgradeToast = false;

    /**
     * Sends the user's phone, an empty orderId and the current year with Latin digits.
     * getUser() must be non-null here.
     */
    public void loadVacancyRate() {
        Date currentDate = new Date();
        SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy", Locale.US);
        String year = sdf_year.format(currentDate);

        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("phone", UserSession.INSTANCE.getUser().getPhone());
        requestBody.put("orderId", "");
        requestBody.put("year", year);
        requestBody.put("isLogin", "true");
        NetworkClient.postForm(false, "https://api.example/chl/api/census/vacancyRate", requestBody, new BaseRepository<EmptyRoomData>() {
            @Override
            public void onFinish(EmptyRoomData data) {
                if (data.getResult().equals("true")) {
                } else {
                }
            }

            @Override
            public void onError(String s) {

            }
        }, false);
    }

    //viewpager适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds no data of its own: its count and items come from the outer fragments list, so
         * that list must be complete before setAdapter.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Each listener selects a fixed pager index (home 0, message 1, mine 2). It gives the clicked
     * tab its selected icon and the other two tabs their unselected icons, then animates the
     * clicked tab's icon.
     */
    public void initTabClickListeners() {
        homeTab.setOnClickListener(v -> {
            viewPager.setCurrentItem(0);
            homeTab.setIcon(R.mipmap.icons_home_select);
            ImageView imageView = homeTab.getmBottomIcon();
            // Home and mine load anim_circle_rotate and swap in a LinearInterpolator, so the
            // rotation runs at a constant speed.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate);
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
            imageView.startAnimation(animation);

            messageTab.setIcon(R.mipmap.icons_secured_letter_un_select);
            mineTab.setIcon(R.mipmap.icons_user_un_select);
        });
        messageTab.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
            homeTab.setIcon(R.mipmap.icons_home_un_select);
            messageTab.setIcon(R.mipmap.icons_secured_letter_select);
            mineTab.setIcon(R.mipmap.icons_user_un_select);

            ImageView imageView = messageTab.getmBottomIcon();
            // The message tab instead combines scale, lift and fade effects on its icon into one
            // animation and starts it.
            com.lake.anim.TabIconAnimator _lakeView = new com.lake.anim.TabIconAnimator(this);
            _lakeView.scale(imageView);
            _lakeView.lift(imageView);
            _lakeView.fade(imageView);
            _lakeView.build().start();
        });
        mineTab.setOnClickListener(v -> {
            viewPager.setCurrentItem(2);
            homeTab.setIcon(R.mipmap.icons_home_un_select);
            messageTab.setIcon(R.mipmap.icons_secured_letter_un_select);
            mineTab.setIcon(R.mipmap.icons_user_selected);
            ImageView imageView = mineTab.getmBottomIcon();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate);
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
            imageView.startAnimation(animation);

        });
    }

}
