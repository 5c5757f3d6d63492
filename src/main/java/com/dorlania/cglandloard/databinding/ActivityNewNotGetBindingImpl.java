/*
 * Locates the root LinearLayout and three views by id and hands them to ActivityNewNotGetBinding,
 * but binds no data. A HouseDetailViewModel is accepted through setVariable without being stored,
 * and executeBindings only clears the dirty flags.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView;
import com.vondear.rxui.view.cardstack.RxCardStackView;

public class ActivityNewNotGetBindingImpl extends ActivityNewNotGetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids fill slots 1 to 3, and slot 0 is the root, so mapBindings is given 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wave_view, 1);
        sViewsWithIds.put(R.id.twinkLayout, 2);
        sViewsWithIds.put(R.id.stackview_main, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityNewNotGetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityNewNotGetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TwinklingRefreshLayout) bindings[2]
            , (RxCardStackView) bindings[3]
            , (WaveView) bindings[1]
            );
        // The root is kept as mboundView0 and its binding tag is cleared once it is held.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; it keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 returns true even though the value is dropped; any other id returns false.
        if (8 == variableId) {
            setViewModel((HouseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HouseDetailViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
