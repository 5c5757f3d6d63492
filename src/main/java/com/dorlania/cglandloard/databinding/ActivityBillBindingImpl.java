/*
 * Concrete bill binding that collects the root LinearLayout and four id-mapped views in one pass
 * and hands them to the abstract parent, which keeps none of them. No variable drives any view, so
 * executeBindings only clears the dirty flags.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView;

public class ActivityBillBindingImpl extends ActivityBillBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, and indices 1 to 4 follow viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ActivityBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping is by index: the WaveView with id wave_view fills the parameter named
        // recyclerView, and the TextView with id room_name fills check.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TabLayout) bindings[3], (ViewPager) bindings[4], (WaveView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Because the constructor calls invalidateAll, the binding starts with a rebind pending.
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
            // True whenever the flags are non-zero, that is, from construction or invalidateAll
            // until the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is cast to HouseDetailViewModel before the call, so another type under that id
        // throws ClassCastException; other ids return false.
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
        viewIdMap.put(R.id.wave_view, 1);
        viewIdMap.put(R.id.room_name, 2);
        viewIdMap.put(R.id.kind_pager_account, 3);
        viewIdMap.put(R.id.pager, 4);
    }
}
