/*
 * Renders information reports as list rows: report time, a feedback result label with a matching
 * background, and three score lines. Binding branches first on the feedback status, then on the
 * result code. Every branch sets the row background and the date and result colours, so a recycled
 * view never keeps the styling of the row it showed before. The scores are either cleared or
 * filled on each bind for the same reason.
 */
package com.valmevik.bafwapp.ui.infomation.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

/**
 * 信息列表数据适配器
 */
public class InfoListAdapter extends SmartRecyclerAdapter<InfomationModel> {
    public InfoListAdapter() {
        super(R.layout.adapter_info_list_item);
    }

    public InfoListAdapter(Collection<InfomationModel> data) {
        super(data, R.layout.adapter_info_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, InfomationModel model, int position) {
        holder.text(R.id.tvDate, DateUtils.format(model.getReporttime()));
        String status = model.getStatus();
        // Status "0" means no feedback yet. The row gets the neutral background and greyed text,
        // and the score fields are cleared. A null status goes to the else branch.
        if("0".equals(status)){
           holder.text(R.id.tvResult,"未反馈");

            holder.backgroundResId(R.id.rootView,R.drawable.selector_item_normal);

            holder.textColorId(R.id.tvDate,R.color.xui_config_color_light_blue_gray);
            holder.textColorId(R.id.tvResult,R.color.xui_config_color_light_blue_gray);
            holder.text(R.id.tvScore1,"");
            holder.text(R.id.tvScore2,"");
            holder.text(R.id.tvScore3,"");
        }else{
            // The date colour is reset here because the status "0" branch greys it, and this view
            // may have been used for such a row.
            holder.textColorId(R.id.tvDate,R.color.text_black);
            String inforesult = model.getInforesult();
            // Result codes YYJG01, YYJG02 and YYJG03 pick the label and the success, error or
            // warning background. Any other code, including null, gets an empty label and the
            // normal background.
            if("YYJG01".equals(inforesult)){
               holder.text(R.id.tvResult,"有效信息");

                holder.backgroundResId(R.id.rootView,R.drawable.selector_item_success);
                holder.textColorId(R.id.tvResult,R.color.text_black);
            }else if("YYJG02".equals(inforesult)){
                holder.text(R.id.tvResult,"无效信息");

                holder.backgroundResId(R.id.rootView,R.drawable.selector_item_error);
                holder.textColorId(R.id.tvResult,R.color.text_black);
            }else if("YYJG03".equals(inforesult)){
                holder.text(R.id.tvResult,"参考");

                holder.backgroundResId(R.id.rootView,R.drawable.selector_item_warning);
                holder.textColorId(R.id.tvResult,R.color.text_black);
            }else{
                holder.text(R.id.tvResult,"");

                holder.backgroundResId(R.id.rootView,R.drawable.selector_item_normal);
                holder.textColorId(R.id.tvResult,R.color.text_black);
            }

            // A missing score is shown as "0". For example, a null score1 and a score2 whose
            // toString is "12" display 年度分：0 and 累计分：12.
            String score1=model.getScore1()==null ? "0":model.getScore1().toString();
            String score2=model.getScore2()==null ? "0":model.getScore2().toString();
            String score3="0";
            if(model.getScore3()!=null){
                score3=model.getScore3().toString();
            }
            holder.text(R.id.tvScore1,"年度分："+score1);
            holder.text(R.id.tvScore2,"累计分："+score2);
            holder.text(R.id.tvScore3,"有效分："+score3);
        }
    }
}
