// Stand-in for RxUI (com.vondear.rxui.view.cardstack.RxCardStackView): a scrolling stack of
// overlapping cards made by an Adapter. Tapping a card expands it (the RxAdapterAnimator moves the
// cards) and tells the ItemExpendListener; tapping it again collapses the stack.
package com.vondear.rxui.view.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.vondear.rxui.view.cardstack.tools.RxAdapterAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the cards out in a FrameLayout inside a ScrollView, placing each card's top at its index
 * times overlapGaps. It reads no attributes from the AttributeSet, unlike the RxUI view, which is
 * a ViewGroup of its own and takes the gaps, animation time and other settings from layout
 * attributes.
 */
public class RxCardStackView extends ScrollView {
    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    private final FrameLayout container;
    private final List<ViewHolder> viewHolders = new ArrayList<>();
    private Adapter mAdapter;
    private RxAdapterAnimator mRxAdapterAnimator;
    private ItemExpendListener mItemExpendListener;
    private int mSelectPosition = -1;
    private final int overlapGaps;

    public RxCardStackView(Context context) {
        this(context, null);
    }

    public RxCardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // The gap is fixed at 60 dp here. At density 2.0 that is 120 px, so the card at index 3
        // sits 360 px down. The RxUI view reads this gap from a layout attribute instead.
        overlapGaps = (int) (60 * getResources().getDisplayMetrics().density);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mStackView = this;
        refreshView();
    }

    public void setRxAdapterAnimator(RxAdapterAnimator rxAdapterAnimator) {
        mRxAdapterAnimator = rxAdapterAnimator;
    }

    public void setItemExpendListener(ItemExpendListener itemExpendListener) {
        mItemExpendListener = itemExpendListener;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public int getOverlapGaps() {
        return overlapGaps;
    }

    public int getCardCount() {
        return viewHolders.size();
    }

    public ViewHolder getViewHolder(int position) {
        return viewHolders.get(position);
    }

    @SuppressWarnings("unchecked")
    void refreshView() {
        container.removeAllViews();
        viewHolders.clear();
        mSelectPosition = -1;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            final ViewHolder holder = mAdapter.createView(container, mAdapter.getItemViewType(i));
            mAdapter.bindViewHolder(holder, i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = i * overlapGaps;
            final int position = i;
            holder.itemView.setOnClickListener(v -> performItemClick(position));
            container.addView(holder.itemView, params);
            viewHolders.add(holder);
        }
    }

    private void performItemClick(int position) {
        if (mSelectPosition == -1) {
            mSelectPosition = position;
            if (mRxAdapterAnimator != null) {
                mRxAdapterAnimator.itemExpand(viewHolders.get(position), position);
            }
            viewHolders.get(position).onItemExpand(true);
            if (mItemExpendListener != null) {
                mItemExpendListener.onItemExpend(true);
            }
        } else {
            ViewHolder selected = viewHolders.get(mSelectPosition);
            mSelectPosition = -1;
            if (mRxAdapterAnimator != null) {
                mRxAdapterAnimator.itemCollapse(selected);
            }
            selected.onItemExpand(false);
            if (mItemExpendListener != null) {
                mItemExpendListener.onItemExpend(false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // an expanded card keeps the stack still
        return mSelectPosition == -1 && super.onInterceptTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RxCardStackView mStackView;

        public VH createView(ViewGroup parent, int viewType) {
            return onCreateView(parent, viewType);
        }

        public void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        protected abstract VH onCreateView(ViewGroup parent, int viewType);

        protected abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mStackView != null) {
                mStackView.refreshView();
            }
        }
    }

    public abstract static class ViewHolder {
        public View itemView;

        public ViewHolder(View view) {
            itemView = view;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public abstract void onItemExpand(boolean b);
    }
}
