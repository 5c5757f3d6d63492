package app.rx;

import io.reactivex.Observer;

/**
 * create takes a ViewObserver and returns an Observer with the same type argument.
 */
public interface RequestFactory {


    <K> Observer<K> create(ViewObserver<K> viewObserver);

    void setData(Object loading);
}
