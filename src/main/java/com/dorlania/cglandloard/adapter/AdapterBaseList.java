/*
 * Abstract RecyclerView adapter base that holds a typed list: replacing the list refreshes every
 * row, and a null list counts as zero items.
 */
package com.dorlania.cglandloard.adapter;

import com.dorlania.cglandloard.widget.recyclerview.AdapterRecyclerView;

import java.util.List;

/**
 * 可以填充列表的适配器基类
 */

abstract public class AdapterBaseList<T> extends AdapterRecyclerView {
    public List<T> list;

    public final List<T> getList() {
        return list;
    }

    public final void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}
