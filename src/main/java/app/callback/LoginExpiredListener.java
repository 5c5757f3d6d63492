package app.callback;

/**
 * Told when the server no longer accepts the session.
 */
public interface LoginExpiredListener {

    void onLoginExpired();
}
