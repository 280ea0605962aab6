/*
 * Binds each GuardModel into a two-line row. The first line shows the name with the cid passed
 * through StringHideUtil.getEncryptCode(cid, 6, 4). The second line shows either the post name or
 * a not-on-duty label in gray.
 */
package com.valmevik.bafwapp.ui.query.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.utils.StringHideUtil;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.Collection;

public class AllGuardListAdapter  extends SmartRecyclerAdapter<GuardModel> {

    public AllGuardListAdapter() {
        super(R.layout.adapter_allguard_list_item);
    }

    public AllGuardListAdapter(Collection<GuardModel> data) {
        super(data, R.layout.adapter_allguard_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, GuardModel model, int position) {
        holder.text(R.id.text1, model.getPname() + "(" + StringHideUtil.getEncryptCode(model.getCid(), 6, 4 )+ ")");
        TextView text2 = holder.itemView.findViewById(R.id.text2);
        // On the first bind, the TextView's original colors are stored in its own tag. A recycled
        // row that was turned gray can then get back the layout's default color later.
        if (text2.getTag(R.id.text2) == null) {
            text2.setTag(R.id.text2, text2.getTextColors());
        }
        // Only status "5" counts as on duty. Any other value, including null, shows 暂未上岗 in light
        // blue-gray.
        if ("5".equals(model.getStatus())) {
            holder.text(R.id.text2, model.getSscname());
            text2.setTextColor((ColorStateList) text2.getTag(R.id.text2));
        } else {
            holder.text(R.id.text2, "暂未上岗");
            holder.textColorId(R.id.text2, R.color.xui_config_color_light_blue_gray);
        }
    }
}
