/*
 * Single-method callback whose finish() signals that some piece of work has ended.
 */
package app.callback;

public interface Finishable {
    void finish();
}
