/*
 * Abstract binding for the about-us layout that keeps only contentLayout from the views it
 * receives; the constructor accepts the other five view arguments but stores none of them.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public ActivityAboutUsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView check, LinearLayout contentLayout, LinearLayout jiantou, LinearLayout linearLayout5, TextView tvPhone, TextView version) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
