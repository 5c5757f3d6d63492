package com.dorlania.cglandloard.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the project's list adapters: a RecyclerView adapter over plain view holders.
 */
public abstract class AdapterRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
