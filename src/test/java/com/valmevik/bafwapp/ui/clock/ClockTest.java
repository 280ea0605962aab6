package com.valmevik.bafwapp.ui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codbking.calendar.CalendarDate;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarView;
import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.clock.activity.ClockActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.SettingActivity;
import com.valmevik.bafwapp.widget.Camera.CameraActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** K1 today's state, K2 clock in and out, K3 photo clock in and out, K4 the month calendar. */
public class ClockTest extends AppTestCase {

    private static final String GUARD = "310101199001011234";

    private List<JsonObject> attendance() {
        return server.table("attendance");
    }

    private JsonObject todayRow() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject a : attendance()) {
            if (a.get("userid").getAsInt() == 1 && a.get("clockintime").getAsString().startsWith(today)) return a;
        }
        return null;
    }

    private ClockActivity clock() {
        login(GUARD, "123456");
        ClockActivity a = Robolectric.buildActivity(ClockActivity.class).setup().get();
        waitUntil(() -> shown(a, R.id.rl_clockinbtn) || shown(a, R.id.rl_clockindes));
        return a;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE && a.findViewById(id).isShown();
    }

    /** A tap on a setting item's row. */
    private static void tapRow(View settingItem) {
        ((ViewGroup) settingItem).getChildAt(0).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageOpensTodaysState() {
        login(GUARD, "123456");
        attendance().add(row(99, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:30:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.lsi_clock));
        ClockActivity a = startedActivity(main, ClockActivity.class);
        waitUntil(() -> shown(a, R.id.rl_clockindes));

        assertEquals(a.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("name", ""), text(a, R.id.tvName));
        assertTrue(text(a, R.id.tvClockintime).endsWith(" 08:30"));
        assertTrue(shown(a, R.id.rl_clockoutbtn));
        assertEquals(View.GONE, a.findViewById(R.id.rl_clockinbtn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_clockoutdes).getVisibility());
    }

    private static JsonObject row(int id, String clockintime) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userid", 1);
        o.addProperty("clockintime", clockintime);
        return o;
    }

    @Test
    public void clockInThenOut() {
        ClockActivity a = clock();
        assertTrue(shown(a, R.id.rl_clockinbtn));

        a.findViewById(R.id.clockinBtn).performClick();
        waitUntil(() -> shown(a, R.id.rl_clockoutbtn));
        assertTrue(text(a, R.id.tvClockintime).startsWith("打卡时间 "));
        assertNotNull(todayRow());
        assertNull(todayRow().get("clockouttime"));

        a.findViewById(R.id.clockoutBtn).performClick();
        waitUntil(() -> shown(a, R.id.rl_clockoutdes));
        assertEquals(View.GONE, a.findViewById(R.id.rl_clockoutbtn).getVisibility());
        assertTrue(text(a, R.id.tvClockouttime).startsWith("打卡时间 "));
        assertNotNull(todayRow().get("clockouttime"));
    }

    /** Takes the photo on the camera screen the clock screen opened, and hands its result back. */
    private void takePhoto(ClockActivity a) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        while (request != null && !CameraActivity.class.getName().equals(request.intent.getComponent().getClassName())) {
            request = shadowOf(a).getNextStartedActivityForResult();
        }
        assertEquals(CameraActivity.class.getName(), request.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        camera.findViewById(R.id.bt_take).performClick();
        shadowOf(a).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private ClockActivity photoClock() {
        login(GUARD, "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapRow(settings.findViewById(R.id.lsi_switchPhotoClock));
        ClockActivity a = Robolectric.buildActivity(ClockActivity.class).setup().get();
        waitUntil(() -> shown(a, R.id.rl_clockinbtn));
        return a;
    }

    @Test
    public void photoClockInAndOut() {
        ClockActivity a = photoClock();
        a.findViewById(R.id.clockinBtn).performClick();
        takePhoto(a);
        waitUntil(() -> shown(a, R.id.rl_clockoutbtn));
        String inPhoto = todayRow().get("clockinphoto").getAsString();
        assertTrue(server.file(inPhoto).length > 0);

        a.findViewById(R.id.clockoutBtn).performClick();
        takePhoto(a);
        waitUntil(() -> shown(a, R.id.rl_clockoutdes));
        assertNotNull(todayRow().get("clockouttime"));
        assertTrue(server.file(todayRow().get("clockoutphoto").getAsString()).length > 0);
    }

    @Test
    public void photoClockRefusedByTheServerShowsItsMessage() {
        ClockActivity a = photoClock();
        // The session has ended on the server: the upload is answered HTTP 401 with its msg.
        a.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("token", "Bearer gone").commit();
        a.findViewById(R.id.clockinBtn).performClick();
        takePhoto(a);
        waitUntil(() -> "未授权，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(a, R.id.rl_clockinbtn));
        assertNull(todayRow());
    }

    // ---------------------------------------------------------------- K4

    private static View cell(CalendarDateView calendar, int day) {
        CalendarView page = calendar.getCurrentCalendarView();
        for (int i = 0; i < page.getData().size(); i++) {
            CalendarDate d = page.getData().get(i);
            if (d.monthFlag == 0 && d.day == day) return page.getChildAt(i);
        }
        throw new AssertionError("no day " + day);
    }

    private static int background(View cell) {
        return shadowOf(cell.findViewById(R.id.tv_text).getBackground()).getCreatedFromResId();
    }

    private static View action(ViewGroup group, int drawable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof TitleBar.Action && ((TitleBar.Action) child.getTag()).getDrawable() == drawable) return child;
            if (child instanceof ViewGroup && action((ViewGroup) child, drawable) != null) return action((ViewGroup) child, drawable);
        }
        return null;
    }

    @Test
    public void monthCalendarColoursTheDaysAndShowsADaysHours() {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String thisMonth = new SimpleDateFormat("yyyy-MM-").format(now.getTime());
        String lastMonth = new SimpleDateFormat("yyyy-MM-").format(last.getTime());
        int day = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        attendance().clear();
        JsonObject full = row(1, thisMonth + String.format("%02d", day) + " 08:00:00");
        full.addProperty("clockouttime", thisMonth + String.format("%02d", day) + " 17:00:00");
        attendance().add(full);
        attendance().add(row(2, lastMonth + "10 08:10:00"));
        JsonObject worked = row(3, lastMonth + "11 08:00:00");
        worked.addProperty("clockouttime", lastMonth + "11 17:30:00");
        attendance().add(worked);

        ClockActivity a = clock();
        action((ViewGroup) a.findViewById(R.id.titlebar), R.drawable.icon_calendar_white).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("clockcalendarFrag") != null);
        View page = a.getSupportFragmentManager().findFragmentByTag("clockcalendarFrag").getView();
        CalendarDateView calendar = page.findViewById(R.id.calendarDateView);
        waitUntil(() -> background(cell(calendar, day)) == R.drawable.bg_calendar_material_design_item_green);
        assertEquals(String.format("%d年%d月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.iv_previous).performClick();
        waitUntil(() -> background(cell(calendar, 10)) == R.drawable.bg_calendar_material_design_item_orange);
        assertEquals(String.format("%d年%d月", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.bg_calendar_material_design_item_green, background(cell(calendar, 11)));
        assertEquals(R.drawable.bg_calendar_material_design_item, background(cell(calendar, 12)));

        cell(calendar, 11).performClick();
        assertEquals("今日打卡2次，工时共计9.5小时", ((TextView) page.findViewById(R.id.tvManhour)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tvClockouttime)).getText().toString().endsWith("11日 17:30"));
        cell(calendar, 10).performClick();
        assertEquals("今日打卡1次，工时共计0小时", ((TextView) page.findViewById(R.id.tvManhour)).getText().toString());

        page.findViewById(R.id.iv_next).performClick();
        waitUntil(() -> background(cell(calendar, day)) == R.drawable.bg_calendar_material_design_item_green);
    }
}
