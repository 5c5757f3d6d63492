package app.callback;

/**
 * Callback reporting whether an enable or a disable step succeeded, with one method per direction.
 */
public interface SwitchCallback {
    void onEnabled(boolean isSuccess);
    void onDisabled(boolean isSuccess);
}
