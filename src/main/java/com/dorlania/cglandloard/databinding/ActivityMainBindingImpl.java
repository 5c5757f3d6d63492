/*
 * Locates the main screen's views and hands them to ActivityMainBinding, but binds no data.
 * setViewModel stores nothing, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flags.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.dorlania.cglandloard.widget.view.CGBottomBar;
import com.dorlania.cglandloard.widget.view.CGViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7, and slot 0 is the root ConstraintLayout, which is why
        // mapBindings is given 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view_pager, 1);
        sViewsWithIds.put(R.id.bottom_root, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.friend, 6);
        sViewsWithIds.put(R.id.mine, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no LiveData or observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (CGBottomBar) bindings[6]
            , (CGBottomBar) bindings[4]
            , (CGViewPager) bindings[1]
            , (CGBottomBar) bindings[5]
            , (CGBottomBar) bindings[7]
            );
        // The root's binding tag is cleared once the view is held as rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // Id 8 makes setVariable report true, though the value is not kept; every other id returns
        // false.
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
            // Clearing the flags is all a pass does here, so afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
