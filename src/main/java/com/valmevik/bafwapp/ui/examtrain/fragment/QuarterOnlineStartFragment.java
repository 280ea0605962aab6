/*
 * Shows the time range of a quarterly online exam and opens its web page from the start button.
 * The screen has no presenter. The date and address setters must be called before initView, which
 * formats startTime and endTime into the date label. Back navigation simply pops this fragment.
 */
package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.WebView.AgentWebActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Date;

/**
 * 季度在线考试界面
 */

public class QuarterOnlineStartFragment extends BaseFragment {
    /**
     * Same key string as EvalStartFragment's constant, so AgentWebActivity receives the address
     * from either screen under one extra.
     */
    public static final String KEY_URL = "com.valmevik.bafwapp.widget.WebView.key_url";
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.bt_start)
    Button bt_start;
    private Date startTime;
    private Date endTime;
    @BindView(R.id.tv_date)
    TextView tv_date;
    private String quarterevalurl;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }

    @Override
    protected void addListener() {

    }


    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(v -> {
            getFragmentManager().popBackStack();
        });
        tv_date.setText("测评时间："+DateUtils.format(startTime,"yyyy年MM月dd日")+"~"+ DateUtils.format(endTime,"yyyy年MM月dd日"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quarteronlinestart;
    }

    public void setStartTime(Date startTime) {
        this.startTime=startTime;
    }
    public void setEndTime(Date endTime) {
        this.endTime=endTime;
    }

    public void setQuarterevalurl(String quarterevalurl) {
        this.quarterevalurl=quarterevalurl;
    }

    @OnClick({R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bt_start:
                // Passes whatever address was set, without any date or registration check.
                Intent intent = new Intent(getActivity(), AgentWebActivity.class);
                intent.putExtra(KEY_URL, quarterevalurl);
                startActivity(intent);
                break;
        }
    }
}
