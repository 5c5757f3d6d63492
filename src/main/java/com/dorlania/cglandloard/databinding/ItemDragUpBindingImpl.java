/*
 * Binds the item_drag_up layout, which has no variables, by collecting four views into slots. The
 * static block builds viewIdMap before any instance exists, so mapBindings can put the views with
 * ids close, list and title into slots 1 to 3 while the tagged root goes to slot 0. The
 * constructor hands those three views to the base class and keeps the root, and executeBindings
 * only clears the pending flag.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;

public class ItemDragUpBindingImpl extends ItemDragUpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Initial -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 1 and a
     * later pass sets 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ItemDragUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, slots 1 to 3 follow viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ItemDragUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches viewIdMap: 1 is the ImageView with id close, 2 the RecyclerView
        // with id list, and 3 the TextView with id title. A mismatched view type would fail this
        // cast.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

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

    static {
        // Runs once at class load, so both finals are set before the first constructor reads them.
        includedLayouts = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.close, 1);
        viewIdMap.put(R.id.list, 2);
        viewIdMap.put(R.id.title, 3);
    }
}
