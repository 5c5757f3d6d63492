/*
 * Base activity that sets up a data-binding layout, an optional presenter and ViewModel, status
 * bar and toolbar styling, and EventBus-driven refresh for subclasses. onCreate runs a fixed
 * sequence: it inflates getLayoutId, styles the bars, sets up the toolbar, creates the presenter
 * and ViewModel, calls initData and then initView, and finally posts loadData(false). The activity
 * registers itself on EventBus in onStart and unregisters in onDestroy, so refreshLayout can call
 * loadData(true) while it is alive. Request observers come from subscribe, which delegates to the
 * RequestExecutor built in initPresenter.
 */
package com.fenvatra.keylibrary.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.fenvatra.keylibrary.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import app.rx.ViewObserver;
import app.rx.RequestFactory;
import app.rx.RequestExecutor;
import app.rx.TypeHolder;

import io.reactivex.Observer;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * B is the binding generated for getLayoutId(), and VM and P come from the subclass factories.
 * CustomAdapt makes AutoSize use getSizeInDp and isBaseOnWidth for this screen.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel, P extends BasePresenter> extends AppCompatActivity implements RequestFactory, CustomAdapt {
    /**
     * Created in onCreate, and emptied of every pending post in onDestroy, so the deferred first
     * loadData cannot run after destruction.
     */
    public Handler handler;
    public B mBinding;
    public VM viewModel;
    public P presenter;

    @Override
    public Observer subscribe(ViewObserver observer) {
        // provider is assigned only in initPresenter, and only when createPresenter returned
        // non-null. BasePresenter.subscribe reaches this method through its attached view.
        return provider.subscribe(observer);
    }

    public RequestExecutor provider;

    public boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(null);

        // Injects ARouter route parameters before the layout and init hooks run, so initData and
        // initView can read the injected fields.
        ARouter.getInstance().inject(this);

        // setContentView both inflates and installs the layout, so getLayoutId must name a
        // data-binding layout. setLifecycleOwner lets LiveData-bound views follow this activity's
        // lifecycle.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        handler = new Handler();
        initStatusBar();
        // Runs after the layout is set because it looks up R.id.tool_bar in it.
        initToolbar();
        // Runs before initData and initView so those hooks can already use presenter, viewModel
        // and provider.
        initPresenter();
        initData();
        initView();
        // Posting delays the first load until after onCreate has returned. false marks it as an
        // initial load, and refreshLayout passes true.
        handler.post(() -> loadData(false));
    }

    public void initPresenter() {
        presenter = createPresenter();
        viewModel = createViewModel();
        if (presenter != null) {
            presenter.attachView(this);
            // As a lifecycle observer the presenter receives ON_CREATE, which stores this activity
            // as the owner that getScopeProvider needs.
            getLifecycle().addObserver(presenter);
            // The executor is bound to this activity and to the android.R.id.content frame that
            // holds the inflated layout.
            provider = new RequestExecutor(this, getContentView());
        }
    }

    public void unregisterEventBus(Object object) {
        // The registration check makes this a no-op for an object that was never registered.
        if (isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public void detachPresenter() {
        if (presenter != null) {
            // After this, BasePresenter.subscribe returns its do-nothing observer instead of
            // reaching this activity.
            presenter.detachView();
        }
    }

    @Override
    public Resources getResources() {
        // Reapplies AutoSize on every resource lookup: first the global density, then a 360 dp
        // design size with the flag true, which scales by width.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        AutoSizeCompat.autoConvertDensity(super.getResources(), 360.0F, true);
        return super.getResources();
    }

    public View getContentView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public boolean isStatusBarFontDark() {
        // Only initStatusBar reads this, to choose dark navigation bar icons. Subclasses override
        // it to return true.
        return false;
    }

    public void initStatusBar() {
        // 在BaseActivity里初始化
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The status bar is white with dark text whatever isStatusBarFontDark returns.
        // fitsSystemWindows keeps the content below the bar.
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.7f);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarDarkIcon(isStatusBarFontDark());
        immersionBar.init();
    }

    public void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // titleBar pads the toolbar under the status bar. The navigation button then finishes the
        // activity directly.
        immersionBar.titleBar(toolbar);
        immersionBar.init();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies AutoSize's global density each time the activity comes back to the foreground.
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the EventBus registration dropped before pending posts are
        // cleared and the superclass tears down.
        detachPresenter();
        unregisterEventBus(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // registerEventBus skips an object that is already registered, so a repeated onStart does
        // not register twice.
        registerEventBus(this);
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(TypeHolder TypeHolder) {
        // Matches on exact Class equality. For example, a TypeHolder whose type is
        // MainActivity.class refreshes only a MainActivity instance, not a subclass or parent
        // class instance.
        if (getClass() == TypeHolder.getType()) {
            loadData(true);
        }
    }

    public void registerEventBus(Object object) {
        if (!isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    @Override
    public float getSizeInDp ()
    {
        // Design size is 360 dp, measured along the height because isBaseOnWidth returns false.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth()
    {
        return false;
    }

    /**
     * 加载数据
     */
    public abstract void loadData(boolean isRefresh);

    /**
     * 创建presenter
     */
    public abstract P createPresenter();

    /**
     * 创建mViewModel
     */
    public abstract VM createViewModel();
}
