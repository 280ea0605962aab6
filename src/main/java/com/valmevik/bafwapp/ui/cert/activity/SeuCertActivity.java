/*
 * Shows one certificate record whose code, unit type and date fields differ from the other
 * certificate screens. initView asks SeuCertPresenter for the record, and onGetCertInfoSucc copies
 * the LicenseInfoModel values into the bound TextViews. Only the code is reformatted; every other
 * field is shown as returned. The title bar's left button finishes the activity. The bound fields
 * must exist before the callback writes to them.
 */
package com.valmevik.bafwapp.ui.cert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.presenter.SeuCertPresenter;
import com.valmevik.bafwapp.ui.cert.view.SeuCertView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SeuCertActivity extends BaseActivity<SeuCertPresenter> implements SeuCertView {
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
    @BindView(R.id.tv_unittype)
    TextView tv_unittype;
    @BindView(R.id.tv_bakdate)
    TextView tv_bakdate;
    @BindView(R.id.tv_licenseunit)
    TextView tv_licenseunit;
    @BindView(R.id.tv_licensedate)
    TextView tv_licensedate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seucert;
    }

    @Override
    protected SeuCertPresenter createPresenter() {
        return new SeuCertPresenter(this);
    }

    @Override
    protected void initView() {
        // Relies on the presenter returned by createPresenter already being set. The fields are
        // filled only when onGetCertInfoSucc is called back.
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
        // The code is wrapped in full-width brackets with a label; for example, powercode A12 is
        // shown as （编号： A12 ）. A null code appears as the text null inside the brackets.
        tv_powercode.setText("（编号： " + info.getPowercode() + " ）");
        tv_addr.setText(info.getAddress());
        tv_corpname.setText(info.getCorpname());
        tv_unittype.setText(info.getUnittype());
        tv_optype.setText(info.getOptype());
        // Like the other unformatted values, a null date leaves this field empty.
        tv_bakdate.setText(info.getBakdate());
        tv_licenseunit.setText(info.getLicenseunit());
        tv_licensedate.setText(info.getLicensedate());
    }
}
