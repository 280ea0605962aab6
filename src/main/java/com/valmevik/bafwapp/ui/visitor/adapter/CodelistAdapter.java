/*
 * Lists DicdataModel entries in the platform's single-line list item layout, with each row showing
 * the entry's item text in a fixed color.
 */
package com.valmevik.bafwapp.ui.visitor.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.model.DicdataModel;

import java.util.Collection;

public class CodelistAdapter extends SmartRecyclerAdapter<DicdataModel> {
    public CodelistAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    public CodelistAdapter(Collection<DicdataModel> data) {
        super(data,android.R.layout.simple_list_item_1);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DicdataModel model, int position) {
        // text1 is the TextView id inside android.R.layout.simple_list_item_1. The color is set on
        // every bind, so recycled rows keep it.
        holder.text(android.R.id.text1,model.getItemtext());
        holder.textColorId(android.R.id.text1,R.color.xui_config_color_light_blue_gray);
    }
}
