/*
 * Lists training units in the platform one-line list item layout, putting each unit's sscname into
 * text1 and applying a colour resource to text2 through SmartRecyclerAdapter's holder helpers.
 */
package com.valmevik.bafwapp.ui.cert.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.model.TrainunitModel;

import java.util.Collection;

public class TrainunitlistAdapter extends SmartRecyclerAdapter<TrainunitModel> {
    public TrainunitlistAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    public TrainunitlistAdapter(Collection<TrainunitModel> data) {
        super(data, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TrainunitModel model, int position) {
        holder.text(android.R.id.text1, model.getSscname());
        holder.textColorId(android.R.id.text2, R.color.xui_config_color_light_blue_gray);
    }
}
