// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served): pages of views in an AndroidX ViewPager; the
// enter view shows on the last page and the skip view on the others; both call the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Visibility switches only when a page is selected, while the library also fades
                // the enter and skip views as the pages scroll.
                updateEnterSkip();
            }
        });
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        View root = getContext() instanceof Activity ? ((Activity) getContext()).getWindow().getDecorView() : getRootView();
        enterView = enterResId != 0 ? root.findViewById(enterResId) : null;
        skipView = skipResId != 0 ? root.findViewById(skipResId) : null;
        OnClickListener click = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateEnterSkip();
    }

    public void setData(List<View> views) {
        this.views.clear();
        if (views != null) {
            this.views.addAll(views);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        updateEnterSkip();
    }

    private void updateEnterSkip() {
        boolean last = views.isEmpty() || viewPager.getCurrentItem() == views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }
}
