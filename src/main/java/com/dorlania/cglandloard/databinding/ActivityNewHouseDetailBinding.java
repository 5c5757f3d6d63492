/*
 * Base binding for the house-detail screen. It stores the container and toolbarLayout views and
 * declares the HouseDetailViewModel variable that subclasses bind; its other constructor arguments
 * are not kept.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivityNewHouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  public HouseDetailViewModel mViewModel;

  public ActivityNewHouseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appbar, AppBarLayout appbarLayout,
      RecyclerView recyclerView, LinearLayout container, TextView title,
      TwinklingRefreshLayout twinkLayout, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind, so room and year are
   * reread on the next pass.
   */
  public abstract void setViewModel(@Nullable HouseDetailViewModel viewModel);
}
