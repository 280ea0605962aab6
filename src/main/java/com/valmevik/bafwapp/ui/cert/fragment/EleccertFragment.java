/*
 * Shows the signed-in user's electronic certificate as a scrolling banner of card layouts, a
 * yearly star rating, and entries that open training, tlic and sorp lists, a QR code page and a
 * card reapplication page. initView reads the stored username as cid, builds the photo URL and
 * asks the presenter for the certificate and the star count. The presenter reports back through
 * onGetCertInfoSucc and onGetMyYearStarSucc, which fill the banner and the rating bar. dataMap is
 * shared state: it is filled by a non-null certificate result, passed to the banner with setData,
 * and read again when the QR button builds its string. Each sub-page is added on top of this
 * fragment in a back-stack transaction that hides it.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.leon.lib.settingview.LSettingItem;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;
import com.valmevik.bafwapp.ui.cert.presenter.EleccertPresenter;
import com.valmevik.bafwapp.ui.cert.view.EleccertView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBannerItem;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.willy.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电子证
 */

public class EleccertFragment extends BaseFragment<EleccertPresenter> implements EleccertView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.sibCertInfo)
    MyInnerLayoutBanner sibCertInfo;

    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;

    @BindView(R.id.lsi_train)
    LSettingItem lsi_train;

    @BindView(R.id.lsi_tlic)
    LSettingItem lsi_tlic;

    @BindView(R.id.lsi_sorp)
    LSettingItem lsi_sorp;

    @BindView(R.id.dlcbQrcode)
    DrawableLeftCenterButton dlcbQrcode;

    @BindView(R.id.dlcbReapply)
    DrawableLeftCenterButton dlcbReapply;

    //保存证书信息用于展示
    private HashMap<String,Object> dataMap = new HashMap<>(1);

    private SharedPreferences sharedPreferences;
    /**
     * Username stored under "UserInfo"; used both as the certificate query key and as the last
     * segment of the photo path.
     */
    private String cid;
    /**
     * server_url resource + "tbicso/photo/" + cid; put into dataMap for the card and opened full
     * screen by photoClickListener.
     */
    private String photoUrl;

    //证件背景
    private int[] imgs = new int[]{
            R.drawable.certbg_1,
            R.drawable.certbg_2,
            R.drawable.certbg_1
    };

    //证件数据布局
    private int[] layouts = new int[]{
            R.layout.adapter_innerlayout_banner_certitem0,
            R.layout.adapter_innerlayout_banner_certitem1,
            R.layout.adapter_innerlayout_banner_certitem2,
    };

    /**
     * Glide listener handed to the banner through dataMap under "photoListener".
     */
    private RequestListener photoListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            e.printStackTrace();
            showError("照片加载失败");

            // Returning false leaves Glide to run its own failure handling after the message is
            // shown.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


            // Returning false lets Glide put the drawable into the target as usual.
            return false;
        }
    };

    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Previews the single photo at index 0; it closes by dragging, with no close or
            // download button.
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



    @Override
    protected void initView() {
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        cid = sharedPreferences.getString("username","");
        photoUrl = getString(R.string.server_url) + "tbicso/photo/" + cid;

        // Both requests start together, and their results may arrive in either order, each through
        // its own callback.
        presenter.getCertInfo(cid);
        presenter.getMyYearStar();
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back on this page ends the whole activity, while the child pages pop the back
                // stack instead.
                getActivity().finish();
            }
        });
        lsi_train.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // Opening a page is one transaction on the back stack: it adds the page, shows it
                // and hides this fragment. Back undoes all of it and removes the page. Each tap
                // adds a new instance.
                TrainInfolistFragment fragment = new TrainInfolistFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment,"trainInfolistFrag")
                        .show(fragment)
                        .hide(EleccertFragment.this)
                        .commit();
            }
        });
        lsi_tlic.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // This uses the same add and show/hide on the back stack as the training item.
                TlicFragment fragment = new TlicFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment,"tlicFrag")
                        .show(fragment)
                        .hide(EleccertFragment.this)
                        .commit();
            }
        });
        lsi_sorp.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // This uses the same add and show/hide on the back stack as the training item.
                SorplistFragment fragment = new SorplistFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment,"sorplistFrag")
                        .show(fragment)
                        .hide(EleccertFragment.this)
                        .commit();
            }
        });


    }


    /**
     * 初始化证件卡片
     */
    private void initBanner(List<MyInnerLayoutBannerItem> imgList) {
        // The "cert" layout type is set on each certificate result, before the source is given and
        // scrolling starts.
        MyInnerLayoutBanner banner = (MyInnerLayoutBanner) sibCertInfo.setLayoutType("cert");
        // 增加选择动画效果
        banner.setSelectAnimClass(ZoomInEnter.class);

        banner
                // 设置banner的数据源
                .setSource(imgList)
                // 设置ViewPager切换的样式
                .setTransformerClass(ZoomOutSlideTransformer.class)
                //banner开启自动滚动
                .startScroll();

    }


    /**
     * 填充banner所需的list
     * @return
     */
    private List<MyInnerLayoutBannerItem> getBannerList(){
        List<MyInnerLayoutBannerItem> list = new ArrayList<>();
        // imgs and layouts pair by index, so both arrays must keep the same length; with three
        // entries the cards are layout 0 on certbg_1, layout 1 on certbg_2 and layout 2 on
        // certbg_1 again.
        for (int i = 0; i < imgs.length; i++) {
            MyInnerLayoutBannerItem item = new MyInnerLayoutBannerItem();
            item.imgId = imgs[i];
            item.layoutId = layouts[i];
            list.add(item);
        }
        return list;
    }


    @OnClick({R.id.dlcbQrcode, R.id.dlcbReapply})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlcbQrcode:
                //二维码字符串格式： 姓名，个人档案编号，专业技术资格证书编号
                String str = (String) dataMap.get("name") + "," + (String) dataMap.get("cid") + "," + (String) dataMap.get("soid");
                QrcodeFragment fragment = new QrcodeFragment();
                // The string is set before the transaction commits, so the QR page has it when it
                // first draws.
                fragment.setQrcodeStr(str);

                // This uses the same navigation as the list items. Back returns here and removes
                // the QR page.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment,"qrcodeFrag")
                        .show(fragment)
                        .hide(this)
                        .commit();
                break;
            case R.id.dlcbReapply:
                // The reapply page gets no data from here; it opens with the same transaction
                // pattern as the QR page.
                CardreapplyFragment fragment1 = new CardreapplyFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment1,"cardreapplyFrag")
                        .show(fragment1)
                        .hide(this)
                        .commit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eleccert;
    }

    @Override
    protected EleccertPresenter createPresenter() {
        return new EleccertPresenter(this);
    }

    @Override
    public void onGetCertInfoSucc(CertinfoModel o) {
        // A non-null model fills dataMap, builds the three certificate cards and shows the QR
        // button. A null model passes null data, shows one no-certificate card and hides the QR
        // button. Either way the banner is rebuilt and loading ends.
        List<MyInnerLayoutBannerItem> bannerList = null;
        //填充资格证固定banner
        if(o != null){
            dataMap.put("name",o.getPname());
            // Birthday uses DateUtils' default format, while the licence date uses a
            // year-and-month pattern.
            dataMap.put("birthday",DateUtils.format(o.getBirthday()));
            dataMap.put("resaddr",o.getResaddress());
            dataMap.put("cid",o.getCid());
            dataMap.put("liadate",DateUtils.format(o.getLicencedate(),"yyyy年MM月"));
            dataMap.put("soid",o.getSoidEn());

            // The card also gets the photo URL and both photo listeners, so the banner layouts can
            // load and preview the photo.
            dataMap.put("photo", photoUrl);
            dataMap.put("photoListener",photoListener);
            dataMap.put("photoClickListener",photoClickListener);

            sibCertInfo.setData(dataMap);

            bannerList = getBannerList();
            dlcbQrcode.setVisibility(View.VISIBLE);
        }else{
            // dataMap is not cleared here, so entries from an earlier successful load stay in it.
            sibCertInfo.setData(null);
            bannerList = new ArrayList<>();
            MyInnerLayoutBannerItem item = new MyInnerLayoutBannerItem();
            item.imgId = R.drawable.certbg_1;
            item.layoutId = R.layout.adapter_innerlayout_banner_nocertitem;
            bannerList.add(item);
            dlcbQrcode.setVisibility(View.GONE);
        }

        initBanner(bannerList);
        hideLoading();
    }

    @Override
    public void onGetMyYearStarSucc(Integer o) {
        // The Integer is unboxed for setRating, so o must be non-null.
        simpleRatingBar.setRating(o);
    }


}
