// Stand-in for com.willy ScaleRatingBar (not served): a row of drawn stars (srb_numStars, default 5) filled up
// to the rating, partly for a fraction.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.xuexiang.xui.utils.StubAttrs;

public class ScaleRatingBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNumStars, mStarWidth, mStarHeight, mPadding;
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
        mRating = StubAttrs.floatValue(context, attrs, "srb_rating", 0f);
    }

    public float getRating() { return mRating; }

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
        float r = Math.min(mStarWidth, mStarHeight) / 2f;
        mPaint.setStrokeWidth(r / 10f);
        for (int i = 0; i < mNumStars; i++) {
            int left = mPadding + i * (mStarWidth + 2 * mPadding);
            Path star = new Path();
            float cx = left + mStarWidth / 2f, cy = mPadding + mStarHeight / 2f;
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFBDBDBD);
            canvas.drawPath(star, mPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, mPadding, left + mStarWidth * fill, mPadding + mStarHeight);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xFFFFC107);
                canvas.drawPath(star, mPaint);
                canvas.restore();
            }
        }
    }
}
