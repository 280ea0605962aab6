/*
 * Shows one certificate record that includes a registered-fund amount. initView asks
 * SscCertPresenter for the record, and onGetCertInfoSucc copies the LicenseInfoModel values into
 * the bound TextViews; only the fund gets a unit suffix. The title bar's left button closes the
 * screen. The bound fields must be in place before the callback writes to them.
 */
package com.valmevik.bafwapp.ui.cert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.presenter.SscCertPresenter;
import com.valmevik.bafwapp.ui.cert.view.SscCertView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SscCertActivity extends BaseActivity<SscCertPresenter> implements SscCertView {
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
    @BindView(R.id.tv_regfund)
    TextView tv_regfund;
    @BindView(R.id.tv_approvecode)
    TextView tv_approvecode;
    @BindView(R.id.tv_licenseunit)
    TextView tv_licenseunit;
    @BindView(R.id.tv_licensedate)
    TextView tv_licensedate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssccert;
    }

    @Override
    protected SscCertPresenter createPresenter() {
        return new SscCertPresenter(this);
    }

    @Override
    protected void initView() {
        // Uses the presenter returned by createPresenter, which must already be set. Values appear
        // only once onGetCertInfoSucc is called back.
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
        tv_sscname.setText(info.getUnitname());
        tv_powercode.setText(info.getPowercode());
        tv_addr.setText(info.getAddress());
        tv_corpname.setText(info.getCorpname());
        tv_optype.setText(info.getOptype());
        // The 万元 unit is appended to the fund; for example, 500 becomes 500万元. If getRegfund
        // returns null, the field reads null万元.
        tv_regfund.setText(info.getRegfund()+"万元");
        tv_approvecode.setText(info.getApprovecode());
        tv_licenseunit.setText(info.getLicenseunit());
        // Other fields are set as returned, so a null value leaves its TextView empty.
        tv_licensedate.setText(info.getLicensedate());
    }
}
