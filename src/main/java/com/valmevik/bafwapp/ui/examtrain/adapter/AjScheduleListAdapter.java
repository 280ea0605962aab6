/*
 * Shows inspection course rows as an accordion, with the expanded row tracked by the inherited
 * mSelectPosition. bindData rebuilds each row's expanded and selected state from that field. A
 * title click runs onClickItem, which collapses the previously open row and expands the new one.
 */
package com.valmevik.bafwapp.ui.examtrain.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.examtrain.model.AjScheduleModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

/**
 * 安检，巡检课程列表适配器
 */
public class AjScheduleListAdapter extends BaseRecyclerAdapter<AjScheduleModel> {

    /**
     * Used to scroll to a row as it expands and to find the holder of the row that is open now.
     */
    private RecyclerView mRecyclerView;

    public AjScheduleListAdapter(RecyclerView recyclerView, Collection<AjScheduleModel> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_schedule_list_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, AjScheduleModel item) {
        ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
        AppCompatImageView ivIndicator = holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansion, int state) {
                // While a row is expanding, the list scrolls so that row comes into view.
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (ivIndicator != null) {
                    // The indicator turns with the expansion fraction: 0 gives 0 degrees, 0.5
                    // gives 45 and fully open gives 90.
                    ivIndicator.setRotation(expansion * 90);
                }
            }
        });
        boolean isActive = (position == mSelectPosition);
        // Set without animation so a recycled view matches the current selection at once.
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
        // No holder is found when nothing is selected (-1) or the open row is off screen; such a
        // row is brought into line by bindData the next time it is bound.
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (viewHolder != null) {
            viewHolder.select(R.id.fl_title, false);
            ExpandableLayout prevExpandableLayout = viewHolder.findViewById(R.id.expandable_layout);
            prevExpandableLayout.collapse();
        }
        // Clicking the open row again leaves it collapsed and clears the selection; any other row
        // expands and becomes the selection.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            view.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }
}
