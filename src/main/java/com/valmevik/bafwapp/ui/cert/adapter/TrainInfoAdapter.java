/*
 * Binds training records into traininfo_list_item rows, formatting both dates through DateUtils
 * and leaving the score blank when it is zero.
 */
package com.valmevik.bafwapp.ui.cert.adapter;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

public class TrainInfoAdapter extends SmartRecyclerAdapter<TraininfoModel> {

    public TrainInfoAdapter() {
        super(R.layout.traininfo_list_item);
    }

    public TrainInfoAdapter(Collection<TraininfoModel> data) {
        super(data, R.layout.traininfo_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TraininfoModel model, int position) {
        holder.text(R.id.tvSubject, model.getSubject());
        holder.text(R.id.tvSgtname, model.getSgtname());
        holder.text(R.id.tvRegdate, DateUtils.format(model.getRegdate()));
        holder.text(R.id.tvExamdate, DateUtils.format(model.getExamdate()));
        Integer score = model.getScore();
        String scoreStr = score.toString();
        // A score of 0 shows an empty field, while for example 85 shows "85". getScore must be
        // non-null, because it is converted and unboxed before the check.
        holder.text(R.id.tvScore, score == 0 ? "" :scoreStr);
    }
}
