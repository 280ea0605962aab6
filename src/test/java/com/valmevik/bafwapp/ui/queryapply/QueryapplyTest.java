package com.valmevik.bafwapp.ui.queryapply;

import static com.valmevik.bafwapp.ui.advise.AdviseTest.action;
import static com.valmevik.bafwapp.ui.advise.AdviseTest.dialogShows;
import static com.valmevik.bafwapp.ui.advise.AdviseTest.pick;
import static com.valmevik.bafwapp.ui.advise.AdviseTest.pickerShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.queryapply.activity.QueryapplyActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Q1 the query application list, Q2 a new application with its type. */
public class QueryapplyTest extends AppTestCase {

    private QueryapplyActivity a;

    private View frag(String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    private RecyclerView list() {
        return laidOut(frag("queryapplylistFrag").findViewById(R.id.recyclerView), 4000);
    }

    private String title(int row) {
        return ((TextView) list().getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_title)).getText().toString();
    }

    private List<JsonObject> applies() {
        return server.table("queryapplies");
    }

    private View form() {
        login("310109197806067890", "123456");
        a = Robolectric.buildActivity(QueryapplyActivity.class).setup().get();
        waitUntil(() -> list().getAdapter().getItemCount() == 2);
        action(frag("queryapplylistFrag"), R.drawable.icon_more).performClick();
        waitUntil(() -> frag("editQueryapplyFrag") != null);
        return frag("editQueryapplyFrag");
    }

    @Test
    public void listShowsTheApplicationsWithTheirTypes() {
        login("310109197806067890", "123456");
        a = Robolectric.buildActivity(QueryapplyActivity.class).setup().get();
        waitUntil(() -> list().getAdapter().getItemCount() == 2);
        assertTrue(title(0).endsWith(" 查询类别：处罚"));
        assertTrue(title(1).endsWith(" 查询类别：保安员资格证"));
        View row = list().getLayoutManager().findViewByPosition(1);
        row.findViewById(R.id.fl_title).performClick();
        assertEquals("查询新招录人员黄磊的保安员资格证情况。", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void newApplicationWithAType() {
        View form = form();
        form.findViewById(R.id.btTypepicker).performClick();
        assertTrue(pickerShown());
        pick(3);
        assertEquals("许可证", ((TextView) form.findViewById(R.id.btTypepicker)).getText().toString());
        ((MultiLineEditText) form.findViewById(R.id.metContent)).setContentText("查询本公司许可证年检情况。");

        action(form, R.drawable.icon_report_48).performClick();
        pressDialog(DialogAction.POSITIVE);
        waitUntil(() -> applies().size() == 3);
        assertEquals("04", applies().get(2).get("querytype").getAsString());
        assertEquals("查询本公司许可证年检情况。", applies().get(2).get("content").getAsString());

        waitUntil(() -> dialogShows("提交成功"));
        pressDialog(DialogAction.POSITIVE);
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        assertTrue(title(0).endsWith(" 查询类别：许可证"));
    }

    @Test
    public void applicationWithoutATypeIsRefused() {
        View form = form();
        ((MultiLineEditText) form.findViewById(R.id.metContent)).setContentText("没有选类别");
        action(form, R.drawable.icon_report_48).performClick();
        assertTrue(dialogShows(a.getString(R.string.queryapply_typebtn_text)));
        assertEquals(2, applies().size());
    }
}
