package app.callback;

/**
 * Callback with separate success and failure hooks, each handed a boolean flag.
 */
public interface ToggleCallback {
    void onSuccess(boolean isSuccess);

    void onFailure(boolean isFailure);
}
