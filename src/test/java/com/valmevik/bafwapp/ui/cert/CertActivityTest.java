package com.valmevik.bafwapp.ui.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.cert.activity.CertActivity;
import com.valmevik.bafwapp.ui.cert.activity.EduCertActivity;
import com.valmevik.bafwapp.ui.cert.activity.SeuCertActivity;
import com.valmevik.bafwapp.ui.cert.activity.SscCertActivity;
import com.valmevik.bafwapp.utils.AESUtil;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.willy.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C1-C8: the e-certificate screen of a guard and its pages, and the unit licence screens. */
public class CertActivityTest extends AppTestCase {

    private static final String ZHANG = "310101199001011234";   // guard 张伟, certificate, 2 trainings, 2 licences
    private CertActivity cert;

    private CertActivity open(String idcard) {
        login(idcard, "123456");
        cert = Robolectric.buildActivity(CertActivity.class).setup().get();
        return cert;
    }

    static View layout(Activity a) {
        return laidOut(a.getWindow().getDecorView(), 1920);
    }

    /** The texts of the shown text views under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private View page(String tag) {
        waitUntil(() -> cert.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = cert.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> f.getView() != null && f.isVisible());
        return f.getView();
    }

    /** Taps a row of the certificate screen's list. */
    private void item(int id) {
        ((ViewGroup) home().findViewById(id)).getChildAt(0).performClick();
    }

    private View home() {
        return page("ecertFrag");
    }

    private int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View action(View page, String text) {
        ViewGroup bar = page.findViewById(R.id.titlebar);
        for (View v : all(bar)) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        throw new AssertionError("no action " + text);
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void certificateCardsPhotoAndStars() {
        open(ZHANG);
        View home = home();
        MyInnerLayoutBanner banner = home.findViewById(R.id.sibCertInfo);
        waitUntil(() -> banner.getItem(2) != null);
        waitUntil(() -> ((ScaleRatingBar) home.findViewById(R.id.simpleRatingBar)).getRating() == 4f);
        layout(cert);
        assertEquals("张伟", text(banner, R.id.tvName));
        assertEquals(ZHANG, text(banner, R.id.tvCid));
        assertEquals("1990-01-01", text(banner, R.id.tvBirthday));
        assertEquals(View.VISIBLE, home.findViewById(R.id.dlcbQrcode).getVisibility());

        banner.findViewById(R.id.photoView).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the photo, full screen

        ((ViewPager) banner.getChildAt(0)).setCurrentItem(2, false);
        layout(cert);
        assertEquals("2015年03月", text(banner, R.id.tvLiadate));
        assertEquals("310000190012345", text(banner, R.id.tvSoid));
    }

    @Test
    public void withoutCertificateOneCardAndNoQrButton() {
        for (JsonObject g : server.table("guards")) if (ZHANG.equals(g.get("cid").getAsString())) g.remove("soid");
        open(ZHANG);
        View home = home();
        MyInnerLayoutBanner banner = home.findViewById(R.id.sibCertInfo);
        waitUntil(() -> banner.getItem(0) != null);
        layout(cert);
        assertEquals(null, banner.getItem(1));
        assertTrue(texts(banner).contains("暂无保安员证"));
        assertEquals(View.GONE, home.findViewById(R.id.dlcbQrcode).getVisibility());
        assertEquals("未查询到电子证照信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeCarriesTheCertificateForFiveMinutes() throws Exception {
        open(ZHANG);
        View home = home();
        waitUntil(() -> home.findViewById(R.id.dlcbQrcode).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.dlcbQrcode).performClick();
        View qr = page("qrcodeFrag");
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The picture is the generated code itself, with a one-module margin: read it as such.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        String[] p = AESUtil.decrypt(text, "YOUR_16BYTE_KEY_").split(",");
        assertEquals("张伟," + ZHANG + ",310000190012345", p[0] + "," + p[1] + "," + p[2]);
        long left = Long.parseLong(p[3]) - System.currentTimeMillis() / 1000;
        assertTrue(left > 290 && left <= 300);
    }

    @Test
    public void trainingRecords() {
        open(ZHANG);
        item(R.id.lsi_train);
        View train = page("trainInfolistFrag");
        waitUntil(() -> rows(train) == 2);
        layout(cert);
        assertTrue(texts(train).containsAll(List.of("保安员年度复训", "保安员初任培训", "92", "86")));
    }

    @Test
    public void licencesAsCardsAndNone() {
        open(ZHANG);
        item(R.id.lsi_tlic);
        View tlic = page("tlicFrag");
        ViewGroup wrap = tlic.findViewById(R.id.pagerWrap);
        waitUntil(() -> wrap.getChildCount() == 1);
        assertEquals(2, ((RecyclerView) wrap.getChildAt(0)).getAdapter().getItemCount());
        layout(cert);
        assertTrue(texts(wrap).contains("沪安检0003001"));
        TextView trainer = wrap.findViewById(R.id.tvSgtname);   // the card's last line shows whole
        assertTrue(trainer.getHeight() >= trainer.getLineHeight());
        assertEquals(View.GONE, tlic.findViewById(R.id.noLic).getVisibility());

        open("310104199203152345");   // 李娜 holds none
        item(R.id.lsi_tlic);
        View none = page("tlicFrag");
        waitUntil(() -> none.findViewById(R.id.noLic).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.pagerWrap)).getChildCount());
    }

