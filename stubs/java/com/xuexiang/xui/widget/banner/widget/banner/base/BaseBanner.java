// Stand-in for XUI (not served): a picture banner, a ViewPager over the source items whose page views the
// subclass makes, with a bottom bar for a title and indicators, auto-scrolling every few seconds; a page
// tap tells the item click listener. bb_scale sets the height as a fraction of the width.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.utils.StubAttrs;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;
    protected LinearLayout mBottomBar;
    protected TextView mTitle;
    private final float mScale;
    private final long mPeriod;
    private final boolean mAutoScroll;
    private Class<? extends ViewPager.PageTransformer> mTransformerClass;
    private OnItemClickListener<E> mOnItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = this::scrollStep;

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mScale = StubAttrs.floatValue(context, attrs, "bb_scale", 0.5f);
        mPeriod = StubAttrs.integer(context, attrs, "bb_period", 5) * 1000L;
        mAutoScroll = StubAttrs.bool(context, attrs, "bb_isAutoScrollEnable", true);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = StubAttrs.dp(context, 8);
        mBottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setSingleLine();
        mBottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams blp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        blp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, blp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTitleSelect(mTitle, position);
                setCurrentIndicator(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mScale > 0) {
            int h = (int) (MeasureSpec.getSize(widthMeasureSpec) * mScale);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The page view of the item at position. */
    public abstract View onCreateItemView(int position);

    /** Shows the title of the item at position (nothing by default). */
    public void onTitleSelect(TextView tv, int position) {
    }

    /** Indicator hooks of BaseIndicatorBanner. */
    protected void onCreateIndicators(LinearLayout bottomBar, int count) {
    }

    protected void setCurrentIndicator(int position) {
    }

    @SuppressWarnings("unchecked")
    protected T self() { return (T) this; }

    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        return self();
    }

    public E getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        mTransformerClass = transformerClass;
        return self();
    }

    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mOnItemClickListener = listener;
        return self();
    }

    /** Shows the source and starts the automatic scrolling. */
    public void startScroll() {
        if (mTransformerClass != null) {
            try {
                mViewPager.setPageTransformer(true, mTransformerClass.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return mDatas.size(); }

            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getItem(position), position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        onCreateIndicators(mBottomBar, mDatas.size());
        if (!mDatas.isEmpty()) {
            onTitleSelect(mTitle, 0);
            setCurrentIndicator(0);
        }
        pauseScroll();
        if (mAutoScroll) mHandler.postDelayed(mScrollTask, mPeriod);
    }

    private void scrollStep() {
        if (mDatas.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
        mHandler.postDelayed(mScrollTask, mPeriod);
    }

    public void pauseScroll() { mHandler.removeCallbacks(mScrollTask); }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }
}
