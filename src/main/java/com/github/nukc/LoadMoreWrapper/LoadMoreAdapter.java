/*
 * Wraps another RecyclerView adapter and appends at most one extra row, at the position equal to
 * the inner item count: a loading footer, a no-more row or a load-failed row. Row count and view
 * type are recomputed on each call from the boolean flags and the LoadMoreController's failure
 * flag, and every other position is passed straight to the inner adapter. Binding the footer asks
 * the OnLoadMoreListener for more data, and the controller carries failure state between listener
 * and adapter. onAttachedToRecyclerView must run before binding, since it stores the RecyclerView
 * that the scroll check needs.
 */
package com.github.nukc.LoadMoreWrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.view.util.ViewHelper;

import java.util.List;

/**
 * RecyclerView 的加载更多 Adapter
 *
 */

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * If an inner adapter returns -2, -3 or -4 as a view type, its rows are created and bound as
     * extra rows instead.
     */
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_NO_MORE = -3;
    private static final int TYPE_LOAD_FAILED = -4;

    public int headerLayoutId;
    public int noMoreLayoutId;
    public View headerView;
    public View noMoreView;
    public int loadFailedLayoutId; //加载失败
    public View loadFailedView;

    public RecyclerView.Adapter innerAdapter;
    public RecyclerView recyclerView;

    //加载更多监听
    public OnLoadMoreListener loadMoreListener;
    public RecyclerView.OnScrollListener scrollListener;

    //观察数据的更新
    public RecyclerView.AdapterDataObserver dataObserver;

    public boolean hasMoreFooter = false;//是否有更多数据
    public boolean showNoMore = false;//是否显示加载完成
    public boolean showLoadFailed = false;//是否显示加载失败
    /**
     * Set before each load request and checked so that repeated binds of the footer don't fire
     * onLoadMore again while a load is pending.
     */
    public boolean loading = false;//是否正在加载
    public LoadMoreController loadMoreController;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            // Loading starts only when the list cannot scroll further upward, a listener is set
            // and no load is pending.
            if (!canScrollUp() && loadMoreListener != null && !loading) {

                loading = true;
                // onLoadMore is posted rather than called, because the listener may change the
                // adapter, and RecyclerView rejects adapter updates during its layout and bind
                // pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMore(loadMoreController);
                    }
                });
            }
            return;
        }

        if (holder instanceof NoMoreHolder) {
            return;
        }
        if (holder instanceof LoadFailedHolder) {
            return;
        }

        innerAdapter.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        int count = innerAdapter.getItemCount();
        // Only one extra row is added even when several flags are set: 10 inner items with both
        // showNoMore and hasMoreFooter true still give 11.
        if ((isLoadFailed() || showNoMore)) {//显示最后一个布局
            count += 1;
        } else {
            count += hasMoreFooter ? 1 : 0;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: a failure shows the failed row only when showLoadFailed is set and the
        // footer otherwise, and the no-more row appears only with no failure and hasMoreFooter
        // false.
        if (position == innerAdapter.getItemCount() && showLoadFailed && isLoadFailed()) {
            return TYPE_LOAD_FAILED;
        } else if (position == innerAdapter.getItemCount() && (isLoadFailed() || hasMoreFooter)) {
            return TYPE_FOOTER;
        } else if (position == innerAdapter.getItemCount() && showNoMore && !isLoadFailed()) {//isLoadFailed这里的判断顺序便于后面的逻辑处理，先显示加载失败，后显示加载完毕
            return TYPE_NO_MORE;
        } else {
            return innerAdapter.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        int viewType = getItemViewType(position);
        //pass stable ids to innerAdapter
        if (innerAdapter.hasStableIds() && viewType != TYPE_FOOTER && viewType != TYPE_LOAD_FAILED && viewType != TYPE_NO_MORE) {
            return innerAdapter.getItemId(position);
        }
        return super.getItemId(position);
    }

    //onAttachedToRecyclerView()将一个Adapter和RecyclerView关联起来，并添加scrollListener
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);

