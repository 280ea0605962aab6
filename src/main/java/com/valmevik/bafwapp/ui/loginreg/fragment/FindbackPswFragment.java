package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.loginreg.presenter.FindbackPswPresenter;
import com.valmevik.bafwapp.ui.loginreg.view.FindbackPswView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第一步：输入用户名，服务器答出绑定的手机号后进入设置新密码页面
 */
public class FindbackPswFragment extends BaseFragment<FindbackPswPresenter> implements FindbackPswView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_username)
    MaterialEditText et_username;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    private String username;

    @Override
    protected FindbackPswPresenter createPresenter() {
        return new FindbackPswPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findbackpsw;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void addListener() {
    }

    @OnClick(R.id.bt_submit)
    public void onSubmitClicked() {
        if (et_username.validate()) {
            username = et_username.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            presenter.submitUsername(map);
        }
    }

    @Override
    public void onSubmitSucc(Map<String, Object> data) {
        SetNewpswFragment frag = new SetNewpswFragment();
        frag.setUsername(username);
        frag.setMobile(data == null ? "" : String.valueOf(data.get("mobile")));
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .add(R.id.fragment_container, frag, "setNewpswFrag").hide(this).addToBackStack(null).commit();
    }
}
