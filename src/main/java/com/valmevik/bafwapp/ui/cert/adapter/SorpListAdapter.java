/*
 * Shows reward and penalty records as an accordion list with at most one row open, using the same
 * selection scheme as the other expandable list adapter here. The inherited mSelectPosition
 * decides which row bindData draws open, and onClickItem moves that selection when a title is
 * tapped. Penalty rows whose wBypso is "1" are repainted with an accent background and white text.
 * For that reason bindData first restores each row's original colours, cached on the content
 * layout's tag, before applying any highlight. The title prefix on two labels follows rpType.
 */
package com.valmevik.bafwapp.ui.cert.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.model.SorpModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.Collection;

public class SorpListAdapter extends BaseRecyclerAdapter<SorpModel> {

    private RecyclerView mRecyclerView;

    public SorpListAdapter(RecyclerView recyclerView, Collection<SorpModel> data) {
        super(data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_sorp_list_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolder, int position, SorpModel item) {

        final ExpandableLayout expandableLayout = (ExpandableLayout) viewHolder.findViewById(R.id.expandable_layout);
        final LinearLayout llContent = (LinearLayout) viewHolder.findViewById(R.id.ll_content);
        final TextView tvAwardorgname = (TextView) viewHolder.findViewById(R.id.tvAwardorgname);
        final TextView tvReason = (TextView) viewHolder.findViewById(R.id.tvReason);
        final TextView tvContent = (TextView) viewHolder.findViewById(R.id.tvContent);
        final AppCompatImageView ivIndicator = (AppCompatImageView) viewHolder.findViewById(R.id.iv_indicator);
        // As the expansion fraction runs from 0 to 1, the indicator turns from 0 to 90 degrees.
        // The list scrolls to this row only during the expanding state.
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

        // Drawn instantly from the shared selection, so recycled holders match the current open
        // row without animating.
        final boolean isSelected = position == mSelectPosition;
        expandableLayout.setExpanded(isSelected, false);
        // rpType "1" means reward and "2" means penalty. Any other type leaves title empty, so the
        // labels read just "日期：" and "单位：".
        // Keep the layout's own background and text colours so a reused holder starts from them.
        if (llContent.getTag(R.id.ll_content) == null) {
            // Array order matters: index 0 is the background drawable, and indexes 1 to 3 are the
            // colour lists of tvAwardorgname, tvReason and tvContent, matching the casts below.
            // The tag is stored only on a holder's first bind, so every later bind restores those
            // first values.
            llContent.setTag(R.id.ll_content, new Object[]{llContent.getBackground(),
                    tvAwardorgname.getTextColors(), tvReason.getTextColors(), tvContent.getTextColors()});
        }
        Object[] defaults = (Object[]) llContent.getTag(R.id.ll_content);
        // Example: a holder last bound to a penalty with wBypso "1" still has the accent
        // background and white text, and these four calls reset it before a reward row is drawn.
        llContent.setBackground((Drawable) defaults[0]);
        tvAwardorgname.setTextColor((ColorStateList) defaults[1]);
        tvReason.setTextColor((ColorStateList) defaults[2]);
        tvContent.setTextColor((ColorStateList) defaults[3]);
        String title = "";
        String rpType = item.getRpType();
        if ("1".equals(rpType)) {
            title = "奖励";
        } else if ("2".equals(rpType)) {
            // Only penalties get this highlight; a reward with wBypso "1" keeps the default
            // colours.
            if ("1".equals(item.getwBypso())) {
                llContent.setBackgroundColor(ResUtils.getColor(R.color.colorAccent));
                tvAwardorgname.setTextColor(ResUtils.getColor(R.color.app_color_white));
                tvReason.setTextColor(ResUtils.getColor(R.color.app_color_white));
                tvContent.setTextColor(ResUtils.getColor(R.color.app_color_white));
            }
            title = "处罚";
        }
        viewHolder.select(R.id.fl_title, isSelected);
        // For example, with rpType "2" the title reads "处罚日期：" followed by the formatted date.
        viewHolder.text(R.id.tv_title, title + "日期：" + DateUtils.format(item.getRpDate()));
        viewHolder.text(R.id.tvAwardorgname, item.getAwardorgname());
        viewHolder.text(R.id.tvAwardorgnameLabel, title + "单位：");
        viewHolder.text(R.id.tvReason, item.getRpReason());
        viewHolder.text(R.id.tvContent, item.getRpContent());
        viewHolder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SorpListAdapter.this.onClickItem(view, expandableLayout, position);
            }
        });
    }

    /**
     * Same toggle as the other accordion adapter. The previously selected row is deselected and
     * collapsed when its holder is on screen. Tapping the open row clears the selection to
     * NO_POSITION, and tapping any other row selects and expands it.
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

}
