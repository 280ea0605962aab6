/*
 * Username and password login screen. initView fills the fields and the remember box from the
 * "LoginInfo" preferences. Submit validates both fields and passes a username/password map to the
 * presenter. onLoginSucc writes the token model's profile and token into the "UserInfo"
 * preferences. It also updates "LoginInfo" with the username, and with the password only when
 * remember is checked. A status of "2" clears "UserInfo" and opens the activation screen with the
 * user id. Any other status opens the main screen and closes this one.
 */
package com.valmevik.bafwapp.ui.loginreg.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.LoginPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.LoginView;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_username)
    MaterialEditText et_username;
    @BindView(R.id.et_password)
    MaterialEditText et_password;
    @BindView(R.id.cb_remember)
    CheckBox cb_remember;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    @BindView(R.id.tv_policelogin)
    TextView tv_policelogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(LoginActivity.this);
    }

    @Override
    protected void initView() {
        //设置返回按钮的监听
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
        //给用户名填写框添加左边图片
        Drawable drawable = getResources().getDrawable(R.drawable.icon_username);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon needs explicit
        // 60x60 bounds to appear at all.
        drawable.setBounds(0, 0, 60, 60);
        et_username.setCompoundDrawables(drawable, null, null, null);
        //给密码填写框添加左边图片
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_password);
        drawable2.setBounds(0, 0, 60, 60);
        et_password.setCompoundDrawables(drawable2, null, null, null);
        //读取保存的用户名密码
        SharedPreferences sp = getSharedPreferences("LoginInfo", MODE_PRIVATE);
        String userName = sp.getString("username", "");
        String Password = sp.getString("password", "");
        boolean isremember = sp.getBoolean("isremember", false);

        et_username.setText(userName);
        et_password.setText(Password);
        cb_remember.setChecked(isremember);

    }

    @Override
    protected void addListener() {
    }

    @OnClick({R.id.tv_reg, R.id.tv_forget,R.id.tv_policelogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reg:
                // Registration and password recovery open on top of this screen, so back returns
                // here.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, FindbackPswActivity.class));
                break;
            case R.id.tv_policelogin:
                // Only this link finishes the login screen, so back from mobile login does not
                // return here.
                startActivity(new Intent(LoginActivity.this, MobileLoginActivity.class));
                finish();
                break;
            default:
        }
    }

    @OnClick(R.id.bt_submit)
    public void onSubmitClicked() {
        if (validate()) {
            String username = et_username.getText().toString();
            String password = et_password.getText().toString();
            // Keys "username" and "password" form the request the presenter sends.
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("password", password);
            presenter.login(map);
        }
    }

    @Override
    public void onLoginSucc(TokenModel tokenModel) {
        // commit writes synchronously, so the session values are stored before the next screen
        // starts.
        SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("username", et_username.getText().toString());
        // The session keeps no password; an older stored copy is removed.
        editor.remove("password");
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
        // Expiration is the only value kept as a long; every other field is a string.
        editor.putLong("expiration", tokenModel.getExpiration());
        editor.commit();

        // Kept in a separate file from "UserInfo", so the remembered username and password survive
        // the clear done for unactivated accounts below.
        SharedPreferences loginInfo = getSharedPreferences("LoginInfo", MODE_PRIVATE);
        SharedPreferences.Editor loginInfoEditor = loginInfo.edit();
        loginInfoEditor.putString("username", et_username.getText().toString());
        // When unchecked, the password is overwritten with an empty string and the flag set to
        // false, so the next initView shows an empty password field.
        if (cb_remember.isChecked()) {
            loginInfoEditor.putString("password", et_password.getText().toString());
            loginInfoEditor.putBoolean("isremember", true);
        } else {
            loginInfoEditor.putString("password", "");
            loginInfoEditor.putBoolean("isremember", false);
        }
        loginInfoEditor.commit();

        // The constant comes first so a null status goes to the else branch instead of throwing.
        if("2".equals(tokenModel.getStatus())){//等于2说明是未激活
            // Wipes everything just written to "UserInfo", token included, so an unactivated
            // account keeps no session. This screen is not finished, so the user lands back here
            // after activation.
            sp.edit().clear().commit();
            //激活页面
            Intent intent = new Intent(LoginActivity.this, ActivateActivity.class);
            intent.putExtra("userid", tokenModel.getUserid());
            startActivity(intent);
        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Stops at the first field that fails, so the password is checked only once the username
     * passes.
     */
    private boolean validate() {
        if (!et_username.validate()) {
            return false;
        }
        if (!et_password.validate()) {
            return false;
        }
        return true;
    }

}
