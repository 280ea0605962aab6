// Stand-in for the SmartRefreshLayout v1 sample adapter classes (no part of the served library; written from
// their callers): a RecyclerView adapter over a list with one row layout, refresh/loadMore of the data and
// row click listeners.
package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final int mLayoutId;
    private final List<T> mList = new ArrayList<>();
    protected SmartViewHolder.OnItemClickListener mOnItemClickListener;
    protected SmartViewHolder.OnItemLongClickListener mOnItemLongClickListener;

    public SmartRecyclerAdapter(int layoutId) { mLayoutId = layoutId; }

    public SmartRecyclerAdapter(Collection<T> collection, int layoutId) {
        mLayoutId = layoutId;
        if (collection != null) mList.addAll(collection);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listeners are looked up at click time, so ones set after the rows were made still work.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false),
                (itemView, position) -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(itemView, position);
                }, (itemView, position) -> {
                    if (mOnItemLongClickListener != null) mOnItemLongClickListener.onItemLongClick(itemView, position);
                });
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override public int getItemCount() { return mList.size(); }

    public List<T> getListData() { return mList; }

    public SmartRecyclerAdapter<T> setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public SmartRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        if (collection != null) mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public SmartRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }
}
