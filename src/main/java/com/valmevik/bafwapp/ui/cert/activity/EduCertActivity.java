/*
 * Shows one license certificate record in read-only text fields. initView asks EduCertPresenter
 * for the record, and the presenter answers through onGetCertInfoSucc, which copies each
 * LicenseInfoModel value unchanged into its bound TextView. The title bar's left button closes the
 * screen. The text fields must be bound before that callback runs, because it writes to them
 * directly.
 */
package com.valmevik.bafwapp.ui.cert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.presenter.EduCertPresenter;
import com.valmevik.bafwapp.ui.cert.view.EduCertView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EduCertActivity extends BaseActivity<EduCertPresenter> implements EduCertView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_sscname)
    TextView tv_sscname;
    @BindView(R.id.tv_powercode)
    TextView tv_powercode;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_corpname)
    TextView tv_corpname;
    @BindView(R.id.tv_optype)
    TextView tv_optype;
    @BindView(R.id.tv_approvecode)
    TextView tv_approvecode;
    @BindView(R.id.tv_licenseunit)
    TextView tv_licenseunit;
    @BindView(R.id.tv_licensedate)
    TextView tv_licensedate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_educert;
    }

    @Override
    protected EduCertPresenter createPresenter() {
        return new EduCertPresenter(this);
    }

    @Override
    protected void initView() {
        // Uses the presenter returned by createPresenter, so that value must already be set when
        // this runs. No values appear until the callback arrives.
        presenter.getCertInfo();
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGetCertInfoSucc(LicenseInfoModel info) {
        if (info == null) return; // the presenter passes null after an error
        // Values are set exactly as returned, with no formatting; a null getter result leaves that
        // TextView empty.
        tv_sscname.setText(info.getUnitname());
        tv_powercode.setText(info.getPowercode());
        tv_addr.setText(info.getAddress());
        tv_corpname.setText(info.getCorpname());
        tv_optype.setText(info.getOptype());
        tv_approvecode.setText(info.getApprovecode());
        tv_licenseunit.setText(info.getLicenseunit());
        tv_licensedate.setText(info.getLicensedate());
    }
}
