/*
 * Lists dictionary entries in the platform's simple_list_item_1 row, writing each entry's item
 * text into android.R.id.text1 in a muted colour. Both constructors use that built-in layout, one
 * without and one with an initial collection.
 */
package com.valmevik.bafwapp.ui.infomation.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.model.DicdataModel;

import java.util.Collection;

/**
 * 派出所列表数据适配器
 */
public class PcslistAdapter extends SmartRecyclerAdapter<DicdataModel> {
    public PcslistAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    public PcslistAdapter(Collection<DicdataModel> data) {
        super(data, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DicdataModel model, int position) {
        holder.text(android.R.id.text1, model.getItemtext());

       //默认字体颜色弱化
        holder.textColorId(android.R.id.text1, R.color.xui_config_color_light_blue_gray);
    }
}