//        如果设置了RecyclerView的LayoutManager为GridLayoutManager，就会影响到spanSize。
//        我们应该根据item的类型获取到spanSize，getSpanSize的返回值即是spanSize。
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The grid check runs once at attach time, so the layout manager must be set before this
        // adapter; with a span count of 3, each extra row gets all 3 spans and the earlier lookup
        // sizes the rest.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();

            //对于Footer、NoMore和加载失败，我们返回spanCount，使他们独占一行。其他的，就让开发者处理吧。
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (viewType == TYPE_FOOTER || viewType == TYPE_LOAD_FAILED ||
                            viewType == TYPE_NO_MORE) {
                        return gridManager.getSpanCount();
                    }

                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }

                    return 1;
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_FOOTER) {
            // A layout id other than -1 inflates and stores a fresh view on every create;
            // otherwise a preset view is reused, else the built-in layout.
            if (headerLayoutId != -1) {
                this.headerView = ViewHelper.inflate(parent, headerLayoutId);
            }

            if (this.headerView != null) {
                return new FooterHolder(this.headerView);

            } else {
                View view = ViewHelper.inflate(parent, R.layout.base_footer);
                return new FooterHolder(view);
            }
        }

        if (viewType == TYPE_NO_MORE) {
            if (noMoreLayoutId != -1) {
                this.noMoreView = ViewHelper.inflate(parent, noMoreLayoutId);
            }

            if (this.noMoreView != null) {
                return new NoMoreHolder(this.noMoreView);

            } else {
                View view = ViewHelper.inflate(parent, R.layout.base_no_more);
                return new NoMoreHolder(view);
            }
        }

        if (viewType == TYPE_LOAD_FAILED) {
            if (this.loadFailedLayoutId != -1) {
                this.loadFailedView = ViewHelper.inflate(parent, this.loadFailedLayoutId);
            }

            View view = this.loadFailedView;
            if (view == null) {
                view = ViewHelper.inflate(parent, R.layout.base_load_failed);
            }

            // The holder keeps the controller and listener present when it is created.
            return new LoadFailedHolder(view, loadMoreController, loadMoreListener);
        }

        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        innerAdapter.unregisterAdapterDataObserver(dataObserver);
        // After this, canScrollUp throws until the adapter is attached again.
        this.recyclerView = null;
    }

    /**
     * 列表是否还能向上滚动
     */
    public boolean canScrollUp() {
        if (recyclerView == null) {
            throw new NullPointerException("mRecyclerView is null, you should setAdapter(recyclerAdapter);");
        } else {
            return ViewCompat.canScrollVertically(recyclerView, -1);
        }
    }

    public boolean isLoadFailed() {
        return this.loadMoreController.isLoadFailed();
    }

    public static class LoadFailedHolder extends RecyclerView.ViewHolder {

        public LoadFailedHolder(View v, final LoadMoreController controller, final OnLoadMoreListener loadMoreListener) {
            super(v);
            ViewHelper.setupItemView(v);
            // Retry clears the failure flag first, so getItemViewType stops reporting a failed
            // row, then calls onLoadMore directly without touching the adapter's loading flag.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setLoadFailed(false);//取消加载失败状态
                    loadMoreListener.onLoadMore(controller);//重试
                }
            });
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            ViewHelper.setupItemView(itemView);
        }
    }

    public static class NoMoreHolder extends RecyclerView.ViewHolder {

        public NoMoreHolder(View itemView) {
            super(itemView);
            ViewHelper.setupItemView(itemView);
        }
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreController controller);
    }

    /**
     * 控制外部的加载状态
     */
    public static class LoadMoreController {
        /**
         * The only failure state: the adapter's isLoadFailed reads it, so changing it alters the
         * trailing row's count and type on the next query.
         */
        private boolean loadFailed;

        public boolean isLoadFailed() {
            return loadFailed;
        }

        /**
         * @param loadFailed 是否加载失败
         */
        public void setLoadFailed(boolean loadFailed) {
            this.loadFailed = loadFailed;
        }
    }

}
