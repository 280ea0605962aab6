/*
 * Binds InfomationModel reports to list rows. Each row always shows the report time, and the rest
 * of the row depends on the feedback status. A status of "0" shows the not-fed-back label with the
 * normal background and blanks all three scores. Any other status maps the inforesult code to a
 * label and background colour and shows the three scores, using "0" for any that is null.
 */
package com.valmevik.bafwapp.ui.clue.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

public class FeedbackListAdapter extends SmartRecyclerAdapter<InfomationModel> {
    /**
     * Set through setOnViewClickListener. It is not read while binding.
     */
    private SmartViewHolder.OnViewItemClickListener mViewClickListener;

    public FeedbackListAdapter() {
        super(R.layout.adapter_feedback_list_item);
    }

    public FeedbackListAdapter(Collection<InfomationModel> models) {
        super(models, R.layout.adapter_feedback_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, InfomationModel model, int position) {
        // This uses DateUtils' default format, unlike the explicit pattern in ClueListAdapter.
        holder.text(R.id.tvDate, DateUtils.format(model.getReporttime()));

        // Only the exact string "0" takes the first branch, so a null status is treated as fed
        // back.
        String status = model.getStatus();
        if ("0".equals(status)) {   //未反馈
            holder.text(R.id.tvResult, "未反馈");
            holder.backgroundResId(R.id.rootView, R.drawable.selector_item_normal);
            holder.textColorId(R.id.tvDate, R.color.xui_config_color_light_blue_gray);
            holder.textColorId(R.id.tvResult, R.color.xui_config_color_light_blue_gray);
            // The scores are cleared explicitly because a recycled holder may still show text from
            // a fed-back item.
            holder.text(R.id.tvScore1, "");
            holder.text(R.id.tvScore2, "");
            holder.text(R.id.tvScore3, "");
        } else {                    //已反馈
            String inforesult = model.getInforesult();
            // An inforesult other than YYJG01 to YYJG03 clears the result text and uses the
            // normal background.
            if ("YYJG01".equals(inforesult)) {  //有效信息
                holder.text(R.id.tvResult, "有效信息");
                holder.backgroundResId(R.id.rootView, R.drawable.selector_item_success);
                holder.textColorId(R.id.tvResult, R.color.text_black);
            } else if ("YYJG02".equals(inforesult)) {
                holder.text(R.id.tvResult, "无效信息");
                holder.backgroundResId(R.id.rootView, R.drawable.selector_item_error);
                holder.textColorId(R.id.tvResult, R.color.text_black);
            } else if ("YYJG03".equals(inforesult)) {
                holder.text(R.id.tvResult, "参考");
                holder.backgroundResId(R.id.rootView, R.drawable.selector_item_warning);
                holder.textColorId(R.id.tvResult, R.color.text_black);
            } else {
                holder.text(R.id.tvResult, "");
                holder.backgroundResId(R.id.rootView, R.drawable.selector_item_normal);
                holder.textColorId(R.id.tvResult, R.color.text_black);
            }

            // Each score defaults to "0", so a null score1 is shown as "年度分：0".
            String score1 = "0";
            String score2 = "0";
            String score3 = "0";

            if(model.getScore1() != null){
                score1 = model.getScore1().toString();
            }

            if(model.getScore2() != null){
                score2 = model.getScore2().toString();
            }

            if(model.getScore3() != null){
                score3 = model.getScore3().toString();
            }

            // Score values are shown only in the fed-back branch.
            holder.text(R.id.tvScore1, "年度分：" + score1);
            holder.text(R.id.tvScore2, "累计分：" + score2);
            holder.text(R.id.tvScore3, "有效分：" + score3);
        }

    }

    /**
     * Replaces any earlier listener, and only the last one set is kept.
     */
    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener onViewClickListener) {
        this.mViewClickListener = onViewClickListener;
    }
}
