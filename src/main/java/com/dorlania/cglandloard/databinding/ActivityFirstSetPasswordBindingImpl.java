/*
 * Binding for activity_first_set_password with the root LinearLayout as its one bound view: the
 * constructor finds the root by tag in a one-slot array, ties the binding to it and schedules a
 * rebind. No variables or observed fields exist, so the only state is the dirty flag that
 * executeBindings sets back to 0.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFirstSetPasswordBindingImpl extends ActivityFirstSetPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bit 0 marks a pending rebind; the -1 set here is overwritten with 1 by the invalidateAll
     * call in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFirstSetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root LinearLayout, found by its layout/activity_first_set_password_0 tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public ActivityFirstSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root, the only slot, since the layout gives no view an id mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flag and asks the framework for a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Once dirtyFlags is set, requestRebind schedules executeBindings, which then clears it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
