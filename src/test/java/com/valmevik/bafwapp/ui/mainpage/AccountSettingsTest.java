package com.valmevik.bafwapp.ui.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AccountTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.mainpage.activity.AboutActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.SettingActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S1-S5 settings, M7 about and update check, M8 join a company by QR: from the My page's items. */
public class AccountSettingsTest extends AccountTestCase {

    static final String GUARD = "310101199001011234";

    private SettingActivity settings() {
        login(GUARD, "123456");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Dialog open(SettingActivity a, int item) {
        tapItem(a.findViewById(item));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private JsonObject me() {
        return server.user(GUARD);
    }

    private SharedPreferences userInfo() {
        return RuntimeEnvironment().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    private static Context RuntimeEnvironment() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void changePassword() {
        SettingActivity a = settings();
        Dialog d = open(a, R.id.lsi_setpassword);
        type(d, R.id.et_password, "123456");
        type(d, R.id.et_newpassword, "654321");
        type(d, R.id.et_repassword, "654322");
        pressDialog(DialogAction.POSITIVE);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_repassword, "654321");
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("设置成功");
        assertEquals("654321", me().get("password").getAsString());
        // The new password is not kept on the device.
        assertFalse(userInfo().contains("password"));
    }

    @Test
    public void changeMobileWithAnSmsCode() {
        SettingActivity a = settings();
        Dialog d = open(a, R.id.lsi_setmobile);
        type(d, R.id.et_newmobile, "13966660001");
        type(d, R.id.et_remobile, "13966660002");
        d.findViewById(R.id.bt_smscode).performClick();
        assertEquals("两次输入的手机号不一致", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_remobile, "13966660001");
        d.findViewById(R.id.bt_smscode).performClick();
        awaitSms("13966660001");
        type(d, R.id.et_smscode, server.lastSmsCode("13966660001"));
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("手机号修改成功");
        pressDialog(DialogAction.POSITIVE);
        assertEquals("13966660001", me().get("mobile").getAsString());
        assertEquals("13966660001", userInfo().getString("mobile", ""));
    }

    @Test
    public void setTheHomeAddress() {
        SettingActivity a = settings();
        Dialog d = open(a, R.id.lsi_address);
        type(d, R.id.met_number, "");
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("详址未填写");
        type(d, R.id.met_number, "12号");

        d.findViewById(R.id.btCodepicker).performClick();
        Dialog codes = ShadowDialog.getLatestDialog();
        pick(codes.findViewById(R.id.recyclerView), 1);
        assertEquals("徐汇区", ((TextView) d.findViewById(R.id.btCodepicker)).getText().toString());

        d.findViewById(R.id.btStreetpicker).performClick();
        Dialog streets = ShadowDialog.getLatestDialog();
        ((EditText) streets.findViewById(R.id.edt_search)).setText("hunan");
        RecyclerView rv = streets.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        pick(rv, 0);
        assertEquals("湖南路街道", ((TextView) d.findViewById(R.id.btStreetpicker)).getText().toString());

        ShadowDialog.reset();
        d.show();
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("更新住址信息成功");
        pressDialog(DialogAction.POSITIVE);
        assertEquals("310104", me().get("addresscode").getAsString());
        assertEquals("湖南路街道", me().get("addrstreet").getAsString());
        assertEquals("12号", me().get("addressdetail").getAsString());
        assertEquals("310104001", userInfo().getString("addrstreetcode", ""));
    }

    @Test
    public void setTheBankCard() {
        SettingActivity a = settings();
        Dialog d = open(a, R.id.lsi_bankcard);
        assertTrue(((TextView) d.findViewById(R.id.tv_pname)).getText().toString().startsWith("开户人："));
        type(d, R.id.met_bankcardno, "6222");
        pressDialog(DialogAction.POSITIVE);
        assertTrue(((EditText) d.findViewById(R.id.met_bankcardno)).getError() != null);
        type(d, R.id.met_bankcardno, "6222020200112233445");
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("更新银行卡信息成功");
        pressDialog(DialogAction.POSITIVE);
        assertEquals("6222020200112233445", me().get("bankcardno").getAsString());
        assertEquals("6222020200112233445", userInfo().getString("bankcardno", ""));
    }

    @Test
    public void photoClockSwitchIsKeptOnTheDevice() {
        SettingActivity a = settings();
        tapItem(a.findViewById(R.id.lsi_switchPhotoClock));
        assertTrue(userInfo().getBoolean("photoclock", false));
        tapItem(a.findViewById(R.id.lsi_switchPhotoClock));
        assertFalse(userInfo().getBoolean("photoclock", true));
    }

    @Test
    public void settingsNeedALogin() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapItem(a.findViewById(R.id.lsi_bankcard));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    private View myPage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    @Test
    public void aboutChecksForAnUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapItem(myPage(main).findViewById(R.id.lsi_about));
        AboutActivity about = startedActivity(main, AboutActivity.class);
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.bt_checkupdate).performClick();
        awaitDialog("1.1.0");

        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        ShadowDialog.reset();
        about.findViewById(R.id.bt_checkupdate).performClick();
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void joinACompanyByQr() throws Exception {
        login(GUARD, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject unit = server.table("sscs").get(1);
        tapItem(myPage(main).findViewById(R.id.lsi_entry));
        scan(main, unit.get("sscid").getAsString() + "," + unit.get("sscname").getAsString());
        awaitDialog("您是否确定申请入职【" + unit.get("sscname").getAsString() + "】");
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("申请成功");
        JsonObject entry = server.table("entries").get(server.table("entries").size() - 1);
        assertEquals(unit.get("sscid").getAsString(), entry.get("sscid").getAsString());
        assertEquals(GUARD, entry.get("cid").getAsString());

        tapItem(myPage(main).findViewById(R.id.lsi_entry));
        scan(main, unit.get("sscid").getAsString() + "," + unit.get("sscname").getAsString());
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("您已提交过申请，请等待单位审核");
    }
}
