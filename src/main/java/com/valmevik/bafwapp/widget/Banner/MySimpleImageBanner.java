package com.valmevik.bafwapp.widget.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseIndicatorBanner;

/**
 * @分类说明：图片轮播图，显示本地图片或网络图片
 */
public class MySimpleImageBanner extends BaseIndicatorBanner<MyBannerItem, MySimpleImageBanner> {

    public MySimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyBannerItem item = getItem(position);
        if (item != null) {
            if (item.imgId > 0) {
                imageView.setImageResource(item.imgId);
            } else {
                Glide.with(mContext).load(item.imgUrl).into(imageView);
            }
        }
        return imageView;
    }

    @Override
    public void onTitleSelect(TextView tv, int position) {
    }
}
