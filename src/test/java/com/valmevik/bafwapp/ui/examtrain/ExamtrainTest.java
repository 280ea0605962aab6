package com.valmevik.bafwapp.ui.examtrain;

import static com.valmevik.bafwapp.ui.infomation.InfomationTest.dialogText;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.frag;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.pressButton;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.row;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.valmevik.bafwapp.AccountTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.examtrain.activity.ExamtrainActivity;
import com.valmevik.bafwapp.ui.examtrain.fragment.EvalStartFragment;
import com.valmevik.bafwapp.widget.WebView.AgentWebActivity;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E1 to E7 from ExamtrainActivity (考试培训). Classes, newest first: C004 online, C002 eval, C003 quarterly, C001 offline. */
public class ExamtrainTest extends AccountTestCase {
    private static final String GUARD = "310101199001011234", LINA = "310104199203152345", ZHAOMIN = "310106199505054567";

    private ExamtrainActivity open(String idcard) {
        login(idcard, "123456");
        ExamtrainActivity a = Robolectric.buildActivity(ExamtrainActivity.class).setup().get();
        waitUntil(() -> shown(a, "classlistFrag") && list(a, "classlistFrag").getAdapter().getItemCount() > 0);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the login's own start of the main screen
        }
        return a;
    }

    private static RecyclerView list(ExamtrainActivity a, String tag) {
        return frag(a, tag).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the class at that row and waits for the screen of its type. */
    private View openClass(ExamtrainActivity a, int position, String tag) {
        row(list(a, "classlistFrag"), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tag, shown(a, tag));
        return frag(a, tag).getView();
    }

    private static void titleAction(View screen, String text) {
        ViewGroup bar = screen.findViewById(R.id.titlebar);
        findText(bar, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a view and runs what the tap posted (ButterKnife's debounce re-enables clicks by a posted task). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(int offset, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Opens the attendance calendar of class C001 from its schedule (the guard has no record today). */
    private View clockScreen(ExamtrainActivity a, int row) {
        View schedule = openClass(a, row, "schedulelistFrag");
        titleAction(schedule, "培训考勤");
        waitUntil(() -> shown(a, "trainclockFrag") && texts(frag(a, "trainclockFrag").getView().findViewById(R.id.ll_stateful)).contains("暂无数据"));
        return frag(a, "trainclockFrag").getView();
    }

    private static boolean isLoading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** E1: the guard's classes, each with its unit and dates; a guard not in a class doesn't see it. */
    @Test
    public void classListShowsMyClasses() {
        ExamtrainActivity a = open(GUARD);
        RecyclerView rv = list(a, "classlistFrag");
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("安检巡检专项课程"));
        String offline = texts(row(rv, 3));
        assertTrue(offline, offline.contains("保安员年度复训") && offline.contains("第15期") && offline.contains("上海申安保安培训学校")
                && offline.contains(day(-3, "yyyy年MM月dd日") + "\n至\n" + day(3, "yyyy年MM月dd日")));
        assertTrue(texts(row(rv, 1)).contains(day(0, "yyyy年MM月dd日")));
    }

    /** E2: an offline class opens its schedule; a lesson opens to show its teacher and times. */
    @Test
    public void offlineClassShowsItsSchedule() {
        ExamtrainActivity a = open(GUARD);
        View screen = openClass(a, 3, "schedulelistFrag");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(rv, 0)).contains("保安服务管理条例解读"));
        assertTrue(texts(row(rv, 3)).contains("结业考核"));
        row(rv, 2).findViewById(R.id.fl_title).performClick();
        ExpandableLayout lesson = row(rv, 2).findViewById(R.id.expandable_layout);
        assertTrue(lesson.isExpanded());
        String shown = texts(lesson);
        assertTrue(shown, shown.contains("韩老师") && shown.contains(day(1, "yyyy-MM-dd") + " 09:00\n至\n" + day(1, "yyyy-MM-dd") + " 11:30"));
    }

    /** E3: the class's attendance: today has no record, three days ago two clocks, two days ago a late one. */
    @Test
    public void attendanceCalendarShowsEachDay() {
        ExamtrainActivity a = open(GUARD);
        View screen = clockScreen(a, 3);
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        TextView hours = screen.findViewById(R.id.tvManhour), in = screen.findViewById(R.id.tvClockintime);
        calendar.scrollToCalendar(Integer.parseInt(day(-3, "yyyy")), Integer.parseInt(day(-3, "MM")), Integer.parseInt(day(-3, "dd")));
        assertEquals("今日打卡2次", hours.getText().toString());
        assertEquals("打卡时间 " + day(-3, "MM月dd日") + " 08:20", in.getText().toString());
        calendar.scrollToCalendar(Integer.parseInt(day(-2, "yyyy")), Integer.parseInt(day(-2, "MM")), Integer.parseInt(day(-2, "dd")));
        assertEquals("今日打卡1次，上课迟到", hours.getText().toString());
        assertEquals("打卡时间 无", ((TextView) screen.findViewById(R.id.tvClockouttime)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.titlebar)).contains(day(-2, "MM月dd日")));
    }

    /** E4: the class's QR of today clocks in, and the day shows the new record. */
    @Test
    public void scanningTheClassQrClocksIn() throws Exception {
        ExamtrainActivity a = open(GUARD);
        View screen = clockScreen(a, 3);
        titleAction(screen, "扫码打卡");
        scan(a, "C001," + day(0, "yyyy-MM-dd"));
        waitUntil(() -> dialogText().contains("打卡成功"));
        List<JsonObject> clocks = server.table("classclocks");
        JsonObject mine = clocks.get(clocks.size() - 1);
        assertEquals("C001", mine.get("classid").getAsString());
        assertEquals(GUARD, mine.get("usercid").getAsString());
        assertTrue(mine.get("clockintime").getAsString().startsWith(day(0, "yyyy-MM-dd")));
        pressButton("确定");
        TextView hours = screen.findViewById(R.id.tvManhour);
        waitUntil(() -> hours.getText().toString().startsWith("今日打卡1次"));
    }

    /** E4: a QR of a class the guard is not in is refused by the server, and nothing is recorded. */
    @Test
    public void qrOfAnotherClassIsRefused() throws Exception {
        ExamtrainActivity a = open(LINA);
        assertEquals(3, list(a, "classlistFrag").getAdapter().getItemCount());
        titleAction(clockScreen(a, 2), "扫码打卡");
        int before = server.table("classclocks").size();
        scan(a, "C004," + day(0, "yyyy-MM-dd"));
        waitUntil(() -> "您不是该培训班的学员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.table("classclocks").size());
    }

    /** E5: the evaluation of today opens its page; a guard not registered is warned instead. */
    @Test
    public void evaluationOfTodayOpensItsPage() {
        ExamtrainActivity a = open(GUARD);
        View screen = openClass(a, 1, "evalStartFrag");
        waitUntil(() -> !isLoading());
        assertEquals("测评日期：" + day(0, "yyyy年MM月dd日"), ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_timecount).getVisibility());
        tap(screen.findViewById(R.id.bt_start));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(a.getString(R.string.server_url) + "exam.html?classid=C002&cid=" + GUARD + "&type=eval",
                page.getStringExtra(EvalStartFragment.KEY_URL));
    }

    /** E5: not registered for the evaluation: a warning, no page. */
    @Test
    public void unregisteredEvaluationIsWarned() {
        ExamtrainActivity a = open(ZHAOMIN);
        View screen = openClass(a, 0, "evalStartFrag");
        waitUntil(() -> !isLoading());
        tap(screen.findViewById(R.id.bt_start));
        assertEquals("您尚未申报测评", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** E5: an evaluation already answered today shows as done. */
    @Test
    public void evaluationAnsweredTodayShowsDone() {
        JsonObject answered = new JsonObject();
        answered.addProperty("cid", GUARD);
        answered.addProperty("classid", "C002");
        answered.addProperty("userAnswerDate", day(0, "yyyy-MM-dd") + " 09:30:00");
        server.table("evals").add(answered);
        ExamtrainActivity a = open(GUARD);
        View screen = openClass(a, 1, "evalStartFrag");
        TextView start = screen.findViewById(R.id.bt_start);
        waitUntil(() -> "已测评".contentEquals(start.getText()));
        assertFalse(start.isClickable());
    }

    /** E6: the quarterly online exam shows its window and opens its page. */
    @Test
    public void quarterlyExamOpensItsPage() {
        ExamtrainActivity a = open(GUARD);
        View screen = openClass(a, 2, "quarterOnlineStartFrag");
        assertEquals("测评时间：" + day(-1, "yyyy年MM月dd日") + "~" + day(6, "yyyy年MM月dd日"),
                ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        tap(screen.findViewById(R.id.bt_start));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(a.getString(R.string.server_url) + "exam.html?classid=C003&cid=" + GUARD + "&type=quarter",
                page.getStringExtra(EvalStartFragment.KEY_URL));
    }

    /** E7: the security-check and inspection course opens its course list. */
    @Test
    public void onlineCourseShowsItsCourses() {
        ExamtrainActivity a = open(GUARD);
        View screen = openClass(a, 0, "ajSchedulelistFrag");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).contains("安检设备操作规程"));
        assertTrue(texts(row(rv, 1)).contains("巡检路线与记录"));
    }
}
