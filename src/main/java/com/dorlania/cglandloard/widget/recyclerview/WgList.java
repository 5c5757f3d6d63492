/*
 * Wraps a RecyclerView list with paging, pull-to-refresh, loading, error, empty and load-more
 * footer views, all built on the layouts and recycler inherited from BaseList. setAdapter makes
 * the list field the same List the adapter renders, and the empty and load-more setters, retryLoad
 * and the load-more callback all read that shared list. Every page request, whether from a swipe,
 * a retry or the footer, goes through loadPage, which stores the page number and hands the request
 * to the OnPageLoadListener that fills the list. setAdapter should be called before the view
 * setters, since they read adapter and list.
 */
package com.dorlania.cglandloard.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlania.cglandloard.adapter.AdapterBaseList;
import com.dorlania.cglandloard.widget.recyclerview.wrapper.EmptyWrapper;
import com.dorlania.cglandloard.widget.recyclerview.wrapper.LoadmoreWrapper;

import app.core.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 集成多种功能的刷的列表
 * 继承自 BaseList
 */
public final class WgList<K> extends BaseList {
    public AdapterBaseList<K> adapter;
    /**
     * Page last requested through loadPage; it starts at 1 and refreshData resets it to 1.
     */
    public int page = 1;
    /**
     * Threshold used in setLoadMore: the footer wrapper is installed only when the list already
     * holds more than this many items.
     */
    public int pageSize = 10;
    public EmptyWrapper emptyWrapper;
    public LoadmoreWrapper loadMoreWrapper;
    public OnPageLoadListener refreshListener;
    public OnClickLoadMoreListener clickLoadMoreListener;
    public BlockLoadMoreBase loadMoreView;
    /**
     * After setAdapter this is the same instance the adapter holds; it is null before that call.
     */
    public List<K> list;

    /**
     * These static accessors let the anonymous load-more listener in setLoadMore reach the list,
     * the footer view and the next-page load.
     */
    public static final List readList(WgList wgList) {
        return wgList.list;
    }

    public static final BlockLoadMoreBase readLoadMoreView(WgList wgList) {
        return wgList.loadMoreView;
    }

    public static final void triggerLoadNextPage(WgList wgList) {
        wgList.loadNextPage();
    }

    /**
     * Wraps the adapter field, so setAdapter must have run first, and then hands the wrapper to
     * setAdapter.
     */
    private void setEmptyView(View ev) {
        UiHelper.setViewSize(ev, -1, -1);
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(ev);
        setAdapter(emptyWrapper);
    }

