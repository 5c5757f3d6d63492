/*
 * Abstract binding for the chart layout; its constructor receives a TextView, a CGViewPager and a
 * PageIndicatorView and passes only the root on to ViewDataBinding.
 */
package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.widget.view.CGViewPager;
import com.rd.PageIndicatorView;

public abstract class ActivityChartBinding extends ViewDataBinding {

    public ActivityChartBinding(Object bindingComponent, View root, int localFieldCount,
            TextView chart1, CGViewPager viewPage, PageIndicatorView pageIndicatorView2) {
        super(bindingComponent, root, localFieldCount);
    }

}
