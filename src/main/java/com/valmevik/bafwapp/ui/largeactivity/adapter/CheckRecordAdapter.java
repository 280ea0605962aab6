/*
 * Binds CheckRecordModel rows into a single SuperTextView. The person's name goes top-left and the
 * processed cid bottom-left. A pass or fail label with a matching colour and light icon goes
 * top-right, and the check time goes bottom-right.
 */
package com.valmevik.bafwapp.ui.largeactivity.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.model.CheckRecordModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.StringHideUtil;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class CheckRecordAdapter extends SmartRecyclerAdapter<CheckRecordModel> {
    public CheckRecordAdapter(){
        super(R.layout.adapter_checkrecord_item);
    }
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CheckRecordModel model, int position) {
        SuperTextView superTextView= (SuperTextView) holder.findViewById(R.id.stvItem);
        superTextView.setLeftTopString(model.getPname());
        // The cid is shown only as returned by StringHideUtil.getEncryptCode with arguments 6 and
        // 4.
        superTextView.setLeftBottomString(StringHideUtil.getEncryptCode(model.getCid(),6,4));
        // Only a checkresult of exactly "1" counts as passed (通过, green). Any other value,
        // including null, shows 不通过 in red with the red light.
        if("1".equals(model.getCheckresult())){
            superTextView.setRightTopString("通过");
            superTextView.setRightTopTextColor(ResUtils.getColor(R.color.app_color_green));
            superTextView.setLeftIcon(R.drawable.icon_greenlight);
        }else{
            superTextView.setRightTopString("不通过");
            superTextView.setRightTopTextColor(ResUtils.getColor(R.color.app_color_red));
            superTextView.setLeftIcon(R.drawable.icon_redlight);
        }
        // Only the time of day is shown, so checks from different days look alike.
        superTextView.setRightBottomString(DateUtils.format(model.getChecktime(),"HH:mm:ss"));
    }
}
