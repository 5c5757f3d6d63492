/*
 * Declares the included header's binding: four bindable strings that an including binding pushes
 * in through the abstract setters. The subclass stores each value and writes it into its own text
 * views, and this constructor ignores the views it receives.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the included header: four texts set by the including binding. The text views are
 * accepted and dropped.
 */
public abstract class LayoutTopBinding extends ViewDataBinding {

    /**
     * Bindable fields hold the last value passed to the matching setter; the subclass reads them
     * during executeBindings.
     */
    @Bindable
    public String mFirstText;

    @Bindable
    public String mSecondText;

    @Bindable
    public String mThirdText;

    @Bindable
    public String mFourthText;

    public LayoutTopBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        // The four TextViews are not kept here; the subclass holds its own references to them.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setThirdText(@Nullable String thirdText);

    public abstract void setFourthText(@Nullable String fourthText);
}
