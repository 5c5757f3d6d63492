/*
 * Single-method callback that receives a result as an untyped Object.
 */
package app.rx;

public interface DataCallback {

    void onResult(Object t);
}
