/*
 * Binds a list of integer drawable resource ids to banner image items. A positive value is shown
 * as that image. Any other value shows one shared placeholder color drawable. A click on an image
 * passes its adapter position to an optional banner click listener. The setters return the adapter
 * so calls can be chained, and the cache flag is only stored and read back here.
 */
package com.valmevik.bafwapp.ui.mainpage.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView的图片轮播适配器
 */
public class RecyclerViewBannerAdapter extends BaseRecyclerAdapter<Integer> {

    /**
     * Only written by enableCache and returned by getEnableCache; binding never reads it.
     */
    private boolean mEnableCache = true;

    private BannerLayout.OnBannerItemClickListener mOnBannerItemClickListener;

    /**
     * 无图片时的占位图colorDrawable
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public RecyclerViewBannerAdapter() {
    }

    public RecyclerViewBannerAdapter(List<Integer> data) {
        super(data);
    }

    public RecyclerViewBannerAdapter(Integer[] data) {
        super(Arrays.asList(data));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_recycler_view_banner_image_item;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, Integer item) {
        ImageView imageView = holder.findViewById(R.id.iv_item);
        // Values of 0 or below select the placeholder. A null entry cannot be bound, since
        // unboxing it here throws.
        if (item > 0) {
            imageView.setImageResource(item);
        } else {
            imageView.setImageDrawable(mColorDrawable);
        }
        // A new listener replaces the old one on every bind, so a recycled view reports its latest
        // position. The listener field is read at click time, so it may be set after binding.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerItemClickListener != null) {
                    mOnBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public RecyclerViewBannerAdapter enableCache(boolean cache) {
        mEnableCache = cache;
        return this;
    }

    public boolean getEnableCache() {
        return mEnableCache;
    }

    public ColorDrawable getColorDrawable() {
        return mColorDrawable;
    }

    /**
     * Only images bound after this call use the new drawable, because bindData reads the field on
     * each bind.
     */
    public RecyclerViewBannerAdapter setColorDrawable(ColorDrawable mColorDrawable) {
        this.mColorDrawable = mColorDrawable;
        return this;
    }

    public RecyclerViewBannerAdapter setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        mOnBannerItemClickListener = onBannerItemClickListener;
        return this;
    }
}
