/*
 * Base binding for a screen with a wave view, a refresh layout and a card stack view; it passes
 * the field count to ViewDataBinding and stores none of the views.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView;
import com.vondear.rxui.view.cardstack.RxCardStackView;

public abstract class ActivityNewNotGetBinding extends ViewDataBinding {
  public ActivityNewNotGetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout twinkLayout, RxCardStackView stackviewMain, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
