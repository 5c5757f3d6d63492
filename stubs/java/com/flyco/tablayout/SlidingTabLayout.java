// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): a scrollable row of tab
// titles bound to a ViewPager. Tapping a tab switches the pager and tells the
// OnTabSelectListener; paging marks the matching tab; each tab has a message dot that can be
// shown or hidden.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * With a ViewPager whose adapter is null, this builds no tabs; the library throws
     * IllegalStateException instead.
     */
    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * Null titles are taken from the adapter here, and a titles array is never checked against the
     * page count; the library's two-argument form throws IllegalStateException for null or empty
     * titles or for a length that differs from the adapter's count.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        this.viewPager = vp;
        this.titles = titles;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void addTab(final int position, CharSequence title) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * density);
        titleView.setPadding(pad, 0, pad, 0);
        tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.RED);
        dot.setBackground(dotShape);
        dot.setVisibility(View.GONE);
        int dotSize = (int) (6 * density);
        tab.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabSelection(currentTab);
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(tab)).getChildAt(0);
    }

    /** Marks the tab at this position as selected (bold, dark) and the others as not. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView titleView = getTitleView(i);
            boolean selected = i == position;
            titleView.setTextColor(selected ? Color.BLACK : Color.GRAY);
            titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        scrollToCurrentTab();
    }

    /** Scrolls the row so the selected tab is in view. */
    public void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public void showDot(int position) {
        if (position < getTabCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg(int position) {
        if (position < getTabCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(View.GONE);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here, so nothing follows the swipe; the library moves its indicator line with the page
     * offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
