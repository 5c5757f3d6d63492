/*
 * Binds a HouseDetailViewModel's room and year LiveData into the layout_top child binding held in
 * mboundView1. setViewModel and the LiveData callbacks only set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-registers observers, reads the flagged
 * values, passes them to the child's setters and then runs the child's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the child, keeping it in step with this
 * binding.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Copies room and year values from HouseDetailViewModel into the included layout_top binding.
 */
public class ActivityNewHouseDetailBindingImpl extends ActivityNewHouseDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has 8 slots. setIncludes says the view at slot 1, the CollapsingToolbarLayout,
        // contains a layout_top include whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top"},
            new int[] {2},
            new int[] {R.layout.layout_top});
        // Slots 3 to 7 are found by id, and slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.twinkLayout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.analyse, 5);
        sViewsWithIds.put(R.id.no_get, 6);
        sViewsWithIds.put(R.id.home_list, 7);
    }
    // views
    @Nullable
    public final LayoutTopBinding mboundView1;

    public ActivityNewHouseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 entries are: 0 for the root, 1 for the toolbar, 2 for the include binding and 3 to
        // 7 for the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNewHouseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches local field ids 0 (room) and 1 (year).
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (AppBarLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TwinklingRefreshLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[1]
            );
        this.container.setTag(null);
        // Slot 2 holds a binding rather than a view. Registering it as a contained binding ties it
        // to this parent binding.
        this.mboundView1 = (LayoutTopBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial flag, contained in every mask tested in executeBindings (0xf,
                // 0xd, 0xe). The child is invalidated too, so it fully redraws as well.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either this binding's flags or the child's own
        // bindings are outstanding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((HouseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HouseDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model rereads both room and
            // year.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner. LiveData registrations only observe while a lifecycle
        // owner is set.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is room and 1 is year, matching the updateLiveDataRegistration indexes.
        switch (localFieldId) {
            case 0 :
                return onRoomChanged((MutableLiveData<RoomData>) object, fieldId);
            case 1 :
                return onYearChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    public final boolean onRoomChanged(MutableLiveData<RoomData> room, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in the 0xd and 0xf masks, so a room change redoes just
                    // the three room texts.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onYearChanged(MutableLiveData<String> year, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in the 0xe and 0xf masks, so a year change redoes just
                    // the fourth text.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model, the LiveData or its value is null, and the child's
        // setters then receive null.
        String viewModelYearGetValue = null;
        String viewModelRoomGetValueMainShould = null;
        String viewModelRoomGetValueMainHadNot = null;
        HouseDetailViewModel viewModel = mViewModel;
        String viewModelRoomGetValueMainHad = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a room change, a new view model or the first bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.room
                    LiveData<RoomData> viewModelRoom = ((viewModel != null) ? viewModel.getRoomData() : null);

                    // Replaces the observer in slot 0; a null LiveData removes the old
                    // registration.
                    updateLiveDataRegistration(0, viewModelRoom);

                RoomData viewModelRoomGetValue = null;
                if (viewModelRoom != null) {
                    // read viewModel.room.getValue()
                    viewModelRoomGetValue = viewModelRoom.getValue();
                }


                if (viewModelRoomGetValue != null) {
                    // read viewModel.room.getValue().getMainHad()
                    viewModelRoomGetValueMainHad = viewModelRoomGetValue.getMainHad();
                    // read viewModel.room.getValue().getMainShould()
                    viewModelRoomGetValueMainShould = viewModelRoomGetValue.getMainShould();
                    // read viewModel.room.getValue().getMainHadNot()
                    viewModelRoomGetValueMainHadNot = viewModelRoomGetValue.getMainHadNot();
                }
            }
            // 0xe is year, viewModel and the initial-bind flag.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.year
                    LiveData<String> viewModelYear = ((viewModel != null) ? viewModel.getYear() : null);

                    // Replaces the observer in slot 1; a null LiveData removes it.
                    updateLiveDataRegistration(1, viewModelYear);


                if (viewModelYear != null) {
                    // read viewModel.year.getValue()
                    viewModelYearGetValue = viewModelYear.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // getMainShould feeds the first text, getMainHad the second and getMainHadNot the
            // third.
            this.mboundView1.setSecondText(viewModelRoomGetValueMainHad);
            this.mboundView1.setFirstText(viewModelRoomGetValueMainShould);
            this.mboundView1.setThirdText(viewModelRoomGetValueMainHadNot);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setFourthText(viewModelYearGetValue);
        }
        // Runs the child's pending bindings within this pass, so the texts just set are applied
        // now rather than at the child's own later rebind.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.room
        flag 1 (0x2L): viewModel.year
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
