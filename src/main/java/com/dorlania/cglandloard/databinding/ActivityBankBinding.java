/*
 * Abstract binding for the bank layout; its constructor accepts the view with id wrap_bank but
 * stores no field for it.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBankBinding extends ViewDataBinding {

    public ActivityBankBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
    }

}
