package com.valmevik.bafwapp.ui.clue.adapter;

import android.content.Context;

/**
 * 线索反馈的已选图片网格，与信息上报的相同
 */
public class GridImageAdapter extends com.valmevik.bafwapp.ui.infomation.adapter.GridImageAdapter {

    public GridImageAdapter(Context context, onAddPicClickListener addListener, onDelPicClickListener delListener) {
        super(context, addListener, delListener);
    }
}
