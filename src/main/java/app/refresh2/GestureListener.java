/*
 * Receives touch input split into raw touch, down, scroll and fling events; onTouch also receives
 * whether a refresh is in progress.
 */
package app.refresh2;

import android.view.MotionEvent;

/**
 *   手势监听，分发，消费...事件
 */
public interface GestureListener {

    //分发捕获的触摸事件
    void onTouch(MotionEvent ev, boolean isRefreshing);

    void onScroll(MotionEvent ev1, MotionEvent ev2, float distanceY, float distance);

    void onDown(MotionEvent ev);

    void onFling(MotionEvent ev1, MotionEvent ev2, float x, float velocityY);

}
