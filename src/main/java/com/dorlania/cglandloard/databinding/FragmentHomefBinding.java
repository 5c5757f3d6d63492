/*
 * Declares the view fields and bindable variables for the home screen layout, leaving the setters
 * abstract for a subclass that turns them into view updates. The constructor receives eleven views
 * but keeps only the list, the linear layout, the card and the collapsing toolbar as fields; the
 * other seven are passed in and not stored.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.main.view_model.HomeViewModel;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public abstract class FragmentHomefBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Backing value read by getVisibilityFlag; it stays null until setVisibilityFlag stores a value,
   * and the subclass decides how null is shown.
   */
  @Bindable
  public Boolean mVisibilityFlag;

  /**
   * Backing value read by getViewModel; the subclass setter assigns it before scheduling a rebind.
   */
  @Bindable
  public HomeViewModel mViewModel;

  public FragmentHomefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout baseBottom, Guideline guideline28,
      RecyclerView recyclerView, AppCompatImageView location, LinearLayout linearLayout,
      CardView cardView, TextureMapView tecentMap, TwinklingRefreshLayout refreshLayout,
      SegmentTabLayout tabLayout, CollapsingToolbarLayout collapsingToolbar) {
    // Only the shared binding arguments reach ViewDataBinding; the view arguments are handled
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.cardView = cardView;
    this.collapsingToolbar = collapsingToolbar;
  }

  public abstract void setVisibilityFlag(@Nullable Boolean visibilityFlag);

  @Nullable
  public Boolean getVisibilityFlag() {
    return mVisibilityFlag;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
