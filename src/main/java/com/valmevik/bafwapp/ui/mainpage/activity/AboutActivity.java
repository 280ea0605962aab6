package com.valmevik.bafwapp.ui.mainpage.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.widget.XUpdate.CustomUpdateParser;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xupdate.XUpdate;

/**
 * 关于：显示版本号，手动检查更新（XUpdate + CustomUpdateParser）
 */
public class AboutActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private TextView tv_version;
    private Button bt_checkupdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.titlebar);
        tv_version = findViewById(R.id.tv_version);
        bt_checkupdate = findViewById(R.id.bt_checkupdate);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText(getString(R.string.about_version, versionName));
    }

    @Override
    protected void addListener() {
        bt_checkupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomUpdateParser parser = new CustomUpdateParser();
                parser.setShowNoUpdate(true);
                XUpdate.newBuild(AboutActivity.this)
                        .updateUrl(getString(R.string.server_url) + "update/checkVersion")
                        .updateParser(parser)
                        .update();
            }
        });
    }
}
