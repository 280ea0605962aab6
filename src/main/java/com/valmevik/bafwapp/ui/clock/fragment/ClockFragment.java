/*
 * Shows the user's attendance for the day and lets them clock in and out, either directly or after
 * taking a photo. On start it fills the name and unit from the UserInfo preferences, reads the
 * photoclock flag and asks the presenter for today's record. The presenter answers through the
 * ClockView callbacks, which switch five layout groups between three states: not clocked in,
 * clocked in, and clocked out. attendanceid is the shared state: null means no clock-in yet, and
 * it decides whether a returned photo becomes a clock-in or a clock-out. Photo clocking runs
 * through CameraActivity, then onActivityResult, then one of two AsyncTasks that call the
 * presenter's photo methods.
 */
package com.valmevik.bafwapp.ui.clock.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.BaseException;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;
import com.valmevik.bafwapp.ui.clock.presenter.ClockPresenter;
import com.valmevik.bafwapp.ui.clock.view.ClockView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.Camera.CameraActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 打卡Fragment
 */
public class ClockFragment extends BaseFragment<ClockPresenter> implements ClockView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUnitname)
    TextView tvUnitname;
    @BindView(R.id.tvNowdate)
    TextView tvNowdate;
    @BindView(R.id.tvClockintime)
    TextView tvClockintime;
    @BindView(R.id.tvClockouttime)
    TextView tvClockouttime;
    @BindView(R.id.rl_clockinbtn)
    RelativeLayout rl_clockinbtn;
    @BindView(R.id.clockinBtn)
    RelativeLayout clockinBtn;
    @BindView(R.id.rl_clockindes)
    RelativeLayout rl_clockindes;
    @BindView(R.id.rl_clockoutbtn)
    RelativeLayout rl_clockoutbtn;
    @BindView(R.id.clockoutBtn)
    RelativeLayout clockoutBtn;
    @BindView(R.id.rl_clockline)
    RelativeLayout rl_clockline;
    @BindView(R.id.rl_clockoutdes)
    RelativeLayout rl_clockoutdes;


    private static final String TAG = "ClockFragment";

    /**
     * Stays null until initTopInfo opens it on the UserInfo file.
     */
    private SharedPreferences sharedPreferences; //本地存用户信息
    /**
     * Null until today's record or a clock-in reply supplies an id; null is what sends a photo
     * result to clock-in rather than to clock-out.
     */
    private Integer attendanceid;//签到后接口返回打卡id

    /**
     * Filled from the photoclock preference in initView; when true, both buttons open the camera
     * instead of calling the presenter directly.
     */
    private boolean photoclock = false;//照片验证打卡

    @Override
    protected ClockPresenter createPresenter() {
        return new ClockPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock;
    }

    @Override
    protected void initView() {

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_calendar_white) {
            @Override
            public void performAction(View view) {
                ClockcalendarFragment ccf = new ClockcalendarFragment();
                // One transaction adds the calendar, hides this screen and goes on the back stack, so
                // Back removes the calendar and shows the clock screen again.
                getFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out
                ).add(R.id.fragment_container,ccf,"clockcalendarFrag").addToBackStack(null).show(ccf).hide(ClockFragment.this).commit();
            }
        });

        // This call must come before the preference read below, because it is what assigns
        // sharedPreferences.
        initTopInfo();

        photoclock = sharedPreferences.getBoolean("photoclock",false);
        // The reply arrives in onGetTodayClockSucc, which sets attendanceid and picks the visible
        // state.
        presenter.getTodayClock();
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.clockinBtn, R.id.clockoutBtn})
    public void onSubmitClicked(View v) {
        // Both buttons use camera request code 100; onActivityResult tells clock-in from clock-out
        // by attendanceid, not by this code.
        switch (v.getId()) {

            case R.id.clockinBtn:
                if(photoclock){
                    CameraActivity.startMe(this,"请拍摄本人照片验证打卡",100);
                }else{
                    presenter.clockIn();
                }
                break;

            case R.id.clockoutBtn:
                if(photoclock){
                    CameraActivity.startMe(this,"请拍摄本人照片验证打卡",100);
                }else{
                    // Direct clock-out sends the record id under the key id, while the photo path
                    // below uses the key attendanceid.
                    Map<String,Object> map = new HashMap<>(1);
                    map.put("id",attendanceid);
                    presenter.clockOut(map);
                }
                break;
        }
    }

    @Override
    public void onGetTodayClockSucc(AttendanceModel model) {
        // Three states: with no id, only the clock-in button and today's date show; with an id but
        // no clock-out time, the clock-in details and the clock-out button show; with both times,
        // all details show and neither button does.
        attendanceid = model.getId();
        if(attendanceid==null){
            rl_clockinbtn.setVisibility(View.VISIBLE);
            rl_clockindes.setVisibility(View.GONE);
            rl_clockoutbtn.setVisibility(View.GONE);
            rl_clockline.setVisibility(View.GONE);
            rl_clockoutdes.setVisibility(View.GONE);
            tvNowdate.setText(DateUtils.format(new Date(),"yyyy.MM.dd E"));
        }
        else{
            Date clockoutdate = model.getClockouttime();
            // The pattern gives month and day with Chinese unit characters, then hour and minute
            // in 24-hour form.
            tvClockintime.setText("打卡时间 "+DateUtils.format(model.getClockintime(),"MM月dd日 HH:mm"));
            if(clockoutdate==null){
                rl_clockinbtn.setVisibility(View.GONE);
                rl_clockindes.setVisibility(View.VISIBLE);
                rl_clockoutbtn.setVisibility(View.VISIBLE);
                rl_clockline.setVisibility(View.GONE);
                rl_clockoutdes.setVisibility(View.GONE);
            }else{
                rl_clockinbtn.setVisibility(View.GONE);
                rl_clockindes.setVisibility(View.VISIBLE);
                rl_clockoutbtn.setVisibility(View.GONE);
                rl_clockline.setVisibility(View.VISIBLE);
                rl_clockoutdes.setVisibility(View.VISIBLE);
                tvClockouttime.setText("打卡时间 "+DateUtils.format(model.getClockouttime(),"MM月dd日 HH:mm"));
            }
            // Once a record exists, the date line shows the clock-in day instead of the current
            // day.
            tvNowdate.setText(DateUtils.format(model.getClockintime(),"yyyy.MM.dd E"));
        }
    }

    @Override
    public void onClockinSucc(AttendanceModel model) {
        rl_clockinbtn.setVisibility(View.GONE);
        rl_clockindes.setVisibility(View.VISIBLE);
        rl_clockoutbtn.setVisibility(View.VISIBLE);
        rl_clockline.setVisibility(View.GONE);
        rl_clockoutdes.setVisibility(View.GONE);
        // Storing the new id lets the clock-out that follows, by button or by photo, refer to this
        // record.
        attendanceid = model.getId();
        tvClockintime.setText("打卡时间 "+DateUtils.format(model.getClockintime(),"MM月dd日 HH:mm"));
        // Ends the waiting state that onActivityResult opens for the photo path.
        hideWaiting();
    }

    @Override
    public void onClockoutSucc(AttendanceModel model) {
        // Matches the finished state of onGetTodayClockSucc; attendanceid is left unchanged.
        rl_clockinbtn.setVisibility(View.GONE);
        rl_clockindes.setVisibility(View.VISIBLE);
        rl_clockoutbtn.setVisibility(View.GONE);
        rl_clockline.setVisibility(View.VISIBLE);
        rl_clockoutdes.setVisibility(View.VISIBLE);
        tvClockouttime.setText("打卡时间 "+DateUtils.format(model.getClockouttime(),"MM月dd日 HH:mm"));
        hideWaiting();
    }

    /**
     * Missing keys fall back to empty strings, so the name and unit views show blank rather than
     * failing.
     */
    private void initTopInfo(){
        sharedPreferences=this.getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name","");
        String unitname = sharedPreferences.getString("unitname","");
        tvName.setText(name);
        tvUnitname.setText(unitname);
    }

    /**
     * Sends the photo clock-in from a background thread with the photo path as its only argument;
     * results come back through the callback, so the task's own return value is null.
     */
    class ClockInTask extends AsyncTask<String,Long,Object>{

        @Override
        protected String doInBackground(String... strings) {
            presenter.photoclockIn(strings[0], new RetrofitCallback<AttendanceModel>() {
                @Override
                public void onSuccess(Call<AttendanceModel> call, Response<AttendanceModel> response) {
                    AttendanceModel model = response.body();
                    onClockinSucc(model);
                }

                @Override
                public void onLoading(File destinationFile, long fileSize, long downloadedSize, long totalBytesRead) {

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // The waiting state is ended on failure as well, and the message carried by
                    // the BaseException is shown as an error toast.
                    hideWaiting();
                    XToastUtils.error(((BaseException) t).getErrorMsg());
                }
            });
            return null;
        }


    }

    /**
     * Sends the photo clock-out with one map that holds the attendanceid and photopath entries
     * built in onActivityResult.
     */
    class ClockOutTask extends AsyncTask<Map<String, String>,Long,Object>{

        @Override
        protected String doInBackground(Map<String, String>... maps) {
            presenter.photoclockOut(maps[0], new RetrofitCallback<AttendanceModel>() {
                @Override
                public void onSuccess(Call<AttendanceModel> call, Response<AttendanceModel> response) {
                    AttendanceModel model = response.body();
                    onClockoutSucc(model);
                }

                @Override
                public void onLoading(File destinationFile, long fileSize, long downloadedSize, long totalBytesRead) {

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // As in ClockInTask, a failure ends the waiting state and shows the
                    // BaseException message.
                    hideWaiting();
                    XToastUtils.error(((BaseException) t).getErrorMsg());
                }
            });
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 is acted on, whatever the request code was; the path extra holds
        // the file path of the photo.
        if(resultCode==101){
            String path = data.getStringExtra("path");
            // The waiting state opened here is ended by hideWaiting in the task's success or
            // failure callback.
            showWaiting();
            // Example: before any clock-in, attendanceid is null and the path goes to ClockInTask;
            // after a clock-in that returned id 42, the map holds attendanceid "42" plus photopath
            // and goes to ClockOutTask.
            if(attendanceid==null){
                new ClockInTask().execute(path);
            }else{
                Map<String,String> map = new HashMap<>(1);
                map.put("attendanceid",attendanceid.toString());
                map.put("photopath",path);
                new ClockOutTask().execute(map);
            }
        }
    }
}
