package com.valmevik.bafwapp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * 基础的Activity
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    private MiniLoadingDialog mLoadingDialog, mWaitingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void addListener();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this);
        initView();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showWaiting() {
        if (mWaitingDialog == null) {
            mWaitingDialog = WidgetUtils.getMiniLoadingDialog(this, getString(R.string.dialog_waiting_message));
        }
        mWaitingDialog.setCancelable(false);
        mWaitingDialog.show();
    }

    @Override
    public void hideWaiting() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        XToastUtils.error(msg);
    }

    @Override
    public void onErrorCode(int code, String msg) {
        XToastUtils.error(msg);
    }
}
