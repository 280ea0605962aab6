package com.valmevik.bafwapp.ui.loginreg.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;

/**
 * 自行招用保安员的单位列表的adapter
 */
public class SeulistAdapter extends SmartRecyclerAdapter<SeuModel> {
    public SeulistAdapter() {
        super(R.layout.adapter_unit_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SeuModel model, int position) {
        holder.text(R.id.tv_unitname, model.getSeunitname());
    }
}
