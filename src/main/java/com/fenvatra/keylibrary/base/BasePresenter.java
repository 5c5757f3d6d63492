/*
 * Presenter base that holds a model, a view and the lifecycle owner it observes. The base screens
 * call attachView while setting up and detachView in onDestroy. While a view is attached,
 * subscribe passes requests through to the view's observer; afterwards it returns a do-nothing
 * observer, so late results are dropped. The lifecycle owner arrives through the ON_CREATE
 * callback and backs getScopeProvider.
 */
package com.fenvatra.keylibrary.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDisposeConverter;
import app.rx.ViewObserver;
import app.rx.Marker2;
import app.rx.RequestFactory;
import app.util2.LifecycleUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Registered by the base screens as a lifecycle observer, which is how the MainContract$IPresenter
 * callbacks reach this class.
 */
public class BasePresenter<T extends Marker2, V extends RequestFactory> implements MainContract$IPresenter<T, V> {
    public T model;
    public V view;
    public LifecycleOwner lifecycleOwner;
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    public void setModel(T model) {
        this.model = model;
    }

    public <K> Observer<K> subscribe(ViewObserver<K> observer) {
        // For example, a request that finishes after onDestroy has detached the view gets this
        // observer, and its onNext and onError results are ignored.
        if (view == null) {
            return new Observer<K>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(K k) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            };
        } else {
            return view.subscribe(observer);
        }
    }

    /**
     * 根据 lifecycleOwner 获取订阅范围
     *
     * @return .
     */
    public <K> AutoDisposeConverter<K> getScopeProvider() {
        // Throws until ON_CREATE has delivered an owner, that is, before the presenter has been
        // added as a lifecycle observer.
        if (lifecycleOwner == null) throw new NullPointerException("lifecycleOwner == null");
        return LifecycleUtil.bindDestroy(lifecycleOwner);
    }
}
