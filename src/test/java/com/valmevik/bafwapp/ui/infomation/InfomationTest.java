package com.valmevik.bafwapp.ui.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.BaseException;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.infomation.activity.InfoDispatchActivity;
import com.valmevik.bafwapp.ui.infomation.activity.InfomationActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Response;
import stubserver.StubServer;

/** I1 to I6 from InfomationActivity (信息上报) and InfoDispatchActivity (联动处置). */
public class InfomationTest extends AppTestCase {

    public static final String GUARD = "310101199001011234", NO_ADDRESS = "310104199203152345", POLICE = "310113199011119012";

    // ------------------------------------------------------------------ screen helpers (also used by ClueTest)

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static Fragment frag(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static boolean shown(FragmentActivity a, String tag) {
        Fragment f = frag(a, tag);
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null;
    }

    public static View row(RecyclerView rv, int position) {
        return laidOut(rv, 6000).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the title bar's action (the image action or the text action). */
    public static void action(View screen) {
        ViewGroup bar = screen.findViewById(R.id.titlebar);
        findTagged(bar).performClick();
    }

    private static View findTagged(View v) {
        if (v.getTag() instanceof TitleBar.Action) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTagged(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogText() {
        Dialog d = dialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    public static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    public static void pressButton(String text) {
        button(dialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The type grid: waits out the 6 s notice, confirms it, then taps the type named. */
    public static void pickType(FragmentActivity a, int grid, String name) {
        assertTrue(dialogText().contains("友情提示"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        pressButton("我已知悉");
        RecyclerView rv = frag(a, "infoTypeFrag").getView().findViewById(grid);
        tapNamed(rv, name);
    }

    public static void tapNamed(RecyclerView rv, String name) {
        laidOut(rv, 6000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i);
            if (texts(cell).contains(name)) {
                cell.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /** Pictures a run puts in the device's storage, returned by the picker as it returns its choice. */
    public static void pickPictures(Activity a, RecyclerView grid, int count) throws Exception {
        // The picker ignores a click within 800 ms of the last one, kept in a static field across tests.
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        List<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/png");
            m.setSize(f.length());
            chosen.add(m);
        }
        PictureSelectionConfig.listener.onResult(chosen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the upload button and waits for the upload's outcome. */
    public static void upload(View screen) {
        screen.findViewById(R.id.btUpload).performClick();
        TextView count = screen.findViewById(R.id.tvFileCount);
        waitUntilStatic(() -> count.getText().toString().contains("成功") || count.getText().toString().contains("失败"));
    }

    private static void waitUntilStatic(java.util.function.BooleanSupplier c) {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static JsonObject lastInfo(StubServer server) {
        List<JsonObject> infos = server.table("infos");
        return infos.get(infos.size() - 1);
    }

    // ------------------------------------------------------------------ the jobs

    private InfomationActivity openAs(String idcard) {
        login(idcard, "123456");
        InfomationActivity a = Robolectric.buildActivity(InfomationActivity.class).setup().get();
        waitUntil(() -> shown(a, "infolistFrag") && ((RecyclerView) frag(a, "infolistFrag").getView()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return a;
    }

    /** I1: my reports, newest first, ten a page, the next page on load-more; the score totals. */
    @Test
    public void myReportsPageAndShowTotals() {
        for (int i = 0; i < 7; i++) {
            server.table("infos").add(obj("id", 100 + i, "userid", 1, "infotypedes", "形迹可疑", "reporttime",
                    "2020-01-0" + (i + 1) + " 08:00:00", "status", "0", "jbpt_status", "1"));
        }
        InfomationActivity a = openAs(GUARD);
        View list = frag(a, "infolistFrag").getView();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("总年度分：12"));
        assertTrue(texts(list).contains("总累计分：8"));
        assertTrue(texts(list).contains("总有效分：2"));
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("未反馈"));
        assertTrue(texts(row(rv, 3)).contains("有效信息") && texts(row(rv, 3)).contains("年度分：5"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
    }

    /** I2: a report opened with its picture, which opens full screen. */
    @Test
    public void reportOpensWithItsPicture() {
        InfomationActivity a = openAs(GUARD);
        RecyclerView rv = frag(a, "infolistFrag").getView().findViewById(R.id.recyclerView);
        row(rv, 3).performClick();     // report 1, six days ago
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a, "infoDetailFrag"));
        View detail = frag(a, "infoDetailFrag").getView();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("形迹可疑") && shown.contains("漕溪北路100号东门") && shown.contains("已上报"));
        RecyclerView pics = detail.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llImages).getVisibility());
        assertEquals(1, pics.getAdapter().getItemCount());
        row(pics, 0).findViewById(R.id.fiv).performClick();
        assertTrue(dialog().isShowing());
        assertTrue(findPager(dialog().getWindow().getDecorView()) != null);
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Fills the report form (time, area, content, place) as a user does. */
    public static void fillForm(View form, String content) {
        form.findViewById(R.id.btFssjpicker).performClick();
        pressButton("确定");
        form.findViewById(R.id.btQypicker).performClick();
        RecyclerView codes = dialog().findViewById(R.id.recyclerView);
        row(codes, 1).performClick();      // 徐汇区
        ((EditText) form.findViewById(R.id.et_dd)).setText("申江商业广场二楼");
        ((MultiLineEditText) form.findViewById(R.id.metContent)).setContentText(content);
    }

    /** An upload answered with an error page instead of the JSON error body still fails, with the status code. */
    @Test
    public void uploadAnsweredWithAnErrorPageFails() {
        Throwable[] failure = new Throwable[1];
        new RetrofitCallback<UploadModel>() {
            @Override
            public void onSuccess(Call<UploadModel> call, Response<UploadModel> response) {
            }

            @Override
            public void onFailure(Call<UploadModel> call, Throwable t) {
                failure[0] = t;
            }
        }.onResponse(null, Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>")));
        assertEquals(502, ((BaseException) failure[0]).getErrorCode());
    }

    /** I3: type, sub-type and form, two pictures uploaded, submitted; the report is stored and dispatched. */
    @Test
    public void newReportWithTwoPictures() throws Exception {
        InfomationActivity a = openAs(GUARD);
        action(frag(a, "infolistFrag").getView());
        shadowOf(Looper.getMainLooper()).idle();
        pickType(a, R.id.recyclerView1, "可疑人员");
        assertTrue(shown(a, "infoSubTypeFrag"));
        tapNamed(frag(a, "infoSubTypeFrag").getView().findViewById(R.id.recyclerView), "形迹可疑");
        View form = frag(a, "reportInfoFrag").getView();
        assertTrue(texts(form).contains("形迹可疑"));
        fillForm(form, "一男子在车库徘徊");
        pickPictures(a, form.findViewById(R.id.recycler), 2);
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.recycler)).getAdapter().getItemCount());
        upload(form);
        assertEquals("上传成功", ((TextView) form.findViewById(R.id.tvFileCount)).getText().toString());
        action(form);
        waitUntil(() -> dialogText().contains("上报成功"));
        JsonObject info = lastInfo(server);
        assertEquals("010701", info.get("infotype").getAsString());
        assertEquals("310104", info.get("addrcode").getAsString());
        assertEquals("一男子在车库徘徊", info.get("infocontent").getAsString());
        assertEquals("0", info.get("sfazlsb").getAsString());
        String[] ids = info.get("infoimages").getAsString().split(",");
        assertEquals(2, ids.length);
        assertTrue(server.file(ids[1]).length > 0);
        assertEquals("2", info.get("jbpt_status").getAsString());
        assertEquals(10, info.get("dispatchto").getAsInt());
        pressButton(a.getString(R.string.tip_okbtn_text));
        assertTrue(shown(a, "infoSubTypeFrag"));
    }

    /** I3 without the address or bank card set: the tip, and no type page. */
    @Test
    public void newReportNeedsAddressAndBankCard() {
        login(NO_ADDRESS, "123456");
        InfomationActivity a = Robolectric.buildActivity(InfomationActivity.class).setup().get();
        waitUntil(() -> texts(frag(a, "infolistFrag").getView()).contains("暂无数据"));
        action(frag(a, "infolistFrag").getView());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains("请先在“设置”中完善个人住址信息和银行卡信息"));
        assertNull(frag(a, "infoTypeFrag"));
    }

    /** I3 with no content: the form says so and nothing is sent. */
    @Test
    public void newReportNeedsContent() {
        InfomationActivity a = openAs(GUARD);
        int before = server.table("infos").size();
        action(frag(a, "infolistFrag").getView());
        shadowOf(Looper.getMainLooper()).idle();
        pickType(a, R.id.recyclerView1, "抢劫抢夺");
        View form = frag(a, "reportInfoFrag").getView();
        fillForm(form, "");
        action(form);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains(a.getString(R.string.content_confirm_dialog)));
        assertEquals(before, server.table("infos").size());
    }

    private ActivityController<InfoDispatchActivity> dispatch;

    private InfoDispatchActivity openDispatch() {
        login(POLICE, "123456");
        dispatch = Robolectric.buildActivity(InfoDispatchActivity.class).setup();
        InfoDispatchActivity a = dispatch.get();
        waitUntil(() -> shown(a, "dispatchInfolistFrag") && ((RecyclerView) frag(a, "dispatchInfolistFrag").getView()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        return a;
    }

    /** I4: the reports dispatched to me, pending and disposed; I5: a disposed one with its feedback. */
    @Test
    public void dispatchedReportsAndAHandledOne() {
        InfoDispatchActivity a = openDispatch();
        RecyclerView rv = frag(a, "dispatchInfolistFrag").getView().findViewById(R.id.recyclerView);
        assertTrue(texts(row(rv, 0)).contains("待处置"));
        assertTrue(texts(row(rv, 1)).contains("已处置"));
        row(rv, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page keeps its report when the system recreates it, as on a rotation.
        View view = frag(dispatch.recreate().get(), "dispatchInfoViewFrag").getView();
        assertTrue(texts(view).contains("已派民警到场处置"));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFeedbackImages).getVisibility());
    }

    /** I6: a pending dispatch answered with text and a picture; the server stores it as disposed. */
    @Test
    public void pendingDispatchAnswered() throws Exception {
        InfoDispatchActivity a = openDispatch();
        RecyclerView rv = frag(a, "dispatchInfolistFrag").getView().findViewById(R.id.recyclerView);
        row(rv, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page keeps its report when the system recreates it, as on a rotation.
        a = dispatch.recreate().get();
        View detail = frag(a, "dispatchInfoDetailFrag").getView();
        assertTrue(texts(detail).contains("门口发现无人认领的行李箱"));
        ((MultiLineEditText) detail.findViewById(R.id.metFeedback)).setContentText("已联系失主领回");
        pickPictures(a, detail.findViewById(R.id.recycler2), 1);
        upload(detail);
        action(detail);
        shadowOf(Looper.getMainLooper()).idle();
        pressButton(a.getString(R.string.lab_yes));
        waitUntil(() -> "3".equals(server.table("infos").get(3).get("jbpt_status").getAsString()));
        JsonObject info = server.table("infos").get(3);
        assertEquals("已联系失主领回", info.get("feedback").getAsString());
        assertTrue(server.file(info.get("fileids").getAsString()).length > 0);
        assertFalse(info.get("optime").getAsString().isEmpty());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }
}
