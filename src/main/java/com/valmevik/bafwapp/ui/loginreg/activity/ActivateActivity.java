/*
 * Account-activation screen. It reads a user id from the launching intent, requests an SMS code
 * for the entered mobile number, then submits the id, mobile, SMS code and the tamp and hash
 * values returned by the SMS request to the presenter. A 60-second TimeCount disables the SMS
 * button while it runs and restores it when it finishes or when the SMS request fails. The
 * presenter answers through the ActivateView callbacks. tamp and hash are only set once
 * onGetSmscodeSucc has run, so a submit made before then sends them as null.
 */
package com.valmevik.bafwapp.ui.loginreg.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.ActivatePresenter;
import com.valmevik.bafwapp.ui.loginreg.view.ActivateView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class ActivateActivity extends BaseActivity<ActivatePresenter> implements ActivateView {

    /**
     * Read from the "userid" intent extra in initView, and 0 when no such extra was passed.
     */
    private Integer userid;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_mobile)
    MaterialEditText et_mobile;
    @BindView(R.id.et_smscode)
    MaterialEditText et_smscode;
    @BindView(R.id.bt_smscode)
    RoundButton bt_smscode;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Both are set by onGetSmscodeSucc and sent unchanged with the activation request, paired with
     * the code the user types in.
     */
    private String tamp, hash;
    /**
     * Created in initView. It is cancelled on every exit path so its ticks stop updating
     * bt_smscode.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate;
    }

    @Override
    protected ActivatePresenter createPresenter() {
        return new ActivatePresenter(ActivateActivity.this);
    }

    @Override
    protected void initView() {
        userid = getIntent().getIntExtra("userid", 0);
        //设置标题栏
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before finishing so a running countdown stops calling
                // back into this screen's button.
                time.cancel();
                finish();
            }
        });
        //设置短信记时器
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    protected void addListener() {

    }

    /**
     * Keeps the values from the SMS response until the user presses submit.
     */
    @Override
    public void onGetSmscodeSucc(SmscodeModel smscodeModel) {
        tamp = smscodeModel.getTamp();
        hash = smscodeModel.getHash();
    }

    @Override
    public void onGetSmscodeError(String error) {
        // cancel alone does not call onFinish on a CountDownTimer, so onFinish is called directly
        // to reset the button's text, colour and clickability at once and let the user retry.
        time.cancel();
        time.onFinish();
        showError(error);
    }

    @Override
    public void onActivateSucc() {
        // The dialog cannot be dismissed by back or an outside tap. Its only button stops the
        // timer and closes the screen.
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("激活成功，请重新登录")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        time.cancel();
                        ActivateActivity.this.finish();
                    }
                })
                .cancelable(false)
                .show();

    }

    @OnClick({R.id.bt_smscode, R.id.bt_submit})
    public void onBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_smscode:
                // The request goes out only when the mobile field passes its validator. The
                // countdown starts right after the request is sent, before any reply arrives. If
                // the request fails, onGetSmscodeError undoes the countdown.
                if (et_mobile.validate()) {
                    presenter.getSmsCode(et_mobile.getText().toString());
                    time.start();
                }
                break;
            case R.id.bt_submit:
                // Both fields must pass. tamp and hash are taken from the last successful SMS
                // response, if there was one.
                if (validate()) {
                    String mobile = et_mobile.getText().toString();
                    String smscode = et_smscode.getText().toString();

                    // Object values are needed because userid is an Integer while the other
                    // entries are strings.
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", userid);
                    map.put("mobile", mobile);
                    map.put("tamp", tamp);
                    map.put("hash", hash);
                    map.put("smscode", smscode);

                    presenter.activate(map);
                }
                break;
            default:
        }
    }

    //短信计时器类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.text_gray));
            // Clickability and grey background are set again on every tick, so the button stays
            // locked for the whole countdown.
            bt_smscode.setClickable(false);
            // Integer division drops the fraction: 45900 ms left shows "45s".
            bt_smscode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            bt_smscode.setText("重新获取");
            bt_smscode.setClickable(true);
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.btn_success));
        }
    }

    /**
     * Returns false at the first field that fails, so the SMS-code field is only checked once the
     * mobile field passes.
     */
    private boolean validate() {
        if (!et_mobile.validate()) {
            return false;
        }
        if (!et_smscode.validate()) {
            return false;
        }
        return true;
    }

}
