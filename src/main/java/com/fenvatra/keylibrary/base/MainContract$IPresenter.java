/*
 * Lifecycle contract for presenters. As a LifecycleObserver, its annotated methods receive the
 * owner's ON_CREATE and ON_DESTROY events, and onLifecycleChanged receives every event.
 */
package com.fenvatra.keylibrary.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.rx.Marker2;
import app.rx.RequestFactory;

public interface MainContract$IPresenter<T extends Marker2, V extends RequestFactory> extends LifecycleObserver {
    /**
     * 声明一个看似啥也不干的回调,实际会在 lifecycleOwner 的 onCreate中被推送
     *
     * @param lifecycleOwner .
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner lifecycleOwner);

    /**
     * An ON_ANY method takes both the owner and the event, which is the only way this single
     * method can tell the events apart.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner lifecycleOwner,
                            Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner lifecycleOwner);
}
