package com.valmevik.bafwapp.ui.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AccountTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.visitor.activity.VisitorActivity;
import com.valmevik.bafwapp.ui.visitor.fragment.VisitorFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** V1 the venue, V2 a health code scanned and located, V3 the visit registered: from VisitorActivity. */
public class VisitorTest extends AccountTestCase {

    private VisitorActivity open() {
        login("310101199001011234", "123456");
        return Robolectric.buildActivity(VisitorActivity.class).setup().get();
    }

    private static void place() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PlaceInfo", Context.MODE_PRIVATE).edit()
                .putString("visitorplace", "东门岗").putString("placecode", "310104").putString("placecodedes", "徐汇区")
                .putString("placestreet", "310104003").putString("placestreetdes", "天平路街道").putString("placestreetnum", "12号").commit();
    }

    /** The device's location fix, as AMap hands it to the listener. */
    private static AMapLocation fix() {
        AMapLocation loc = new AMapLocation("gps");
        loc.setErrorCode(0);
        loc.setLatitude(31.2046);
        loc.setLongitude(121.4382);
        return loc;
    }

    @Test
    public void setTheVenue() {
        VisitorActivity a = open();
        assertEquals("暂未设置", ((TextView) a.findViewById(R.id.tv_place)).getText().toString());
        a.findViewById(R.id.rl_scanbtn).performClick();
        awaitDialog("请先设置场所信息");

        a.findViewById(R.id.bt_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.met_place)).setText("东门岗");
        d.findViewById(R.id.btCodepicker).performClick();
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1);
        d.findViewById(R.id.btStreetpicker).performClick();
        Dialog streets = ShadowDialog.getLatestDialog();
        ((EditText) streets.findViewById(R.id.edt_search)).setText("天平");
        pick(streets.findViewById(R.id.recyclerView), 0);
        ShadowDialog.reset();
        d.show();
        pressDialog(DialogAction.POSITIVE);
        awaitDialog("门牌号未填写");
        assertEquals("暂未设置", ((TextView) a.findViewById(R.id.tv_place)).getText().toString());

        ((EditText) d.findViewById(R.id.met_number)).setText("12号");
        ShadowDialog.reset();
        d.show();
        pressDialog(DialogAction.POSITIVE);
        assertEquals("东门岗-徐汇区天平路街道12号", ((TextView) a.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("310104003", a.getSharedPreferences("PlaceInfo", Context.MODE_PRIVATE).getString("placestreet", ""));
    }

    private View scanAndLocate(VisitorActivity a, String qr) throws Exception {
        a.findViewById(R.id.rl_scanbtn).performClick();
        scan(a, qr);
        VisitorFragment f = (VisitorFragment) a.getSupportFragmentManager().findFragmentByTag("visitorFrag");
        awaitDialog("正在定位");
        f.mLocationListener.onLocationChanged(fix());
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("checkInFrag") != null
                && a.getSupportFragmentManager().findFragmentByTag("checkInFrag").getView() != null);
        return a.getSupportFragmentManager().findFragmentByTag("checkInFrag").getView();
    }

    @Test
    public void scanLocateAndRegisterAVisit() throws Exception {
        place();
        VisitorActivity a = open();
        JsonObject code = server.table("healthcodes").get(1);
        View page = scanAndLocate(a, code.get("qrcode").getAsString());
        assertEquals(code.get("xm").getAsString(), ((TextView) page.findViewById(R.id.tvVisitorName)).getText().toString());
        assertEquals("黄码", ((TextView) page.findViewById(R.id.tvVisitorStatus)).getText().toString());
        assertEquals("东门岗-徐汇区天平路街道12号", ((TextView) page.findViewById(R.id.tvPlace)).getText().toString());
        View submit = ((ViewGroup) ((TitleBar) page.findViewById(R.id.titlebar)).getChildAt(2)).getChildAt(0);

        submit.performClick();
        awaitDialog("请选择来访类型");
        page.findViewById(R.id.rbType02).performClick();
        submit.performClick();
        awaitDialog("请填写核查处置结果");
        assertEquals(0, server.table("visits").size());

        ((EditText) page.findViewById(R.id.etVisitorResult)).setText("已劝返");
        submit.performClick();
        awaitDialog("提交成功");
        JsonObject visit = server.table("visits").get(0);
        assertEquals(code.get("zjhm").getAsString(), visit.get("cid").getAsString());
        assertEquals("01", visit.get("status").getAsString());
        assertEquals("02", visit.get("visitortype").getAsString());
        assertEquals("已劝返", visit.get("checkresult").getAsString());
        assertEquals("121.4382", visit.get("locationx").getAsString());
        assertEquals("12号", visit.get("placenum").getAsString());
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        place();
        VisitorActivity a = open();
        a.findViewById(R.id.rl_scanbtn).performClick();
        scan(a, "not-a-health-code");
        waitUntil(() -> "未识别的健康码，请让访客出示本人随申码".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("checkInFrag") == null);
    }
}
