/*
 * Lists training classes with a row layout chosen by training type: types 3 and 5 have their own
 * layouts and every other type uses the default one. onBindViewHolder fills in the subject and
 * unit for every row, then a date text whose format depends on the type.
 */
package com.valmevik.bafwapp.ui.examtrain.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

/**
 * 首页-培训班适配器
 */
public class ClassListAdapter extends SmartRecyclerAdapter<ClassModel> {

    public ClassListAdapter() {
        super(R.layout.adapter_class_list_item);
    }

    public ClassListAdapter(Collection<ClassModel> data) {
        super(data,R.layout.adapter_class_list_item);
    }

    /**
     * The training type is used as the view type, so RecyclerView only reuses a row for a class of
     * the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return getListData().get(position).getTraintype();
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated here by type rather than from the constructor's layout id. The
        // adapter's click and long-click listeners are passed to each holder so these rows still
        // report clicks.
        if(viewType==3){
            // 自学
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_list_item2, parent, false);
            return new SmartViewHolder(view, mOnItemClickListener, mOnItemLongClickListener);
        }else if(viewType==5){
            // 测试
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_list_item3, parent, false);
            return new SmartViewHolder(view, mOnItemClickListener, mOnItemLongClickListener);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_list_item, parent, false);
        return new SmartViewHolder(view, mOnItemClickListener, mOnItemLongClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ClassModel model, int position) {
        holder.text(R.id.tvSubject,model.getSubject());
        holder.text(R.id.tvTrainunit,model.getTrainunitname());
        // Type 3 shows only the opening date; type 5 shows the opening and end dates on separate
        // lines joined by 至.
        if(model.getTraintype()==3){
            holder.text(R.id.tvTraindate, DateUtils.format(model.getOpentime(),"yyyy年MM月dd日"));
        }else if(model.getTraintype()==5){
            holder.text(R.id.tvTraindate, DateUtils.format(model.getOpentime(),"yyyy年MM月dd日")+"\n至\n"+ DateUtils.format(model.getEndtime(),"yyyy年MM月dd日"));
        }else{
            // Only types other than 3 and 5 have a class number written into tvClassno.
            holder.text(R.id.tvClassno,model.getClassno());
            // Type 2 adds hours and minutes to both dates, types 1 and 4 show the dates alone, and
            // any other type sets no date text.
            if(model.getTraintype()==1){
                // 线下全日制
                holder.text(R.id.tvTraindate, DateUtils.format(model.getOpentime(),"yyyy年MM月dd日")+"\n至\n"+ DateUtils.format(model.getEndtime(),"yyyy年MM月dd日"));
            }else if(model.getTraintype()==2){
                // 线下按天
                holder.text(R.id.tvTraindate, DateUtils.format(model.getOpentime(),"yyyy年MM月dd日 HH点mm分")+"\n至\n"+ DateUtils.format(model.getEndtime(),"yyyy年MM月dd日 HH点mm分"));
            }else if(model.getTraintype()==4){
                // 线上
                holder.text(R.id.tvTraindate, DateUtils.format(model.getOpentime(),"yyyy年MM月dd日")+"\n至\n"+ DateUtils.format(model.getEndtime(),"yyyy年MM月dd日"));
            }
        }
    }
}
