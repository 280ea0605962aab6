/*
 * Fills one row per GuardPServiceModel with the company name, post name, address code description,
 * address, service period and work type. Every field is set on each bind, including empty text for
 * unmatched cases, so recycled rows carry no stale values.
 */
package com.valmevik.bafwapp.ui.query.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.query.model.GuardPServiceModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

public class SpointInfoAdapter extends SmartRecyclerAdapter<GuardPServiceModel> {

    public SpointInfoAdapter() {
        super(R.layout.adapter_guardsp_item);
    }

    public SpointInfoAdapter(Collection<GuardPServiceModel> data) {
        super(data, R.layout.adapter_guardsp_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, GuardPServiceModel model, int position) {
        holder.text(R.id.tvSuname, model.getSu_name());
        holder.text(R.id.tvSpname, model.getSpname());
        holder.text(R.id.tvAddrcode, model.getSp_addresscodeDes());
        holder.text(R.id.tvAddress, model.getSp_address());
        // The period shows only when sstype is "1", as DateUtils.format(start) + 至 +
        // DateUtils.format(end). Every other type clears the text.
        if ("1".equals(model.getSstype())) {
            holder.text(R.id.tvServiceTime, DateUtils.format(model.getSs_start()) + "至" + DateUtils.format(model.getSs_end()));
        } else {
            holder.text(R.id.tvServiceTime, "");
        }
        // worktype "1" shows 常驻 and "2" shows 叠加. Any other value clears the label.
        if ("1".equals(model.getWorktype())) {
            holder.text(R.id.tvWorktype, "常驻");
        } else if ("2".equals(model.getWorktype())) {
            holder.text(R.id.tvWorktype, "叠加");
        } else {
            holder.text(R.id.tvWorktype, "");
        }
    }
}
