/*
 * Callback set for a layout with pull-down refresh and pull-up load-more, covering the start and
 * end of a refresh, pulling and releasing in each direction, progress offsets, and the refresh and
 * load triggers. Each progress and release callback receives the layout and its current offset.
 */
package app.refresh2;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 下拉刷新、上拉加载事件监听
 */
public interface RefreshListener {

    //开始回弹刷新
    void onRefreshStart();

    //刷新结束回弹
    void onRefreshComplete(TwinklingRefreshLayout refreshLayout);

    void onRefresh(TwinklingRefreshLayout refreshLayout);

    void onPullingDown();

    void onPullDownProgress(TwinklingRefreshLayout refreshLayout, float offset);

    //释放到头部 刷新
    void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float offset);

    void onPullingUp();

    void onPullUpProgress(TwinklingRefreshLayout refreshLayout, float offset);

    void onPullBottomProgress(TwinklingRefreshLayout refreshLayout, float offset);

    //释放到底部 加载更多
    void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float offset);

    void onLoadMore(TwinklingRefreshLayout refreshLayout);
}
