/*
 * A ForwardingObserver on the wrapped adapter turns each of its changes into a full refresh here,
 * since the count can jump between zero rows and the single empty row; without an empty view set,
 * every call passes straight through.
 */
package com.dorlania.cglandloard.widget.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the wrapped adapter's rows, or the empty view as the only row while it has none.
 */
public class EmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Differs from LoadmoreWrapper's Integer.MAX_VALUE - 2, so the two wrappers can wrap each
     * other without clashing; a wrapped adapter using either value would be taken for the extra
     * row.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    public final RecyclerView.Adapter innerAdapter;
    public View emptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        adapter.registerAdapterDataObserver(new ForwardingObserver(this));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return emptyView != null && innerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // A view can have only one parent, so the empty view is taken off any list it was
            // shown in before.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. no inner rows with an empty view set gives 1, and 3 inner rows give 3.
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }
}
