/*
 * Binds the profile screen layout without any data expressions. The constructor casts eleven
 * mapped views and passes them to the superclass, then invalidateAll marks the binding dirty.
 * executeBindings only clears the bits, so hasPendingBindings stays true from construction until
 * the first pass.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.meetsl.scardview.SCardView;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The unqualified ids resolve through the imported butterknife.R. The other ids name the
        // app's R explicitly.
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the view with id title, is passed on as topRoot; slot 10, id re_list, becomes
        // rechargeType.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.img_root, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.mine_name, 4);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.mine_phone, 5);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.identify_authentication, 6);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.sign_authentication, 7);
        sViewsWithIds.put(R.id.right_setting, 8);
        sViewsWithIds.put(com.dorlania.cglandloard.R.id.back_icon, 9);
        sViewsWithIds.put(R.id.re_list, 10);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root slot 0 is the constraintLayout argument, the only view the superclass keeps.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (CardView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[10]
            , (SCardView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            );
        // Read through the superclass field, which holds the same root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value.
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
        // Id 8 is cast to HouseDetailViewModel and handed to setModel, which ignores it; any other
        // id returns false, and a wrong type throws ClassCastException.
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
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
