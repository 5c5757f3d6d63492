/*
 * Concrete about-us binding that finds the layout's views once, at construction, and passes them
 * to the abstract parent. No variable feeds any view, so executeBindings only clears the dirty
 * flags and onFieldChange always reports no change.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at index 0, the tagged contentLayout at
        // index 1, and the five id-mapped views at indices 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the parent's parameters by index, not by name: bindings[2], the view with id
        // linearLayout, becomes jiantou, and bindings[3], id tv_1, becomes version.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);
        // contentLayout has no entry in viewIdMap, so it is located by its tag, and that tag is
        // cleared here once the lookup is done.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending; hasPendingBindings stays true until
            // executeBindings sets the flags back to 0.
            this.dirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id 8 is accepted and passed to setViewModel after a cast to
        // HouseDetailViewModel, so a value of another type under that id throws
        // ClassCastException; any other id returns false.
        if (8 == variableId) {
            this.setViewModel((HouseDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HouseDetailViewModel viewModel) {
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
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linearLayout, 2);
        viewIdMap.put(R.id.tv_1, 3);
        viewIdMap.put(R.id.check, 4);
        viewIdMap.put(R.id.linearLayout5, 5);
        viewIdMap.put(R.id.tv_cc, 6);
    }
}
