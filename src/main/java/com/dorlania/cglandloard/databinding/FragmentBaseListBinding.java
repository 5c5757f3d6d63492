package com.dorlania.cglandloard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the list fragment binding. Only the refresh layout, the root of the layout, is kept as
 * a field.
 */
public abstract class FragmentBaseListBinding extends ViewDataBinding {

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    public FragmentBaseListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, FloatingActionButton showHistory) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
