package app.rx;

import h.a.r_2;

/**
 * create takes a ViewObserver and returns an r_2 with the same type argument.
 */
public interface RequestFactory {


    <K> r_2<K> create(ViewObserver<K> viewObserver);

    void setData(Object loading);
}
