/*
 * Binds the home screen: view model data fills the four texts of an included top layout, a Boolean
 * flag toggles between a list and a card, and a text view's click calls into the view model.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, recomputes just the values whose bits are
 * set and pushes them to the views and the included binding. LiveData slot 0 holds the home data
 * and slot 1 the year; invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * included binding too.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

import app.ui.click.ClickPositionListener;

/**
 * Implements the item-click callback so clicks routed through ClickPositionListener arrive at
 * onItemClick.
 */
public class FragmentHomefBindingImpl extends FragmentHomefBinding implements ClickPositionListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are declared; slot 1, the collapsing toolbar, includes layout_top, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top"},
            new int[] {5},
            new int[] {R.layout.layout_top});
        // Slots 6 to 12 are found by id; slots 0 to 4 have no entry here, and slot 5 is the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.base_bottom, 8);
        sViewsWithIds.put(R.id.segment, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.guideline28, 12);
    }
    @Nullable
    public final LayoutTopBinding layoutTop;
    /**
     * Built once in the constructor and attached to mboundView2 only on a full invalidate.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final TextView mboundView2;

    public FragmentHomefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHomefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (Guideline) bindings[12]
            , (RecyclerView) bindings[3]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[0]
            , (CardView) bindings[4]
            , (TextureMapView) bindings[10]
            , (TwinklingRefreshLayout) bindings[6]
            , (SegmentTabLayout) bindings[9]
            , (CollapsingToolbarLayout) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.linearLayout.setTag(null);
        this.cardView.setTag(null);
        this.layoutTop = (LayoutTopBinding) bindings[5];
        setContainedBinding(this.layoutTop);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every mask executeBindings tests (0x17, 0x15, 0x16, 0x18 and
                // 0x10), so this one value recomputes every expression and reattaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since executeBindings finishes by
        // running it.
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 sets the view model and id 1 the visibility flag; any other id returns false, and a
        // value of the wrong type throws ClassCastException from the cast.
        if (8 == variableId) {
            setViewModel((com.dorlania.cglandloard.main.view_model.HomeViewModel) variable);
        }
        else if (1 == variableId) {
            setVisibilityFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorlania.cglandloard.main.view_model.HomeViewModel ViewModel) {
        // The value is stored before the bit is set, so the next executeBindings reads it from
        // mViewModel. Bit 0x4 reevaluates both the home data branch and the year branch.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setVisibilityFlag(@Nullable Boolean VisibilityFlag) {
        // Bit 0x8 reevaluates only the visibility branch.
        this.mVisibilityFlag = VisibilityFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData expressions inside the included layout observe with
        // the same lifecycle.
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration: 0 for the home
        // data, 1 for the year. Any other slot returns false and leaves the binding clean.
        switch (localFieldId) {
            case 0 :
                return onHomeDataChanged((androidx.lifecycle.MutableLiveData<com.dorlania.cglandloard.bean.HomeDataBean>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onHomeDataChanged(androidx.lifecycle.MutableLiveData<com.dorlania.cglandloard.bean.HomeDataBean> ViewModelHomeData, int fieldId) {
        // Only field id 0, meaning the LiveData value itself changed, sets bit 0x1; returning true
        // tells the caller that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYear, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 drives the year text only, through mask 0x16.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a setter or LiveData change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeDataMainShouldToString = null;
        com.dorlania.cglandloard.main.view_model.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dorlania.cglandloard.bean.HomeDataBean> viewModelHomeData = null;
        com.dorlania.cglandloard.bean.HomeDataBean viewModelHomeDataGetValue = null;
        float viewModelHomeDataGetValueMainHad = 0f;
        java.lang.String viewModelYearToString = null;
        java.lang.String viewModelHomeDataMainHadNotToString = null;
        float viewModelHomeDataGetValueMainHadNot = 0f;
        int visibilityFlagViewGONEViewVISIBLE = 0;
        float viewModelHomeDataGetValueMainShould = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYear = null;
        java.lang.Boolean visibilityFlag = mVisibilityFlag;
        java.lang.String viewModelHomeDataMainHadToString = null;
        java.lang.String viewModelYearGetValue = null;
        int visibilityFlagViewGONEViewVISIBLE1 = 0;
        boolean visibilityFlagSafeUnbox = false;

        // 0x17 is the union of the home data mask 0x15 and the year mask 0x16, so the view model
        // is read only when one of them is dirty.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeData
                        viewModelHomeData = viewModel.getHomeData();
                    }
                updateLiveDataRegistration(0, viewModelHomeData);


                if (viewModelHomeData != null) {
                    // read viewModel.homeData.getValue()
                    viewModelHomeDataGetValue = viewModelHomeData.getValue();
                }


                // With no view model, no LiveData or a null value, the three floats stay 0f, so
                // each of the first three texts becomes "0.0".
                if (viewModelHomeDataGetValue != null) {
                    // read viewModel.homeData.getValue().mainHad
                    viewModelHomeDataGetValueMainHad = viewModelHomeDataGetValue.getMainHad();
                    // read viewModel.homeData.getValue().mainShould
                    viewModelHomeDataGetValueMainShould = viewModelHomeDataGetValue.getMainShould();
                    // read viewModel.homeData.getValue().mainHadNot
                    viewModelHomeDataGetValueMainHadNot = viewModelHomeDataGetValue.getMainHadNot();
                }


                    // read String.valueOf(viewModel.homeData.getValue().mainHad)
                    viewModelHomeDataMainHadToString = java.lang.String.valueOf(viewModelHomeDataGetValueMainHad);
                    // read String.valueOf(viewModel.homeData.getValue().mainShould)
                    viewModelHomeDataMainShouldToString = java.lang.String.valueOf(viewModelHomeDataGetValueMainShould);
                    // read String.valueOf(viewModel.homeData.getValue().mainHadNot)
                    viewModelHomeDataMainHadNotToString = java.lang.String.valueOf(viewModelHomeDataGetValueMainHadNot);
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.year
                        viewModelYear = viewModel.getYear();
                    }
                updateLiveDataRegistration(1, viewModelYear);


                // A null year value reaches String.valueOf as null, which yields the text "null".
                if (viewModelYear != null) {
                    // read viewModel.year.getValue()
                    viewModelYearGetValue = viewModelYear.getValue();
                }


                    // read String.valueOf(viewModel.year.getValue())
                    viewModelYearToString = java.lang.String.valueOf(viewModelYearGetValue);
            }
        }
        // Set by bit 0x8 from setVisibilityFlag or 0x10 from invalidateAll. A null flag unboxes to
        // false, so the list gets View.GONE and the card View.VISIBLE; true gives the reverse, so
        // exactly one of the two is shown.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(visibilityFlag)
                visibilityFlagSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(visibilityFlag);
            if((dirtyFlags & 0x18L) != 0) {
                // These bits mark the chosen branch in the local copy only; mDirtyFlags was
                // already cleared above.
                if(visibilityFlagSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(visibilityFlag) ? View.VISIBLE : View.GONE
                visibilityFlagViewGONEViewVISIBLE = ((visibilityFlagSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(visibilityFlag) ? View.GONE : View.VISIBLE
                visibilityFlagViewGONEViewVISIBLE1 = ((visibilityFlagSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setVisibility(visibilityFlagViewGONEViewVISIBLE);
            this.cardView.setVisibility(visibilityFlagViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mainShould fills the first text, mainHad the second and mainHadNot the third.
            this.layoutTop.setFirstText(viewModelHomeDataMainShouldToString);
            this.layoutTop.setSecondText(viewModelHomeDataMainHadToString);
            this.layoutTop.setThirdText(viewModelHomeDataMainHadNotToString);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.layoutTop.setFourthText(viewModelYearToString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidate, since the listener object never changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // Runs last so the included layout binds with the texts set just above in the same pass.
        executeBindingsOn(layoutTop);
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorlania.cglandloard.main.view_model.HomeViewModel viewModel = mViewModel;


        // A click that arrives before setViewModel has stored a view model does nothing; the
        // position and view arguments are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openChart();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
