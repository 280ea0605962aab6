/*
 * Binds NoteModel items to rows of adapter_note_list_item in a SmartRefresh RecyclerView adapter.
 * Each row shows the title and formatted creation time, and the importance flag decides whether
 * the star and the cancel-mark button or the mark button are visible. Clicks on the row body, the
 * two mark buttons and the delete button all go, with the row position, to one listener set
 * through setOnViewClickListener.
 */
package com.valmevik.bafwapp.ui.note.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.note.model.NoteModel;
import com.valmevik.bafwapp.utils.DateUtils;

import java.util.Collection;

public class NoteListAdapter extends SmartRecyclerAdapter<NoteModel> {

    public NoteListAdapter() {
        super(R.layout.adapter_note_list_item);
    }

    public NoteListAdapter(Collection<NoteModel> data) {
        super(data,R.layout.adapter_note_list_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder,NoteModel model,int position) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
        TextView tvDate = (TextView) holder.findViewById(R.id.tvDate);
        tvTitle.setText(model.getTitle());
        tvDate.setText(DateUtils.format(model.getCreatetime()));

        ImageView ivStar = (ImageView) holder.findViewById(R.id.iv_star);
        Button btMark = (Button) holder.findViewById(R.id.btMark);
        Button btCancelMark = (Button) holder.findViewById(R.id.btCancelMark);

        // Only the exact string "1" counts as important; null or any other value takes the else
        // branch, and calling equals on the literal avoids a null pointer. Both branches set all
        // three views because a recycled holder would otherwise keep the previous item's
        // visibility.
        if ("1".equals(model.getIsimportant())) {
            //重要标记则显示星星和取消标记按钮
            ivStar.setVisibility(View.VISIBLE);
            btMark.setVisibility(View.GONE);
            btCancelMark.setVisibility(View.VISIBLE);
        } else {
            //不重要标记则显示加标记按钮
            ivStar.setVisibility(View.GONE);
            btMark.setVisibility(View.VISIBLE);
            btCancelMark.setVisibility(View.GONE);
        }

        //mViewClickListener将在SmartViewHolder对点击监听的类中回调
        holder.viewClick(R.id.llMain,mViewClickListener,position);
        // All four views share one listener, so the listener must tell them apart by the clicked
        // view's id, with position identifying the item.
        holder.viewClick(R.id.btMark,mViewClickListener,position);
        holder.viewClick(R.id.btCancelMark,mViewClickListener,position);
        holder.viewClick(R.id.btDel,mViewClickListener,position);
    }

    /**
     * Null until setOnViewClickListener is called; each bind passes the value the field holds at
     * that moment, so it should be set before rows are bound.
     */
    private SmartViewHolder.OnViewItemClickListener mViewClickListener;

    public void setOnViewClickListener(SmartViewHolder.OnViewItemClickListener itemClickListener) {
        mViewClickListener = itemClickListener;
    }

}
