/*
 * Binds the activity_code layout: the constructor finds seven views by id through viewIdMap plus
 * the root by its tag, hands them to the base class and marks the binding dirty. The layout has no
 * variables and no observed fields, so the dirty flag only records whether the one scheduled
 * rebind has run, and executeBindings just clears it.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.ClearEditText;

public class ActivityCodeBindingImpl extends ActivityCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0 means a rebind is pending; the -1 start value lasts only until the constructor calls
     * invalidateAll, which sets it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, slots 1 to 7 follow viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    /**
     * Slot i of bindings holds the view whose id maps to i in viewIdMap, for example bindings[2]
     * is et_code, cast here to ClearEditText.
     */
    public ActivityCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkTv, guideline, tvToRegister and v are not in this layout and are passed as null.
        super(bindingComponent, root, 0, (TextView) null, (Button) bindings[1], (ClearEditText) bindings[2], (Guideline) null,
                (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (NestedScrollView) bindings[6],
                (TextView) bindings[7], (TextView) null, (View) null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings used to locate the root, once the root is found.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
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
        includedLayouts = null;
        // Id-to-slot table read by mapBindings; each id listed gets the slot number stored with
        // it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.commit, 1);
        viewIdMap.put(R.id.et_code, 2);
        viewIdMap.put(R.id.img, 3);
        viewIdMap.put(R.id.main, 4);
        viewIdMap.put(R.id.btn_get_message, 5);
        viewIdMap.put(R.id.scroll_view, 6);
        viewIdMap.put(R.id.number, 7);
    }
}
