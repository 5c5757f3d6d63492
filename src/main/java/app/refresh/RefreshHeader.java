package app.refresh;

/**
 * Callbacks a header receives as a pull moves through RefreshState values.
 */
public interface RefreshHeader {
    /**
     * 下拉过程中回调
     * @param state 当前状态
     */
    void onPull(float offset, float offsetPercentX, float offsetPercentY, boolean isDragToTop, RefreshState state);

    /**
     * 开始加载
     */
    void startLoading();

    /**
     * 开始下拉
     */
    void startPull();

    /**
     * 重置刷新状态
     */
    void reset();

    /**
     * 刷新完成
     */
    void complete();
}
