package com.dorlania.manager.widget.view.state_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An invisible placeholder that, put over a content view with Companion.inject, shows a loading,
 * empty or retry view in its place, or nothing (showContent). Each state shows the layout set for
 * it, or a plain default view when none is set.
 */
public class StateView extends View {
    public static final Companion Companion = new Companion();

    public int emptyResource;
    public int retryResource;
    public int loadingResource;
    public View emptyView;
    public View retryView;
    public View loadingView;
    public OnClickListener emptyClickListener;
    public OnClickListener retryClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        this.emptyClickListener = listener;
        if (emptyView != null) {
            emptyView.setOnClickListener(listener);
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryClickListener = listener;
        if (retryView != null) {
            retryView.setOnClickListener(listener);
        }
    }

    public View getRetryView() {
        return retryView;
    }

    public void showContent() {
        showOnly(null);
    }

    public View showEmpty() {
        if (emptyView == null) {
            emptyView = addStateView(emptyResource, "暂无数据");
            emptyView.setOnClickListener(emptyClickListener);
        }
        showOnly(emptyView);
        return emptyView;
    }

    public View showRetry() {
        if (retryView == null) {
            retryView = addStateView(retryResource, "加载失败，点击重试");
            retryView.setOnClickListener(retryClickListener);
        }
        showOnly(retryView);
        return retryView;
    }

    public View showLoading() {
        if (loadingView == null) {
            loadingView = addStateView(loadingResource, null);
        }
        showOnly(loadingView);
        return loadingView;
    }

    public void showOnly(View shown) {
        for (View view : new View[]{emptyView, retryView, loadingView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Adds the state's view to the parent at this placeholder's place; with no layout given, a
     * centred text (or a progress bar for loading) on a white background.
     */
    public View addStateView(int layoutResource, String text) {
        ViewGroup parent = (ViewGroup) getParent();
        View view;
        if (layoutResource != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        } else {
            FrameLayout box = new FrameLayout(getContext());
            box.setBackgroundColor(Color.WHITE);
            View inner;
            if (text == null) {
                inner = new ProgressBar(getContext());
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(text);
                textView.setTextColor(Color.GRAY);
                inner = textView;
            }
            box.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view = box;
        }
        ViewGroup.LayoutParams params = getLayoutParams() != null ? getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (parent != null) {
            parent.addView(view, parent.indexOfChild(this), params);
        }
        return view;
    }

    public static final class Companion {
        /**
         * Puts a StateView over the given view: inside it when it is a FrameLayout, otherwise in a
         * FrameLayout that takes the view's place and holds the view. hasActionBar leaves room
         * for an action bar above the state views.
         */
        public StateView inject(View view, boolean hasActionBar) {
            ViewGroup container;
            if (view instanceof FrameLayout) {
                container = (FrameLayout) view;
            } else if (view instanceof ViewGroup && view.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                // a pager finds its pages by their own views, so a page is not wrapped: the StateView goes inside it
                container = (ViewGroup) view;
            } else {
                ViewGroup parent = (ViewGroup) view.getParent();
                container = new FrameLayout(view.getContext());
                if (parent != null) {
                    int index = parent.indexOfChild(view);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    parent.removeView(view);
                    parent.addView(container, index, params);
                }
                container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            StateView stateView = new StateView(view.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (hasActionBar) {
                android.util.TypedValue value = new android.util.TypedValue();
                if (view.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    params.topMargin = android.util.TypedValue.complexToDimensionPixelSize(value.data, view.getResources().getDisplayMetrics());
                }
            }
            container.addView(stateView, params);
            return stateView;
        }
    }
}
