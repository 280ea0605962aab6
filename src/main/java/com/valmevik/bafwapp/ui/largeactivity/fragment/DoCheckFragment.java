/*
 * Lets the operator identify a person for the current activity either by scanning a QR code or by
 * typing the id and name, then shows the check result. The scan path runs CustomCaptureActivity,
 * hands the returned text to the presenter for parsing, stores the parsed name, id and soid, and
 * asks the presenter for a scan check. The manual path validates a dialog, stores the typed values
 * and asks for an input check. Both success callbacks combine the stored fields with the returned
 * post, group, checkresult and signstatus and push CheckResultFragment over this page. So cid,
 * pname and soid must be set before each presenter request and are read back in its callback.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.largeactivity.presenter.DoCheckPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.DoCheckView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 请选择以何种方式进行检查
 */
public class DoCheckFragment extends BaseFragment<DoCheckPresenter> implements DoCheckView {

    /**
     * Matched in onActivityResult so that only the scanner's result is handled.
     */
    public static final int REQUEST_CODE = 111;    // startActivityForResult请求码

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.dlcbScan)
    DrawableLeftCenterButton dlcbScan;
    @BindView(R.id.dlcbInput)
    DrawableLeftCenterButton dlcbInput;

    /**
     * Sent with every check request and passed on to the result page.
     */
    private String activityid;
    /**
     * cid, pname and soid are filled by the QR parse or by the input dialog, then read by the
     * success callbacks.
     */
    private String cid;
    private String pname;
    private String soid;

    /**
     * The input dialog is built on first use and then reused.
     */
    private MaterialDialog inputDialog;
    private MaterialEditText metCid;
    private MaterialEditText metPname;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_docheck;
    }

    @Override
    protected DoCheckPresenter createPresenter() {
        return new DoCheckPresenter(this);
    }

    @Override
    protected void initView() {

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

    public static DoCheckFragment newInstance(String activityid) {
        DoCheckFragment fragment = new DoCheckFragment();
        fragment.setActivityid(activityid);
        return fragment;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    @OnClick({R.id.dlcbScan, R.id.dlcbInput})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dlcbScan:
                startScan();
                break;

            case R.id.dlcbInput:
                showInputDialog();
                break;

            default:
                break;
        }
    }

    // 扫一扫检查
    private void startScan() {
        // Link handling is switched off on the capture activity before launch, and the scan result
        // comes back to onActivityResult under REQUEST_CODE.
        CustomCaptureActivity.setHandleLink(false);
        CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
    }

    // 获取活动返回的二维码Url，解析二维码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans, other request codes, a null intent and a null extras bundle are all
        // ignored without feedback.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // A result_data string is read only for type 1 and goes to the presenter, which
                // reports to onDoParseQrcodeSucc. Type 2 only shows a toast, and any other type is
                // ignored.
                if (bundle.getInt("result_type") == 1) {    // 返回URL二维码
                    String qrcodeURL = bundle.getString("result_data");

                    // 拿到二维码URL
                    presenter.doParseQrcode(qrcodeURL);
                } else if (bundle.getInt("result_type") == 2) {    // "解析二维码失败"
                    XToastUtils.toast("解析二维码失败", 1);
                }
            }
        }
    }

    // 根据活动ID和证件号扫描检查
    private void scanCheck() {
        // Uses the cid stored by onDoParseQrcodeSucc; the answer arrives in onScanCheckSucc.
        Map<String, String> param = new HashMap<>(1);
        param.put("activityid", activityid);
        param.put("cid", cid);

        presenter.scanCheck(param);
    }

    /**
     * 返回扫一扫结果后进入已检查通过/不通过页面
     */
    @Override
    public void onScanCheckSucc(Map<String, String> data) {
        // Name, cid and soid come from this fragment's fields, not from data, so they must still
        // hold the values from the request that produced this callback.
        HashMap<String, String> param = new HashMap<>(1);
        param.put("activityid", activityid);
        param.put("pname", pname);
        param.put("cid", cid);
        param.put("soid", soid);
        param.put("post", data.get("post"));
        param.put("group", data.get("group"));
        param.put("checkresult", data.get("checkresult"));
        param.put("signstatus", data.get("signstatus"));

        CheckResultFragment fragment = CheckResultFragment.newInstance(param);
        // This page is hidden, not removed, so popping the back stack from the result page shows
        // it again in its current state.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .add(R.id.fragment_container, fragment, "checkResultFrag")  // 增加页面
                .addToBackStack(null)   // 加入栈中
                .hide(this)
                .commit();
    }


    // 手工输入弹框
    private void showInputDialog() {
        // Created on the first tap only; later taps clear both fields of the same dialog and show
        // it again.
        if (inputDialog == null) {
            inputDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.dialog_activity_checkinput, true)
                    .title("请输入")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Looked up here because the fields are still null the first time the
                            // dialog is submitted.
                            metCid = (MaterialEditText) dialog.findViewById(R.id.metCid);
                            metPname = (MaterialEditText) dialog.findViewById(R.id.metPname);

                            // With autoDismiss(false), an invalid entry leaves the dialog open
                            // with its field errors showing. The dialog closes only through cancel
                            // or onInputCheckSucc.
                            if (dialogValidate()) {
                                // 保存数据
                                cid = metCid.getText().toString();
                                pname = metPname.getText().toString();
                                // Manual input has no soid, so any value left over from an earlier
                                // scan is cleared.
                                soid = null;

                                Map<String, String> param = new HashMap<>();
                                param.put("activityid", activityid);
                                param.put("cid", cid);
                                presenter.inputCheck(param);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();

        } else {
            metCid = (MaterialEditText) inputDialog.findViewById(R.id.metCid);
            metPname = (MaterialEditText) inputDialog.findViewById(R.id.metPname);
            metCid.setText("");
            metPname.setText("");
            inputDialog.show();
        }
    }

    private boolean dialogValidate() {

        // Returns at the first failing field, so the name is not validated while the id is
        // invalid.
        if (!metCid.validate()) {
            return false;
        }

        if (!metPname.validate()) {
            return false;
        }

        return true;
    }

    /**
     * 返回输入检查结果后进入已检查通过/不通过页面
     */
    @Override
    public void onInputCheckSucc(Map<String, String> data) {
        // Closes the input dialog, which autoDismiss(false) kept open until the presenter
        // succeeded.
        inputDialog.dismiss();

        HashMap<String, String> param = new HashMap<>(1);
        param.put("activityid", activityid);
        param.put("pname", pname);
        param.put("cid", cid);
        param.put("soid", soid);
        param.put("post", data.get("post"));
        param.put("group", data.get("group"));
        param.put("checkresult", data.get("checkresult"));
        param.put("signstatus", data.get("signstatus"));

        CheckResultFragment fragment = CheckResultFragment.newInstance(param);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .add(R.id.fragment_container, fragment, "checkResultFrag")  // 增加页面
                .addToBackStack(null)   // 加入栈中
                .hide(this)
                .commit();
    }

    /**
     * 解析二维码完成：保存姓名、证件号、soid后进行扫描检查
     */
    @Override
    public void onDoParseQrcodeSucc(Map<String, String> data) {
        // Stores the parsed identity for scanCheck and the later onScanCheckSucc; the scan request
        // runs only after parsing succeeds.
        pname = data.get("pname");
        cid = data.get("cid");
        soid = data.get("soid");

        // 调用扫描接口获得结果
        scanCheck();
    }
}
