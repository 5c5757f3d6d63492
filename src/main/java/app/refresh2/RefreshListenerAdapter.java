/*
 * Extends the library's listener adapter and also implements RefreshListener, so one instance can
 * be passed where either type is expected. A method here with the same signature as one inherited
 * from the library adapter overrides it, so the inherited body no longer runs for a subclass that
 * does not override it again.
 */
package app.refresh2;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Every callback is an empty default, so each subclass overrides only what it needs.
 */
public abstract class RefreshListenerAdapter extends com.lcodecore.tkrefreshlayout.RefreshListenerAdapter implements RefreshListener {
    public void onRefreshStart() {}

    public void onRefreshComplete(TwinklingRefreshLayout refreshLayout) {}

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {}

    public void onPullingDown() {}

    public void onPullDownProgress(TwinklingRefreshLayout refreshLayout, float offset) {}

    //释放到头部 刷新
    public void  onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float offset) {}

    public void onPullingUp() {}

    public void onPullUpProgress(TwinklingRefreshLayout refreshLayout, float offset) {}

    public void onPullBottomProgress(TwinklingRefreshLayout refreshLayout, float offset) {}

    //释放到底部 加载更多
    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float offset) {}

    @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {}

}
