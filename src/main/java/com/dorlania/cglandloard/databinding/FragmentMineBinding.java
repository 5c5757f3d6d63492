/*
 * Base binding for the profile screen that stores only the root ConstraintLayout as a field; the
 * other ten views reach the constructor and are passed over. The subclass provides the binding
 * logic.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout constraintLayout, ImageView identifyAuthentication,
      CardView imgRoot, TextView mineName, TextView minePhone, RecyclerView rechargeType,
      SCardView rightSetting, ImageView signAuthentication,
      ConstraintLayout topRoot, ImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes slot 0, the root view, here.
    this.constraintLayout = constraintLayout;
  }
}
