/*
 * Shows a monthly attendance calendar with a header, a paged month grid and a panel for one day's
 * clock-in and clock-out. The header shows the user's name and unit from the "UserInfo"
 * preferences. initView wires the cell adapter and calendar listeners, then asks the presenter for
 * the current month's records. Each month change asks again. The presenter answers through
 * onListMonthClockSucc, which rebuilds dataMap keyed "month/day" and redraws the current page. The
 * cell adapter and the selection listener read that same dataMap to colour cells and fill the
 * panel, so it always holds only the last month received.
 */
package com.valmevik.bafwapp.ui.clock.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarDate;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarFactory;
import com.codbking.calendar.CalendarUtils;
import com.codbking.calendar.CalendarView;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.annotation.UncheckClick;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;
import com.valmevik.bafwapp.ui.clock.presenter.ClockcalendarPresenter;
import com.valmevik.bafwapp.ui.clock.view.ClockcalendarView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockcalendarFragment extends BaseFragment<ClockcalendarPresenter>  implements ClockcalendarView{

    private static final String TAG = "ClockcalendarFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUnitname)
    TextView tvUnitname;
    @BindView(R.id.tvNowdate)
    TextView tvNowdate;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.calendarDateView)
    CalendarDateView calendarDateView;
    @BindView(R.id.line_manhour)
    View line_manhour;
    @BindView(R.id.rl_manhour)
    RelativeLayout rl_manhour;
    @BindView(R.id.tvManhour)
    TextView tvManhour;
    @BindView(R.id.tvClockintime)
    TextView tvClockintime;
    @BindView(R.id.tvClockouttime)
    TextView tvClockouttime;
    @BindView(R.id.rl_clockindes)
    RelativeLayout rl_clockindes;
    @BindView(R.id.rl_clockline)
    RelativeLayout rl_clockline;
    @BindView(R.id.rl_clockoutdes)
    RelativeLayout rl_clockoutdes;

    private SharedPreferences sharedPreferences;

    /**
     * Cache of 42-cell month lists built by getMonthOfDayList. The key joins year and month with
     * no separator, so year 2021 month 11 becomes "202111".
     */
    private HashMap<String, List<CalendarDate>> mCalData = new HashMap<>();
    private int curMonPos = 1073741823;
    /**
     * curYear, curMonth and curDay start at today's date and are overwritten by onMonthChanged
     * with the date of the shown page. onListMonthClockSucc reads them when the page is not the
     * current month.
     */
    private int curYear = CalendarUtils.getYMD(new Date())[0];
    private int curMonth = CalendarUtils.getYMD(new Date())[1];
    private int curDay = CalendarUtils.getYMD(new Date())[2];
    /**
     * Attendance records keyed "month/day" with no year, so the record for the 5th of March is
     * stored under "3/5". It is replaced as a whole on each presenter result.
     */
    private HashMap<String ,AttendanceModel> dataMap = new HashMap<>(1);


    @Override
    protected ClockcalendarPresenter createPresenter() {
        return new ClockcalendarPresenter(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定布局
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView calls presenter.listMonthClock and uses the bound views, so the presenter and
        // the bindings must exist before it runs.
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, view);
        initView();
        addListener();
        return view;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clockcalendar;
    }

    @Override
    protected void initView() {
        // The title bar's back arrow pops this fragment off the back stack.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        // 初始化顶部用户信息
        initTopInfo();

        // 初始化日历
        initCalendar();

        // 获取本月打卡信息
        Map<String,Object> map = new HashMap<>(1);
        // Today's year and month are parsed from formatted text, so "03" becomes 3. The records
        // arrive later in onListMonthClockSucc.
        map.put("year",Integer.parseInt(DateUtils.format(new Date(),"yyyy")));
        map.put("month",Integer.parseInt(DateUtils.format(new Date(),"MM")));
        presenter.listMonthClock(map);
    }

    @OnClick({R.id.iv_previous, R.id.iv_next})
    @UncheckClick
    public void onViewClicked(View view) {
        // The arrows step the calendar one month back or forward. Any other id is ignored.
        int i = view.getId();
        if (i == R.id.iv_next) {
            calendarDateView.next();
        } else if (i == R.id.iv_previous) {
            calendarDateView.previous();
        }
    }

    /**
     * 初始化 顶部用户信息
     */
    private void initTopInfo(){
        // Name and unit come from the private "UserInfo" preferences. A missing key shows empty
        // text.
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name","");
        String unitname = sharedPreferences.getString("unitname","");
        tvName.setText(name);
        tvUnitname.setText(unitname);
        // The header date uses the pattern year.month.day followed by the weekday name.
        tvNowdate.setText(DateUtils.format(new Date(),"yyyy.MM.dd E"));
    }
    /**
     * 初始化 日历
     */
    private void initCalendar() {
        calendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarDate today) {
                // A cell view is inflated only once and sized 48dp square. Reused views skip
                // inflation, but their background, text and colour are all reset below, so no
                // styling carries over from an earlier day.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.adapter_calendar_item, null);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48)));
                }

                // 布局中是一个TextView,所以只用view设置文本即可
                TextView txt = (TextView) convertView.findViewById(R.id.tv_text);
                // The key is built the way onListMonthClockSucc builds dataMap keys, so lookups
                // match. Because it has no year, a padding day from another year with the same
                // month and day would also match.
                String key = today.month+"/"+today.day;
                AttendanceModel model = dataMap.get(key);
                // Today always keeps the plain background. A past or future day with a record is
                // green when it has a clock-out time and orange when it has only a clock-in. A day
                // without a record stays plain.
                if(model!=null) {
                    if(today.isToday()) {
                        txt.setBackgroundResource(R.drawable.bg_calendar_material_design_item);
                    }else{
                        if (model.getClockouttime()!=null){
                            txt.setBackgroundResource(R.drawable.bg_calendar_material_design_item_green);
                        }else{
                            txt.setBackgroundResource(R.drawable.bg_calendar_material_design_item_orange);
                        }
                    }
                }else{
                    txt.setBackgroundResource(R.drawable.bg_calendar_material_design_item);
                }


                txt.setText(String.valueOf(today.day));
                // 非当月字体变成灰色
                if (today.monthFlag != 0) {
                    txt.setTextColor(0xff9299a1);
                    // 当月时，今天且被选中时字体为强调色，否则字体正常
                } else {
                    // Today is drawn in the accent colour only while it is the selected date.
                    // Every other day of the month uses the normal content colour.
                    if (today.isToday()&&today.equals(calendarDateView.getSelectCalendarDate())) {
                        txt.setTextColor(ThemeUtils.resolveColor(getContext(), R.attr.colorAccent));
                    } else {
                        txt.setTextColor(ThemeUtils.resolveColor(getContext(),R.attr.xui_config_color_content_text));
                    }

                }
                return convertView;
            }
        });
        calendarDateView.setOnCalendarSelectedListener(new CalendarView.OnCalendarSelectedListener() {
            @Override
            public void onCalendarSelected(View view, int position, CalendarDate date) {
                // The selected date updates the header date and the panel. A day with no record
                // hides the panel through showClockInfo.
                String key = date.month+"/"+date.day;
                AttendanceModel model = dataMap.get(key);

                tvNowdate.setText(DateUtils.format(date.toDate(),"yyyy.MM.dd E"));
                // 显示打卡信息
                showClockInfo(model);
            }
        });
        calendarDateView.setOnTodaySelectStatusChangedListener(new CalendarView.OnTodaySelectStatusChangedListener() {
            @Override
            public void onStatusChanged(View todayView, boolean selectStatus) {
                // Recolours today's cell when its selection state flips. Selected gives the
                // content colour; unselected gives the accent colour.
                TextView todayTv = (TextView) todayView.findViewById(R.id.tv_text);
                if (selectStatus) {
                    todayTv.setTextColor(ThemeUtils.resolveColor(getContext(),R.attr.xui_config_color_content_text));
                }else{
                    todayTv.setTextColor(ThemeUtils.resolveColor(getContext(), R.attr.colorAccent));
                }
            }
        });
        calendarDateView.setOnMonthChangedListener(new CalendarDateView.OnMonthChangedListener() {
            @Override
            public void onMonthChanged(View view, int position, CalendarDate calendarDate) {
                // Sets the title to the year and month of the newly shown page.
                tvTitle.setText(String.format("%d年%d月", calendarDate.year, calendarDate.month));
                // Stores the page date so onListMonthClockSucc can show it when this page is not
                // the current month.
                curYear = calendarDate.year;
                curMonth = calendarDate.month;
                curDay = calendarDate.day;
                // 获取本月打卡信息
                Map<String,Object> map = new HashMap<>(1);
                map.put("year",calendarDate.year);
                map.put("month",calendarDate.month);
                presenter.listMonthClock(map);
            }
        });

        // Sets the title to today's month at startup.
        CalendarDate today = CalendarDate.get(new Date());
        tvTitle.setText(String.format("%d年%d月", today.year, today.month));
    }

    @Override
    protected void addListener() {
    }

    @Override
    public void onListMonthClockSucc(List<AttendanceModel> attendanceList) {
        // dataMap is replaced, not merged. If two records share the same month and day, the later
        // one in the list wins.
        dataMap = new HashMap<>(1);
        for (int i = 0;i<attendanceList.size();i++){
            AttendanceModel model = attendanceList.get(i);
            String key = model.getClockmonth()+"/"+model.getClockday();
            dataMap.put(key,model);
        }
        // 判断当前页是否为本月
        int position = calendarDateView.getCurrentItem();
        if(position == 1073741823) {
            tvNowdate.setText(DateUtils.format(new Date(),"yyyy.MM.dd E"));
            // The month passed is today's month plus (position - 1073741823). That offset is zero
            // here, so the cells are rebuilt for today's month, and the panel then shows today's
            // record.
            calendarDateView.getCurrentCalendarView().setData(getMonthOfDayList(CalendarUtils.getYMD(new Date())[0], (CalendarUtils.getYMD(new Date())[1]) + position - 1073741823), true, false);
            String nowkey = CalendarUtils.getYMD(new Date())[1]+"/"+CalendarUtils.getYMD(new Date())[2];
            showClockInfo(dataMap.get(nowkey));
        }else{
            // On any other page, the header shows the date stored by onMonthChanged. The cell list
            // uses today's year and shifts today's month by the page distance, so one page back
            // from month 3 gives month 2. The panel then shows the record for the 1st of curMonth.
            CalendarDate today = new CalendarDate(curYear,curMonth,curDay);
            tvNowdate.setText(DateUtils.format(today.toDate(),"yyyy.MM.dd E"));
            calendarDateView.getCurrentCalendarView().setData(getMonthOfDayList(CalendarUtils.getYMD(new Date())[0], (CalendarUtils.getYMD(new Date())[1]) + position - 1073741823), false, true);
            String first = curMonth+"/1";
            showClockInfo(dataMap.get(first));
        }
    }

    /**
     * 显示打卡信息
     * @param model
     */
    private void showClockInfo(AttendanceModel model){
        // A record with a null id hides the panel, the same as having no record at all.
        if (model!=null){
            if(model.getId() == null){
                line_manhour.setVisibility(View.GONE);
                rl_manhour.setVisibility(View.GONE);
                rl_clockindes.setVisibility(View.GONE);
                rl_clockline.setVisibility(View.GONE);
                rl_clockoutdes.setVisibility(View.GONE);
            }else{
                line_manhour.setVisibility(View.VISIBLE);
                rl_manhour.setVisibility(View.VISIBLE);
                rl_clockindes.setVisibility(View.VISIBLE);
                rl_clockline.setVisibility(View.VISIBLE);
                rl_clockoutdes.setVisibility(View.VISIBLE);
                Date clockintime = model.getClockintime();
                Date clockouttime = model.getClockouttime();
                tvClockintime.setText("打卡时间 "+DateUtils.format(clockintime,"MM月dd日 HH:mm"));
                // Without a clock-out time, the day is reported as one clock with 0 hours.
                if(clockouttime == null) {
                    tvManhour.setText("今日打卡1次，工时共计0小时");
                    tvClockouttime.setText("打卡时间 "+"无");
                }else{
                    // The minutes between clock-in and clock-out are shown as hours with one
                    // decimal. For example, 450 minutes gives "7.5".
                    int minutes = DateUtils.subtractMinutes(clockintime,clockouttime);
                    String total = new DecimalFormat("0.0").format(minutes/60f);
                    tvManhour.setText("今日打卡2次，工时共计"+ total +"小时");
                    tvClockouttime.setText("打卡时间 "+DateUtils.format(clockouttime,"MM月dd日 HH:mm"));
                }

            }
        }else{
            line_manhour.setVisibility(View.GONE);
            rl_manhour.setVisibility(View.GONE);
            rl_clockindes.setVisibility(View.GONE);
            rl_clockline.setVisibility(View.GONE);
            rl_clockoutdes.setVisibility(View.GONE);
        }
        return;
    }

    /**
     * Builds the 6-by-7 grid of dates for a month: padding days from the previous month, every day
     * of the month, then padding days from the next month, always 42 cells in total.
     */
    private List<CalendarDate> getMonthOfDayList(int year, int month) {
        // 因为每个月的显示数据有上月，本月，下月组成。而且每次都是6行7列。
        // 所以这里用上月和下月的日期补齐，得到每个月所需要的42个天数
        String key = year + "" + month;
        if (mCalData.containsKey(key)) {
            List<CalendarDate> data = mCalData.get(key);
            // A cached null entry is dropped so the list is rebuilt below.
            if (data != null) {
                return data;
            } else {
                mCalData.remove(key);
            }
        }

        List<CalendarDate> data = new ArrayList<>();
        // The empty list is cached before it is filled. The cache holds the same list object, so
        // it ends up with the full contents.
        mCalData.put(key, data);

        // dayOfWeek - 1 previous-month days lead the grid. If getDayOfWeek returns 4 for the 1st,
        // the day numbers -2, -1 and 0 are passed to CalendarFactory, each flagged -1.
        int dayOfWeek = CalendarUtils.getDayOfWeek(year, month, 1);
        int maxDayCount = CalendarUtils.getDayOfMaonth(year, month);
        // 把上个月提前
        for (int i = (dayOfWeek - 1); i > 0; i--) {
            CalendarDate date = CalendarFactory.getCalendarDate(year, month, 1 - i);
            date.monthFlag = -1;
            data.add(date);
        }
        // 本月
        for (int i = 0; i < maxDayCount; i++) {
            CalendarDate date = CalendarFactory.getCalendarDate(year, month, i + 1);
            data.add(date);
        }

        // 补齐下月
        for (int i = 0; i < (6 * 7 - (dayOfWeek - 1) - maxDayCount); i++) {
            CalendarDate date = CalendarFactory.getCalendarDate(year, month, maxDayCount + i + 1);
            date.monthFlag = 1;
            data.add(date);
        }
        return data;
    }
}
