/*
 * Shows the details of one guard, picked by personid. initView reads personid from the fragment
 * arguments and builds the photo URL from the server base string. It loads the photo into ivPhoto
 * with Glide and makes a tap open a full-screen preview of the same URL. It then asks the
 * presenter for the details with a one-key map. The presenter answers through
 * onGetGuardDetailSucc, which copies the model's fields into the bound text views, and the title
 * bar's back button pops the fragment back stack.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.valmevik.bafwapp.ui.query.model.EmployeeModel;
import com.valmevik.bafwapp.ui.query.presenter.GuardDetailPresenter;
import com.valmevik.bafwapp.ui.query.view.GuardDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class GuardDetailFragment extends BaseFragment<GuardDetailPresenter> implements GuardDetailView {

    /**
     * These view fields are assigned by GuardDetailFragment_ViewBinding from the inflated layout.
     * They are null before binding and again after unbind.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.iv_star)
    ImageView iv_star;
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
    @BindView(R.id.tvFaith)
    TextView tvFaith;
    @BindView(R.id.tvStature)
    TextView tvStature;
    @BindView(R.id.tvBloodtype)
    TextView tvBloodtype;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvSuname)
    TextView tvSuname;
    @BindView(R.id.tvSpname)
    TextView tvSpname;

    /**
     * Starts as the empty string, so a fragment created without newInstance requests the photo and
     * details with an empty id.
     */
    private String personid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_detail;
    }

    @Override
    protected GuardDetailPresenter createPresenter() {
        return new GuardDetailPresenter(this);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current field value is the default, so when the arguments lack the key, the
            // value set by setPersonid is kept.
            personid = getArguments().getString("personid", personid);
        }
        // photoUrl must be set here, before the Glide load and before any tap, because
        // photoClickListener reads the field when it is clicked.
        photoUrl = getString(R.string.server_url) + "appsscinfo/guardphoto/" + personid;
        // 使用Glide请求图片
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存图片
                .error(R.drawable.default_photo) // 加载出错时显示的图片
                .fitCenter();
        // Glide caches both the source and the transformed image on disk. On failure it shows
        // default_photo, and the listener also reports the error.
        Glide.with(getContext())
                .load(photoUrl)
                .apply(options)
                .listener(photoListener)
                .into(ivPhoto);
        ivPhoto.setOnClickListener(photoClickListener);

        // The request carries only the personid key, and its result comes back through
        // onGetGuardDetailSucc.
        Map<String, Object> map = new HashMap<>();
        map.put("personid", personid);
        presenter.getGuardDetail(map);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the transaction the list screen pushed, which removes this fragment and
                // shows the list again.
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Stores personid both in the field and in the arguments Bundle. initView prefers the Bundle
     * value and falls back to the field.
     */
    public static GuardDetailFragment newInstance(String personid) {
        GuardDetailFragment fragment = new GuardDetailFragment();
        fragment.setPersonid(personid);
        Bundle args = new Bundle();
        args.putString("personid", personid);
        fragment.setArguments(args);
        return fragment;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    @Override
    public void onGetGuardDetailSucc(EmployeeModel o) {
        // A nonzero userid makes the star visible. For zero the visibility is not touched here, so
        // the star keeps its layout state.
        if (o.getUserid()!=0) {
            iv_star.setVisibility(View.VISIBLE);
        }
        tvPname.setText(o.getPname());
        tvGender.setText(o.getGenderdes());
        tvUname.setText(o.getUname());
        tvBirthday.setText(DateUtils.format(o.getBirthday()));
        tvCid.setText(o.getCid());
        tvSoidEn.setText(o.getSoidEn());
        tvNation.setText(o.getNationdes());
        tvNativeplace.setText(o.getNativeplacedes());
        // The region description and the street address are joined with no separator between them.
        tvRegaddr.setText(o.getRegaddrcodedes() + o.getRegaddress());
        tvResaddr.setText(o.getResaddrcodedes() + o.getResaddress());

        tvPolitical.setText(o.getPoliticalAffdes());
        tvEducation.setText(o.getEduLeveldes());
        tvMilitary.setText(o.getMilitarySrvdes());
        tvHealth.setText(o.getHealthCondes());
        tvMar.setText(o.getMarStatusdes());
        tvFaith.setText(o.getFaithdes());
        // Appends the unit to the numeric stature, so a stature of 175 is shown as "175cm".
        tvStature.setText(o.getStature()+"cm");
        tvBloodtype.setText(o.getBloodtypedes());
        tvMobile.setText(o.getMobilephone());
        tvDept.setText(o.getcDeptdes());
        tvSuname.setText(o.getSuName());
        tvSpname.setText(o.getSpname());
    }

    /**
     * Field initializers run when the fragment is constructed, so this empty value is replaced in
     * initView before it is used.
     */
    private String photoUrl = "";
    /**
     * Both callbacks return false, so Glide goes on with its default handling. It sets the
     * drawable on success and shows the error drawable on failure.
     */
    private RequestListener photoListener = new RequestListener<Drawable>() {

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Glide may pass a null exception, so the stack trace is printed only when one exists.
            if (e != null) {
                e.printStackTrace();
            }
            // Reports the failure through the inherited showError in addition to the error
            // drawable.
            showError("照片加载失败");
            return false;
        }
    };


    /**
     * Previews the single image at index 0. Dragging closes it, and the close and download buttons
     * are hidden.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImagePreview
                    .getInstance()
                    .setContext(getActivity())
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(0)
                    .setImage(photoUrl)
                    .setEnableDragClose(true)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    // 开启预览
                    .start();
        }
    };
}
