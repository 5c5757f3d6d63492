package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.popup.LoadingDialog;
import app.rx.ViewCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows loading as a dialog. show and hide need dialog to be set through setView first, or they
 * throw.
 */
public final class DialogStateView implements ViewCallback {
    public Dialog dialog;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Override
    public int getStateType()
    {
        // StateViewHolder returns 2 here.
        return 1;
    }
    @Override
    public void setView(Object o)

    {
        Intrinsics.checkParameterIsNotNull(o, "o");
        this.dialog = (Dialog)o;
    }


    @Override
    public void show()
    {
        if (this.dialog == null) {
            Intrinsics.throwNpe();
        }
        if (!this.dialog.isShowing()) {
            // Guarded so repeated show calls do not reopen a visible dialog.
            this.dialog.show();
        }
    }

    @Override
    public View getRetryView()
    {
        return null;
    }

    @Override
    public void setRetryClickListener(final View.OnClickListener clickListener)
    {
    }

    @Override
    public void setEmptyResource(int emptyResource)
    {
    }

    @Override
    public void setEmptyClickListener(final View.OnClickListener listener)
    {
    }

    @Override
    public void hide()
    {
        if (this.dialog == null) {
            Intrinsics.throwNpe();
        }
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void showRetry()
    {

    }

    @Override
    public void showEmpty()
    {

    }

    @Override
    public Object createView(Context context, View view)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new LoadingDialog(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
