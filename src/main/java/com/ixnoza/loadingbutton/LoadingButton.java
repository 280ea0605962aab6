package com.ixnoza.loadingbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ixnoza.drawabletextview.DrawableTextView;

/**
 * 带加载状态的按钮：start() 进入加载（结束侧显示加载点，加载中不可点击），
 * complete() / fail() 结束加载并显示成功（绿）或失败（红）标记。
 * 其 xml 属性（R.styleable.LoadingButton）不读取，理由见 DrawableTextView。
 */
public class LoadingButton extends DrawableTextView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_FAIL = 3;

    private int state = STATE_IDLE;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return state;
    }

    /**
     * 开始加载
     */
    public void start() {
        state = STATE_LOADING;
        setEnabled(false);
        setEndDrawable(oval(getCurrentTextColor()), (int) getTextSize());
    }

    /**
     * 加载成功
     */
    public void complete() {
        end(STATE_COMPLETE, Color.parseColor("#4CAF50"));
    }

    /**
     * 加载失败
     */
    public void fail() {
        end(STATE_FAIL, Color.parseColor("#F44336"));
    }

    private void end(int newState, int color) {
        state = newState;
        setEnabled(true);
        setEndDrawable(oval(color), (int) getTextSize());
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
