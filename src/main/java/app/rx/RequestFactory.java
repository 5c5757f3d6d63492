package app.rx;

import io.reactivex.Observer;

/**
 * subscribe takes a ViewObserver and returns an Observer with the same type argument.
 */
public interface RequestFactory {


    <K> Observer<K> subscribe(ViewObserver<K> viewObserver);

    void setData(Object loading);
}
