package com.ixnoza.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ixnoza.drawabletextview.DrawableTextView;

/**
 * 带加载状态的按钮：start() 进入加载（显示加载图标，可禁止点击），complete() / fail() 结束并显示成功或失败图标
 */
public class LoadingButton extends DrawableTextView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_FAIL = 3;

    private boolean disableClickOnLoading;
    private boolean restoreTextWhenEnd;
    private int loadingDrawableColor;
    private int loadingEndDrawableSize;
    private Drawable endCompleteDrawable;
    private Drawable endFailDrawable;
    private CharSequence idleText;
    private int state = STATE_IDLE;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        disableClickOnLoading = a.getBoolean(R.styleable.LoadingButton_disableClickOnLoading, true);
        restoreTextWhenEnd = a.getBoolean(R.styleable.LoadingButton_restoreTextWhenEnd, true);
        loadingDrawableColor = a.getColor(R.styleable.LoadingButton_loadingDrawableColor, getCurrentTextColor());
        loadingEndDrawableSize = a.getDimensionPixelSize(R.styleable.LoadingButton_loadingEndDrawableSize,
                (int) getTextSize());
        endCompleteDrawable = a.getDrawable(R.styleable.LoadingButton_endCompleteDrawable);
        endFailDrawable = a.getDrawable(R.styleable.LoadingButton_endFailDrawable);
        a.recycle();
        idleText = getText();
    }

    public int getState() {
        return state;
    }

    /**
     * 开始加载
     */
    public void start() {
        if (state != STATE_LOADING) {
            idleText = getText();
        }
        state = STATE_LOADING;
        if (disableClickOnLoading) {
            setEnabled(false);
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(loadingDrawableColor);
        setEndDrawable(dot);
    }

    /**
     * 加载成功
     */
    public void complete() {
        end(STATE_COMPLETE, endCompleteDrawable != null ? endCompleteDrawable : oval(Color.parseColor("#4CAF50")));
    }

    /**
     * 加载失败
     */
    public void fail() {
        end(STATE_FAIL, endFailDrawable != null ? endFailDrawable : oval(Color.parseColor("#F44336")));
    }

    private void end(int newState, Drawable endDrawable) {
        state = newState;
        setEnabled(true);
        if (restoreTextWhenEnd) {
            setText(idleText);
        }
        setEndDrawable(endDrawable);
    }

    private Drawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private void setEndDrawable(Drawable d) {
        d.setBounds(0, 0, loadingEndDrawableSize, loadingEndDrawableSize);
        Drawable[] ds = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(ds[0], ds[1], d, ds[3]);
    }
}
