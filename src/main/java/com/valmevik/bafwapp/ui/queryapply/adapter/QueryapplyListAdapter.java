/*
 * Binds QueryapplyModel rows into an expandable list whose open row is tracked in mSelectPosition.
 * Each bind restores a row's expanded and selected state from that field. A tap on a title
 * collapses the holder of the previously open row and either opens the tapped row or clears the
 * selection. Each row shows the formatted creation date, a label for its query type code, and the
 * content text. Scrolling to an expanding row and collapsing the old row both need the
 * RecyclerView passed to the first constructor.
 */
package com.valmevik.bafwapp.ui.queryapply.adapter;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

public class QueryapplyListAdapter extends SmartRecyclerAdapter<QueryapplyModel> {


    /**
     * Null when the adapter is built from a collection; then expanding rows never scroll, and the
     * previously open row cannot be looked up to collapse it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the open row, or -1 when no row is open.
     */
    private int mSelectPosition = -1;
    private SmartViewHolder.OnViewItemClickListener mViewClickListener;

    public QueryapplyListAdapter(RecyclerView recyclerView) {
        super(R.layout.adapter_queryapply_list_item);
        mRecyclerView=recyclerView;
    }

    //采用直接传参的方式来传递数据
    public QueryapplyListAdapter(Collection<QueryapplyModel> data) {
        super(data, R.layout.adapter_queryapply_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, QueryapplyModel model, final int position) {
        final ExpandableLayout expandableLayout = (ExpandableLayout) holder.findViewById(R.id.expandable_layout);
        final AppCompatImageView ivIndicator = (AppCompatImageView) holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansion, int state) {

                // Scrolls only while expanding and when a RecyclerView was given; the collection
                // constructor leaves mRecyclerView null, so nothing scrolls then.
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    // position is the value captured at bind time.
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if(ivIndicator!=null) {
                    // Rotation follows expansion linearly, so an expansion of 0.5 turns the
                    // indicator 45 degrees and an expansion of 1 turns it 90.
                    ivIndicator.setRotation(expansion * 90);
                }
            }
        });
        // Applied without animation, so a recycled holder shows this row's state at once instead
        // of animating from the row it showed before.
        expandableLayout.setExpanded(position == mSelectPosition, false);
        holder.findViewById(R.id.fl_title).setSelected(position == mSelectPosition);
        String typestr="";
        // Maps the two-digit type code to its display label. An unknown code leaves the label
        // empty, and the code must not be null, since switching on a null String throws.
        switch (model.getQuerytype()){
            case "01":typestr="保安员资格证";break;
            case "02":typestr="保安员所属单位";break;
            case "03":typestr="备案号";break;
            case "04":typestr="许可证";break;
            case "05":typestr="服务点";break;
            case "06":typestr="处罚";break;
            case "07":typestr="奖励";break;
            default:
                break;
        }
        holder.text(R.id.tv_title, "日期："+ DateUtils.format(model.getCreatetime())+" 查询类别："+typestr);
        holder.text(R.id.tvContent, model.getContent());
        //为每一个item设置点击事件
        holder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(v, expandableLayout, position);
            }
        });

    }

    private void onClickItem(View view, final ExpandableLayout expandableLayout, final int position) {
        // Finds the holder now showing the previously open row. It is null when that row is off
        // screen, when no row is open, or when there is no RecyclerView; in those cases only
        // mSelectPosition changes.
        final SmartViewHolder holder = mRecyclerView == null ? null : (SmartViewHolder) mRecyclerView
                .findViewHolderForAdapterPosition(mSelectPosition);
        if (holder != null) {
            holder.findViewById(R.id.fl_title).setSelected(false);
            ExpandableLayout oldLayout = (ExpandableLayout) holder.findViewById(R.id.expandable_layout);
            oldLayout.collapse();
        }
        // Tapping the open row again: when its holder was found above, it has just been collapsed,
        // so only the selection is cleared.
        if (position == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            // Opens the tapped row and records it, so the next bind or tap treats it as the open
            // row.
            view.setSelected(true);
            expandableLayout.expand();
            mSelectPosition = position;
        }
    }

    /**
     * 设置视图点击监听器
     *
     * @param listener 视图点击监听器
     */
    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener listener) {
        mViewClickListener = listener;
    }
}
