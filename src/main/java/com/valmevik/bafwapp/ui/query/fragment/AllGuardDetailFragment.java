/*
 * Shows one guard's detail page keyed by cid: initView builds a photo URL from cid, loads it into
 * ivPhoto through Glide, and asks the presenter for the detail record with cid as the only query
 * parameter. The presenter answers through onGetGuardDetailByPersonidSucc, which fills the text
 * views and stores sscid and status. The four floating buttons push other pages onto the back
 * stack and hide this one, and the fabSpoint page opens only when the stored status is "5". cid
 * must be set before initView runs, and it is carried across recreation in the saved instance
 * state.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.ui.query.presenter.AllGuardDetailPresenter;
import com.valmevik.bafwapp.ui.query.view.AllGuardDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.StringHideUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements AllGuardDetailView so the presenter built in createPresenter can hand the loaded
 * record back to this fragment.
 */
public class AllGuardDetailFragment extends BaseFragment<AllGuardDetailPresenter> implements AllGuardDetailView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvPname)
    TextView tvPname;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvUname)
    TextView tvUname;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvCid)
    TextView tvCid;
    @BindView(R.id.tvSoidEn)
    TextView tvSoidEn;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvNativeplace)
    TextView tvNativeplace;
    @BindView(R.id.tvRegaddr)
    TextView tvRegaddr;
    @BindView(R.id.tvResaddr)
    TextView tvResaddr;
    @BindView(R.id.tvPolitical)
    TextView tvPolitical;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvMilitary)
    TextView tvMilitary;
    @BindView(R.id.tvHealth)
    TextView tvHealth;
    @BindView(R.id.tvMar)
    TextView tvMar;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvBloodtype)
    TextView tvBloodtype;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvDept)
    TextView tvDept;

    /**
     * These fields start empty; cid comes from newInstance or the saved state, while sscid and
     * status stay empty until setDetail runs.
     */
    private String cid = "";
    private String sscid = "";
    private String status = "";
    /**
     * The Glide load and the full-screen preview both read photoUrl, so both use the same random
     * suffix.
     */
    private String photoUrl = "";


    /**
     * Glide图片加载监听
     */
    private RequestListener photoListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            e.printStackTrace();
            showError("照片加载失败");
            // Returning false leaves Glide's own failure handling in place, so the default_photo
            // error drawable from the request options is still shown after the message.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide put the loaded drawable into ivPhoto as usual.
            return false;
        }
    };

    /**
     * Opens the photo full screen from photoUrl, starting at index 0 because only one image is
     * supplied.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImagePreview
                    .getInstance()
                    // 上下文
                    .setContext(getActivity())
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(0)
                    // 设置图片url
                    .setImage(photoUrl)
                    // 启用拖拽关闭
                    .setEnableDragClose(true)
                    // 不显示关闭页面按钮
                    .setShowCloseButton(false)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    // 开启预览
                    .start();
        }
    };

    @Override
    protected AllGuardDetailPresenter createPresenter() {
        return new AllGuardDetailPresenter(this);
    }

    @Override
    protected void addListener() {
        // The title bar's left button returns to the previous back-stack entry.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * cid is set through the setter and kept in the saved state. initView reads it to build the
     * photo URL and the detail query, so it must be set before the view is created.
     */
    public static AllGuardDetailFragment newInstance(String cid) {
        AllGuardDetailFragment allGuardDetailFragment = new AllGuardDetailFragment();
        allGuardDetailFragment.setCid(cid);
        return allGuardDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system starts with cid empty, so the saved value is read
        // back here; the current value is the fallback when the key is absent.
        if (savedInstanceState != null) {
            cid = savedInstanceState.getString("cid", cid);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only cid is saved, because initView rebuilds photoUrl from it and setDetail restores
        // sscid and status when the detail reply arrives again.
        outState.putString("cid", cid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allguard_detail;
    }

    @Override
    protected void initView() {
        // Example: with cid "X1" the URL is server_url + "tbicso/photo/X1?radom=" plus a random
        // double such as 0.42. Each load therefore has a distinct URL, and Glide's cache, keyed on
        // the URL, does not return an image stored under an earlier one.
        photoUrl = getString(R.string.server_url) + "tbicso/photo/" + cid + "?radom=" + Math.random();
        // DiskCacheStrategy.ALL caches both the source and the decoded image, and default_photo is
        // shown if the load fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_photo)
                .fitCenter();

        Glide.with(getContext())
                .load(photoUrl)
                .apply(options)
                .listener(photoListener)
                .into(ivPhoto);

        ivPhoto.setOnClickListener(photoClickListener);
        // The query map carries cid alone; the presenter's reply arrives later through
        // onGetGuardDetailByPersonidSucc.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        presenter.getGuardDetail(map);

    }

    /**
     * These four ids match the listeners wired in the binding class, and each branch builds its
     * target page from cid.
     */
    @OnClick({R.id.fabCert, R.id.fabPro, R.id.fabSpoint, R.id.fabTrain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabCert:
                EleccertSimpleFragment eleccertSimpleFrag = EleccertSimpleFragment.newInstance(cid);
                // One transaction on the back stack adds and shows the page and hides this one.
                // Back then removes the page and returns here.
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out).
                        addToBackStack(null).add(R.id.fragment_container, eleccertSimpleFrag, "eleccertSimpleFrag")
                        .show(eleccertSimpleFrag).hide(this).commit();
                break;
            case R.id.fabPro:
                TlicFragment tlicFrag = TlicFragment.newInstance(cid);
                // Same add-show-hide pattern as fabCert; the four animations are, in order, enter,
                // exit, pop-enter and pop-exit.
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out).
                        addToBackStack(null).add(R.id.fragment_container, tlicFrag, "tlicFrag")
                        .show(tlicFrag).hide(this).commit();
                break;
            case R.id.fabSpoint:
                // status stays empty until setDetail has run, so a press before the detail
                // arrives, or any status other than "5", shows the dialog. SpointInfoFragment also
                // needs sscid, which setDetail stores from the same record.
                if("5".equals(status)){
                    SpointInfoFragment spointInfoFrag = SpointInfoFragment.newInstance(cid, sscid);
                    getFragmentManager().beginTransaction().
                            setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                    R.anim.back_left_in, R.anim.push_left_out).
                            addToBackStack(null).add(R.id.fragment_container, spointInfoFrag, "spointInfoFrag")
                            .show(spointInfoFrag).hide(this).commit();
                }else {
                    // cancelable(false) means a back press or a tap outside does not close the
                    // dialog, and the empty callback adds no action to its button.
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_warning)
                            .title(R.string.tip_errors)
                            .content("该保安员暂未上岗")
                            .positiveText(R.string.tip_okbtn_text)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .cancelable(false)
                            .show();
                }
                break;
            case R.id.fabTrain:
                TrainInfolistFragment trainInfolistFrag = TrainInfolistFragment.newInstance(cid);
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,
                                R.anim.back_left_in, R.anim.push_left_out).
                        addToBackStack(null).add(R.id.fragment_container, trainInfolistFrag, "trainInfolistFrag")
                        .show(trainInfolistFrag).hide(this).commit();
                break;
        }
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSscid() {
        return sscid;
    }

    public void setSscid(String sscid) {
        this.sscid = sscid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Runs on the presenter's reply. A stature of 175 becomes "175cm", and 0 or less gives empty
     * text. An empty soid_en skips getEncryptCode, and tvDept shows sscname only for status "5".
     */
    private void setDetail(GuardModel guard){
        tvPname.setText(guard.getPname());
        tvGender.setText(guard.getGenderDes());
        tvUname.setText(guard.getUname());
        tvBirthday.setText(DateUtils.format(guard.getBirthday()));
        // cid goes through getEncryptCode with 6 and 4, while soid_en uses 2 and 4.
        tvCid.setText(StringHideUtil.getEncryptCode(guard.getCid(), 6, 4));
        tvSoidEn.setText(StringUtils.isEmpty(guard.getSoid_en())?"":StringHideUtil.getEncryptCode(guard.getSoid_en(), 2, 4));
        tvNation.setText(guard.getNationDes());
        tvNativeplace.setText(guard.getNativeplaceDes());
        tvRegaddr.setText(guard.getRegaddress());
        tvResaddr.setText(guard.getResaddress());
        tvPolitical.setText(guard.getPoliticalAffDes());
        tvEducation.setText(guard.getEduLevelDes());
        tvMilitary.setText(guard.getMilitarySrvDes());
        tvHealth.setText(guard.getHealthConDes());
        tvMar.setText(guard.getMarStatusDes());
        tvStature.setText(guard.getStature() > 0?guard.getStature() + "cm":"");
        tvBloodtype.setText(guard.getBloodtypeDes());
        tvMobile.setText(guard.getMobilephone());
        tvDept.setText("5".equals(guard.getStatus())?guard.getSscname():"暂未上岗");
        // sscid and status are stored last; the fabSpoint branch of onClick reads them later.
        setSscid(guard.getSscid());
        setStatus(guard.getStatus());
    }

    @Override
    public void onGetGuardDetailByPersonidSucc(GuardModel o) {
        setDetail(o);
    }
}
