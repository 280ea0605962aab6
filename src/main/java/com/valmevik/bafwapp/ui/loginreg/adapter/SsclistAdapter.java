package com.valmevik.bafwapp.ui.loginreg.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;

/**
 * 保安服务公司列表的adapter
 */
public class SsclistAdapter extends SmartRecyclerAdapter<SscModel> {
    public SsclistAdapter() {
        super(R.layout.adapter_unit_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SscModel model, int position) {
        holder.text(R.id.tv_unitname, model.getSscname());
    }
}
