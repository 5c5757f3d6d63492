// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter):
// the listener a TwinklingRefreshLayout calls when it is pulled to refresh or to load more.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
