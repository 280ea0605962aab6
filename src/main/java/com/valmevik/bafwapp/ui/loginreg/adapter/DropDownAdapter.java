package com.valmevik.bafwapp.ui.loginreg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmevik.bafwapp.R;

/**
 * 下拉菜单的选项列表，选中项加粗并标记
 */
public class DropDownAdapter extends BaseAdapter {

    private final Context context;
    private String[] data;
    private int selectPosition = -1;

    public DropDownAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data = null;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_drop_down);
        text.setText(data[position]);
        boolean selected = position == selectPosition;
        text.setSelected(selected);
        convertView.findViewById(R.id.iv_drop_down_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
