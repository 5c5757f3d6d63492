/*
 * Adapter decorator that appends one extra row of type ITEM_TYPE_LOAD_MORE, built from
 * loadMoreView, once that view is set; until then every call passes through. The setters return
 * this for chaining, and a ForwardingObserver on the wrapped adapter refreshes the whole wrapper
 * on any change so the footer's position follows the data.
 */
package com.dorlania.cglandloard.widget.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the load-more view as the last row after the wrapped adapter's rows; each time that row
 * is bound (scrolled into view) the listener is asked to load more.
 */
public class LoadmoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final RecyclerView.Adapter innerAdapter;
    public View loadMoreView;
    public OnLoadMoreListener onLoadMoreListener;

    public LoadmoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        adapter.registerAdapterDataObserver(new ForwardingObserver(this));
    }

    public LoadmoreWrapper setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public LoadmoreWrapper setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    public boolean isLoadMorePosition(int position) {
        // E.g. with 10 inner rows, position 10 is the footer and the count is 11.
        return loadMoreView != null && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? ITEM_TYPE_LOAD_MORE : innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // Detached from any earlier parent, since a view can have only one.
            if (loadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            if (onLoadMoreListener != null) {
                // Runs on every bind of the footer, including rebinds after a refresh, and at once
                // when the inner adapter is empty, since position 0 is then the footer.
                onLoadMoreListener.onLoadMore();
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (loadMoreView != null ? 1 : 0);
    }
}
