/*
 * Runs the account registration form. The user picks one of two account kinds with the radio
 * buttons. The choice sets usertype and changes how the unit is picked: either a list fragment
 * shown over this form, or a QR scan whose encrypted payload is decrypted and parsed in
 * onActivityResult. Asking for an SMS code goes through the presenter and starts a 60-second
 * countdown that locks the button, and the tamp and hash from the reply are kept for the submit
 * request. Submit validates the fields, requires a unit and matching passwords, builds the
 * parameter map and stays disabled until the presenter reports an error; success shows a dialog
 * that finishes the activity.
 */
package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.RegisterPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.RegisterView;
import com.valmevik.bafwapp.utils.AESUtil;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.rg_regtype)
    RadioGroup rg_regtype;
    @BindView(R.id.rb_normal)
    RadioButton rb_normal;
    @BindView(R.id.rb_unituser)
    RadioButton rb_unituser;

    @BindView(R.id.et_idcard)
    MaterialEditText et_idcard;
    @BindView(R.id.et_name)
    MaterialEditText et_name;
    @BindView(R.id.et_password)
    MaterialEditText et_password;
    @BindView(R.id.et_repassword)
    MaterialEditText et_repassword;
    @BindView(R.id.et_mobile)
    MaterialEditText et_mobile;
    @BindView(R.id.et_smscode)
    MaterialEditText et_smscode;
    @BindView(R.id.bt_smscode)
    RoundButton bt_smscode;

    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;

    @BindView(R.id.et_unit)
    MaterialEditText et_unit;
    @BindView(R.id.bt_selectunit)
    ImageView bt_selectunit;
    @BindView(R.id.bt_qrcode)
    ImageView bt_qrcode;

    @BindView(R.id.et_duty)
    MaterialEditText et_duty;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Holds "10" while rb_normal is checked and "50" while rb_unituser is checked; onSubmitClicked
     * and validate branch on these exact strings.
     */
    private String usertype="10";
    /**
     * Filled by setSsc, setSeu or a decoded QR payload, and reset to empty on every switch of
     * account kind, so a unit picked for one kind is not carried over to the other.
     */
    private String unitid;
    private String unitname;
    /**
     * Come from the latest SMS code reply and are posted unchanged with the registration; they
     * stay null until onGetSmscodeSucc has run.
     */
    private String tamp;
    private String hash;
    private TimeCount time;
    /**
     * Height of ll_main saved just before it is enlarged for the unit-user form, so choosing
     * rb_normal again can put it back.
     */
    private int llMainHeight;
    /**
     * Passed to the QR scanner and checked again in onActivityResult to recognise the scanner's
     * result.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Drives the SMS button: while it runs, each tick greys the button and makes it unclickable,
     * and onFinish makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            bt_smscode.setText("重新获取");
            bt_smscode.setClickable(true);
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.btn_success));
        }
        @Override
        public void onTick(long millisUntilFinished){// 计时过程显示
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.text_gray));
            bt_smscode.setClickable(false);
            // Integer division gives whole seconds left, e.g. 42750 ms shows "42s".
            bt_smscode.setText(millisUntilFinished /1000+"s");
        }
    }
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks from writing to bt_smscode after the view has been torn down.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.cancel();
                getActivity().finish();
            }
        });
        // TYPE_NULL keeps the keyboard from editing the unit field, so its text only comes from
        // the list or the QR scan and stays in step with unitid.
        et_unit.setInputType(InputType.TYPE_NULL);
        et_unit.setTextColor(Color.GRAY);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @OnClick({R.id.bt_smscode})
    public void onBtnClicked(RoundButton v) {
        switch (v.getId()) {
            case R.id.bt_smscode:
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply; a failed reply resets it in onGetSmscodeError.
                if (et_mobile.validate()) {
                    presenter.getSmsCode(et_mobile.getText().toString());
                    time.start();
                }
                break;
        }
    }
    @OnClick({R.id.bt_selectunit, R.id.bt_qrcode})
    public void onSelectClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_selectunit:
                // Shows the unit list in fragment_container and hides this form; the four
                // animations are for enter and exit, then the reverse pair used when Back pops the
                // entry.
                SsclistFragment Frag = new SsclistFragment();
                // The add and the show/hide step go on the back stack together, so Back removes
                // the list and shows this form again.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out).addToBackStack(null).add(R.id.fragment_container, Frag, "ssclistFrag").show(Frag).hide(this).commit();
                break;
            case R.id.bt_qrcode:
                CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
                break;
        }
    }
    @OnClick({R.id.bt_submit})
    public void onSubmitClicked() {
        if (validate()) {
            String idcard=et_idcard.getText().toString();
            String name=et_name.getText().toString();
            String password=et_password.getText().toString();
            String repassword=et_repassword.getText().toString();
            String mobile=et_mobile.getText().toString();
            String smscode=et_smscode.getText().toString();

            // The radio buttons only set "10" or "50", so a unit is required for both account
            // kinds.
            if ((usertype.equals("10") || usertype.equals("50")) && StringUtils.isEmpty(unitid)){
                XToastUtils.toast("单位不能为空");
                return;
            }

            if (!repassword.equals(password)){
                XToastUtils.toast("两次输入的密码不一致");
                return;
            }

            Map<String,String> params=new HashMap<>();
            // The ID card value is sent both as the login name and as idcard.
            params.put("username",idcard);
            params.put("name",name);
            params.put("password",password);
            params.put("usertype",usertype);
            params.put("idcard",idcard);
            params.put("mobile",mobile);
            params.put("unitid",unitid);
            params.put("unitname",unitname);
            params.put("tamp",tamp);
            params.put("hash",hash);
            params.put("smscode",smscode);
            // Only the unit-user kind sends a duty, matching validate, which checks et_duty only
            // for "50".
            if (usertype.equals("50")){
                params.put("duty",et_duty.getText().toString());
            }
            // Blocks repeat submits while the request runs; only onRegisterError makes the button
            // clickable again, because success leaves the screen.
            bt_submit.setClickable(false);
            presenter.register(params);
        }
    }
    /**
     * Both radio buttons land here, and each branch acts only when its button becomes checked, so
     * the uncheck event of the other button does nothing.
     */
    @OnCheckedChanged({R.id.rb_normal,R.id.rb_unituser})
    public void onRadioCheck(CompoundButton v,boolean isCheck){
        switch (v.getId()) {
            case R.id.rb_normal:
                if(isCheck){
                    bt_selectunit.setVisibility(View.VISIBLE);
                    bt_qrcode.setVisibility(View.GONE);
                    et_unit.setHint("所在单位");
                    et_unit.clear();
                    unitid="";
                    unitname="";
                    et_duty.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params=ll_main.getLayoutParams();
                    params.height=llMainHeight;
                    ll_main.setLayoutParams(params);
                    usertype="10";
                }
                break;
            case R.id.rb_unituser:
                if(isCheck){
                    bt_selectunit.setVisibility(View.GONE);
                    bt_qrcode.setVisibility(View.VISIBLE);
                    et_unit.setHint("扫描单位客户端二维码");
                    et_unit.clear();
                    unitid="";
                    unitname="";
                    et_duty.setVisibility(View.VISIBLE);
                    // Saves the current height and grows the container by a tenth to make room for
                    // the duty field, e.g. 1000 px becomes 1100 px; the int cast drops any
                    // fraction.
                    llMainHeight=ll_main.getHeight();
                    ViewGroup.LayoutParams params=ll_main.getLayoutParams();
                    params.height=(int)(llMainHeight*1.1);
                    ll_main.setLayoutParams(params);
                    usertype="50";
                }
                break;
        }
    }

    @Override
    public void onGetSmscodeSucc(SmscodeModel data) {
        tamp=data.getTamp();
        hash=data.getHash();
    }

    @Override
    public void onGetSmscodeError(String msg) {
        // Calling cancel does not run onFinish, so onFinish is called directly to make the SMS
        // button usable again at once.
        time.cancel();
        time.onFinish();
        showError(msg);
    }

    @Override
    public void onRegisterSucc() {
        // The dialog cannot be cancelled, so its button, which ends the activity, is the only way
        // on.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("注册成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        time.cancel();
                        getActivity().finish();
                    }
                })
                .cancelable(false)
                .show();
    }

    @Override
    public void onRegisterError(String msg) {
        bt_submit.setClickable(true);
        showError(msg);
    }

    /**
     * Applies a unit chosen from a list: shows its name and stores the id and name that
     * onSubmitClicked sends.
     */
    public void setSsc(SscModel data){
        et_unit.setText(data.getSscname());
        unitid=data.getSscid();
        unitname=data.getSscname();
    }
    public void setSeu(SeuModel data){
        et_unit.setText(data.getSeunitname());
        unitid=data.getSeunitid();
        unitname=data.getSeunitname();
    }

    /**
     * Runs each field's own validator in order and stops at the first failure; et_duty counts only
     * for usertype "50".
     */
    private boolean validate(){
        if (!et_idcard.validate()) return false;
        if (!et_name.validate()) return false;
        if (!et_password.validate()) return false;
        if (!et_repassword.validate()) return false;
        if (!et_mobile.validate()) return false;
        if (!et_smscode.validate()) return false;
        if (usertype.equals("50") && !et_duty.validate()) return false;

        return true;
    }
    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Type 1 carries the scanned text and type 2 reports a failed scan; any other
                    // type is ignored.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_data");
                        try {
                            // Decrypts the scanned text with AESUtil, reads it as a JSON object,
                            // and takes sscid and sscname as the unit, the way setSsc does; any
                            // exception in these steps ends in the failure toast.
                            result= AESUtil.decrypt(result, "<QRCODE_AES_KEY>");// 解密返回的json
                            Gson gson=new Gson();
                            Map<String,String> resMap=gson.fromJson(result,HashMap.class);
                            et_unit.setText(resMap.get("sscname"));
                            unitid=resMap.get("sscid");
                            unitname=resMap.get("sscname");
                        } catch (Exception e) {
                            XToastUtils.toast("解析二维码失败",1);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        XToastUtils.toast("解析二维码失败",1);
                    }
                }
            }
        }
    }

}
