/*
 * Abstract binding for the bill layout; its constructor takes a TextView, a TabLayout, a ViewPager
 * and a WaveView, stores none of them, and hands only the root to ViewDataBinding.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView;

public abstract class ActivityBillBinding extends ViewDataBinding {

    public ActivityBillBinding(Object bindingComponent, View root, int localFieldCount,
            TextView check, TabLayout kind_pager_account, ViewPager pager, WaveView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    }
}
