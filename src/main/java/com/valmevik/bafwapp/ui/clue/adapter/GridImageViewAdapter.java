package com.valmevik.bafwapp.ui.clue.adapter;

import android.content.Context;

/**
 * 线索反馈的只读图片网格，与信息上报的相同
 */
public class GridImageViewAdapter extends com.valmevik.bafwapp.ui.infomation.adapter.GridImageViewAdapter {

    public GridImageViewAdapter(Context context) {
        super(context);
    }
}
