/*
 * Base binding for the message list screen, with a calendar, week and day controls, a refresh
 * layout and a list. It passes only the shared arguments to ViewDataBinding and keeps none of its
 * eight views in fields.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  public FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterWeek, ImageView beforeWeek, ImageView currentDay, TextView currentDayShow,
      ImageView refreshData, RecyclerView recyclerView, TwinklingRefreshLayout rentMessageSwipe,
      CalendarView urgencyCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
