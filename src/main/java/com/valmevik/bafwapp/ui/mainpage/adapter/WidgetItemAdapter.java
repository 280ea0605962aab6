/*
 * Binds grid items to a layout with a name, an optional icon and a badge on that icon. Each bind
 * sets the text, then sets or clears the icon, then shows, updates or zeroes the badge. The badge
 * is cached in the icon view's tag under the icon's own id, so a recycled view reuses one badge.
 * Creating a badge needs the context from the two-argument constructor.
 */
package com.valmevik.bafwapp.ui.mainpage.adapter;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.widget.Grid.GridItem;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import java.util.List;

/**
 * @Description Widget数据项适配器
 */
public class WidgetItemAdapter extends BaseRecyclerAdapter<GridItem> {

    /**
     * Null when the one-argument constructor is used. bindData passes it to BadgeView only when an
     * item needs a badge.
     */
    private Context context;

    public WidgetItemAdapter(List<GridItem> data) {
        super(data);
    }

    public WidgetItemAdapter(Context context, List<GridItem> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_widget_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, GridItem item) {
        holder.text(R.id.item_name, item.getName());
        // An image of 0 means no icon. The view is then cleared.
        if (item.getImg() != 0) {
            holder.image(R.id.item_icon, item.getImg());
        } else {
            AppCompatImageView icon = holder.findViewById(R.id.item_icon);
            icon.setImageDrawable(null);
        }

        // 是否显示角标
        AppCompatImageView imgv = holder.findViewById(R.id.item_icon);
        // Holds the badge made for this icon view on an earlier bind, or null if none was made.
        BadgeView badge = (BadgeView) imgv.getTag(R.id.item_icon);
        if (item.isShowbadge()) {
            // Uses the context from the two-argument constructor. The badge is created once per
            // icon and reused on later binds.
            if (badge == null) {
                badge = new BadgeView(context);
                badge.bindTarget(imgv).setBadgeGravity(Gravity.END | Gravity.TOP);
                imgv.setTag(R.id.item_icon, badge);
            }
            badge.setBadgeNumber(item.getBadgenum());
        } else if (badge != null) {
            // A recycled view may still carry the previous item's badge, so its count is set to 0
            // rather than left showing the old number.
            badge.setBadgeNumber(0);
        }
    }
}
