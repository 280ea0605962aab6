// Stand-in for XUI (not served): a horizontal progress bar (0..100) with a track; setProgress redraws it and
// tells the listener (start on leaving 0, every update, finished at 100).
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xuexiang.xui.utils.StubAttrs;

public class HorizontalProgressView extends View {
    public interface HorizontalProgressUpdateListener {
        void onHorizontalProgressStart(View view);

        void onHorizontalProgressUpdate(View view, float progress);

        void onHorizontalProgressFinished(View view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTrackColor, mProgressColor;
    private final float mRadius;
    private float mProgress;
    private HorizontalProgressUpdateListener mListener;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackColor = StubAttrs.color(context, attrs, "hpv_track_color", 0xFFE0E0E0);
        mProgressColor = StubAttrs.color(context, attrs, "hpv_end_color",
                StubAttrs.themeColor(context, "colorAccent", 0xFF299EE3));
        mRadius = StubAttrs.dimen(context, attrs, "hpv_corner_radius", StubAttrs.dp(context, 3));
        mProgress = StubAttrs.integer(context, attrs, "hpv_start_progress", 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(StubAttrs.dp(getContext(), 6), heightMeasureSpec));
    }

    public void setProgressViewUpdateListener(HorizontalProgressUpdateListener listener) { mListener = listener; }

    public void setProgress(float progress) {
        float old = mProgress;
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (mListener == null) return;
        if (old == 0 && mProgress > 0) mListener.onHorizontalProgressStart(this);
        mListener.onHorizontalProgressUpdate(this, mProgress);
        if (mProgress >= 100) mListener.onHorizontalProgressFinished(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        mPaint.setColor(mTrackColor);
        canvas.drawRoundRect(r, mRadius, mRadius, mPaint);
        r.right = getWidth() * mProgress / 100f;
        mPaint.setColor(mProgressColor);
        canvas.drawRoundRect(r, mRadius, mRadius, mPaint);
    }
}
