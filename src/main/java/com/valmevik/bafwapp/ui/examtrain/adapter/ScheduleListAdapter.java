/*
 * Shows training course rows as an accordion, with the inherited mSelectPosition naming the one
 * expanded row. bindData restores each row's expanded and selected state from that field when a
 * row is bound or recycled. A title click goes to onClickItem, which closes the previous row and
 * opens the clicked one.
 */
package com.valmevik.bafwapp.ui.examtrain.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.examtrain.model.ScheduleModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

/**
 * 培训课程列表适配器
 */
public class ScheduleListAdapter extends BaseRecyclerAdapter<ScheduleModel> {

    /**
     * Needed to scroll an expanding row into view and to find the holder of the row that is open
     * now.
     */
    private RecyclerView mRecyclerView;

    public ScheduleListAdapter(RecyclerView recyclerView, Collection<ScheduleModel> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_schedule_list_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, ScheduleModel item) {
        ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
        AppCompatImageView ivIndicator = holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansion, int state) {
                // Scrolls only during the expanding state, so collapsing a row does not move the
                // list.
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (ivIndicator != null) {
                    // The indicator rotation is expansion times 90: closed is 0 degrees, half open
                    // is 45 and fully open is 90.
                    ivIndicator.setRotation(expansion * 90);
                }
            }
        });
        boolean isActive = (position == mSelectPosition);
        // Applied without animation so reused views show the right state immediately rather than
        // animating from the row they last showed.
        expandableLayout.setExpanded(isActive, false);
        holder.select(R.id.fl_title, isActive);
        holder.text(R.id.tv_title, item.getSchedulename());
        holder.text(R.id.tvTeachername, item.getPname());
        holder.text(R.id.tvScheduletime, DateUtils.format(item.getStarttime(),"yyyy-MM-dd HH:mm") + "\n至\n" + DateUtils.format(item.getEndtime(),"yyyy-MM-dd HH:mm"));

        holder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(v, expandableLayout, position);
            }
        });
    }

    private void onClickItem(View view, ExpandableLayout expandableLayout, int position) {
        // With no selection (-1) or the open row scrolled away, no holder is found; that row is
        // corrected by bindData when it is next bound.
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (viewHolder != null) {
            viewHolder.select(R.id.fl_title, false);
            ExpandableLayout prevExpandableLayout = viewHolder.findViewById(R.id.expandable_layout);
            prevExpandableLayout.collapse();
        }
        // A second click on the open row leaves it closed and sets the selection to -1; any other
        // row is expanded and stored as the selection.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            view.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }
}
