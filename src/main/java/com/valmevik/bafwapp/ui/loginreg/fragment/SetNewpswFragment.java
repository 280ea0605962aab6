/*
 * Runs the step that sets a new password after an SMS check. The caller hands over username and
 * mobile through the setters before the view is built, because initView reads mobile for the tip
 * line. The SMS button asks the presenter for a code for username and starts a 60-second countdown
 * that locks the button. The tamp and hash from the reply are sent with the typed code and the new
 * password to setNewPsw. Success shows a dialog that finishes the activity; the title-bar back
 * button only pops this step.
 */
package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.SetNewpswPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.SetNewpswView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class SetNewpswFragment extends BaseFragment<SetNewpswPresenter> implements SetNewpswView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_mobiletip)
    TextView tv_mobiletip;
    @BindView(R.id.et_smscode)
    MaterialEditText et_smscode;
    @BindView(R.id.et_newpassword)
    MaterialEditText et_newpassword;
    @BindView(R.id.et_repassword)
    MaterialEditText et_repassword;
    @BindView(R.id.bt_smscode)
    RoundButton bt_smscode;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Must be set before initView runs; it is sent with both the SMS request and the new password.
     */
    private String username;
    /**
     * Only shown in tv_mobiletip, never sent.
     */
    private String mobile;
    /**
     * Taken from the latest SMS code reply; null until onGetSmscodeSucc has run.
     */
    private String tamp;
    private String hash;
    private TimeCount time;

    /**
     * Same countdown as on the registration form: the button is grey and unclickable while it
     * runs, and clickable again in onFinish.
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
        public void onTick(long millisUntilFinished) {// 计时过程显示
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.text_gray));
            bt_smscode.setClickable(false);
            // Whole seconds left by integer division, e.g. 30400 ms shows "30s".
            bt_smscode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected SetNewpswPresenter createPresenter() {
        return new SetNewpswPresenter(this);
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.cancel();
                // Returns to the previous step on the back stack instead of finishing the
                // activity.
                getFragmentManager().popBackStack();
            }
        });
        // Read once; if setMobile was not called first, Java string concatenation makes the tip
        // read "手机号：null".
        tv_mobiletip.setText("手机号：" + mobile);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setnewpsw;
    }

    @Override
    public void onDestroyView() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.bt_smscode, R.id.bt_submit})
    public void onBtnClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_smscode:
                // The code is requested for username with no check here, and the timer starts
                // without waiting for the reply.
                presenter.getSmsCode(username);
                time.start();
                break;
            case R.id.bt_submit:
                // Each field validator runs before the password match check, which needs two
                // fields.
                if (validate()) {
                    String newpassword = et_newpassword.getText().toString();
                    String repassword = et_repassword.getText().toString();
                    String smscode = et_smscode.getText().toString();

                    if (!repassword.equals(newpassword)) {
                        XToastUtils.toast("两次输入的密码不一致");
                        return;
                    }
                    // tamp and hash are whatever the last SMS reply stored.
                    Map<String, String> params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", newpassword);
                    params.put("tamp", tamp);
                    params.put("hash", hash);
                    params.put("smscode", smscode);

                    presenter.setNewPsw(params);
                }
                break;
        }
    }

    private boolean validate() {
        if (!et_smscode.validate()) return false;
        if (!et_newpassword.validate()) return false;
        if (!et_repassword.validate()) return false;
        return true;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onGetSmscodeSucc(SmscodeModel data) {
        tamp = data.getTamp();
        hash = data.getHash();
    }

    @Override
    public void onGetSmscodeError(String msg) {
        time.cancel();
        // cancel does not run onFinish, so it is called directly to unlock the SMS button at once.
        time.onFinish();
        showError(msg);
    }

    @Override
    public void onNewPswSucc() {
        // The dialog cannot be cancelled; its button ends the whole activity, not only this step.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("设置新密码成功")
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
}
