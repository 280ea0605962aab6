package com.valmevik.bafwapp.ui.advise.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.advise.model.AdviseModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

/**
 * Accordion list in which at most one row is expanded. mSelectPosition holds that row, or -1 when
 * none is open.
 */
public class AdviseListAdapter extends SmartRecyclerAdapter<AdviseModel> {

    private int mSelectPosition = -1;
    private RecyclerView mRecyclerView;

    private SmartViewHolder.OnViewItemClickListener mViewClickListener;

    /**
     * Only this constructor keeps the RecyclerView. With the other one, expanding a row does not
     * scroll it into view.
     */
    public AdviseListAdapter(RecyclerView mRecyclerView) {
        super(R.layout.adapter_advise_list_item);
        this.mRecyclerView = mRecyclerView;
    }

    public AdviseListAdapter(Collection<AdviseModel> data) {
        super(data, R.layout.adapter_advise_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AdviseModel model, int position) {
        final ExpandableLayout expandableLayout = (ExpandableLayout) holder.findViewById(R.id.expandable_layout);
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) holder.findViewById(R.id.tvContent);
        final AppCompatImageView ivIndicator = (AppCompatImageView) holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        // The listener is set again on every bind because holders are recycled. The indicator
        // turns expansion × 90 degrees, for example 0.5 gives 45°.
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansion, int state) {
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (ivIndicator != null) {
                    ivIndicator.setRotation(expansion * 90);
                }
            }
        });
        // No animation here, so a recycled row shows its selection state at once.
        expandableLayout.setExpanded(position == mSelectPosition, false);
        holder.findViewById(R.id.fl_title).setSelected(position == mSelectPosition);
        holder.text(R.id.tv_title, "日期："+ DateUtils.format(model.getCreatetime())+" "+model.getManageunitname());
        holder.text(R.id.tvContent, model.getContent());
        holder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(v, expandableLayout, position);
            }
        });
    }


    private void onClickItem(View v, final ExpandableLayout expandableLayout, final int position) {
        // Collapses the previously open row if the RecyclerView is known and its holder is still on
        // screen. Rows off screen get the right state on their next bind.
        SmartViewHolder viewHolder = mRecyclerView == null ? null : (SmartViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (viewHolder != null) {
            viewHolder.findViewById(R.id.fl_title).setSelected(false);
            ExpandableLayout expandableLayout1 = (ExpandableLayout) viewHolder.findViewById(R.id.expandable_layout);
            expandableLayout1.collapse();
        }
        // Clicking the open row closes it and clears the selection. Clicking any other row opens
        // it instead.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            v.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }

    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener listener) {
        mViewClickListener = listener;
    }
}
