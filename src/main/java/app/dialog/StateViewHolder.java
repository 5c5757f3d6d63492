/*
 * Maps the four ViewCallback state calls onto a StateView wrapped around a host view. pause shows
 * loading and show shows the content. dismiss shows the retry view with the negative listener, and
 * resume shows the empty view with the positive listener. buildView injects a new StateView into
 * the given view and sets its loading layout; setData can supply an existing StateView instead.
 * setStyle only records the empty layout, and dismiss applies a retry layout only when
 * retryResource is not -1.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dorlania.cglandloard.R;
import com.dorlania.manager.widget.view.state_view.StateView;

import app.rx.ViewCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows loading (pause), content (show), retry (dismiss) and empty (resume) states through a
 * StateView. Every one of them except getView
 * throws until buildView or setData has set stateView.
 */
public final class StateViewHolder implements ViewCallback {
    public StateView stateView;
    /**
     * -1 means no custom empty layout, so resume skips setEmptyResource and leaves the StateView's
     * current setting alone.
     */
    public int emptyResource = -1;
    /**
     * Uses the same -1 sentinel, which dismiss checks. No method in this class assigns it, so only
     * a direct write to the public field changes it.
     */
    public int retryResource = -1;
    public View.OnClickListener retryListener;
    public View.OnClickListener emptyListener;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public void setNegativeListener(View.OnClickListener clickListener)
    {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.retryListener = clickListener;
    }

    @Override
    public void dismiss()
    {
        // The layout is applied on every dismiss rather than once, so a StateView swapped in later
        // through setData still receives it.
        if (this.retryResource != -1) {
            StateView current = this.stateView;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            current.setRetryResource(this.retryResource);
        }

        StateView target = this.stateView;
        if (target == null) {
            Intrinsics.throwNpe();
        }

        // dismiss throws unless a negative (retry) listener was set first.
        View.OnClickListener listener = this.retryListener;
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        target.setOnRetryClickListener(listener);
        target = this.stateView;
        if (target == null) {
            Intrinsics.throwNpe();
        }

        target.showRetry();
    }

    @Override
    public void setStyle(int emptyResource)
    {
        // Only stored here; it takes effect at the next resume call, not immediately.
        this.emptyResource = emptyResource;
    }

    @Override
    public void setPositiveListener(View.OnClickListener listener)
    {
        // May store null, but resume then throws, so set a listener before showing the empty
        // state.
        this.emptyListener = listener;
    }

    @Override
    public void resume()
    {
        // Example: after setStyle(R.layout.x), resume applies that layout and then shows the empty
        // view. Without setStyle the value stays -1 and this step is skipped.
        if (this.emptyResource != -1) {
            StateView current = this.stateView;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            current.setEmptyResource(this.emptyResource);
        }

        StateView target = this.stateView;
        if (target == null) {
            Intrinsics.throwNpe();
        }

        View.OnClickListener listener = this.emptyListener;
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        target.setOnEmptyClickListener(listener);
        target = this.stateView;
        if (target == null) {
            Intrinsics.throwNpe();
        }

        target.showEmpty();
    }

    @Override
    public void show()
    {
        StateView current = this.stateView;
        if (current == null) {
            Intrinsics.throwNpe();
        }

        current.showContent();
    }

    @Override
    public View getView()
    {
        StateView current = this.stateView;
        // getView is the one state method that tolerates a missing StateView, returning null
        // instead of throwing. When a StateView is present, it returns the retry view, not the
        // content.
        return current != null ? current.getRetryView() : null;
    }

    @Override
    public void pause()
    {
        StateView current = this.stateView;
        if (current == null) {
            Intrinsics.throwNpe();
        }

        current.showLoading();
    }

    @Override
    public Object buildView(Context context, View view)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Replaces any StateView given earlier via setData. The loading layout below is applied to
        // this new instance only.
        this.stateView = StateView.Companion.inject(view, false);
        StateView current = this.stateView;
        if (current == null) {
            Intrinsics.throwNpe();
        }

        current.setLoadingResource(R.layout.dialog_loading_state);
        // The returned object is the same StateView now held in the field, so passing it to
        // setData changes nothing.
        return (Object) this.stateView;
    }

    @Override
    public void setData(Object o)
    {
        Intrinsics.checkParameterIsNotNull(o, "o");
        this.stateView = (StateView) o;
    }

    @Override
    public int getLayoutType()
    {
        // Marks this holder apart from DialogStateView, which returns 1.
        return 2;
    }
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
