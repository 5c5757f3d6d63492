package com.dorlania.cglandloard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The dialog_add_person_info layout binds no expressions and no variables, so this base keeps no views; its
 * screen finds them through the root view.
 */
public abstract class DialogAddPersonInfoBinding extends ViewDataBinding {

    public DialogAddPersonInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
