/*
 * Front screen of activity sign-in. Tapping the scan area opens a QR capture screen, and a
 * successful scan is handed to the presenter to parse. The parsed name, cid and soid, plus the
 * activity id from model, are then packed into a map, and DoSignFragment is pushed on top of this
 * one with a back-stack entry, so popping it returns here. model is kept both in the field and in
 * the fragment arguments; initView restores it from the arguments when the field is empty.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.SignPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.SignView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 以扫描二维码的方式触发弹出发SignFragment签到界面
 */
public class SignFragment extends BaseFragment<SignPresenter> implements SignView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rl_scanbtn)
    RelativeLayout rlScanbtn;
    private ActivityModel model = null;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {
        // The field wins when it is set. When the fragment is recreated, the field starts as null
        // and the Serializable copy from the arguments is read back.
        if (model == null && getArguments() != null) {
            model = (ActivityModel) getArguments().getSerializable("model");
        }
    }

    public static SignFragment newInstance(ActivityModel model) {
        SignFragment fragment = new SignFragment();
        // The model is also kept in the arguments, which outlive a recreation of the fragment.
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        fragment.setModel(model);
        return fragment;
    }

    public ActivityModel getModel() {
        return model;
    }

    public void setModel(ActivityModel model) {
        this.model = model;
    }

    @OnClick({R.id.rl_scanbtn})
    public void onSubmitClicked(View view) {
        if (view.getId() == R.id.rl_scanbtn) {
            startScan();
        }
    }

    /**
     * Ties the launch in startScan to the check in onActivityResult.
     */
    public static final int REQUEST_CODE = 111;

    /**
     * 执行扫描方法请求
     */
    private void startScan() {
        // setHandleLink is static, so it is applied before every launch to override whatever value
        // another caller set earlier.
        CustomCaptureActivity.setHandleLink(false);
        CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
    }

    /**
     * 扫描回调处理的方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three checks must pass: a matching request code, RESULT_OK and non-null data. A
        // cancelled scan returns RESULT_CANCELED and is ignored.
        if(requestCode == REQUEST_CODE && resultCode==Activity.RESULT_OK && null!=data) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries the decoded text in result_data, and 2 only raises a
                // toast. A missing key reads as 0 and does nothing.
                if(bundle.getInt("result_type")==1) {
                    String result = bundle.getString("result_data");
                    presenter.doParseQrcode(result);
                } else if (bundle.getInt("result_type")==2) {
                    XToastUtils.toast("解析二维码失败", 1);
                }
            }
        }
    }

    /**
     * 对获取到的二维码解析数据结果进行响应处理
     */
    @Override
    public void onDoParseQrcodeSucc(Map<String, String> map) {
        HashMap<String, String> dataMap = new HashMap<>(1);
        // model must be non-null here. getAid supplies the activity id that DoSignFragment sends
        // with every request.
        dataMap.put("activityid", model.getAid());
        dataMap.put("pname", map.get("pname"));
        dataMap.put("cid", map.get("cid"));
        dataMap.put("soid", map.get("soid"));

        DoSignFragment frag = DoSignFragment.newInstance(dataMap);
        // The transaction adds DoSignFragment into fragment_container and hides this fragment
        // rather than replacing it, so this fragment is kept. addToBackStack(null) lets
        // popBackStack reverse both the add and the hide. The four animations are enter, exit,
        // pop-enter and pop-exit, in that order.
        this.getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .add(R.id.fragment_container, frag, "doSignFrag")
                .addToBackStack(null)
                .show(frag)
                .hide(SignFragment.this)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }
}
