/*
 * Builds its whole view tree in code at construction: initView stacks a SwipeRefreshLayout holding
 * a vertical-list RecyclerView, then an error FrameLayout, then a loading FrameLayout, all filling
 * the frame. The two overlays start hidden and stay empty until a subclass adds content; showError
 * and setRefreshing(false) switch them around a load. The refresh listener and adapter that
 * callers hand in go straight to the inner views.
 */
package com.dorlania.cglandloard.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh: a RecyclerView inside a SwipeRefreshLayout, and over it an error
 * layout and a loading layout that subclasses fill and show.
 */
public class BaseList extends FrameLayout implements View.OnClickListener {
    public Context context;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public FrameLayout errorLayout;
    public FrameLayout loadingLayout;

    public BaseList(Context context) {
        this(context, null);
    }

    public BaseList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView runs, because initView builds every child with this context.
        this.context = context;
        // A subclass override of initView runs here, before that subclass's own field
        // initializers.
        initView();
    }

    public void initView() {
        swipeRefresh = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // FrameLayout draws later children on top, so this order puts loading over error over the
        // list.
        addView(swipeRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorLayout = new FrameLayout(context);
        errorLayout.setVisibility(View.GONE);
        addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingLayout = new FrameLayout(context);
        loadingLayout.setVisibility(View.GONE);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefresh(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefresh.setOnRefreshListener(listener);
    }

    /**
     * Ends (or starts) the refresh spinner; ending it also hides the loading and error layouts.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
        if (!refreshing) {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void showError() {
        loadingLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // With no children the error layout would be a blank overlay, so it stays hidden and the
        // list remains in view.
        if (errorLayout.getChildCount() > 0) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap on the loading view hides it.
     */
    @Override
    public void onClick(View v) {
        // Only direct children of loadingLayout match, and only if a subclass registers this as
        // their click listener.
        if (v.getParent() == loadingLayout) {
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
