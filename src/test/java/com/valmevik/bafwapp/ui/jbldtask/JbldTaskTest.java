package com.valmevik.bafwapp.ui.jbldtask;

import static com.valmevik.bafwapp.ui.infomation.InfomationTest.action;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.dialog;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.dialogText;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.frag;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.pickPictures;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.pressButton;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.row;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.shown;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.texts;
import static com.valmevik.bafwapp.ui.infomation.InfomationTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.jbldtask.activity.JbldTaskActivity;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * J1 to J5 from JbldTaskActivity (联动任务). The guard's tasks, newest first: 1 pending text (urgent), 2 pending voice,
 * 3 accepted, 4 handled with a picture, 5 refused, then seven older ones.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JbldTaskTest extends AppTestCase {
    private static final String GUARD = "310101199001011234";

    private JbldTaskActivity open() {
        login(GUARD, "123456");
        JbldTaskActivity a = Robolectric.buildActivity(JbldTaskActivity.class).setup().get();
        waitUntil(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static RecyclerView list(JbldTaskActivity a) {
        return frag(a, "jbldTasklistFrag").getView().findViewById(R.id.recyclerView);
    }

    private View openTask(JbldTaskActivity a, int position, String tag) {
        row(list(a), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tag, shown(a, tag));
        return frag(a, tag).getView();
    }

    private JsonObject task(int id) {
        for (JsonObject t : server.table("jbldtasks")) if (t.get("id").getAsInt() == id) return t;
        throw new AssertionError("no task " + id);
    }

    /** J1: ten tasks a page with level and state, the rest on load-more. */
    @Test
    public void taskListPagesWithStates() {
        JbldTaskActivity a = open();
        RecyclerView rv = list(a);
        assertEquals(10, rv.getAdapter().getItemCount());
        String first = texts(row(rv, 0));
        assertTrue(first, first.contains("紧急") && first.contains("待处理"));
        assertTrue(texts(row(rv, 2)).contains("已接受"));
        assertTrue(texts(row(rv, 3)).contains("已处理"));
        assertTrue(texts(row(rv, 4)).contains("已拒绝"));
        ((SmartRefreshLayout) frag(a, "jbldTasklistFrag").getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
    }

    /** J2: accepting opens the feedback form; refusing another closes it; the server keeps both. */
    @Test
    public void acceptOneTaskAndRefuseAnother() {
        JbldTaskActivity a = open();
        View detail = openTask(a, 0, "jbldTaskDetailFrag");
        assertTrue(texts(detail).contains("申江商业广场附近发生一起抢夺案"));
        assertEquals(View.GONE, detail.findViewById(R.id.llFeedback).getVisibility());
        detail.findViewById(R.id.btnAccept).performClick();
        pressButton("是");
        waitUntil(() -> dialogText().contains("操作成功"));
        assertEquals("1", task(1).get("isaccepted").getAsString());
        pressButton("确定");
        assertEquals(View.GONE, detail.findViewById(R.id.llAccept).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llFeedback).getVisibility());

        a.getSupportFragmentManager().popBackStack();
        waitUntil(() -> shown(a, "jbldTasklistFrag") && texts(row(list(a), 0)).contains("已接受"));
        View other = openTask(a, 1, "jbldTaskDetailFrag");
        other.findViewById(R.id.btnRefuse).performClick();
        pressButton("是");
        waitUntil(() -> dialogText().contains("操作成功"));
        pressButton("确定");
        assertEquals("2", task(2).get("isaccepted").getAsString());
        waitUntil(() -> shown(a, "jbldTasklistFrag") && texts(row(list(a), 1)).contains("已拒绝"));
    }

    /** J3: feedback on an accepted task with a picture uploaded first; the server keeps both. */
    @Test
    public void feedbackWithAPicture() throws Exception {
        JbldTaskActivity a = open();
        View detail = openTask(a, 2, "jbldTaskDetailFrag");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llFeedback).getVisibility());
        pickPictures(a, detail.findViewById(R.id.recycler), 1);
        upload(detail);
        assertTrue(texts(detail).contains("上传成功"));
        ((MultiLineEditText) detail.findViewById(R.id.metFeedback)).getEditText().setText("已排查，共清理乱停车辆12辆。");
        action(detail);
        pressButton("是");
        waitUntil(() -> dialogText().contains("提交成功"));
        JsonObject t = task(3);
        assertEquals("已排查，共清理乱停车辆12辆。", t.get("feedback").getAsString());
        assertNotNull(server.file(t.get("fileids").getAsString()));
        pressButton("确定");
        waitUntil(() -> shown(a, "jbldTasklistFrag") && texts(row(list(a), 2)).contains("已处理"));
    }

    /** J3: feedback with no text is refused by the form and nothing is sent. */
    @Test
    public void feedbackWithoutTextIsRefused() {
        JbldTaskActivity a = open();
        View detail = openTask(a, 2, "jbldTaskDetailFrag");
        action(detail);
        assertTrue(dialogText().contains("请填写反馈内容"));
        assertEquals("", task(3).get("feedback").getAsString());
    }

    /** J3: pictures picked but not uploaded: the form asks for the upload first. */
    @Test
    public void feedbackWithPictureNotUploadedIsRefused() throws Exception {
        JbldTaskActivity a = open();
        View detail = openTask(a, 2, "jbldTaskDetailFrag");
        pickPictures(a, detail.findViewById(R.id.recycler), 1);
        ((MultiLineEditText) detail.findViewById(R.id.metFeedback)).getEditText().setText("已处理");
        action(detail);
        assertTrue(dialogText().contains("请先上传图片"));
        assertEquals("", task(3).get("feedback").getAsString());
    }

    /** J4: a voice task gets a player on the task's clip instead of the text. */
    @Test
    public void voiceTaskPlaysItsClip() {
        JbldTaskActivity a = open();
        View detail = openTask(a, 1, "jbldTaskDetailFrag");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llAudio).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llTxt).getVisibility());
        Player player = ((PlayerView) detail.findViewById(R.id.playerView)).getPlayer();
        assertEquals(server.baseUrl() + "files/forwarduri/jbld-voice-2.wav",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        player.play();
        assertTrue(player.getPlayWhenReady());
    }

    /** J5: a handled task opens read-only with its feedback and picture. */
    @Test
    public void handledTaskShowsItsFeedback() {
        JbldTaskActivity a = open();
        View view = openTask(a, 3, "jbldTaskViewFrag");
        String shown = texts(view);
        assertTrue(shown, shown.contains("已协助民警核查人员23名，未发现异常。") && shown.contains("紧急") && shown.contains("5"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFeedbackImages).getVisibility());
        RecyclerView pics = view.findViewById(R.id.recycler);
        assertEquals(1, pics.getAdapter().getItemCount());
        row(pics, 0).findViewById(R.id.fiv).performClick();
        assertTrue(dialog().isShowing());
    }
}
