/*
 * Binds ActivityModel rows to the shared adapter_activity_list_item layout for the "ForGuard"
 * list. It shows the name and a not-started, running or ended icon, using the same time comparison
 * as ActivityListAdapter.
 */
package com.valmevik.bafwapp.ui.largeactivity.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;

import java.util.Date;

public class ActivityListForGuardAdapter extends SmartRecyclerAdapter<ActivityModel> {

    public ActivityListForGuardAdapter(){
        super(R.layout.adapter_activity_list_item);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ActivityModel model, int position) {
        holder.text(R.id.tv_name,model.getActivityname());
        // Each comparison creates a new Date, so "now" can differ slightly between the two checks.
        // An end time equal to now still counts as running.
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
