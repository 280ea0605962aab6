/*
 * Binds each InfomationModel to an adapter_dispatchinfo_item row, showing the formatted assignment
 * and occurrence times plus a two-state status label, colour and light icon. Both constructors use
 * the same fixed layout; one takes no data and the other takes an initial collection.
 */
package com.valmevik.bafwapp.ui.infomation.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

public class DispatchInfoListAdapter extends SmartRecyclerAdapter<InfomationModel> {
    public DispatchInfoListAdapter() {
        super(R.layout.adapter_dispatchinfo_item);
    }

    public DispatchInfoListAdapter(Collection<InfomationModel> data) {
        super(data, R.layout.adapter_dispatchinfo_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, InfomationModel model, int position) {
        holder.text(R.id.tvDispatchoptime,"指派时间："+ DateUtils.format(model.getDispatchoptime()));
        holder.text(R.id.tvInfodate,"发生时间："+ DateUtils.format(model.getInfodate()));

        // Only jbpt_status "2" counts as pending, with blue text and the blue light. Any other
        // value, including null, is shown as handled in green. Each branch sets text, colour and
        // icon, so a reused row never keeps the previous state.
        if("2".equals(model.getJbpt_status())){
            holder.text(R.id.tvStatus,"待处置");
            holder.textColorId(R.id.tvStatus,R.color.material_blue500);
            holder.image(R.id.ivFlag,R.drawable.icon_bluelight);
        }else{
            holder.text(R.id.tvStatus,"已处置");
            holder.textColorId(R.id.tvStatus,R.color.app_color_green);
            holder.image(R.id.ivFlag,R.drawable.icon_greenlight);
        }

    }
}
