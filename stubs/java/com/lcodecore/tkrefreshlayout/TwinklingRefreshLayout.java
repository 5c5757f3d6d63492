// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout):
// a pull-to-refresh container. It hands the pull gesture and spinner on to AndroidX
// SwipeRefreshLayout: a pull (or startRefresh()) calls the listener's onRefresh, and
// finishRefreshing() ends the refresh and resets the header view.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TwinklingRefreshLayout extends SwipeRefreshLayout {
    private RefreshListenerAdapter refreshListener;
    private IHeaderView headerView;
    private float headerHeight;
    private float maxHeadHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean autoLoadMore = false;
    private boolean enableScrollToBottom = true;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void startRefresh() {
        if (!enableRefresh) {
            return;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        setRefreshing(false);
        if (headerView != null) {
            headerView.reset();
        }
    }

    /**
     * The view is only stored and never added to the layout in this stub, unlike
     * TwinklingRefreshLayout, which shows it as the pull-down header.
     */
    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
        setProgressViewEndTarget(false, (int) (headerHeight * getResources().getDisplayMetrics().density));
    }

    public void setMaxHeadHeight(float maxHeadHeight) {
        this.maxHeadHeight = maxHeadHeight;
        setDistanceToTriggerSync((int) (maxHeadHeight * getResources().getDisplayMetrics().density));
    }

    public void setMiddleHeadHeight(float middleHeadHeight) {
        // the spinner of SwipeRefreshLayout has no middle stop; kept for the callers
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        setEnabled(enableRefresh);
    }

    /**
     * Only stored: nothing in this stub calls onLoadMore, unlike TwinklingRefreshLayout, where
     * pulling up at the bottom loads more.
     */
    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Only stored; this stub has no over-scroll bounce.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableScrollToBottom(boolean enableScrollToBottom) {
        this.enableScrollToBottom = enableScrollToBottom;
    }
}
