// Stand-in for com.willy ScaleRatingBar (not served): a row of stars (srb_numStars, default 5), filled up to the
// rating (whole or partial stars, in srb_stepSize steps); srb_drawableFilled/srb_drawableEmpty replace the
// drawn stars; a tap sets the rating unless srb_isIndicator or srb_clickable="false".
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.utils.StubAttrs;

public class ScaleRatingBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNumStars, mStarWidth, mStarHeight, mPadding;
    private final float mStepSize;
    private final boolean mTouchable;
    private final Drawable mFilled, mEmpty;
    private float mRating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNumStars = Math.max(1, StubAttrs.integer(context, attrs, "srb_numStars", 5));
        mStarWidth = StubAttrs.dimen(context, attrs, "srb_starWidth", StubAttrs.dp(context, 24));
        mStarHeight = StubAttrs.dimen(context, attrs, "srb_starHeight", mStarWidth);
        mPadding = StubAttrs.dimen(context, attrs, "srb_starPadding", StubAttrs.dp(context, 2));
        mStepSize = StubAttrs.floatValue(context, attrs, "srb_stepSize", 1f);
        mTouchable = !StubAttrs.bool(context, attrs, "srb_isIndicator", false)
                && StubAttrs.bool(context, attrs, "srb_clickable", true);
        int filled = StubAttrs.resId(context, attrs, "srb_drawableFilled");
        int empty = StubAttrs.resId(context, attrs, "srb_drawableEmpty");
        mFilled = filled != 0 ? context.getDrawable(filled) : null;
        mEmpty = empty != 0 ? context.getDrawable(empty) : null;
        mRating = StubAttrs.floatValue(context, attrs, "srb_rating", 0f);
    }

    public float getRating() {
        return mRating;
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(mNumStars, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mNumStars * (mStarWidth + 2 * mPadding), widthMeasureSpec),
                resolveSize(mStarHeight + 2 * mPadding, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mNumStars; i++) {
            int left = mPadding + i * (mStarWidth + 2 * mPadding);
            float fill = Math.max(0, Math.min(1, mRating - i));
            drawStar(canvas, left, false, 1f);
            if (fill > 0) drawStar(canvas, left, true, fill);
        }
    }

    private void drawStar(Canvas canvas, int left, boolean filled, float fraction) {
        canvas.save();
        canvas.clipRect(left, mPadding, left + mStarWidth * fraction, mPadding + mStarHeight);
        Drawable d = filled ? mFilled : mEmpty;
        if (d != null) {
            d.setBounds(left, mPadding, left + mStarWidth, mPadding + mStarHeight);
            d.draw(canvas);
        } else {
            Path star = new Path();
            float cx = left + mStarWidth / 2f, cy = mPadding + mStarHeight / 2f, r = Math.min(mStarWidth, mStarHeight) / 2f;
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            mPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(r / 10f);
            mPaint.setColor(filled ? 0xFFFFC107 : 0xFFBDBDBD);
            canvas.drawPath(star, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mTouchable) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float raw = e.getX() / (mStarWidth + 2 * mPadding);
            float step = mStepSize > 0 ? mStepSize : 1f;
            setRating((float) Math.ceil(raw / step) * step);
        }
        return true;
    }
}
