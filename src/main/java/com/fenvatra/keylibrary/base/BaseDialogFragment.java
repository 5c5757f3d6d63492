/*
 * Bottom-sheet dialog base that inflates a data-binding layout, attaches an optional presenter and
 * builds a RequestExecutor on the inflated root. After the view is created it calls initView,
 * initOptions, initPresenter and loadData(false), in that order, so initView runs before any
 * presenter or provider exists. onStart makes the sheet container transparent so the layout's own
 * background shows, onDismiss forwards to dismissListener, and onDestroy clears handler posts, the
 * EventBus registration and the presenter's view. setSheetHeight resizes the sheet and, after
 * layout, sets the peek height from the measured view.
 */
package com.fenvatra.keylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvatra.keylibrary.R;

import app.rx.ViewObserver;
import app.rx.RequestFactory;
import app.rx.RequestExecutor;

import io.reactivex.Observer;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RequestFactory so that a presenter attached with this fragment as its view can get
 * observers through subscribe.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding, VM extends ViewModel, P extends BasePresenter> extends BottomSheetDialogFragment implements RequestFactory {
    public B binding;
    public P presenter;

    /**
     * dialog销毁监听
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Stored by setDismissCallback. It is separate from dismissListener, which is the listener
     * onDismiss invokes.
     */
    public DialogInterface.OnDismissListener dismissCallback;

    /**
     * The no-argument Handler binds to the looper of the thread constructing the fragment.
     * onDestroy removes all of its pending messages.
     */
    public Handler handler = new Handler();

    public void setDismissCallback(DialogInterface.OnDismissListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public final boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    public final void unregisterEventBus(Object object) {
        if (isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public void initOptions() {
    }

    public abstract int getLayoutId();

    public void initPresenter() {
        presenter = createPresenter();
        createViewModel();
        if (presenter != null) {
            // Registering the presenter after the fragment's own onCreate still delivers a
            // catch-up ON_CREATE, which gives the presenter its lifecycle owner.
            presenter.attachView(this);
            getLifecycle().addObserver(presenter);
            // The executor uses the host activity and the binding root, so it needs onCreateView
            // to have run.
            provider = new RequestExecutor(getActivity(), getContentView());
        }
    }

    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public View getContentView() {
        // binding is assigned in onCreateView, so this is valid only from then on.
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterEventBus(this);
        detachPresenter();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // ColorDrawable(0) is fully transparent and replaces the default background of the
        // design_bottom_sheet container.
        getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
    }

    public RequestExecutor provider;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView gets the created view before initPresenter, so provider and presenter are still
        // unset inside it. loadData comes last and can use both.
        initView(view);
        initOptions();
        initPresenter();
        loadData(false);
    }


    public abstract void initView(View view);

    public abstract void loadData(boolean isRefresh);

    @Override
    public Observer subscribe(ViewObserver observer) {
        return provider.subscribe(observer);
    }

    /**
     * height is in pixels. Call this only after the view and dialog exist, because it reads
     * getDialog and getView.
     */
    public void setSheetHeight(int height) {
        // using bottom sheet delegate to get bottom sheet view.
        View bottomSheet = ((BottomSheetDialog) getDialog())
                .getDelegate()
                .findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = height;

        // The sheet container and the fragment root get the same height at once. For example,
        // setSheetHeight(800) sets both to 800 px.
        getView().getLayoutParams().height = height;

        // Posted so that it runs after layout, when getMeasuredHeight is known. The behavior is
        // read from the CoordinatorLayout params of the root's parent, and the peek height is set
        // to the measured height.
        getView().post(() -> {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) Objects.requireNonNull(getView()).getParent()).getLayoutParams()).getBehavior();
            bottomSheetBehavior.setPeekHeight(getView().getMeasuredHeight());
        });

    }

    /**
     * 创建presenter
     */
    public abstract P createPresenter();

    /**
     * 创建mViewModel
     */
    public abstract VM createViewModel();
}
