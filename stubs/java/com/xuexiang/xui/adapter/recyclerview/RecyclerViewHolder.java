// Stand-in for XUI (not served): a RecyclerView holder with short helpers to fill and wire the views of a row.
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    public interface OnViewItemClickListener<T> {
        void onViewItemClick(View view, T item, int position);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        return (T) v;
    }

    public RecyclerViewHolder text(int id, CharSequence text) {
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
        return this;
    }

    public RecyclerViewHolder textColorId(int id, int colorRes) {
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setTextColor(v.getResources().getColor(colorRes, null));
        return this;
    }

    public RecyclerViewHolder image(int id, int imageRes) {
        View v = findViewById(id);
        if (v instanceof ImageView) ((ImageView) v).setImageResource(imageRes);
        return this;
    }

    public RecyclerViewHolder visible(int id, int visibility) {
        View v = findViewById(id);
        if (v != null) v.setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder select(int id, boolean selected) {
        View v = findViewById(id);
        if (v != null) v.setSelected(selected);
        return this;
    }

    public RecyclerViewHolder click(int id, View.OnClickListener listener) {
        View v = findViewById(id);
        if (v != null) v.setOnClickListener(listener);
        return this;
    }

    /** A click on view id calls listener with item and position. */
    public <T> RecyclerViewHolder viewClick(int id, OnViewItemClickListener<T> listener, T item, int position) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(listener == null ? null : view -> listener.onViewItemClick(view, item, position));
        }
        return this;
    }
}
