package com.valmevik.bafwapp.ui.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.AccountTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.activity.CertActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.ActivateActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.FindbackPswActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.LoginActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.MobileLoginActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.RegisterActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.utils.AESUtil;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L2 activation, L3 registration, L4 unit list, L5 forgotten password, L6 SMS login: each from the login screen. */
public class AccountFlowsTest extends AccountTestCase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Asks for the code with the screen's button and types the one the SMS stand-in sent. */
    private void smsCode(Activity a, String mobile) {
        click(a, R.id.bt_smscode);
        awaitSms(mobile);
        type(a, R.id.et_smscode, server.lastSmsCode(mobile));
    }

    private RecyclerView unitList(androidx.fragment.app.FragmentActivity a) {
        RecyclerView rv = a.getSupportFragmentManager().findFragmentByTag("ssclistFrag").getView().findViewById(R.id.recyclerView);
        laidOut(rv, 1920);
        return rv;
    }

    private void fillRegister(Activity a, String idcard, String mobile) {
        type(a, R.id.et_idcard, idcard);
        type(a, R.id.et_name, "李新");
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_repassword, "abc123");
        type(a, R.id.et_mobile, mobile);
    }

    @Test
    public void activateAnAccountThenLogIn() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_username, "310105198807203456");
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_submit);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivateActivity act = startedActivity(login, ActivateActivity.class);
        type(act, R.id.et_mobile, "13977770001");
        click(act, R.id.bt_smscode);
        awaitSms("13977770001");
        assertTrue(((TextView) act.findViewById(R.id.bt_smscode)).getText().toString().endsWith("s"));
        type(act, R.id.et_smscode, "000000".equals(server.lastSmsCode("13977770001")) ? "111111" : "000000");
        click(act, R.id.bt_submit);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(act, R.id.et_smscode, server.lastSmsCode("13977770001"));
        click(act, R.id.bt_submit);
        awaitDialog("激活成功");
        pressDialog(DialogAction.POSITIVE);
        assertTrue(act.isFinishing());
        assertEquals("1", server.user("310105198807203456").get("status").getAsString());
        login("310105198807203456", "123456");
    }

    @Test
    public void registerAGuardWithAUnitFromTheList() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_reg);
        RegisterActivity reg = startedActivity(login, RegisterActivity.class);
        fillRegister(reg, "310101200001017777", "13977770002");
        smsCode(reg, "13977770002");
        type(reg, R.id.et_repassword, "abc124");
        click(reg, R.id.bt_submit);
        assertEquals("单位不能为空", ShadowToast.getTextOfLatestToast());

        click(reg, R.id.bt_selectunit);
        waitUntil(() -> unitList(reg).getAdapter().getItemCount() > 0);
        RecyclerView rv = unitList(reg);
        String unitName = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unitname)).getText().toString();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> true);
        assertEquals(unitName, ((TextView) reg.findViewById(R.id.et_unit)).getText().toString());

        click(reg, R.id.bt_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.user("310101200001017777"));

        type(reg, R.id.et_repassword, "abc123");
        click(reg, R.id.bt_submit);
        awaitDialog("注册成功");
        JsonObject u = server.user("310101200001017777");
        assertEquals("10", u.get("usertype").getAsString());
        assertEquals(unitName, u.get("unitname").getAsString());
        login("310101200001017777", "abc123");
    }

    @Test
    public void registerAUnitUserFromTheUnitsQrCode() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_reg);
        RegisterActivity reg = startedActivity(login, RegisterActivity.class);
        click(reg, R.id.rb_unituser);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.et_duty).getVisibility());
        JsonObject unit = server.table("sscs").get(0);
        click(reg, R.id.bt_qrcode);
        scan(reg, "garbage");
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.bt_qrcode);
        scan(reg, AESUtil.encrypt("{\"sscid\":\"" + unit.get("sscid").getAsString() + "\",\"sscname\":\""
                + unit.get("sscname").getAsString() + "\"}", "<QRCODE_AES_KEY>"));
        assertEquals(unit.get("sscname").getAsString(), ((TextView) reg.findViewById(R.id.et_unit)).getText().toString());
        fillRegister(reg, "310101200001018888", "13977770003");
        smsCode(reg, "13977770003");
        click(reg, R.id.bt_submit);
        assertNull(server.user("310101200001018888"));
        type(reg, R.id.et_duty, "保卫科长");
        click(reg, R.id.bt_submit);
        awaitDialog("注册成功");
        JsonObject u = server.user("310101200001018888");
        assertEquals("50", u.get("usertype").getAsString());
        assertEquals("保卫科长", u.get("duty").getAsString());
    }

    @Test
    public void unitListSearchesPagesAndSwitchesKind() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_reg);
        RegisterActivity reg = startedActivity(login, RegisterActivity.class);
        click(reg, R.id.bt_selectunit);
        waitUntil(() -> unitList(reg).getAdapter().getItemCount() > 0);
        int total = server.table("sscs").size();
        assertEquals(Math.min(20, total), unitList(reg).getAdapter().getItemCount());

        View page = reg.getSupportFragmentManager().findFragmentByTag("ssclistFrag").getView();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        for (int i = 0; i < 30 && unitList(reg).getAdapter().getItemCount() < total; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            waitUntil(() -> true);
        }
        assertEquals(total, unitList(reg).getAdapter().getItemCount());
        String name = server.table("sscs").get(total - 1).get("sscname").getAsString();
        ((MaterialSearchView) page.findViewById(R.id.search_view)).setQuery(name, true);
        waitUntil(() -> unitList(reg).getAdapter().getItemCount() == 1);

        ListView kinds = findListView(page);
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        waitUntil(() -> unitList(reg).getAdapter() != null && unitList(reg).getAdapter().getItemCount() == 0
                || !name.equals(((TextView) unitList(reg).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unitname)).getText().toString()));
    }

    private static ListView findListView(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findListView(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void forgottenPasswordIsSetAgainWithAnSmsCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget);
        FindbackPswActivity fb = startedActivity(login, FindbackPswActivity.class);
        click(fb, R.id.bt_submit);
        assertNotNull(((EditText) fb.findViewById(R.id.et_username)).getError());
        type(fb, R.id.et_username, "310101199001011234");
        click(fb, R.id.bt_submit);
        waitUntil(() -> fb.getSupportFragmentManager().findFragmentByTag("setNewpswFrag") != null);
        View page = fb.getSupportFragmentManager().findFragmentByTag("setNewpswFrag").getView();
        String mobile = server.user("310101199001011234").get("mobile").getAsString();
        assertTrue(((TextView) page.findViewById(R.id.tv_mobiletip)).getText().toString().endsWith(mobile.substring(7)));
        page.findViewById(R.id.bt_smscode).performClick();
        awaitSms(mobile);
        ((EditText) page.findViewById(R.id.et_smscode)).setText(server.lastSmsCode(mobile));
        ((EditText) page.findViewById(R.id.et_newpassword)).setText("newpsw1");
        ((EditText) page.findViewById(R.id.et_repassword)).setText("newpsw1");
        page.findViewById(R.id.bt_submit).performClick();
        awaitDialog("设置新密码成功");
        pressDialog(DialogAction.POSITIVE);
        assertTrue(fb.isFinishing());
        assertEquals("newpsw1", server.user("310101199001011234").get("password").getAsString());
        login("310101199001011234", "newpsw1");
    }

    @Test
    public void leavingTheNewPasswordPageDuringItsCountdownStopsIt() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget);
        FindbackPswActivity fb = startedActivity(login, FindbackPswActivity.class);
        type(fb, R.id.et_username, "310101199001011234");
        click(fb, R.id.bt_submit);
        waitUntil(() -> fb.getSupportFragmentManager().findFragmentByTag("setNewpswFrag") != null);
        fb.getSupportFragmentManager().findFragmentByTag("setNewpswFrag").getView().findViewById(R.id.bt_smscode).performClick();
        fb.getOnBackPressedDispatcher().onBackPressed();
        // A tick on the detached page would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(fb.getSupportFragmentManager().findFragmentByTag("setNewpswFrag"));
    }

    @Test
    public void smsLoginSavesTheSession() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_policelogin);
        MobileLoginActivity ml = startedActivity(login, MobileLoginActivity.class);
        type(ml, R.id.et_mobile, "13900009999");
        click(ml, R.id.bt_smscode);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        String idcard = "310101199001011234", mobile = server.user(idcard).get("mobile").getAsString();
        type(ml, R.id.et_mobile, mobile);
        smsCode(ml, mobile);
        click(ml, R.id.bt_submit);
        waitUntil(AppApplication::loginValidate);
        assertEquals("10", ml.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("usertype", ""));
        assertEquals(idcard, ml.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("username", ""));
        startedActivity(ml, MainActivity.class);

        CertActivity cert = Robolectric.buildActivity(CertActivity.class).setup().get();   // 电子证照 reads the session's id card
        waitUntil(() -> cert.getSupportFragmentManager().findFragmentByTag("ecertFrag") != null);
        MyInnerLayoutBanner banner = cert.findViewById(R.id.sibCertInfo);
        waitUntil(() -> banner.getItem(2) != null);
        laidOut(cert.getWindow().getDecorView(), 1920);
        assertEquals(idcard, ((TextView) banner.findViewById(R.id.tvCid)).getText().toString());
    }
}
