/*
 * Binds each EmployeeSimpleModel into a row showing the name and cid, with the cid always in light
 * blue-gray. A star icon appears only when the model has a nonzero userid.
 */
package com.valmevik.bafwapp.ui.query.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.query.model.EmployeeSimpleModel;

import java.util.Collection;

public class GuardlistAdapter extends SmartRecyclerAdapter<EmployeeSimpleModel> {

    public GuardlistAdapter() {
        super(R.layout.adapter_guard_list_item);
    }

    public GuardlistAdapter(Collection<EmployeeSimpleModel> data) {
        super(data, R.layout.adapter_guard_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, EmployeeSimpleModel model, int position) {

        holder.text(R.id.text1, model.getPname());
        holder.text(R.id.text2, model.getCid());
        holder.textColorId(R.id.text2, R.color.xui_config_color_light_blue_gray);
        // Both branches set the star's visibility because holders are reused. Without the GONE
        // case, a row for userid 0 could keep a star from an earlier binding.
        if (model.getUserid() == 0) {
            holder.visible(R.id.iv_star, View.GONE);
        } else {
            holder.visible(R.id.iv_star, View.VISIBLE);
        }
    }

}
