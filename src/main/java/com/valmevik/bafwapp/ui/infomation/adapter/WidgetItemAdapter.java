package com.valmevik.bafwapp.ui.infomation.adapter;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.infomation.model.InfoTypeGridItem;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * Grid of info types. Every item uses the same layout whatever the view type.
 */
public class WidgetItemAdapter extends BaseRecyclerAdapter<InfoTypeGridItem> {
    public WidgetItemAdapter(List<InfoTypeGridItem> data) {
        super(data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, InfoTypeGridItem item) {
        holder.text(R.id.item_name, item.getName());
        // 0 is never a valid resource id, so it marks an item without an icon and the image is
        // cleared.
        if (item.getImg() != 0) {
            holder.image(R.id.item_icon, item.getImg());
        } else {
            holder.image(R.id.item_icon, 0);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_widget_item2;
    }
}
