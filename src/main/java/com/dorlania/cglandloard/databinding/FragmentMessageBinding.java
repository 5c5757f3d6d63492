/*
 * Base binding for the message screen that passes only the shared binding arguments to
 * ViewDataBinding; the five views its constructor receives are not kept in fields.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.widget.view.CGViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, SlidingTabLayout slidingTablayout, TextView title,
      TextView titleText, CGViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
