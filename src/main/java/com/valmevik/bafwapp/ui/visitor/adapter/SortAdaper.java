/*
 * Binds DicdataModel entries into street_sort_item rows grouped by the first letter of each
 * entry's spelling. A letter header shows only where a group begins, so the grouping holds only if
 * the list is already ordered by that spelling.
 */
package com.valmevik.bafwapp.ui.visitor.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.model.DicdataModel;

import java.util.Collection;

public class SortAdaper extends SmartRecyclerAdapter<DicdataModel> {
    public SortAdaper() {
        super(R.layout.street_sort_item);
    }

    public SortAdaper(Collection<DicdataModel> data) {
        super(data,R.layout.street_sort_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DicdataModel model, int position) {
        // The key is the first character of itemspell, so every item needs a non-empty spelling.
        String key =  getListData().get(position).getItemspell().charAt(0)+"";

        // The header shows when the key differs from the previous row's key. For spellings a, an
        // and b, the rows get the headers A, hidden and B.
        if(position == 0){
            holder.visible(R.id.tv_key,View.VISIBLE);
        }else{
            String key2 = getListData().get(position-1).getItemspell().charAt(0)+"";
            if(key.equals(key2)){
                holder.visible(R.id.tv_key, View.GONE);
            }else{
                holder.visible(R.id.tv_key, View.VISIBLE);
            }
        }

        // The header text is upper-cased, but the comparison above uses the raw characters, so a
        // and A count as different groups.
        holder.text(R.id.tv_key,key.toUpperCase());
        holder.text(R.id.tv_name,model.getItemtext());
    }

}
