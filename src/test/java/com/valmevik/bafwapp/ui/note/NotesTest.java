package com.valmevik.bafwapp.ui.note;

import static com.valmevik.bafwapp.ui.advise.AdviseTest.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.note.activity.NotesActivity;
import com.valmevik.bafwapp.ui.note.adapter.NoteListAdapter;
import com.valmevik.bafwapp.ui.note.model.NoteModel;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** N1 list with paging, N2 add, N3 edit, N4 delete, N5 mark and unmark. */
public class NotesTest extends AppTestCase {

    private NotesActivity a;

    private View list() {
        return a.getSupportFragmentManager().findFragmentByTag("notelistFrag").getView();
    }

    private List<NoteModel> shown() {
        return ((NoteListAdapter) ((RecyclerView) list().findViewById(R.id.recyclerView)).getAdapter()).getListData();
    }

    /** The row views, laid out as on a tall screen. */
    private View row(int position) {
        RecyclerView rv = laidOut(list().findViewById(R.id.recyclerView), 6000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private NotesActivity notes() {
        login("310101199001011234", "123456");
        a = Robolectric.buildActivity(NotesActivity.class).setup().get();
        waitUntil(() -> shown().size() == 10);
        return a;
    }

    private JsonObject stored(String title) {
        for (JsonObject n : server.table("notes")) if (title.equals(n.get("title").getAsString())) return n;
        return null;
    }

    private static View action(ViewGroup group, int drawable, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof TitleBar.Action) {
                TitleBar.Action act = (TitleBar.Action) child.getTag();
                if (text != null ? text.equals(act.getText()) : act.getDrawable() == drawable) return child;
            }
            View found = child instanceof ViewGroup ? action((ViewGroup) child, drawable, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    private View detail() {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("noteDetailFrag");
        return f == null ? null : f.getView();
    }

    private void fill(String title, String content) {
        ((MaterialEditText) detail().findViewById(R.id.etTitle)).setText(title);
        ((MultiLineEditText) detail().findViewById(R.id.metContent)).setContentText(content);
    }

    private void confirm() {
        action((ViewGroup) detail(), R.drawable.selector_btn_confirm, null).performClick();
    }

    @Test
    public void listPagesTenAtATime() {
        notes();
        // Important notes first, then the newest.
        assertEquals("突发情况", ((TextView) row(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_star).getVisibility());
        assertEquals("值班记录", ((TextView) row(2).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, row(2).findViewById(R.id.iv_star).getVisibility());

        ((SmartRefreshLayout) list().findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> shown().size() == 11);
        assertEquals("巡逻记录", shown().get(10).getTitle());
        assertEquals("数据全部加载完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addANoteAndRefuseOneWithoutContent() {
        notes();
        action((ViewGroup) list(), 0, "添加").performClick();
        waitUntil(() -> detail() != null);

        fill("夜班巡查", "");
        confirm();
        assertTrue(dialogShows(a.getString(R.string.note_content_confirm_dialog)));
        assertNull(stored("夜班巡查"));

        fill("夜班巡查", "凌晨两点巡查B区，一切正常。");
        confirm();
        // A saved new note goes back to the list, so no second save can add it again.
        waitUntil(() -> shown().stream().anyMatch(n -> n.getTitle().equals("夜班巡查")));
        assertEquals("凌晨两点巡查B区，一切正常。", stored("夜班巡查").get("content").getAsString());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("noteDetailFrag"));
    }

    @Test
    public void addRefusesAnEmptyTitle() {
        notes();
        action((ViewGroup) list(), 0, "添加").performClick();
        waitUntil(() -> detail() != null);
        fill("", "只有内容");
        confirm();
        assertNotNull(((EditText) detail().findViewById(R.id.etTitle)).getError());
        assertEquals(11, server.table("notes").stream().filter(n -> n.get("userid").getAsInt() == 1).count());
    }

    @Test
    public void editANote() {
        notes();
        row(1).findViewById(R.id.llMain).performClick();
        waitUntil(() -> detail() != null);
        String title = shown().get(1).getTitle();
        assertEquals(title, ((EditText) detail().findViewById(R.id.etTitle)).getText().toString());

        ((MultiLineEditText) detail().findViewById(R.id.metContent)).setContentText("改过的内容");
        confirm();
        waitUntil(() -> "改过的内容".equals(stored(title).get("content").getAsString()));
        assertNull(action((ViewGroup) detail(), R.drawable.selector_btn_confirm, null));

        // Cancel after a save brings back the saved text.
        MultiLineEditText content = detail().findViewById(R.id.metContent);
        content.setContentText("再改一次");
        action((ViewGroup) detail(), R.drawable.selector_btn_cancel, null).performClick();
        assertEquals("改过的内容", content.getContentText());
        // Back removes the page it opened, rather than keeping it hidden.
        ((ViewGroup) detail().findViewById(R.id.titlebar)).getChildAt(0).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("noteDetailFrag") == null);
    }

    @Test
    public void deleteANote() {
        notes();
        String title = shown().get(2).getTitle();
        row(2).findViewById(R.id.btDel).performClick();
        // The list reloads from page 1, so the note that moved up from page 2 shows too.
        waitUntil(() -> shown().size() == 10 && shown().stream().noneMatch(n -> n.getTitle().equals(title)));
        assertNull(stored(title));
        assertEquals("巡逻记录", shown().get(9).getTitle());
    }

    @Test
    public void markAndUnmarkANote() {
        notes();
        row(2).findViewById(R.id.btMark).performClick();
        waitUntil(() -> "1".equals(stored("值班记录").get("isimportant").getAsString()) && "值班记录".equals(shown().get(0).getTitle()));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_star).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.btCancelMark).getVisibility());

        row(0).findViewById(R.id.btCancelMark).performClick();
        waitUntil(() -> "0".equals(stored("值班记录").get("isimportant").getAsString()) && "值班记录".equals(shown().get(2).getTitle()));
        assertEquals(View.GONE, row(2).findViewById(R.id.iv_star).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.btMark).getVisibility());
    }
}
