/*
 * Implements the ViewCallback contract with a plain Android Dialog. buildView creates a
 * LoadingDialog, and setData stores whatever object it is given as the dialog. pause shows that
 * dialog if it is hidden, and show dismisses it if it is showing. The listener, style, dismiss and
 * resume hooks are empty, and getView returns null, so this implementation only covers the loading
 * state. getLayoutType reports 1, where StateViewHolder reports 2.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.popup.LoadingDialog;
import app.rx.ViewCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows loading as a dialog. pause (open) and show (close) need dialog to be set through setData
 * first, or they throw.
 */
public final class DialogStateView implements ViewCallback {
    /**
     * Null until setData is called; pause and show throw through Intrinsics.throwNpe while it is
     * still null.
     */
    public Dialog dialog;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Override
    public int getLayoutType()
    {
        return 1;
    }
    @Override
    public void setData(Object o)

    {
        Intrinsics.checkParameterIsNotNull(o, "o");
        // Unchecked cast: an argument that is not a Dialog throws ClassCastException here.
        this.dialog = (Dialog)o;
    }


    @Override
    public void pause()
    {
        if (this.dialog == null) {
            Intrinsics.throwNpe();
        }
        // The isShowing check lets pause be called repeatedly; it only opens the dialog when it is
        // currently hidden.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public View getView()
    {
        return null;
    }

    @Override
    public void setNegativeListener(final View.OnClickListener clickListener)
    {
    }

    @Override
    public void setStyle(int emptyResource)
    {
    }

    @Override
    public void setPositiveListener(final View.OnClickListener listener)
    {
    }

    @Override
    public void show()
    {
        if (this.dialog == null) {
            Intrinsics.throwNpe();
        }
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void dismiss()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public Object buildView(Context context, View view)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A new LoadingDialog is built on every call, and it is not stored in dialog. pause and
        // show only work after this object has also been passed to setData.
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
