/*
 * Shows service points as an accordion list in which at most one row is expanded at a time. The
 * adapter tracks that row in mSelectPosition. Clicking a title collapses the previously open row,
 * found through the RecyclerView, and then either expands the clicked row or, if it was already
 * open, leaves all rows closed. Binding restores each row's expanded and selected state without
 * animation. The guard button's clicks go to a listener set from outside.
 */
package com.valmevik.bafwapp.ui.query.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.query.model.SpointInfoModel;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

public class SpointListAdapter extends SmartRecyclerAdapter<SpointInfoModel> {
    /**
     * -1 means no row is expanded. Otherwise this is the adapter position of the single open row.
     */
    private int mSelectPosition = -1;
    private SmartViewHolder.OnViewItemClickListener mViewClickListener;
    /**
     * Used to find the open row's holder and to scroll an expanding row into view. It is set only
     * by the first constructor.
     */
    private RecyclerView mRecyclerView;

    public SpointListAdapter(RecyclerView recyclerView) {
        super(R.layout.adapter_spoint_list_item);
        mRecyclerView = recyclerView;
    }

    /**
     * With this constructor mRecyclerView stays null. Clicks then neither scroll nor find another
     * open row to collapse, so only the clicked row changes.
     */
    public SpointListAdapter(Collection<SpointInfoModel> data) {
        super(data, R.layout.adapter_spoint_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SpointInfoModel model, int position) {
        final ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
        final AppCompatImageView ivIndicator = holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        // The listener is set again on every bind, so the position it captures is always the row's
        // current binding.
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansion, int state) {
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (ivIndicator != null) {
                    // Expansion runs from 0 when collapsed to 1 when open, so the indicator turns
                    // from 0 to 90 degrees as the row opens.
                    ivIndicator.setRotation(expansion * 90);
                }
            }
        });

        // The expanded state is applied without animation so that a recycled holder shows its
        // row's state immediately instead of animating away the previous row's state.
        expandableLayout.setExpanded(position == mSelectPosition, false);
        holder.findViewById(R.id.fl_title).setSelected(position == mSelectPosition);

        holder.text(R.id.tv_title, model.getSuname());
        holder.text(R.id.tv_title2, model.getSpname());
        holder.text(R.id.tvAddress, model.getSpAddress());
        holder.text(R.id.tvLinkp, model.getSpLinkp());
        holder.text(R.id.tvLinktel, model.getSpLinktel());
        holder.text(R.id.tvManageunit, model.getManageunitname());
        ((Button) holder.findViewById(R.id.btQryguard)).setText("保安员（" + model.getGuardcount() + "人）");
        holder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(v, expandableLayout, position);
            }
        });
        // The listener may still be null if setOnViewClickListener has not been called before
        // binding.
        holder.viewClick(R.id.btQryguard, mViewClickListener, position);
    }

    /**
     * 点击item事件
     */
    private void onClickItem(View view, final ExpandableLayout expandableLayout, final int position) {
        // The open row is looked up by adapter position. If it is scrolled off screen the lookup
        // returns null and nothing is collapsed, and the open row is closed when it is bound again
        // because mSelectPosition has changed.
        SmartViewHolder holder = mRecyclerView == null ? null : (SmartViewHolder)mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (holder != null) {
            holder.findViewById(R.id.fl_title).setSelected(false);
            ExpandableLayout selectedLayout = holder.findViewById(R.id.expandable_layout);
            selectedLayout.collapse();
        }
        // Example: with row 2 open, clicking row 2 collapses it and resets the state to -1.
        // Clicking row 5 instead collapses row 2, expands row 5 and sets the state to 5.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            view.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }

    /**
     * 设置按钮点击监听
     */
    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener listener) {
        mViewClickListener = listener;
    }

}