    @Test
    public void rewardsThenPenaltiesByType() {
        open(ZHANG);
        item(R.id.lsi_sorp);
        View sorp = page("sorplistFrag");
        waitUntil(() -> rows(sorp) == 2);
        layout(cert);
        assertTrue(texts(sorp).contains("奖励日期：2024-02-01"));

        ViewGroup menu = sorp.findViewById(R.id.ddm_rptype);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();   // the tab opens the type list
        ListView types = (ListView) all(menu).stream().filter(v -> v instanceof ListView).findFirst().get();
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        waitUntil(() -> rows(sorp) == 1);
        layout(cert);
        assertTrue(texts(sorp).contains("处罚日期：2022-04-12"));
        assertTrue(texts(menu).contains("处罚情况"));
    }

    @Test
    public void reissueApplication() {
        open(ZHANG);
        home().findViewById(R.id.dlcbReapply).performClick();
        View form = page("cardreapplyFrag");
        waitUntil(() -> "上海申安保安培训学校".equals(text(form, R.id.tvTrainunit)));
        assertEquals("张伟", text(form, R.id.tvPname));
        int before = server.table("reapplies").size();

        form.findViewById(R.id.btSubmit).performClick();   // no reason yet
        assertEquals(cert.getString(R.string.cardreapply_reason_confirm_dialog), dialogText());
        assertEquals(before, server.table("reapplies").size());

        pressDialog(DialogAction.POSITIVE);
        ((MultiLineEditText) form.findViewById(R.id.metReason)).getEditText().setText("证件遗失");
        form.findViewById(R.id.btSubmit).performClick();
        waitUntil(() -> "申请提交成功".equals(dialogText()));
        JsonObject row = server.table("reapplies").get(before);
        assertEquals("证件遗失", row.get("reapplyreason").getAsString());
        assertEquals("BAP0001", row.get("trainunitid").getAsString());
        assertEquals("0", row.get("status").getAsString());
        pressDialog(DialogAction.POSITIVE);
        waitUntil(() -> home().isShown());
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof MaterialDialog) || !d.isShowing()) return null;
        List<String> t = texts(d.getWindow().getDecorView());
        return t.size() > 1 ? t.get(1) : null;
    }

    @Test
    public void reissueHistoryAndCancel() {
        open("310106199505054567");   // 赵敏: one application under review
        home().findViewById(R.id.dlcbReapply).performClick();
        View form = page("cardreapplyFrag");
        action(form, "申请记录").performClick();
        View list = page("cardreapplylistFrag");
        waitUntil(() -> rows(list) == 1);
        layout(cert);
        assertTrue(texts(list).contains("申请中"));
        View cancel = list.findViewById(R.id.btCancel);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llSwipe).getVisibility());

        cancel.performClick();
        waitUntil(() -> "9".equals(server.table("reapplies").get(1).get("status").getAsString()));
        waitUntil(() -> { layout(cert); return texts(list).contains("取消"); });
    }

    private List<String> licence(Class<? extends Activity> type, String idcard) {
        login(idcard, "123456");
        Activity a = Robolectric.buildActivity(type).setup().get();
        // Either the licence or the server's message; a late answer to an earlier screen may toast too.
        waitUntil(() -> !text(a.getWindow().getDecorView(), R.id.tv_sscname).isEmpty()
                || "未查询到本单位的许可信息".equals(ShadowToast.getTextOfLatestToast()));
        layout(a);
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void unitLicences() {
        List<String> ssc = licence(SscCertActivity.class, "310109197806067890");   // BAG
        assertTrue(ssc.containsAll(List.of("上海安盾保安服务有限公司", "1000万元", "沪公保服准字〔2015〕001号")));
        List<String> seu = licence(SeuCertActivity.class, "31011019850909789X");   // BAZ
        assertTrue(seu.containsAll(List.of("（编号： 沪保自备字Z0001 ）", "商业企业", "2018-03-15")));
        List<String> edu = licence(EduCertActivity.class, "310112198112128901");   // BAP
        assertTrue(edu.containsAll(List.of("上海申安保安培训学校", "沪公保培准字〔2016〕003号")));
    }

    @Test
    public void unitWithoutLicenceGetsTheServersMessage() {
        server.table("licenses").removeIf(l -> "BAG0001".equals(l.get("unitid").getAsString()));
        List<String> shown = licence(SscCertActivity.class, "310109197806067890");
        assertEquals("未查询到本单位的许可信息", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.contains("保安服务许可证"));
    }
}