    /**
     * Replaces the error layout's content with ev; tapping it calls retryLoad, which reloads only
     * while the list is still null or empty.
     */
    private void setErrorView(View ev) {
        if (ev != null) {
            errorLayout.removeAllViews();
            errorLayout.addView(ev);
            ev.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WgList.this.retryLoad();
                }
            });
        }
    }

    /**
     * Wraps the adapter currently attached to the recycler, not the adapter field.
     */
    private void setLoadMore(BlockLoadMoreBase v) {
        loadMoreView = v;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        loadMoreWrapper = new LoadmoreWrapper(adapter);

        // The footer is full width with wrap-content height; its clicks go to onClick, which
        // reports them only in footer state 2.
        loadMoreView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        loadMoreView.setOnClickListener(this);
        loadMoreWrapper.setLoadMoreView(loadMoreView);

        loadMoreWrapper.setOnLoadMoreListener(new LoadmoreWrapper.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Loads the next page only when the list has items and the footer is in state 0,
                // so an empty list or a footer in any other state does not trigger paging.
                if (WgList.readList(WgList.this).size() != 0 && WgList.readLoadMoreView(WgList.this).getState() == 0) {
                    WgList.triggerLoadNextPage(WgList.this);
                }
            }
        });

        // Example: with pageSize 10, a list of 12 items installs the wrapper, while a list of 10
        // leaves the current adapter in place and shows no footer.
        if (list.size() > pageSize) {
            setAdapter(loadMoreWrapper);
        }
    }

    /**
     * Null is ignored; otherwise lv replaces the loading content, its clicks are routed to
     * onClick, and it is shown at once when the list is empty.
     */
    private void setLoadingView(View lv) {
        if (lv != null) {
            loadingLayout.removeAllViews();
            lv.setOnClickListener(this);
            loadingLayout.addView(lv);
            if (list.size() == 0)
                showLoading();
        }
    }

    public WgList(Context context) {
        super(context);
    }

    public WgList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setErrorView(int err_layout_id) {
        setErrorView(LayoutInflater.from(context).inflate(err_layout_id, this, false));
    }

    public final void setEmptyView(int empty_layout_id) {
        View empty_v = LayoutInflater.from(context).inflate(empty_layout_id, this, false);
        setEmptyView(empty_v);
    }

    public final void setLoadingView(int loading_layout_id) {
        setLoadingView(LayoutInflater.from(context).inflate(loading_layout_id, this, false));
    }

    /**
     * Reloads page 1 behind the loading view only while there is nothing to show; a list that has
     * items is left as is.
     */
    public final void retryLoad() {
        if (list == null || list.size() == 0) {
            showLoading();
            refreshData();
        }
    }

    public final void loadNextPage() {
        loadPage(page + 1);
    }

    public final void refreshData() {
        // The swipe spinner starts only when the loading layout is hidden, so the two indicators
        // are not shown together.
        if (loadingLayout.getVisibility() != View.VISIBLE)
            swipeRefresh.setRefreshing(true);
        loadPage(1);
    }

    public final void showLoading() {
        // Shows the loading layout only if a loading view has been added to it.
        if (loadingLayout.getChildCount() > 0)
            loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Never returns null; before setAdapter it returns a new empty list that is not stored
     * anywhere, so items added to it are lost.
     */
    public final List<K> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (loadMoreView != null && loadMoreView.getState() == 2) {
            if (clickLoadMoreListener != null) {
                clickLoadMoreListener.onLoadMoreClick(loadMoreView);
            }
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Also clears the recycler's own child views.
        recyclerView.removeAllViews();
    }

    /**
     * Keeps one List shared between this view and the adapter: an adapter without a list is given
     * a new empty one, and an adapter that has a list has it adopted.
     */
    public final void setAdapter(AdapterBaseList<K> baseAdapter) {
        super.setAdapter(baseAdapter);
        adapter = baseAdapter;
        if (adapter.getList() == null) {
            list = new ArrayList<>();
            adapter.setList(list);
        } else {
            list = adapter.getList();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh always restarts from page 1 through refreshData.
        setRefresh(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                WgList.this.refreshData();
            }
        });
    }

    public final void setPage(int ipage) {
        page = ipage;
    }

    public final void setPageSize(int ipageSize) {
        pageSize = ipageSize;
    }

    public final void setClickLoadMoreData(OnClickLoadMoreListener clickLoadMoreData) {
        clickLoadMoreListener = clickLoadMoreData;
    }

    public final void setRefreshListener(OnPageLoadListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setRefreshing(boolean b) {
        super.setRefreshing(b);
    }

    public interface OnPageLoadListener {
        void onPageLoadWithView(int page, BlockLoadMoreBase footView);

        void onPageLoad(int page);
    }

    public interface OnClickLoadMoreListener {
        void onLoadMoreClick(BlockLoadMoreBase loadMoreView);
    }

    /**
     * Example: with page at 3, loadNextPage calls loadPage(4), which stores 4 first. When a footer
     * view is set, the listener gets onPageLoadWithView so it can update the footer; otherwise it
     * gets onPageLoad. With no listener, only page changes.
     */
    public final void loadPage(int page_index) {
        page = page_index;
        if (loadMoreView != null) {
            if (refreshListener != null) {
                refreshListener.onPageLoadWithView(page_index, loadMoreView);
            }
        } else if (refreshListener != null) {
            refreshListener.onPageLoad(page_index);
        }
    }

}
