package com.ixnoza.drawabletextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带四周图标的 TextView：setDrawables 按给定大小（&lt;=0 时用图标本身大小）放置图标。
 * 其 xml 属性（R.styleable.DrawableTextView）不读取：aapt 1 只能把 attr 编在类型 0x01，
 * 无法得到本包 R 中的 0x7f04 编号。
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置结束一侧（右侧）的图标，保留其余三侧
     */
    public void setEndDrawable(Drawable d, int size) {
        if (d != null) {
            int w = size > 0 ? size : d.getIntrinsicWidth();
            int h = size > 0 ? size : d.getIntrinsicHeight();
            d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        }
        Drawable[] ds = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(ds[0], ds[1], d, ds[3]);
    }
}
