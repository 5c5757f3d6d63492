package app.refresh;

/**
 * States passed to RefreshHeader.onPull, from RESET to COMPLETE.
 */
public enum RefreshState {
    /**
     * 初始状态
     */
    RESET,
    /**
     * 下拉状态
     */
    PULL,
    /**
     * 加载状态
     */
    LOADING,
    /**
     * 加载完成状态
     */
    COMPLETE
}
