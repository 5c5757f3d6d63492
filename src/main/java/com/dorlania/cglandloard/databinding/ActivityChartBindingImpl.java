/*
 * Concrete chart binding that finds its root ConstraintLayout and three id-mapped views once, at
 * construction, and binds no data to them. Its state is one dirty-flag word guarded by
 * synchronized blocks: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.dorlania.cglandloard.widget.view.CGViewPager;
import com.rd.PageIndicatorView;

public class ActivityChartBindingImpl extends ActivityChartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets the
     * word to 2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then chart1, viewPage and pageIndicatorView2 at indices
        // 1 to 3, as viewIdMap lists them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ActivityChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (CGViewPager) bindings[2], (PageIndicatorView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 8 is cast to HouseDetailViewModel before the call, so a value of another type under
        // that id throws ClassCastException; other ids return false.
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
        // Clearing the flags under the lock pairs with invalidateAll and hasPendingBindings, which
        // write and read the same flags under the same monitor.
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
        viewIdMap.put(R.id.chart1, 1);
        viewIdMap.put(R.id.viewPage, 2);
        viewIdMap.put(R.id.pageIndicatorView2, 3);
    }
}
