package app.callback;

/**
 * Generic callback that reports either a typed result through onFinish or an error message string.
 */
public interface ResultCallback<T> {
    void onFinish(T t);

    void onError(String msg);
}
