/*
 * Shows re-application records as an accordion list in which at most one row is selected and open
 * at a time. bindData fills each row from its model and draws it open or closed from the inherited
 * mSelectPosition. onClickItem moves that selection when a title is tapped: it collapses the
 * previously open row and expands the tapped one. The RecyclerView given to the constructor is
 * used both to scroll an expanding row into view and to find the holder of the previously selected
 * row. Only rows bound after setOnViewClickListener receive that listener, because each bind hands
 * the current listener to the holder.
 */
package com.valmevik.bafwapp.ui.cert.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.model.CardreapplyModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

public class CardreapplyListAdapter extends BaseRecyclerAdapter<CardreapplyModel> {

    private RecyclerView mRecyclerView;
    private RecyclerViewHolder.OnViewItemClickListener mViewClickListener;

    public CardreapplyListAdapter(RecyclerView recyclerView, Collection<CardreapplyModel> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_cardreapply_list_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolder, int position, CardreapplyModel item) {

        final ExpandableLayout expandableLayout = (ExpandableLayout) viewHolder.findViewById(R.id.expandable_layout);
        final AppCompatImageView ivIndicator = (AppCompatImageView) viewHolder.findViewById(R.id.iv_indicator);
        // The listener fires on every animation step. Expansion runs from 0 to 1, so the indicator
        // turns from 0 to 90 degrees; for example, half open gives 45 degrees. The scroll request
        // is made only while expanding and uses the position captured at bind time.
        expandableLayout.setInterpolator(new OvershootInterpolator());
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
        // Passing false applies the state instantly, so a recycled holder shows the right state
        // without replaying an animation.
        expandableLayout.setExpanded(position == mSelectPosition, false);
        viewHolder.select(R.id.fl_title, position == mSelectPosition);
        viewHolder.text(R.id.tvReapplydate, "申请日期：" + DateUtils.format(item.getReapplydate()));
        String status = item.getStatus();
        // Hidden first because holders are reused, and only status "0" turns it back on. Any
        // status other than "0", "1", "2" and "9" sets no status text or colour here.
        viewHolder.visible(R.id.llSwipe, View.GONE);
        if ("0".equals(status)) {
            viewHolder.text(R.id.tvStatus, "申请中");
            viewHolder.textColorId(R.id.tvStatus, R.color.material_blue300);
            viewHolder.visible(R.id.llSwipe, View.VISIBLE);
        } else if ("1".equals(status)) {
            viewHolder.text(R.id.tvStatus, "补证中");
            viewHolder.textColorId(R.id.tvStatus, R.color.material_amberA700);
        } else if ("2".equals(status)) {
            viewHolder.text(R.id.tvStatus, "发证");
            viewHolder.textColorId(R.id.tvStatus, R.color.material_green600);
        } else if ("9".equals(status)) {
            viewHolder.text(R.id.tvStatus, "取消");
            viewHolder.textColorId(R.id.tvStatus, R.color.material_grey500);
        }
        viewHolder.text(R.id.tvTrainunit, item.getTrainunitname());
        viewHolder.text(R.id.tvReason, item.getReapplyreason());
        viewHolder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardreapplyListAdapter.this.onClickItem(view, expandableLayout, position);
            }
        });
        // Wires btCancel to the listener given through setOnViewClickListener, together with this
        // row's item and position.
        viewHolder.viewClick(R.id.btCancel, mViewClickListener, item, position);
    }

    /**
     * Example: with row 2 open, tapping row 5 collapses row 2 and expands row 5, leaving
     * mSelectPosition at 5. Tapping row 5 again collapses it and sets NO_POSITION. If the old row
     * is scrolled off screen, the holder lookup returns null and nothing is collapsed here. Its
     * next bindData still draws it closed, because mSelectPosition no longer matches.
     */
    private void onClickItem(View view, final ExpandableLayout expandableLayout, final int position) {
        //判断该位置的标题是否已经被选中，如果选中就收缩，否则就展开
        RecyclerViewHolder holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (holder != null) {
            holder.select(R.id.fl_title, false);
            ((ExpandableLayout) holder.findViewById(R.id.expandable_layout)).collapse();
        }
        if (position == mSelectPosition) {
            mSelectPosition = RecyclerView.NO_POSITION;
        } else {
            view.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }

    public void setOnViewClickListener(RecyclerViewHolder.OnViewItemClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

}
