package com.valmevik.bafwapp.ui.clue;

import static com.valmevik.bafwapp.ui.infomation.InfomationTest.GUARD;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.action;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.dialogText;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.fillForm;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.frag;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.lastInfo;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.pickType;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.pressButton;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.row;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.shown;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.clue.activity.ClueActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U1 to U4 from ClueActivity (线索核查). */
public class ClueTest extends AppTestCase {

    private ClueActivity open() {
        login(GUARD, "123456");
        ClueActivity a = Robolectric.buildActivity(ClueActivity.class).setup().get();
        waitUntil(() -> shown(a, "cluelistFrag") && list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static RecyclerView list(ClueActivity a) {
        return frag(a, "cluelistFrag").getView().findViewById(R.id.recyclerView);
    }

    /** U1: the clues begun, newest first, ten a page, the rest on load-more. */
    @Test
    public void clueListPages() {
        for (int i = 0; i < 9; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("infonid", 10 + i);
            n.addProperty("noticecontent", "旧线索" + i);
            n.addProperty("starttime", "2020-01-0" + (i + 1) + " 08:00:00");
            n.addProperty("endtime", "2020-02-01 08:00:00");
            server.table("notices").add(n);
        }
        ClueActivity a = open();
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertTrue(texts(row(list(a), 0)).contains("开始时间"));
        ((SmartRefreshLayout) frag(a, "cluelistFrag").getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> list(a).getAdapter().getItemCount() == 12);
        assertTrue(texts(row(list(a), 11)).contains("2020年01月01日"));
    }

    /** U2: a clue's detail. */
    @Test
    public void clueDetail() {
        ClueActivity a = open();
        row(list(a), 1).findViewById(R.id.btView).performClick();      // clue 1
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a, "clueDetailFrag"));
        assertTrue(texts(frag(a, "clueDetailFrag").getView()).contains("冒充快递员入室盗窃"));
    }

    private void openMyReports(ClueActivity a) {
        row(list(a), 1).findViewById(R.id.btMy).performClick();        // clue 1
        waitUntil(() -> shown(a, "feedbacklistFrag") && feedbacks(a).getAdapter().getItemCount() > 0);
    }

    private static RecyclerView feedbacks(ClueActivity a) {
        return frag(a, "feedbacklistFrag").getView().findViewById(R.id.recyclerView);
    }

    /** U3: my reports on a clue, one opened. */
    @Test
    public void myReportsOnAClue() {
        ClueActivity a = open();
        openMyReports(a);
        assertEquals(1, feedbacks(a).getAdapter().getItemCount());
        row(feedbacks(a), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String detail = texts(frag(a, "infoDetailFrag").getView());
        assertTrue(detail, detail.contains("涉毒线索") && detail.contains("龙华路某出租屋") && detail.contains("是"));
    }

    /** U3 on a clue without my reports: the empty list, and a pull to refresh that ends. */
    @Test
    public void emptyReportListRefreshEnds() {
        ClueActivity a = open();
        row(list(a), 0).findViewById(R.id.btMy).performClick();        // clue 2
        waitUntil(() -> shown(a, "feedbacklistFrag") && texts(frag(a, "feedbacklistFrag").getView()).contains("暂无数据"));
        SmartRefreshLayout refresh = frag(a, "feedbacklistFrag").getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The refresh's delays and animations run on the looper's clock, which moves only when advanced.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return refresh.getState() == RefreshState.None;
        });
    }

    /** U4: a report on the clue through the report form; it shows in the clue's list afterwards. */
    @Test
    public void reportOnAClue() {
        ClueActivity a = open();
        openMyReports(a);
        action(frag(a, "feedbacklistFrag").getView());
        shadowOf(Looper.getMainLooper()).idle();
        pickType(a, R.id.recyclerView1, "涉毒线索");
        View form = frag(a, "reportInfoFrag").getView();
        assertTrue(((RadioButton) form.findViewById(R.id.rb_yes)).isChecked());
        fillForm(form, "出租屋又有陌生人出入");
        action(form);
        waitUntil(() -> dialogText().contains("上报成功"));
        JsonObject info = lastInfo(server);
        assertEquals("1", info.get("sfazlsb").getAsString());
        assertEquals(1, info.get("infonid").getAsInt());
        assertEquals("010400", info.get("infotype").getAsString());
        pressButton(a.getString(R.string.tip_okbtn_text));
        a.onBackPressed();                                              // from the type grid back to the list
        waitUntil(() -> shown(a, "feedbacklistFrag") && feedbacks(a).getAdapter().getItemCount() == 2);
    }
}
