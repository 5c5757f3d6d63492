/*
 * Contract for a refresh header or footer view that extends the library's header view type, adding
 * offset-based progress updates, movement while refreshing, reset, a height setter and an
 * animation-end callback.
 */
package app.refresh2;

import android.view.View;

/**
 * 刷新头部或尾部视图接口
 */
public interface RefreshView extends com.lcodecore.tkrefreshlayout.IHeaderView {

    // 获取刷新头部view
    View getView() ;

    //监听动画结束
    void setAnimationEndListener(AnimationEndListener listener);

    // 设置刷新进度
    void setProgressWithOffset(float offset, float dragRate, float maxHeaderHeight) ;

    // 设置刷新进度
    void setProgress(float offset, float dragRate) ;

    // 刷新时完全展开
    void onMove(float offset, float dragRate, float bottomHeight) ;

    // 刷新松手释放后重置状态
    void reset() ;

    void setHeight(float height) ;
}
