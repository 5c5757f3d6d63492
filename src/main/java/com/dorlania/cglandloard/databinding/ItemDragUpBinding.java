/*
 * Base binding for a drag-up item with an image, a list and a title. It passes only the shared
 * arguments to ViewDataBinding and keeps none of the three views.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDragUpBinding extends ViewDataBinding {
  public ItemDragUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragImg, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
