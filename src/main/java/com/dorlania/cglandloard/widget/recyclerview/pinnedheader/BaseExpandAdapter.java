package com.dorlania.cglandloard.widget.recyclerview.pinnedheader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Grouped list: rows of view type -1 are group heads (HeadItem or a bean of that type) that
 * expand into their sub items and are pinned at the top while their group scrolls.
 */
public abstract class BaseExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_HEAD = -1;

    public RecyclerView recyclerView;

    public BaseExpandAdapter(List data) {
        super(data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Adapter positions of group heads are the ones the pinned header decoration draws.
     */
    public boolean isPinnedHeader(int position) {
        return position >= 0 && position < getItemCount() && getItemViewType(position) == TYPE_HEAD;
    }

    /**
     * Adapter position of the group head with the given index (0 for the first head), or -1.
     */
    public int headPositionOf(int headIndex) {
        int index = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (isPinnedHeader(i) && ++index == headIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index among the group heads of the group that holds the first visible row.
     */
    public int firstVisibleHeadIndex() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int index = -1;
        for (int i = 0; i <= position && i < getItemCount(); i++) {
            if (isPinnedHeader(i)) {
                index++;
            }
        }
        return Math.max(index, 0);
    }

    /**
     * Opens a closed group at the given data position and closes an open one.
     */
    public void toggleExpand(int position) {
        MultiItemEntity item = getItem(position);
        if (item instanceof IExpandable) {
            if (((IExpandable) item).isExpanded()) {
                collapse(position + getHeaderLayoutCount());
            } else {
                expand(position + getHeaderLayoutCount());
            }
        }
    }

    /**
     * A group head with a title; its rows are set with setSubItems.
     */
    public static class HeadItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
        public String title;

        public HeadItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return TYPE_HEAD;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
