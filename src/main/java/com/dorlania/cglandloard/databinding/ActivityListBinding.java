package com.dorlania.cglandloard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The activity_list layout binds no expressions and no variables, so this base keeps no views; its
 * screen finds them through the root view.
 */
public abstract class ActivityListBinding extends ViewDataBinding {

    public ActivityListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
