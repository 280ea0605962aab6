/*
 * Binds InfomationNoticeModel items to list rows that show the start and end dates. Three views in
 * each row report clicks to one shared listener, and that listener is set through
 * setOnViewClickListener.
 */
package com.valmevik.bafwapp.ui.clue.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.Collection;

public class ClueListAdapter extends SmartRecyclerAdapter<InfomationNoticeModel> {
    /**
     * Stays null until setOnViewClickListener is called; binding before that passes null to
     * viewClick.
     */
    private SmartViewHolder.OnViewItemClickListener mViewClickListener;

    public ClueListAdapter() {
        super(R.layout.adapter_clue_list_item);
    }

    public ClueListAdapter(Collection<InfomationNoticeModel> models) {
        super(models, R.layout.adapter_clue_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, InfomationNoticeModel model, int position) {
        SuperTextView stvStart = (SuperTextView) holder.findViewById(R.id.stvStartDate);
        SuperTextView stvEnd = (SuperTextView) holder.findViewById(R.id.stvEndDate);

        // Both dates use a year-month-day pattern with Chinese unit characters.
        stvStart.setCenterString(DateUtils.format(model.getStarttime(), "yyyy年MM月dd日"));
        stvEnd.setCenterString(DateUtils.format(model.getEndtime(), "yyyy年MM月dd日"));

        // The row, the view button and the "my" button all use the same listener and pass the
        // adapter position, so the listener must tell them apart itself.
        holder.viewClick(R.id.llMain, mViewClickListener, position);
        holder.viewClick(R.id.btView, mViewClickListener, position);
        holder.viewClick(R.id.btMy, mViewClickListener, position);
    }

    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener onViewClickListener) {
        this.mViewClickListener = onViewClickListener;
    }
}
