// Stand-in for the SmartRefreshLayout v1 sample adapter classes (no part of the served library; written from
// their callers): a RecyclerView holder with row click listeners and short helpers to fill the row's views.
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder {
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    public interface OnViewItemClickListener {
        void onViewItemClick(View view, int position);
    }

    public SmartViewHolder(View itemView, final OnItemClickListener clickListener,
                           final OnItemLongClickListener longClickListener) {
        super(itemView);
        if (clickListener != null) {
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) clickListener.onItemClick(v, pos);
            });
        }
        if (longClickListener != null) {
            itemView.setOnLongClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) longClickListener.onItemLongClick(v, pos);
                return true;
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) { return (T) itemView.findViewById(id); }

    public SmartViewHolder text(int id, CharSequence text) {
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorRes) {
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setTextColor(v.getResources().getColor(colorRes, null));
        return this;
    }

    public SmartViewHolder image(int id, int imageRes) {
        View v = findViewById(id);
        if (v instanceof ImageView) ((ImageView) v).setImageResource(imageRes);
        return this;
    }

    public SmartViewHolder backgroundResId(int id, int drawableRes) {
        View v = findViewById(id);
        if (v != null) v.setBackgroundResource(drawableRes);
        return this;
    }

    public SmartViewHolder visible(int id, int visibility) {
        View v = findViewById(id);
        if (v != null) v.setVisibility(visibility);
        return this;
    }

    public SmartViewHolder click(int id, View.OnClickListener listener) {
        View v = findViewById(id);
        if (v != null) v.setOnClickListener(listener);
        return this;
    }

    /** A click on view id calls listener with the given position. */
    public SmartViewHolder viewClick(int id, final OnViewItemClickListener listener, final int position) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(listener == null ? null : view -> listener.onViewItemClick(view, position));
        }
        return this;
    }
}
