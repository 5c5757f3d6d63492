/*
 * Base observer that is also a ViewCallback, forwarding every view operation to an optional
 * delegate and doing nothing when the delegate is null. Subclasses supply onNext and onFailure,
 * and the other Observer callbacks are empty. subscribeWith hands this observer to a
 * RequestExecutor, which wraps it, and subscribes that wrapper to the stored AutoDispose proxy.
 */
package app.rx;

import android.content.Context;
import android.view.View;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ViewObserver<T> implements Observer<T>, ViewCallback {

    public ViewCallback delegate;

    /**
     * When true, pause and resume are not forwarded, while show and dismiss still are.
     */
    public boolean suppressed = false;

   //默认布局类型
    public int defaultCode = -1;

    /**
     * Must be set through setCallback before subscribeWith, otherwise subscribeWith does nothing.
     */
    public ObservableSubscribeProxy<T> callback;

    public void setCallback(ObservableSubscribeProxy<T> callback){
        this.callback=callback;
    }

    /**
     * With no delegate, defaultCode (-1) becomes the key in RequestExecutor's view cache, so every
     * observer without a delegate shares one cache entry.
     */
    @Override public int getLayoutType() {
        if (delegate!=null) return delegate.getLayoutType();
        else return  defaultCode;
    }

    @Override public void show() {
        if (delegate!=null) delegate.show();
    }

    @Override public void dismiss() {
        if (delegate!=null) delegate.dismiss();
    }

    @Override public void pause() {
        if (delegate!=null&&!suppressed) delegate.pause();
    }

    @Override public void resume() {
        if (delegate!=null&&!suppressed) delegate.resume();
    }

    @Override public View getView() {
        if (delegate!=null)
        return delegate.getView();
        else
            return null;
    }


    public ViewObserver(ViewCallback delegate) {
        this.delegate = delegate;
    }

    public ViewObserver(ViewCallback delegate, boolean suppressed) {
        this.suppressed = suppressed;
        this.delegate = delegate;
    }

    /**
     * Without a delegate every forwarded call is a no-op and getLayoutType returns defaultCode.
     */
    public ViewObserver() {
    }

    // 订阅时回调
    @Override public void onSubscribe(Disposable d) {
    }

    @Override public void onComplete() {
    }

    // 收到数据时回调
    @Override public abstract void onNext(T t);

    @Override public void onError(Throwable e) {

    }

    /**
     * requestExecutor.subscribe runs first, building or reusing the cached view and passing it to
     * setData before the stream is subscribed.
     */
    public void subscribeWith(RequestExecutor requestExecutor){
        if (callback!=null) callback.subscribe(requestExecutor.subscribe(this));
    }

    @Override
    public Object buildView(Context context, View container){
        if (delegate!=null) return delegate.buildView(context,container);
        else return null;
    }

    @Override
    public void setNegativeListener(View.OnClickListener listener) {
        if (delegate!=null) delegate.setNegativeListener(listener);
    }

    @Override
    public void setStyle(int style) {
        if (delegate!=null) delegate.setStyle(style);
    }


    @Override
    public void setData(Object response) {
        if (delegate!=null) delegate.setData(response);
    }

   @Override
    public void setPositiveListener(View.OnClickListener recheckListener) {
        if (delegate!=null) delegate.setPositiveListener( recheckListener);
    }

    /**
     * Called by the RequestExecutor wrapper before onError, with that executor so the handler can
     * reach its context and container view.
     */
    public abstract void onFailure(Throwable e, RequestExecutor requestExecutor);

}
