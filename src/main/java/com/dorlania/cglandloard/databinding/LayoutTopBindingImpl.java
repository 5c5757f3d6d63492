/*
 * Each setter stores its string, sets one dirty bit under the lock and requests a rebind.
 * executeBindings then copies and clears the bits atomically and writes only the texts whose bit,
 * or the full-refresh bit, is set. A setter that runs during a pass sets a fresh bit, so its value
 * is applied in the next pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Writes the four header texts into the text views tagged binding_1 to binding_4. The texts have
 * no BR ids, so they are set through their setters only.
 */
public class LayoutTopBindingImpl extends LayoutTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are the views that the four texts are written into, in order.
     */
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public LayoutTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared after mapping, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether one text or the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The texts have no variable ids, so every id is refused and callers must use the setters.
        return false;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            // Bit 0x1 marks only the first text, so the next pass leaves the other three views
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.mThirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public void setFourthText(@Nullable String FourthText) {
        this.mFourthText = FourthText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared inside the lock, but views are written outside
            // it, so a concurrent setter is not blocked by view work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one text bit with 0x10. For example, after setSecondText only 0x2 is
        // set: 0x2 & 0x11 is 0, while 0x2 & 0x12 is 0x2, so only mboundView2 is updated. After
        // invalidateAll, 0x10 matches all four masks.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mFirstText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mSecondText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mThirdText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mFourthText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 1 (0x2L): secondText
        flag 2 (0x4L): thirdText
        flag 3 (0x8L): fourthText
        flag 4 (0x10L): null
    flag mapping end*/
}
