/*
 * Wraps a ViewObserver in an RxJava Observer that checks network availability on subscribe and
 * drives the observer's view state around each event. Built views are cached per layout type, so
 * observers with the same type reuse one view object across requests made through the same
 * executor.
 */
package app.rx;

import android.content.Context;
import android.view.View;

import app.core.NetworkClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.HashMap;

//为ViewObserver生成带网络检查的观察者
public class RequestExecutor {

    public View view;

    public Context context;

    /**
     * Keys are layout types from getLayoutType; values are whatever buildView returned.
     */
    public HashMap<Integer, Object> cache;


    public RequestExecutor(Context context, View container) {

       this.context=context;
        this.view=container;
        cache = new HashMap<>();

    }

    public <T> Observer<T> subscribe(ViewObserver<T> observer) {
        // A null result from buildView is not cached, so buildView runs again on the next
        // subscribe for that type.
        if (cache.get(observer.getLayoutType()) == null) {
            cache.put(observer.getLayoutType(), observer.buildView(context, view));
        }
        observer.setData(cache.get(observer.getLayoutType()));

        return new Observer<T>() {
            @Override public void onSubscribe(Disposable d) {
                // Without a network, onError runs with an UnknownHostException and the
                // subscription is disposed; with a network and a delegate, pause is called on the
                // observer.
                if (NetworkClient.isNetworkAvailable(context)) {
                    if (observer.delegate != null) {
                        observer.pause();
                    }
                } else {
                    onError(new UnknownHostException("请检查网络连接"));
                    d.dispose();
                }
            }

            @Override public void onComplete() {
                observer.show();
                observer.onComplete();
            }

            // onFailure receives this executor before the observer's own onError runs.
            @Override public void onError(Throwable t) {
                observer.onFailure(t,RequestExecutor.this);
                observer.onError(t);
            }

            // Exceptions from show or the observer's onNext are printed and swallowed, so they do
            // not reach onError.
            @Override public void onNext(T t) {
                try {
                    observer.show();
                    observer.onNext(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
