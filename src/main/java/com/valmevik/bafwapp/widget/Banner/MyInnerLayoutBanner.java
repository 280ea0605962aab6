/*
 * Shows a paged banner in which each page is inflated from the layout id held by its item. When
 * the layout type is "cert", pages also get a background and are filled from a shared key/value
 * map: page 1 gets the personal fields and a photo loaded with Glide, and page 2 gets a
 * description line plus two further fields. The layout type and the map are read only when a page
 * view is built, so setLayoutType and setData must be called before pages are created; pages
 * already built do not change afterwards. Every constructor sets the placeholder colour first, so
 * pages without an image id always have a background.
 */
package com.valmevik.bafwapp.widget.Banner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseIndicatorBanner;

import java.util.HashMap;

/**
 * @分类说明：轮播图控件
 */
@SuppressWarnings("unused")
public class MyInnerLayoutBanner extends BaseIndicatorBanner<MyInnerLayoutBannerItem, MyInnerLayoutBanner> {

    public MyInnerLayoutBanner(Context context) {
        super(context);
        initImageBanner(context);
    }

    public MyInnerLayoutBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageBanner(context);
    }

    public MyInnerLayoutBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageBanner(context);
    }

    /**
     * Sets the default placeholder from a colour resource; setColorDrawable can replace it later.
     */
    protected void initImageBanner(Context context) {
        mColorDrawable = new ColorDrawable(ResUtils.getColor(R.color.default_image_banner_placeholder_color));
    }

    @Override
    public View onCreateItemView(int position) {
        // Returns null when no item exists at this position, so nothing is inflated for it.
        final MyInnerLayoutBannerItem item = getItem(position);
        if (item != null) {
            View view = View.inflate(mContext, item.getLayoutId(), null);
            // For any other layout type the inflated page is returned as is, with no background or
            // data set.
            if("cert".equals(layoutType)){ //证件类型
                // A cert layout must contain a LinearLayout with id rootView; otherwise
                // setBackground fails.
                LinearLayout rootView = view.findViewById(R.id.rootView);
                // An imgId above zero is used as a drawable resource; zero or a negative value
                // falls back to the placeholder.
                if(item.imgId > 0){
                    rootView.setBackground(this.getResources().getDrawable(item.imgId));
                }else {
                    rootView.setBackground(mColorDrawable);
                }
                // Each value is cast when read, so every text key must map to a String,
                // photoListener to a Glide RequestListener and photoClickListener to an
                // OnClickListener; any other type throws ClassCastException.
                if(data != null){

                    // Page 1 carries name, birthday, residence address, id number and the photo.
                    // Page 0 and pages above 2 get only the background.
                    if(position == 1){
                        TextView tvName = view.findViewById(R.id.tvName);
                        TextView tvBirthday = view.findViewById(R.id.tvBirthday);
                        TextView tvResaddr = view.findViewById(R.id.tvResaddr);
                        TextView tvCid = view.findViewById(R.id.tvCid);
                        ImageView photoView = view.findViewById(R.id.photoView);
                        tvName.setText((String)data.get("name"));
                        tvBirthday.setText((String)data.get("birthday"));
                        tvResaddr.setText((String)data.get("resaddr"));
                        tvCid.setText((String)data.get("cid"));
                        // Caches both the source and the transformed images on disk, shows the
                        // default photo drawable if loading fails, and crops the image to fill the
                        // view.
                        RequestOptions requestOptions = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.default_photo)
                                .centerCrop();
                        Glide.with(this.getContext()).load((String)data.get("photo"))
                                .apply(requestOptions)
                                .listener((RequestListener)data.get("photoListener")).into(photoView);
                        photoView.setOnClickListener((View.OnClickListener)data.get("photoClickListener"));
                    }
                    if(position == 2){
                        TextView tvDes = view.findViewById(R.id.tvDes);
                        TextView liadate = view.findViewById(R.id.tvLiadate);
                        TextView soid = view.findViewById(R.id.tvSoid);
                        // The leading non-breaking space entities indent the line, and the name is
                        // underlined with a wide space on each side.
                        tvDes.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<u>　" + (String) data.get("name") + "　</u>经国家保安员考试审查合格。"));
                        liadate.setText((String)data.get("liadate"));
                        soid.setText((String)data.get("soid"));
                    }
                }
            }
            return view;
        }
        return null;
    }

    /**
     * Left empty, so no title text is updated when the selected page changes.
     */
    @Override
    public void onTitleSelect(TextView tv, int position) {

    }

    /**
     * Background for cert pages whose item has no positive imgId.
     */
    private Drawable mColorDrawable;

    public Drawable getColorDrawable() {
        return mColorDrawable;
    }

    /**
     * 设置banner资源图片被加载之前默认的显示图
     */
    public MyInnerLayoutBanner setColorDrawable(Drawable colorDrawable) {
        mColorDrawable = colorDrawable;
        return this;
    }
    /**
     * Only the value "cert" turns on background and data filling in onCreateItemView.
     */
    private String layoutType;

    public String getLayoutType() {
        return layoutType;
    }

    public MyInnerLayoutBanner setLayoutType(String layoutType) {
        this.layoutType = layoutType;
        return this;
    }

    /**
     * Keys read: name, birthday, resaddr, cid, photo, photoListener, photoClickListener, liadate,
     * soid.
     */
    private HashMap<String, Object> data;

    public HashMap<String, Object> getData() {
        return data;
    }

    public MyInnerLayoutBanner setData(HashMap<String, Object> data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Auto-scroll is paused before the view leaves the window, so paging stops while the
        // banner is detached.
        pauseScroll();
        super.onDetachedFromWindow();
    }
}
