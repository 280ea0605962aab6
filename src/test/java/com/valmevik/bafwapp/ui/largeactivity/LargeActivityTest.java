package com.valmevik.bafwapp.ui.largeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.fragment.ActivityDetailFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.ActivitylistForGuardFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.ActivitylistFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.DoSignFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.SignFragment;
import com.valmevik.bafwapp.widget.Camera.CameraPostActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * T1 to T9: the lists, the detail, the sign-in window, and signing a guard in by QR code, normally or by photo.
 */
public class LargeActivityTest extends LargeActivityTestCase {

    /** T1, T2: a 41 user gets the general list; the status filter and the search narrow it. */
    @Test
    public void generalListFiltersByStatusAndKeyword() {
        open(OFFICER, "41");
        top(ActivitylistFragment.class);
        assertEquals(3, rows());
        choose(R.id.ddm_status, 0, 3);                       // 已结束
        assertEquals("新年交响音乐会安保\n", rowTexts());
        choose(R.id.ddm_status, 0, 2);                       // 开展中
        assertEquals("城市国际马拉松赛安保\n", rowTexts());
        choose(R.id.ddm_status, 0, 0);                       // 所有
        search("会展");
        assertEquals("春季国际车展安保\n", rowTexts());
        search("中盾");                                       // a security company of the activity
        assertEquals("新年交响音乐会安保\n", rowTexts());
    }

    /** T1, T3: a guard gets the guard list, with only the activities the guard works at, and can search it. */
    @Test
    public void guardListShowsTheGuardsActivities() {
        open(GUARD, "10");
        top(ActivitylistForGuardFragment.class);
        assertEquals("春季国际车展安保\n城市国际马拉松赛安保\n", rowTexts());
        search("马拉松");
        assertEquals("城市国际马拉松赛安保\n", rowTexts());
    }

    /** T4: the detail of an activity, with its companies and their guard counts; guards see no check records. */
    @Test
    public void detailShowsTheActivity() {
        open(OFFICER, "41");
        tapRow(1);
        top(ActivityDetailFragment.class);
        waitUntil(() -> !text(R.id.tvActivityname).isEmpty());
        assertEquals("城市国际马拉松赛安保", text(R.id.tvActivityname));
        assertEquals("赛事", text(R.id.tvActivitytype));
        assertEquals("52000㎡", text(R.id.tvPlacearea));
        assertTrue(text(R.id.tvSafety).contains("钱立\n13911110001"));
        assertTrue(text(R.id.tvSscinfos).contains("2. 上海卫安保安服务有限公司"));
        assertTrue(text(R.id.tvSscinfos).contains("派驻保安员数量：4"));
        assertEquals(View.VISIBLE, view(R.id.stvGuardcheck).getVisibility());
    }

    /** T5: no sign-in outside the activity's days; on an activity day the guard's sign-in screen opens. */
    @Test
    public void signInOnlyOnActivityDays() {
        open(GUARD_MANAGER, "10");
        tapRow(0);                                             // 春季国际车展安保, in five days
        awaitLoaded();
        assertEquals(View.GONE, view(R.id.stvGuardcheck).getVisibility());
        click(R.id.stvSign);
        press(awaitDialog("非活动开展日期，无法签到"), DialogAction.POSITIVE);
        top(ActivityDetailFragment.class);
        activity.getSupportFragmentManager().popBackStack();
        tapRow(1);                                             // 城市国际马拉松赛安保, today
        awaitLoaded();
        click(R.id.stvSign);
        top(SignFragment.class);
    }

    /** T6, T7, T8: a scanned guard is validated (post, group) and signed in; the sign-in is stored. */
    @Test
    public void scanValidateAndSignIn() throws Exception {
        openSign(true);
        scan("王强,310105198807203456,沪保0023456");
        await(DoSignFragment.class);
        assertEquals("王强", text(R.id.tvName));
        assertEquals("310105********3456", text(R.id.tvCid));
        assertEquals("沪保***3456", text(R.id.tvSoid));
        assertEquals("终点安保岗", text(R.id.tvPost));
        assertEquals("终点一组", text(R.id.tvGroup));
        click(R.id.dlcbNormal);
        press(awaitDialog("签到成功"), DialogAction.POSITIVE);
        top(SignFragment.class);
        JsonObject sign = last("signs");
        assertEquals("310105198807203456", sign.get("cid").getAsString());
        assertEquals("A001", sign.get("activityid").getAsString());
        assertEquals("1", sign.get("signtype").getAsString());
    }

    /** T7: a guard who has no post in the activity is refused, without the sign-in button. */
    @Test
    public void guardWithoutPostIsRefused() throws Exception {
        openSign(false);
        scan("林涛,310110198611116543,沪保0034567");
        await(DoSignFragment.class);
        assertEquals(View.VISIBLE, view(R.id.tvValidateResult1).getVisibility());
        assertEquals(View.GONE, view(R.id.dlcbNormal).getVisibility());
        assertEquals("", text(R.id.tvPost));
    }

    /** T9: the photo-comparison sign-in uploads the camera's photo; the sign-in is stored with it. */
    @Test
    public void photoComparisonSignIn() throws Exception {
        openSign(false);
        scan("高翔,310112198904048765,沪保0045678");
        await(DoSignFragment.class);
        click(R.id.dlcbCompare);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CameraPostActivity camera = Robolectric.buildActivity(CameraPostActivity.class, request).setup().get();
        camera.findViewById(R.id.bt_take).performClick();
        ShadowActivity shot = shadowOf(camera);
        shadowOf(activity).receiveResult(request, shot.getResultCode(), shot.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        press(awaitDialog("签到成功"), DialogAction.POSITIVE);
        JsonObject sign = last("signs");
        assertEquals("310112198904048765", sign.get("cid").getAsString());
        assertEquals("2", sign.get("signtype").getAsString());
        assertFalse(server.file(sign.get("photo").getAsString()).length == 0);
    }

    /** A 41 user on the sign-in screen of A001; recreated as the system does on a rotation, if asked. */
    private void openSign(boolean recreated) {
        open(OFFICER, "41");
        tapRow(1);
        awaitLoaded();
        click(R.id.stvSign);
        if (recreated) activity = controller.recreate().get();
        top(SignFragment.class);
        click(R.id.rl_scanbtn);
    }
}
