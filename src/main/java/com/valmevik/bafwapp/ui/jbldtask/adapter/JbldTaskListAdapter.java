/*
 * Binds each task record to a list row, showing its issue time, a level label, and a status label
 * with a matching color and light icon. Level and status come from string codes compared with
 * equals, so a null code falls to the default branch instead of failing.
 */
package com.valmevik.bafwapp.ui.jbldtask.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;
import com.valmevik.bafwapp.utils.DateUtils;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class JbldTaskListAdapter extends SmartRecyclerAdapter<JbldDistributionModel> {

    public JbldTaskListAdapter() {
        super(R.layout.adapter_jbldtask_item);
    }

    public JbldTaskListAdapter(Collection<JbldDistributionModel> data) {
        super(data, R.layout.adapter_jbldtask_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JbldDistributionModel model, int position) {
        holder.text(R.id.tvCreatetime, "下发时间："+ DateUtils.formatLong(model.getCreateTime()));

        // Rows are reused, so the level view's original colors are stored in its tag on its first
        // bind, before any color is changed; without this, a row once shown red would stay red
        // after being reused for a normal task.
        TextView tvLevel = holder.itemView.findViewById(R.id.tvLevel);
        if(tvLevel.getTag(R.id.tvLevel) == null){
            tvLevel.setTag(R.id.tvLevel, tvLevel.getTextColors());
        }
        // Example: level "2" shows urgent in red, and any other value, null included, shows normal
        // with the saved original colors.
        if("2".equals(model.getLevelCode())){
            holder.text(R.id.tvLevel, "紧急");
            holder.textColorId(R.id.tvLevel, R.color.material_red500);
        }else{
            holder.text(R.id.tvLevel, "普通");
            tvLevel.setTextColor((ColorStateList) tvLevel.getTag(R.id.tvLevel));
        }

        // Accepted with non-empty feedback shows handled in blue, accepted without feedback shows
        // accepted in green, "2" shows refused in red, and anything else, null included, shows
        // pending in orange.
        if("1".equals(model.getIsaccepted())){
            if(!StringUtils.isEmpty(model.getFeedback())){
                holder.text(R.id.tvStatus, "已处理");
                holder.textColorId(R.id.tvStatus, R.color.material_blue500);
                holder.image(R.id.ivFlag, R.drawable.icon_bluelight);
            }else{
                holder.text(R.id.tvStatus, "已接受");
                holder.textColorId(R.id.tvStatus, R.color.app_color_green);
                holder.image(R.id.ivFlag, R.drawable.icon_greenlight);
            }
        }else if("2".equals(model.getIsaccepted() )){
            holder.text(R.id.tvStatus, "已拒绝");
            holder.textColorId(R.id.tvStatus, R.color.material_red500);
            holder.image(R.id.ivFlag, R.drawable.icon_redlight);
        }else{
            holder.text(R.id.tvStatus, "待处理");
            holder.textColorId(R.id.tvStatus, R.color.material_orange300);
            holder.image(R.id.ivFlag, R.drawable.icon_orangelight);
        }
    }
}
