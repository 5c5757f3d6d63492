/*
 * Binds the message list layout, which has no data expressions. The constructor casts nine mapped
 * views, keeping the root LinearLayout as mboundView0, and invalidateAll marks the binding dirty.
 * executeBindings only clears the bits, so the binding counts as pending from construction until
 * the first pass.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;
import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.before_week, 1);
        sViewsWithIds.put(R.id.current_day, 2);
        sViewsWithIds.put(R.id.current_day_show, 3);
        sViewsWithIds.put(R.id.refresh_data, 4);
        sViewsWithIds.put(R.id.after_week, 5);
        sViewsWithIds.put(R.id.urgency_calendar, 6);
        sViewsWithIds.put(R.id.rent_message_swipe, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: afterWeek is slot 5 and
        // beforeWeek is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[8]
            , (TwinklingRefreshLayout) bindings[7]
            , (CalendarView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value; any nonzero value keeps
                // hasPendingBindings true.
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
        // Id 8 is cast to HouseDetailViewModel and passed to setModel, which ignores it; other ids
        // return false, and a wrong type throws ClassCastException.
        if (8 == variableId) {
            setModel((com.dorlania.cglandloard.main.view_model.HouseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorlania.cglandloard.main.view_model.HouseDetailViewModel Model) {
        // nothing in this layout is bound to the model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing is all a pass does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
