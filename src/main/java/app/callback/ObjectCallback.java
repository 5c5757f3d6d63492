package app.callback;

/**
 * Callback with three Object-taking hooks, onStart, onNext and onComplete, for reporting staged
 * progress.
 */
public interface ObjectCallback {
    void onStart(Object o);

    void onNext(Object o);

    void onComplete(Object o);
}
