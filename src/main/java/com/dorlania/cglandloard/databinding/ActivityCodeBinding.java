/*
 * Abstract binding for the code-entry layout whose constructor takes eleven views, among them a
 * next Button, a ClearEditText, a Guideline and a NestedScrollView. None of them is kept in a
 * field; only the component, the root and the local field count reach ViewDataBinding.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.widget.view.ClearEditText;

public abstract class ActivityCodeBinding extends ViewDataBinding {

    public ActivityCodeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView checkTv, Button codeBtnNext, ClearEditText codeEtCode, Guideline guideline,
            ImageView imageView, LinearLayout linearLayout, TextView tvCode,
            NestedScrollView scrollView, TextView tvPhone, TextView tvToRegister, View v) {
        super(bindingComponent, root, localFieldCount);
    }
}
