package com.ixnoza.drawabletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可设置四周图标宽高的 TextView：drawableStart/Top/End/Bottom 按 xxxWidth / xxxHeight 属性缩放
 */
public class DrawableTextView extends AppCompatTextView {

    private final int[] widths = new int[4];
    private final int[] heights = new int[4];
    protected boolean enableCenterDrawables;
    protected boolean enableTextInCenter;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        widths[0] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableStartWidth, -1);
        heights[0] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableStartHeight, -1);
        widths[1] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopWidth, -1);
        heights[1] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopHeight, -1);
        widths[2] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableEndWidth, -1);
        heights[2] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableEndHeight, -1);
        widths[3] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomWidth, -1);
        heights[3] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomHeight, -1);
        enableCenterDrawables = a.getBoolean(R.styleable.DrawableTextView_enableCenterDrawables, false);
        enableTextInCenter = a.getBoolean(R.styleable.DrawableTextView_enableTextInCenter, false);
        a.recycle();
        Drawable[] ds = getCompoundDrawablesRelative();
        setDrawables(ds[0], ds[1], ds[2], ds[3]);
    }

    /**
     * 设置四周图标，按属性给出的宽高缩放（未给出则用图标本身大小）
     */
    public void setDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        Drawable[] ds = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) {
            Drawable d = ds[i];
            if (d != null) {
                int w = widths[i] > 0 ? widths[i] : d.getIntrinsicWidth();
                int h = heights[i] > 0 ? heights[i] : d.getIntrinsicHeight();
                d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            }
        }
        setCompoundDrawablesRelative(ds[0], ds[1], ds[2], ds[3]);
    }
}
