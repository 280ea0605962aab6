package com.valmevik.bafwapp.ui.advise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.advise.activity.AdviseActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A1 the advice list, A2 a new advice to a receiving unit. */
public class AdviseTest extends AppTestCase {

    private AdviseActivity a;

    private View frag(String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    private RecyclerView list() {
        return laidOut(frag("adviselistFrag").findViewById(R.id.recyclerView), 4000);
    }

    private String title(int row) {
        return ((TextView) list().getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_title)).getText().toString();
    }

    private List<JsonObject> advises() {
        return server.table("advises");
    }

    private void open() {
        login("310109197806067890", "123456");
        a = Robolectric.buildActivity(AdviseActivity.class).setup().get();
        waitUntil(() -> list().getAdapter().getItemCount() == 2);
    }

    public static View action(View group, int drawable) {
        if (group.getTag() instanceof TitleBar.Action && ((TitleBar.Action) group.getTag()).getDrawable() == drawable) return group;
        for (int i = 0; group instanceof ViewGroup && i < ((ViewGroup) group).getChildCount(); i++) {
            View found = action(((ViewGroup) group).getChildAt(i), drawable);
            if (found != null) return found;
        }
        return null;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public static View button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class) != null;
    }

    /** Turns the picker shown last to the given row and confirms it. */
    public static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(row);
        button(root, "确定").performClick();
    }

    /** Waits for a dialog showing the given text. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void listShowsTheUnitsAdviceNewestFirst() {
        open();
        assertTrue(title(0).endsWith(" 浦东分局"));
        assertTrue(title(1).endsWith(" 徐汇分局"));
        View row = list().getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.fl_title).performClick();
        assertTrue(((ExpandableLayout) row.findViewById(R.id.expandable_layout)).isExpanded());
        assertEquals("服务点周边夜间照明不足，存在安全隐患。", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void newAdviceGoesToThePickedUnit() {
        open();
        action(frag("adviselistFrag"), R.drawable.icon_more).performClick();
        waitUntil(() -> frag("editAdviseFrag") != null);
        View form = frag("editAdviseFrag");

        form.findViewById(R.id.btReceiverpicker).performClick();
        waitUntil(AdviseTest::pickerShown);
        pick(2);
        assertEquals("长宁分局", ((TextView) form.findViewById(R.id.btReceiverpicker)).getText().toString());

        ((MultiLineEditText) form.findViewById(R.id.metContent)).setContentText("请加强夜间巡逻。");
        action(form, R.drawable.icon_report_48).performClick();
        waitUntil(() -> dialogShows(a.getString(R.string.advise_submit_confirm)));
        pressDialog(DialogAction.POSITIVE);
        waitUntil(() -> advises().size() == 3);
        JsonObject stored = advises().get(2);
        assertEquals("请加强夜间巡逻。", stored.get("content").getAsString());
        assertEquals("310105", stored.get("manageunitid").getAsString());
        assertEquals("长宁分局", stored.get("manageunitname").getAsString());

        waitUntil(() -> dialogShows("提交成功"));
        pressDialog(DialogAction.POSITIVE);
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        assertTrue(title(0).endsWith(" 长宁分局"));
    }

    @Test
    public void adviceWithoutContentOrUnitIsRefused() {
        open();
        action(frag("adviselistFrag"), R.drawable.icon_more).performClick();
        waitUntil(() -> frag("editAdviseFrag") != null);
        View form = frag("editAdviseFrag");

        action(form, R.drawable.icon_report_48).performClick();
        assertTrue(dialogShows(a.getString(R.string.advise_content_confirm_dialog)));
        pressDialog(DialogAction.POSITIVE);
        ((MultiLineEditText) form.findViewById(R.id.metContent)).setContentText("没有选受理单位");
        action(form, R.drawable.icon_report_48).performClick();
        assertTrue(dialogShows(a.getString(R.string.advise_receiverbtn_text)));
        assertEquals(2, advises().size());
    }
}
