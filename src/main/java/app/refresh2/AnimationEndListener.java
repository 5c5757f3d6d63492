/*
 * Callback run with no arguments when an animation ends, registered through
 * setAnimationEndListener.
 */
package app.refresh2;

public interface AnimationEndListener {

    void onAnimationEnd();
}
