/*
 * Base fragment for a presenter-backed page. onCreateView inflates the subclass layout, creates
 * the presenter, binds views and then runs the subclass setup hooks; onDestroyView detaches the
 * presenter and unbinds. It implements BaseView with two lazily built, non-cancelable loading
 * dialogs and shows errors as error toasts.
 */
package com.valmevik.bafwapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * 基础的Fragment
 *
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {


    protected P presenter;
    protected Unbinder unbinder;
    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置页面的布局
     */
    protected abstract int getLayoutId();

    /**
     * 监听器的添加
     */
    protected abstract void addListener();

    /**
     * Called on every onCreateView before views are bound, so each recreated view gets a fresh
     * presenter.
     */
    protected abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        presenter = createPresenter();
        // Binding must come before initView and addListener, which may touch the bound views; the
        // presenter already exists by then as well.
        unbinder = ButterKnife.bind(this, view);
        initView();
        addListener();
        return view;
    }

    /**
     * 解除presenter与视图的关联并解绑控件
     */
    @Override
    public void onDestroyView() {
        // The null checks cover a createPresenter that returns null and a view that was never
        // created.
        if (presenter != null) {
            this.presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Each dialog is built on its first show and then reused; the waiting one carries the waiting
     * message string.
     */
    private MiniLoadingDialog mLoadingDialog,mWaitingDialog;

    /**
     * 关闭进度对话框
     */
    private void closeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示进度对话框
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        }
        // Set on every show so the user cannot dismiss the dialog while a request is running.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    private void closeWaitingDialog(){
        if(mWaitingDialog!=null&&mWaitingDialog.isShowing()){
            mWaitingDialog.dismiss();
        }
    }

    private void showWaitingDialog(){

            if(mWaitingDialog==null){
                mWaitingDialog=WidgetUtils.getMiniLoadingDialog(getContext(),getString(R.string.dialog_waiting_message));
            }

        mWaitingDialog.setCancelable(false);
        mWaitingDialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @
    Override
    public void showWaiting()  {
        showWaitingDialog();
    }

    @Override
    public void hideWaiting() {
        closeWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        XToastUtils.error(msg);
    }

    @Override
    public void onErrorCode(int code, String msg) {
        // Only the message is shown; the code is ignored unless a subclass overrides this.
        XToastUtils.error(msg);
    }
}
