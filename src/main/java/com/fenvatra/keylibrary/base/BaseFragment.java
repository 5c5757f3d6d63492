/*
 * Lazy-loading fragment base that inflates a data-binding layout. Once the view exists it runs
 * initOptions, creates the ViewModel, attaches an optional presenter, then calls initView and
 * initData. The first load is not started here: LazyLoadFragment calls lazyLoad when the fragment
 * first becomes visible, and lazyLoad posts loadData(false) 200 ms later. EventBus registration in
 * onStart lets refreshLayout call loadData(true) for matching TypeHolder events, and onDestroy
 * clears pending posts, unregisters and detaches the presenter.
 */
package com.fenvatra.keylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.rx.ViewObserver;
import app.rx.RequestFactory;
import app.rx.RequestExecutor;
import app.rx.TypeHolder;

import io.reactivex.Observer;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel, P extends BasePresenter> extends LazyLoadFragment implements RequestFactory, CustomAdapt {
    /**
     * Created with the fragment on the constructing thread's looper. onDestroy drops its pending
     * posts, including a delayed first load that has not yet run.
     */
    public Handler handler = new Handler();
    public B mBinding;
    public VM viewModel;
    public P presenter;

    @Override
    public Observer subscribe(ViewObserver observer) {
        return provider.subscribe(observer);
    }

    public final boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    public void registerEventBus(Object object) {
        if (!isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public final void unregisterEventBus(Object object) {
        if (isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    @Override
    public void lazyLoad() {
        // The 200 ms post lets LazyLoadFragment call this from onViewCreated before BaseFragment
        // has finished its own setup. removeCallbacksAndMessages in onDestroy cancels the load if
        // the fragment is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(false);
            }
        }, 200);
    }

    public abstract int getLayoutId();

    public void initOptions() {
    }

    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            // Adding the observer after the fragment's onCreate still delivers a catch-up
            // ON_CREATE with this fragment as the owner.
            getLifecycle().addObserver(presenter);
            // The executor is built with the host activity and the binding root, so onCreateView
            // must have run.
            provider = new RequestExecutor(getActivity(), getContentView());
        }
    }

    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the fragment itself, not its view lifecycle, as the binding's lifecycle owner.
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterEventBus(this);
        detachPresenter();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public RequestExecutor provider;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The superclass may call lazyLoad right here. Because lazyLoad only posts, the ViewModel,
        // presenter and views set up below are ready before loadData runs.
        super.onViewCreated(view, savedInstanceState);
        initOptions();
        viewModel = createViewModel();
        initPresenter();
        initView(mBinding.getRoot());
        initData();
    }

    public abstract void initView(View view);

    public abstract void loadData(boolean isRefresh);

    public View getContentView() {
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        // Skipped when already registered. It is paired with unregisterEventBus in onDestroy.
        registerEventBus(this);
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(TypeHolder TypeHolder) {
        // Requires exact Class equality between the event's type and this fragment's runtime
        // class.
        if (getClass() == TypeHolder.getType()) {
            loadData(true);
        }
    }

    /**
     * 创建presenter
     */
    public abstract P createPresenter();

    @Override
    public float getSizeInDp() {
        // Design size is 360 dp, measured along the height because isBaseOnWidth returns false.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 创建mViewModel
     */
    public abstract VM createViewModel();

    public abstract void initData();
}
