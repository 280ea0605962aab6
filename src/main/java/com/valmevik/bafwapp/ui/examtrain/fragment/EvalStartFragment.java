/*
 * Shows one evaluation's date and opens its web page from the start button, which is enabled only
 * on the exam day. On any other day a countdown runs until the exam date, and its finish enables
 * the button. The setters must be called before the view is initialised, because initView reads
 * examDate. initView also asks the presenter for evaluation info. The reply can then disable the
 * button as already taken. The timer is cancelled both on back navigation and in onDestroyView.
 */
package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.examtrain.adapter.ScheduleListAdapter;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.model.EvalInfoModel;
import com.valmevik.bafwapp.ui.examtrain.presenter.EvalStartPresenter;
import com.valmevik.bafwapp.ui.examtrain.view.EvalStartView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.WebView.AgentWebActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Date;
import java.util.Map;

/**
 * 测评开始相关界面
 */

public class EvalStartFragment extends BaseFragment<EvalStartPresenter> implements EvalStartView {
    /**
     * Extra key under which the evaluation address is handed to AgentWebActivity.
     */
    public static final String KEY_URL = "com.valmevik.bafwapp.widget.WebView.key_url";
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.bt_start)
    Button bt_start;
    private ScheduleListAdapter mAdapter;
    private Date examDate;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_timecount)
    TextView tv_timecount;
    /**
     * Created only when the exam date is not today. It is cancelled and cleared in onDestroyView,
     * so no tick or finish callback touches view fields after they are unbound.
     */
    private TimeCount time;
    private String evalurl;
    private ClassModel classModel;
    /**
     * A value of "0" makes the start button show a warning instead of opening the page.
     */
    private String evalReg;
    @Override
    protected void addListener() {

    }

    @Override
    protected EvalStartPresenter createPresenter() {
        return new EvalStartPresenter(this);
    }


    @Override
    protected void initView() {
        // Stops the countdown before popping, so it does not keep running after this screen is
        // left.
        mTitleBar.setLeftClickListener(v -> {
            if(time!=null){
                time.cancel();
            }
            getFragmentManager().popBackStack();
        });
        if(examDate!=null) {
            tv_date.setText("测评日期：" + DateUtils.format(examDate, "yyyy年MM月dd日"));
            // Compares the one-argument DateUtils.format strings of the exam date and now. When
            // they are equal, the button is enabled at once and no countdown is shown.
            if(DateUtils.format(examDate).equals(DateUtils.format(new Date()))){
                tv_timecount.setVisibility(View.GONE);
                bt_start.setClickable(true);
                bt_start.setBackgroundResource(R.drawable.selector_btn_register);
            }else {
                int seconds = DateUtils.subtractSeconds(new Date(), examDate);
                // The 1000L makes the multiplication long. For 30 days, 2592000 s gives 2592000000
                // ms, which would overflow an int.
                time = new TimeCount(seconds * 1000L, 1000);
                time.start();
                bt_start.setClickable(false);
                bt_start.setBackgroundResource(R.drawable.selector_btn_disable);
            }
        }else{
            tv_date.setText("测评日期：暂无");
            tv_timecount.setVisibility(View.GONE);
            bt_start.setClickable(false);
            bt_start.setBackgroundResource(R.drawable.selector_btn_disable);
        }
        // Requested in every branch. The reply in onGetEvalInfoSucc can override the button state
        // set above.
        getEvalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        if(time!=null){
            time.cancel();
            time=null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evalstart;
    }

    public void setEvalReg(String evalReg) {
        this.evalReg=evalReg;
    }
    public void setExamDate(Date examDate) {
        this.examDate=examDate;
    }

    public void setEvalUrl(String evalUrl) {
        this.evalurl=evalUrl;
    }

    @OnClick({R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bt_start:
                // The constant is on the left, so a null evalReg reaches the else branch and opens
                // the page.
                if("0".equals(evalReg)){
                    XToastUtils.warning("您尚未申报测评");
                }else{
                    Intent intent = new Intent(getActivity(), AgentWebActivity.class);
                    intent.putExtra(KEY_URL, evalurl);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * An inner class, so its callbacks can update this fragment's countdown text and start button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining milliseconds into whole seconds before
            // formatting.
            tv_timecount.setText("离测评开始还有 " + formatTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Leaves the button in the same state as the exam-day branch of initView.
            tv_timecount.setVisibility(View.GONE);
            bt_start.setClickable(true);
            bt_start.setBackgroundResource(R.drawable.selector_btn_register);
        }
    }
    @Override
    public void onGetEvalInfoSucc(EvalInfoModel result) {
        // Any exception, such as a date that cannot be parsed, is reported through an error toast
        // with its message.
        try {
            if (result.getStatus() == 0) {
                Map<String,String> detail=result.getDetail();
                // Only a detail status of "-1" is acted on. Any other status leaves the button as
                // initView set it.
                if("-1".equals(detail.get("status"))){
                    Date date = DateUtils.stringToDate(detail.get("userAnswerDate"),"yyyy-MM-dd HH:mm:ss");
                    // Disables the button only when the answer date formats to the same day as the
                    // exam date.
                    if(DateUtils.format(examDate).equals(DateUtils.format(date))){
                        bt_start.setClickable(false);
                        bt_start.setBackgroundResource(R.drawable.selector_btn_disable);
                        bt_start.setText("已测评");
                    }
                }
            }
        }catch (Exception e){
            XToastUtils.error(e.getMessage());
        }
    }

    private void getEvalInfo() {
        presenter.getEvalInfo();
    }
    /**
     * Splits seconds into days, hours, minutes and seconds. For example, 90061 becomes 1 day,
     * remainder 3661, then 1 hour, then 1 minute, then 1 second, giving "01天01小时01分01秒".
     */
    private String formatTime(Long seconds) {

        Integer oneMinute = 60;
        Integer oneHour = oneMinute * 60;
        Integer oneDay = oneHour * 24;

        Long day = seconds / oneDay;
        Long hour = (seconds - day * oneDay) / oneHour;
        Long minute = (seconds - day * oneDay - hour * oneHour) / oneMinute;
        Long second = seconds - day * oneDay - hour * oneHour - minute * oneMinute;

        StringBuffer sb = new StringBuffer();
        // Each part is zero-padded to two digits. Values of 100 or more print in full.
        if (day > 9) {
            sb.append(day + "天");
        } else {
            sb.append("0" + day + "天");
        }

        if (hour > 9) {
            sb.append(hour + "小时");
        } else {
            sb.append("0" + hour + "小时");
        }
        if (minute > 9) {
            sb.append(minute + "分");
        } else {
            sb.append("0" + minute + "分");
        }
        if (second > 9) {
            sb.append(second + "秒");
        } else {
            sb.append("0" + second + "秒");
        }
        return sb.toString();
    }

}
