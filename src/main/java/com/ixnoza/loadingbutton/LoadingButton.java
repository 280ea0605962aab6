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

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始加载
     */
    public void start() {
        setEnabled(false);
        setEndDrawable(oval(getCurrentTextColor()), (int) getTextSize());
    }

    /**
     * 加载成功
     */
    public void complete() {
        end(Color.parseColor("#4CAF50"));
    }

    /**
     * 加载失败
     */
    public void fail() {
        end(Color.parseColor("#F44336"));
    }

    private void end(int color) {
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
