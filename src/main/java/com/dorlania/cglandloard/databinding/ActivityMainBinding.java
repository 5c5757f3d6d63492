/*
 * Base binding for the main screen. Its constructor receives the bottom root, divider, view pager
 * and four bottom-bar views but stores only rootLayout; the rest are not kept.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.widget.view.CGBottomBar;
import com.dorlania.cglandloard.widget.view.CGViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomRoot, ConstraintLayout rootLayout, View divider, CGBottomBar friend,
      CGBottomBar home, CGViewPager mainViewPager, CGBottomBar message, CGBottomBar mine) {
    // The local field count tells ViewDataBinding how many observable sources subclasses may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
