package com.valmevik.bafwapp.ui.loginreg.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.MobileLoginPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.MobileLoginView;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号验证码登录；成功后与密码登录一样把会话存入 "UserInfo"
 */
public class MobileLoginActivity extends BaseActivity<MobileLoginPresenter> implements MobileLoginView {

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

    private String tamp, hash;
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobilelogin;
    }

    @Override
    protected MobileLoginPresenter createPresenter() {
        return new MobileLoginPresenter(this);
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.cancel();
                finish();
            }
        });
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void addListener() {
    }

    @OnClick({R.id.bt_smscode, R.id.bt_submit})
    public void onBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_smscode:
                if (et_mobile.validate()) {
                    presenter.getSmsCode(et_mobile.getText().toString());
                    time.start();
                }
                break;
            case R.id.bt_submit:
                if (et_mobile.validate() && et_smscode.validate()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", et_mobile.getText().toString());
                    map.put("tamp", tamp);
                    map.put("hash", hash);
                    map.put("smscode", et_smscode.getText().toString());
                    presenter.login(map);
                }
                break;
            default:
        }
    }

    @Override
    public void onGetSmscodeSucc(SmscodeModel smscode) {
        tamp = smscode.getTamp();
        hash = smscode.getHash();
    }

    @Override
    public void onGetSmscodeError(String msg) {
        time.cancel();
        time.onFinish();
        showError(msg);
    }

    @Override
    public void onLoginSucc(TokenModel tokenModel) {
        time.cancel();
        SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("username", tokenModel.getIdcard());
        editor.putString("name", tokenModel.getUsername());
        editor.putString("usertype", tokenModel.getUsertype());
        editor.putString("unitid", tokenModel.getUnitid());
        editor.putString("unitname", tokenModel.getUnitname());
        editor.putString("mobile", tokenModel.getMobile());
        editor.putString("telecomstatus", tokenModel.getTelecomstatus());
        editor.putString("addresscode", tokenModel.getAddresscode());
        editor.putString("address", tokenModel.getAddress());
        editor.putString("addrstreetcode", tokenModel.getAddrstreetcode());
        editor.putString("addrstreet", tokenModel.getAddrstreet());
        editor.putString("addressdetail", tokenModel.getAddressdetail());
        editor.putString("bankcardno", tokenModel.getBankcardno());
        editor.putString("token", tokenModel.getToken());
        editor.putLong("expiration", tokenModel.getExpiration());
        editor.commit();
        if ("2".equals(tokenModel.getStatus())) {//未激活：与密码登录一样进入激活页面
            sp.edit().clear().commit();
            Intent intent = new Intent(MobileLoginActivity.this, ActivateActivity.class);
            intent.putExtra("userid", tokenModel.getUserid());
            startActivity(intent);
        } else {
            startActivity(new Intent(MobileLoginActivity.this, MainActivity.class));
            finish();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.text_gray));
            bt_smscode.setClickable(false);
            bt_smscode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            bt_smscode.setText("重新获取");
            bt_smscode.setClickable(true);
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.btn_success));
        }
    }
}
