/*
 * Binds ActivityModel rows to adapter_activity_list_item, showing the activity name and a status
 * icon. The icon is chosen by comparing the start and end times with the current time.
 */
package com.valmevik.bafwapp.ui.largeactivity.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.Date;

public class ActivityListAdapter  extends SmartRecyclerAdapter<ActivityModel> {
    private SuperTextView.OnSuperTextViewClickListener onSuperTextViewClickListener;
    public ActivityListAdapter(){
        // Rows use the same item layout as ActivityListForGuardAdapter.
        super(R.layout.adapter_activity_list_item);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ActivityModel model, int position) {
        holder.text(R.id.tv_name,model.getActivityname());
        // Start later than now shows icon_unstart. Now between start and end, both ends inclusive,
        // shows icon_active. Otherwise the activity has ended and gets icon_noactive. For example,
        // start 09:00 and end 18:00 give active at 12:00 and noactive at 19:00.
        if(model.getActivitystarttime().getTime()>new Date().getTime()){
            holder.image(R.id.iv_lefticon,R.drawable.icon_unstart);
        }else if(model.getActivitystarttime().getTime()<=new Date().getTime()
                && model.getActivityendtime().getTime()>=new Date().getTime()){
            holder.image(R.id.iv_lefticon,R.drawable.icon_active);
        }else{
            holder.image(R.id.iv_lefticon,R.drawable.icon_noactive);
        }
    }
}
