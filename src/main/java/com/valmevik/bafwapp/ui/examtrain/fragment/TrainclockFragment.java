/*
 * Shows a class's attendance (clock-in) records on a calendar and lets the user clock in by
 * scanning a QR code. initView limits the calendar to one week either side of today, sets showDate
 * to today and asks the presenter for the class's records. onGetClockInfoSucc colours each day of
 * the class period, stores the map in clockData and shows the details for showDate. Selecting a
 * day rebuilds showDate and refreshes those details. A scan result sends a clock request, and
 * onClockSucc reloads the records once its dialog is confirmed. setClassModel must be called
 * before initView runs, because getClockInfo and initCalendarView read classModel without a null
 * check.
 */
package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.model.StudentClockModel;
import com.valmevik.bafwapp.ui.examtrain.presenter.TrainclockPresenter;
import com.valmevik.bafwapp.ui.examtrain.view.TrainclockView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 考勤打卡
 */
public class TrainclockFragment extends BaseFragment<TrainclockPresenter> implements TrainclockView, CalendarView.OnCalendarSelectListener {
    private static final String TAG = "TrainclockFragment";
    /**
     * Passed to the scanner and checked again in onActivityResult, so only results from this scan
     * are handled.
     */
    public static final int REQUEST_CODE = 111;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.tvManhour)
    TextView tvManhour;
    @BindView(R.id.tvClockintime)
    TextView tvClockintime;
    @BindView(R.id.tvClockouttime)
    TextView tvClockouttime;


    /**
     * Supplies the class id for both requests and the open and end dates that bound the calendar
     * marks.
     */
    private ClassModel classModel;
    /**
     * Key of the day whose details are shown, used to look up clockData, so its text must match
     * the keys in the presenter's map.
     */
    private String showDate = "";

    /**
     * Stays null until the first successful load, and showClock does nothing while it is null.
     */
    private Map<String, StudentClockModel> clockData;

    @Override
    protected TrainclockPresenter createPresenter() {
        return new TrainclockPresenter(this);
    }

    @Override
    protected void addListener() {
        // Day selections arrive in onCalendarSelect, which refreshes the title and the details
        // panel.
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    protected void initView() {
        // The back arrow pops this fragment, and the text action opens the scanner, whose result
        // returns through onActivityResult with REQUEST_CODE.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.TextAction("\u626b\u7801\u6253\u5361") {
            @Override
            public void performAction(View view) {
                CustomCaptureActivity.start(TrainclockFragment.this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
            }
        });
        mTitleBar.setTitle(calendarView.getCurMonth() + "\u6708" + calendarView.getCurDay() + "\u65e5");

        // Calendar.add rolls over month and year, so near a month end the range crosses into the
        // next month. One is added to the month because java.util.Calendar months start at 0,
        // while setRange takes months starting at 1.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE, 7);
        // selectable range: one week before and after today
        calendarView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DATE));
        // The first display uses today's key, and getClockInfo then loads the records that fill
        // the calendar and the details.
        showDate = DateUtils.format(new Date());
        getClockInfo();
    }


    /**
     * Marks every day from opentime to the day of endtime. A day with no record is red. Status "1"
     * with a clock-out time is green. Status "1" without a clock-out, or any other status, is
     * orange. If opentime is later than endtime, the loop never runs and no day is marked.
     */
    private void initCalendarView(Map<String, StudentClockModel> clockData) {
        Date startTime = classModel.getOpentime();
        Date endTime = classModel.getEndtime();

        calendarView.getCurYear();
        calendarView.getCurMonth();


        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Compares against the end of the last calendar day, so its time of day does not matter.
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(endTime);
        lastDay.set(Calendar.HOUR_OF_DAY, 23);
        lastDay.set(Calendar.MINUTE, 59);
        lastDay.set(Calendar.SECOND, 59);
        lastDay.set(Calendar.MILLISECOND, 999);
        while (startTime.getTime() <= lastDay.getTimeInMillis()) {
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTime(startTime);
            // The lookup key comes from DateUtils.format, so a day is found only if the
            // presenter's keys use that same format.
            StudentClockModel cModel = clockData.get(DateUtils.format(startTime));
            if (cModel != null) {
                if ("1".equals(cModel.getClockinstatus())) {
                    if (cModel.getClockouttime() == null) {
                        map.put(getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.normal_orange)).toString(),
                                getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.normal_orange)));
                    } else {
                        map.put(getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.color_green)).toString(),
                                getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.color_green)));
                    }
                } else {
                    map.put(getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.normal_orange)).toString(),
                            getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE), getResources().getColor(R.color.normal_orange)));
                }
            } else {
                // 0xFFFF0000 is opaque red in ARGB and marks a day that has no clock record.
                map.put(getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE),  0xFFFF0000).toString(),
                        getSchemeCalendar(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DATE),  0xFFFF0000));
            }

            // Advances one day per pass. The loop ends once startTime passes the last day.
            startTime = DateUtils.addDateDays(startTime, 1);
        }

        // Each map key is the scheme Calendar's own toString, and the map replaces the marks shown
        // before it.
        calendarView.setSchemeDate(map);
    }
    /**
     * 获取自定义Scheme圆点颜色的Calendar
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @param color 圆点颜色
     * @return Calendar
     */
    public com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        // The month is stored exactly as given, so callers must pass months starting at 1, as
        // initCalendarView does.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }


    /**
     * Fills the details panel for showDate, or shows the empty state when that day has no record.
     * A missing clock-out time means one clock: an orange message, with a suffix added for status
     * "2", and a placeholder in the clock-out field. With a clock-out time there were two clocks:
     * the message is orange for status "2" and green otherwise.
     */
    private void showClock(){
        if (clockData == null) {
            return;
        }
        StudentClockModel cModel = clockData.get(showDate);
        if (cModel != null) {
            mLlStateful.showContent();
            Date clockintime  = cModel.getClockintime();
            Date clockouttime= cModel.getClockouttime();
            String clockinstatus = cModel.getClockinstatus();
            // Clock times are shown as month, day, hours and minutes, with no year.
            tvClockintime.setText("\u6253\u5361\u65f6\u95f4 "+DateUtils.format(clockintime, "MM\u6708dd\u65e5 HH:mm"));
            String tips;
            if (clockouttime == null) {
                tips = "\u4eca\u65e5\u6253\u53611\u6b21";
                if ("2".equals(clockinstatus)) {
                    tips +="\uff0c\u4e0a\u8bfe\u8fdf\u5230";
                }
                tvManhour.setTextColor(getResources().getColor(R.color.normal_orange));
                tvManhour.setText(tips);
                tvClockouttime.setText("\u6253\u5361\u65f6\u95f4 "+"\u65e0");
            } else {
                tips = "\u4eca\u65e5\u6253\u53612\u6b21";
                if ("2".equals(clockinstatus)) {
                    tips +="\uff0c\u4e0a\u8bfe\u8fdf\u5230";
                    tvManhour.setTextColor(getResources().getColor(R.color.normal_orange));
                } else {
                    tvManhour.setTextColor(getResources().getColor(R.color.color_green));
                }
                tvManhour.setText(tips);
                tvClockouttime.setText("\u6253\u5361\u65f6\u95f4 "+DateUtils.format(clockouttime, "MM\u6708dd\u65e5 HH:mm"));
            }

        }  else {
            mLlStateful.showEmpty();
        }
    }
    /**
     * Taps outside the range set in initView are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Acts only on this fragment's scan request when the result is RESULT_OK and carries extras. A
     * result_type of 2 gets the same failure toast as a text with too few parts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        // QR content: "<classid>,<date>"
                        String[] dataStr = bundle.getString("result_data").split(",");
                        // Text with no comma gives one part and is rejected here. Parts after the
                        // second are ignored.
                        if (dataStr.length < 2) {
                            XToastUtils.toast("\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25", 1);
                            return;
                        }
                        String classId = dataStr[0];
                        String date = dataStr[1];
                        Map<String,Object> params = new HashMap<>(1);
                        params.put("classid",classId);
                        params.put("qrcodedate",date);
                        // The loading state is shown before the request. The success path
                        // continues in onClockSucc.
                        showLoading();
                        presenter.clock(params);
                    } else if (bundle.getInt("result_type") == 2) {
                        XToastUtils.toast("\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25", 1);
                    }
                }
            }
        }
    }

    /**
     * Pads month and day to two digits, so month 3 becomes "03" while day 12 stays "12". The
     * padded values set the title and showDate.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

        String tmpYear = new Integer(calendar.getYear()).toString();

        String tmpMonth = calendar.getMonth() < 10 ? "0" + new Integer(calendar.getMonth()).toString() : new Integer(calendar.getMonth()).toString();
        String tmpDay = calendar.getDay() < 10 ? "0" + new Integer(calendar.getDay()).toString() : new Integer(calendar.getDay()).toString();
        mTitleBar.setTitle(tmpMonth + "\u6708" + tmpDay + "\u65e5");
        // The expanded calendar shrinks only on a user tap, not when a day is selected from code.
        if (isClick && calendarLayout.isExpand()) {
            calendarLayout.shrink();
        }
        showDate = tmpYear +"-"+tmpMonth+"-"+ tmpDay;
        showClock();
    }

    public void setClassModel(ClassModel classModel) {
        this.classModel = classModel;
    }

    /**
     * Marks the calendar from the new data, then stores it before calling showClock. Calling
     * showClock first would leave the first load blank and later loads stale.
     */
    @Override
    public void onGetClockInfoSucc(Map<String, StudentClockModel> clockDatas) {
        initCalendarView(clockDatas);
        clockData = clockDatas;
        showClock();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trainclock;
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the positive button. That button
     * reloads the records so the marks and details include the new clock. The returned JSONObject
     * is not read.
     */
    @Override
    public void onClockSucc(JSONObject object) {
        MaterialDialog builder = new MaterialDialog.Builder(getContext()).iconRes(R.drawable.icon_tip).title(R.string.tip_infos).content("\u6253\u5361\u6210\u529f")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getClockInfo();
                    }
                }).cancelable(false).show();
    }

    /**
     * Shows loading and requests records for classModel's class id. The reply arrives in
     * onGetClockInfoSucc.
     */
    private void getClockInfo(){
        showLoading();
        Map<String,Object> params = new HashMap<>(1);
        params.put("classid",classModel.getClassid());
        presenter.getClockInfo(params);
    }



}
