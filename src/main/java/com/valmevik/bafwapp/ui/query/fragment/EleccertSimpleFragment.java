/*
 * Shows one person's electronic certificate as a scrolling banner of card pages. The cid comes
 * either from newInstance or from the fragment arguments. initView builds the photo URL from it
 * and asks the presenter for the certificate data. onGetCertInfoSucc puts the formatted fields,
 * the photo URL and two listeners into one map and hands it to the banner. When there is no
 * certificate, it shows a single placeholder page instead of the three card pages.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;
import com.valmevik.bafwapp.ui.query.presenter.EleccertSimplePresenter;
import com.valmevik.bafwapp.ui.query.view.EleccertSimpleView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBannerItem;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EleccertSimpleFragment extends BaseFragment<EleccertSimplePresenter> implements EleccertSimpleView{

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.sibCertInfo)
    MyInnerLayoutBanner sibCertInfo;

    private String photoUrl;
    private String cid;
    /**
     * The banner receives this one map through setData. It holds the text values as well as the
     * photo listeners, keyed by name.
     */
    private HashMap<String, Object> dataMap = new HashMap<>(1);
    /**
     * Together with layouts, this forms a set of parallel arrays: page i uses background imgs[i]
     * with layout layouts[i], and the first and third pages share a background.
     */
    private int[] imgs = {R.drawable.certbg_1, R.drawable.certbg_2, R.drawable.certbg_1};
    private int[] layouts = {R.layout.adapter_innerlayout_banner_certitem0, R.layout.adapter_innerlayout_banner_certitem1, R.layout.adapter_innerlayout_banner_certitem2};

    public static EleccertSimpleFragment newInstance(String cid){
        EleccertSimpleFragment frag = new EleccertSimpleFragment();
        Bundle args = new Bundle();
        // The cid is kept both in the field and in the arguments, and initView falls back to the
        // arguments when the field is null, as it is after the fragment has been recreated.
        args.putString("cid", cid);
        frag.setArguments(args);
        frag.setCid(cid);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eleccert_simple;
    }

    @Override
    protected EleccertSimplePresenter createPresenter() {
        return new EleccertSimplePresenter(this);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {
        if (cid == null && getArguments() != null) {
            cid = getArguments().getString("cid");
        }
        // The photo URL is the server_url resource, followed by "tbicso/photo/" and the cid. It is
        // built here so that both the banner and the preview use the same address.
        photoUrl = getString(R.string.server_url) + "tbicso/photo/" + cid;
        presenter.getCertInfo(cid);
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    private RequestListener photoListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false from both callbacks leaves Glide's normal handling in place: the
            // target still gets the error or the image.
            if (e != null) {
                e.printStackTrace();
            }
            showError("照片加载失败");
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    private View.OnClickListener photoClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Opens a full-screen viewer on this single photo, starting at index 0. It can be
            // closed by dragging and has no close or download button.
            ImagePreview.getInstance()
                    .setContext(getActivity())
                    .setIndex(0)
                    .setImage(photoUrl)
                    .setEnableDragClose(true)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .start();
        }
    };

    private void initBanner(List<MyInnerLayoutBannerItem> imgList){
        // The layout type is set before the source, so the banner already knows it is showing
        // certificate pages when it builds them.
        sibCertInfo.setLayoutType("cert");
        sibCertInfo.setSelectAnimClass(ZoomInEnter.class)
                .setSource(imgList)
                .setTransformerClass(ZoomOutSlideTransformer.class)
                .startScroll();
    }

    private List<MyInnerLayoutBannerItem> getBannerList(){
        List<MyInnerLayoutBannerItem> list = new ArrayList<>();
        // The loop length comes from imgs, so layouts must have at least as many entries as imgs.
        for(int i = 0; i < imgs.length; i++){
            MyInnerLayoutBannerItem item = new MyInnerLayoutBannerItem();
            item.imgId = imgs[i];
            item.layoutId = layouts[i];
            list.add(item);
        }
        return list;
    }

    @Override
    public void onGetCertInfoSucc(CertinfoModel certinfo) {
        List<MyInnerLayoutBannerItem> imgList;
        if(certinfo != null){
            dataMap.put("name", certinfo.getPname());
            // The birthday uses the default DateUtils format, while the licence date below uses a
            // year-and-month pattern.
            dataMap.put("birthday", DateUtils.format(certinfo.getBirthday()));
            dataMap.put("resaddr", certinfo.getResaddress());
            dataMap.put("cid", certinfo.getCid());
            dataMap.put("liadate", DateUtils.format(certinfo.getLicencedate(), "yyyy年MM月"));
            dataMap.put("soid", certinfo.getSoidEn());
            dataMap.put("photo", photoUrl);
            dataMap.put("photoListener", photoListener);
            dataMap.put("photoClickListener", photoClickListener);

            sibCertInfo.setData(dataMap);
            imgList = getBannerList();
        }else{
            // With no certificate, the banner is given null data and a single page that uses the
            // no-certificate layout.
            sibCertInfo.setData(null);
            imgList = new ArrayList<>();
            MyInnerLayoutBannerItem item = new MyInnerLayoutBannerItem();
            item.imgId = R.drawable.certbg_1;
            item.layoutId = R.layout.adapter_innerlayout_banner_nocertitem;
            imgList.add(item);
        }

        // The banner is always started, and the loading view is hidden, in both the found and the
        // not-found case.
        initBanner(imgList);
        hideLoading();
    }
}
