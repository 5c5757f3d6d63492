// Stand-in for RxUI (com.vondear.rxui.view.cardstack.tools.RxAdapterStack): an RxCardStackView
// adapter over a list; subclasses make the card holder and bind one item to it.
package com.vondear.rxui.view.cardstack.tools;

import android.content.Context;
import android.view.LayoutInflater;

import com.vondear.rxui.view.cardstack.RxCardStackView;

import java.util.ArrayList;
import java.util.List;

public abstract class RxAdapterStack<T> extends RxCardStackView.Adapter<RxCardStackView.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<T> mData = new ArrayList<>();

    public RxAdapterStack(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onBindViewHolder(RxCardStackView.ViewHolder holder, int position) {
        bindView(getItem(position), position, holder);
    }

    public abstract void bindView(T data, int position, RxCardStackView.ViewHolder holder);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }
}
