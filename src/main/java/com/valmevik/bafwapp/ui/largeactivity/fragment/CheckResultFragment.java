/*
 * Shows one person's check result and lets the operator either submit a memo or go on to signing.
 * The caller builds a string map through newInstance. initView reads that map to fill the name,
 * id, post, group and result fields, loads the photo by cid, and decides whether the sign controls
 * appear. The submit button sends the map's identifying values with the memo to the presenter,
 * whose success callback shows a dialog that pops this page. The sign button instead pushes
 * DoSignFragment on top.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.valmevik.bafwapp.ui.largeactivity.presenter.CheckResultPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.CheckResultView;
import com.valmevik.bafwapp.utils.StringHideUtil;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 预览检查结果
 */
public class CheckResultFragment extends BaseFragment<CheckResultPresenter> implements CheckResultView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.photoView)
    ImageView photoView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCid)
    TextView tvCid;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.tvGroup)
    TextView tvGroup;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.metMemo)
    MultiLineEditText metMemo;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.tvUnsign)
    TextView tvUnsign;
    @BindView(R.id.btSign)
    Button btSign;

    /**
     * Holds the keys pname, cid, post, group, checkresult, signstatus, activityid and soid.
     * newInstance sets it directly and also keeps it in the arguments, so it can be read back
     * after the fragment is recreated.
     */
    private HashMap<String, String> dataMap = null;
    /**
     * Built once in initView and reused by the preview click, so the full-screen image requests
     * the same URL as the thumbnail.
     */
    private String photoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_checkresult;
    }

    @Override
    protected CheckResultPresenter createPresenter() {
        return new CheckResultPresenter(this);
    }

    @Override
    protected void initView() {
        // The field is null when the system recreates the fragment without going through
        // newInstance, so the map is read back from the "dataMap" argument. Every get below
        // assumes a map is present.
        if (dataMap == null && getArguments() != null) {
            dataMap = (HashMap<String, String>) getArguments().getSerializable("dataMap");
        }
        tvName.setText(dataMap.get("pname"));
        tvCid.setText(StringHideUtil.getEncryptCode(dataMap.get("cid"), 6, 4));
        tvPost.setText(dataMap.get("post"));
        tvGroup.setText(dataMap.get("group"));

        // The random query value makes each URL unique. Together with DiskCacheStrategy.NONE, this
        // makes the photo load again each time instead of reusing an earlier copy.
        photoUrl = getString(R.string.server_url) + "tbicso/photo/" + dataMap.get("cid") + "?radom=" + Math.random();
        // On failure the default_photo drawable is shown, and centerCrop fills the view without
        // stretching.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.default_photo)
                .centerCrop();
        Glide.with(getContext())
                .load(photoUrl)     // 头像url
                .apply(options)
                .listener(photoListener)
                .into(photoView);
        photoView.setOnClickListener(photoClickListener);   // 点击头像

        // 检查结果
        if ("1".equals(dataMap.get("checkresult"))) {
            // Only the exact string "1" reaches this branch; a missing or any other checkresult
            // value falls to the red branch. Putting the literal first keeps a missing value from
            // throwing.
            tvResult.setText("通过");
            tvResult.setTextColor(ResUtils.getColor(R.color.app_color_green));
            // 非领取则可以领取
            if ("2".equals(dataMap.get("signstatus"))) {
                // The sign controls are made visible only when the check passed and signstatus
                // equals "2"; otherwise they keep the visibility the layout gives them.
                tvUnsign.setVisibility(View.VISIBLE);
                btSign.setVisibility(View.VISIBLE);
            }
        } else {
            tvResult.setText("不通过");
            tvResult.setTextColor(ResUtils.getColor(R.color.app_color_red));
        }
    }

    // 头像加载监听
    private RequestListener photoListener = new RequestListener<Drawable>() {
        // Returning false from both callbacks lets Glide continue its normal handling: it shows
        // the error drawable on failure and sets the image on success.
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    // 点击头像监听
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens a full-screen preview of the single photo at index 0, with drag-to-close on
            // and the close and download buttons off.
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
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the transaction that added this page, which reverses its hide and shows the
                // previous fragment again.
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Stores the map both as a serialized argument and in the field, so initView works on first
     * creation and after recreation.
     */
    public static CheckResultFragment newInstance(HashMap<String, String> dataMap) {
        CheckResultFragment fragment = new CheckResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataMap", dataMap);
        fragment.setArguments(args);
        fragment.setDataMap(dataMap);
        return fragment;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    @OnClick({R.id.btSubmit, R.id.btSign})
    void onClick(View view) {
        // Both buttons share this handler, which branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btSign:
                // Only the four identifying keys go to the sign page; post, group and the result
                // values stay here.
                HashMap<String, String> param2 = new HashMap<>(1);
                param2.put("activityid", dataMap.get("activityid"));
                param2.put("pname", dataMap.get("pname"));
                param2.put("cid", dataMap.get("cid"));
                param2.put("soid", dataMap.get("soid"));

                DoSignFragment signFragment = DoSignFragment.newInstance(param2);
                // The sign page is added over this one, which is hidden rather than removed so its
                // state and typed memo survive. The back-stack entry lets back reverse both steps.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null)   // 加入栈中
                        .add(R.id.fragment_container, signFragment, "doSignFrag")
                        .show(signFragment).hide(this)
                        .commit();
                break;

            case R.id.btSubmit:
                // Sends the original checkresult unchanged along with whatever memo text was
                // typed; the presenter reports success through onSubmitCheckResultSucc.
                Map<String, Object> param = new HashMap<>(1);
                param.put("activityid", dataMap.get("activityid"));
                param.put("pname", dataMap.get("pname"));
                param.put("cid", dataMap.get("cid"));
                param.put("soid", dataMap.get("soid"));
                param.put("checkresult", dataMap.get("checkresult"));
                param.put("memo", metMemo.getContentText());

                presenter.submitCheckResult(param);
                break;

            default:
                break;
        }
    }

    /**
     * 返回提交结果成功
     */
    @Override
    public void onSubmitCheckResultSucc() {
        // 提示信息
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("提交成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // The dialog cannot be cancelled, so OK is the only way out, and it pops this
                    // page back to the one beneath it.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getFragmentManager().popBackStack();
                    }
                })
                .cancelable(false)
                .show();
    }
}
