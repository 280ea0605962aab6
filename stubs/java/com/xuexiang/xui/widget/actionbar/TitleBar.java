// Stand-in for XUI (not served): a title bar with a left back image (or text), a centred title and
// right-hand image/text actions; background is the theme's colorPrimary unless the layout sets one.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class TitleBar extends FrameLayout {
    private final TextView mLeftText;
    private final TextView mTitle;
    private final LinearLayout mRightLayout;
    private final int mSideColor;
    private final int mBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = StubAttrs.dimen(context, attrs, "tb_barHeight", StubAttrs.dp(context, 52));
        mSideColor = StubAttrs.color(context, attrs, "tb_sideTextColor", 0xFFFFFFFF);
        if (getBackground() == null) {
            setBackgroundColor(StubAttrs.themeColor(context, "colorPrimary", 0xFF299EE3));
        }
        int pad = StubAttrs.dp(context, 12);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(pad, 0, pad, 0);
        mLeftText.setTextColor(mSideColor);
        mLeftText.setTextSize(15);
        mLeftText.setCompoundDrawablePadding(StubAttrs.dp(context, 4));
        String leftText = StubAttrs.string(context, attrs, "tb_leftText");
        if (leftText != null) mLeftText.setText(leftText);
        int leftImage = StubAttrs.resId(context, attrs, "tb_leftImageResource");
        setLeftImageDrawable(leftImage != 0 ? context.getResources().getDrawable(leftImage, context.getTheme())
                : new BackArrow(mSideColor, StubAttrs.dp(context, 22)));
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setMaxLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextSize(18);
        mTitle.setTextColor(StubAttrs.color(context, attrs, "tb_titleTextColor", 0xFFFFFFFF));
        String title = StubAttrs.string(context, attrs, "tb_titleText");
        if (title != null) mTitle.setText(title);
        LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        tlp.leftMargin = tlp.rightMargin = StubAttrs.dp(context, 72);
        addView(mTitle, tlp);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar setLeftClickListener(OnClickListener l) {
        mLeftText.setOnClickListener(l);
        return this;
    }

    /** The left image; null removes it. */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mLeftText.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    /** Adds an action at the right end and returns its view (tagged with the action). */
    public View addAction(final Action action) {
        View view;
        if (TextUtils.isEmpty(action.getText())) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextSize(15);
            text.setTextColor(mSideColor);
            view = text;
        }
        int pad = StubAttrs.dp(getContext(), 10);
        view.setPadding(pad + action.leftPadding(), 0, pad + action.rightPadding(), 0);
        view.setTag(action);
        view.setOnClickListener(v -> action.performAction(v));
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAction(Action action) {
        for (int i = mRightLayout.getChildCount() - 1; i >= 0; i--) {
            if (mRightLayout.getChildAt(i).getTag() == action) mRightLayout.removeViewAt(i);
        }
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);

        default int leftPadding() { return 0; }

        default int rightPadding() { return 0; }
    }

    public abstract static class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) { mDrawable = drawable; }

        @Override public int getDrawable() { return mDrawable; }
        @Override public String getText() { return null; }
    }

    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) { mText = text; }

        @Override public int getDrawable() { return 0; }
        @Override public String getText() { return mText; }
    }

    /** The default left image: a "<" chevron in the side colour. */
    private static class BackArrow extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BackArrow(int color, int size) {
            mSize = size;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(size / 10f);
        }

        @Override
        public void draw(Canvas c) {
            float s = mSize;
            c.drawLine(s * 0.65f, s * 0.2f, s * 0.3f, s * 0.5f, mPaint);
            c.drawLine(s * 0.3f, s * 0.5f, s * 0.65f, s * 0.8f, mPaint);
        }

        @Override public int getIntrinsicWidth() { return mSize; }
        @Override public int getIntrinsicHeight() { return mSize; }
        @Override public void setAlpha(int alpha) { mPaint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter cf) { mPaint.setColorFilter(cf); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
