package com.dorlania.cglandloard.widget.recyclerview.wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Registered on a wrapped adapter: any change to its rows redraws the whole wrapper, whose extra
 * row (empty view, load-more view) may move with them.
 */
final class ForwardingObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.Adapter<?> wrapper;

    ForwardingObserver(RecyclerView.Adapter<?> wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        wrapper.notifyDataSetChanged();
    }
}
