/*
 * Shows the records of one order, chosen by orderId, as cards in an RxCardStackView, with
 * pull-to-refresh and a top-right collect action. initView wires the stack view, its
 * NotGetCardAdapter, the refresh layout and the button. loadData asks NoGetPresenter for the
 * unpaid order, and showNotGetData keeps the returned bean and passes its view data to the
 * adapter. collectAll later reads that kept bean to choose between a confirm request and a toast.
 * View lookups go through getCachedView, which stores each findViewById result.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.NotGetBean;
import com.dorlania.cglandloard.bean.NotGetDataBean;
import com.dorlania.cglandloard.main.presenter.NoGetPresenter;
import com.dorlania.cglandloard.widget.refresh.LogoLayout;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.vondear.rxui.view.cardstack.RxCardStackView;

import com.vondear.rxui.view.cardstack.tools.RxAdapterStack;
import com.vondear.rxui.view.cardstack.tools.RxAdapterAllMoveDownAnimator;
import com.landlord.app.adapter.NotGetCardAdapter;
import app.ui.dialog.TextDialog;
import app.core.ToastUtils;
import app.refresh2.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/collection")
public final class NewNotGetActivity extends BaseActivity<ViewDataBinding, ViewModel, NoGetPresenter> implements RxCardStackView.ItemExpendListener {
    public RxCardStackView cardStackView;

    public NotGetCardAdapter cardAdapter;
    /**
     * Filled from the "orderId" intent extra by ARouter injection. If the extra is absent the
     * field becomes null, which initView replaces with an empty string.
     */
    @Autowired(name = "orderId")
    public String orderId = "";
    public final void stopRefreshing(){
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) this.getCachedView(R.id.refresh);
        refresh.finishRefreshing();
    }
    /**
     * Pull-to-refresh is turned off while a card is expanded and turned back on when it collapses.
     */
    @Override
    public void onItemExpend(boolean enable) {
        if (enable){
            TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) this.getCachedView(R.id.refresh);
            if (null == refresh){
                Intrinsics.throwNpe();
                throw null;
            }
            refresh.setEnableRefresh(false);
        }else ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setEnableRefresh(true);
    };

    @Override
    public void setData(Object o) {
    }

    /**
     * Throws NullPointerException when no list has been shown yet or its view data is null. A confirm request is
     * sent only if at least one item has messageCanTap equal to the string "true". Otherwise only
     * a toast is shown.
     */
    public final Unit collectAll() {
        NotGetBean notGetBean = this.notGetBean;
        if (notGetBean == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            List<NotGetDataBean> dataList = notGetBean.getViewData();
            if (dataList != null) {
                Iterator _it = dataList.iterator();
                boolean enableCollect = false;
                // The scan stops at the first item whose messageCanTap is exactly the string
                // "true". Example: values "false", "true", "false" stop at the second item, and
                // one confirm request goes out for the whole orderId.
                while(_it.hasNext()) {
                    NotGetDataBean be = (NotGetDataBean)_it.next();
                    if (Intrinsics.areEqual(be.getMessageCanTap(), "true")) {
                        enableCollect = true;
                        break;
                    }
                }

                Object result;
                if (enableCollect) {
                    this.presenter.confirmOrder(this.orderId);
                    result = Unit.INSTANCE;
                } else {
                    ToastUtils.showToast((CharSequence)"已经全部催收，请明天再试");
                    result = Unit.INSTANCE;
                }

                return (Unit)result;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * The final settings are: header height 80, max head height 200, middle head height 1000, no
     * scroll-to-bottom (the later false call replaces the earlier true), no over-scroll and no
     * load-more. As a result the layout only refreshes.
     */
    public final void initRefreshLayout() {
        LogoLayout headerView = new LogoLayout(this);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setEnableScrollToBottom(true);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setHeaderView(headerView);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) this.getCachedView(R.id.refresh);
        Intrinsics.checkExpressionValueIsNotNull(refresh, "refresh");
        refresh.setMiddleHeadHeight(1000.0F);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setMaxHeadHeight(200.0F);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setHeaderHeight(80.0F);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setEnableScrollToBottom(false);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
                // A pull refresh calls loadData with more set to true.
                NewNotGetActivity.this.loadData(true);
            }
        });
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setEnableOverScroll(false);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setAutoLoadMore(false);
        ((TwinklingRefreshLayout) this.getCachedView(R.id.refresh)).setEnableLoadmore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_not_get;
    }

    @Override
    public void loadData(boolean more) {
        presenter.loadUnpaidOrder(orderId,more);
    }

    @Override
    public void initView() {
        this.cardStackView = (RxCardStackView) this.findViewById(R.id.stackview_main);
        new ArrayList<>();
        // Covers a missing intent extra, so the presenter and the confirm request never receive a
        // null orderId.
        if (orderId == null) {
            orderId = "";
        }
        if (this.cardStackView == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.cardStackView.setItemExpendListener(this);
            // The adapter is created and attached here, so showNotGetData throws if it runs before
            // initView.
            this.cardAdapter = new NotGetCardAdapter(this);
            if (this.cardStackView == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                this.cardStackView.setAdapter(this.cardAdapter);
                if (this.cardStackView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    RxCardStackView stackView = this.cardStackView;
                    this.cardStackView.setRxAdapterAnimator(new RxAdapterAllMoveDownAnimator(stackView));
                    this.initRefreshLayout();
                    // The top-right button is made visible with the collect icon. Tapping it opens
                    // a confirm dialog, and only the dialog's confirm button calls collectAll.
                    ImageView rightButton = (ImageView) this.getCachedView(R.id.btn_right);
                    Intrinsics.checkExpressionValueIsNotNull(rightButton, "btn_right");
                    rightButton.setVisibility(View.VISIBLE);
                    ((ImageView) this.getCachedView(R.id.btn_right)).setImageResource(R.drawable.collect);
                    ((ImageView) this.getCachedView(R.id.btn_right)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(final View v) {
                            TextDialog textDialog = new TextDialog(NewNotGetActivity.this);
                            textDialog.setTitle("催收");
                            textDialog.setContent("是否进行全部催收操作");
                            textDialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    collectAll();
                                }
                            });
                            textDialog.show();
                        }
                    });
                }
            }
        }
    };
    /**
     * Identical to reloadData: both load with more set to false.
     */
    public final void loadInitialData() {
        loadData(false);
    }

    public final void reloadData() {
        loadData(false);
    }

    @Override
    public NoGetPresenter createPresenter() {
        return new NoGetPresenter();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public boolean isStatusBarFontDark() {
        return false;
    }

    /**
     * The last bean passed to showNotGetData. It stays null until then, which makes collectAll
     * throw.
     */
    public NotGetBean notGetBean;

    public final void showNotGetData(NotGetBean o) {
        Intrinsics.checkParameterIsNotNull(o, "o");
        // The bean is stored before the adapter update, so collectAll checks the same list the
        // cards show.
        this.notGetBean = o;
        RxAdapterStack adapter = this.cardAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            adapter.updateData(o.getViewData());
        }
    }

    /**
     * Creates the map on first use, then returns a cached view or looks it up once. A null lookup
     * result is stored but counts as a miss, so that id is searched again next time. Example: the
     * first call for R.id.refresh searches the layout and stores the view, and later calls return
     * it from the map.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        }
        return view;
    }

    @Override
    public void initData() {
    }

    /**
     * Raw map from boxed view id to View, created on the first getCachedView call.
     */
    public HashMap viewCache;
}
