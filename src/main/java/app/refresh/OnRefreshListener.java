/*
 * Single-method callback for the moment a refresh starts.
 */
package app.refresh;

public interface OnRefreshListener {
    /**
     * 开始刷新时，触发
     */
    void onRefresh();
}
