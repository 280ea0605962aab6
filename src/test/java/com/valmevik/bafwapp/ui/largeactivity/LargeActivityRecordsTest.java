package com.valmevik.bafwapp.ui.largeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.largeactivity.fragment.CheckRecordFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.CheckResultFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.DoCheckFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.DoSignFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.SignRecordForGuardFragment;
import com.valmevik.bafwapp.ui.largeactivity.fragment.SignRecordFragment;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.Date;

import org.junit.Test;

/**
 * T10 to T16: the sign records, the check records, checks by scan and by typed id, and signing in an unsigned
 * guard from the check result.
 */
public class LargeActivityRecordsTest extends LargeActivityTestCase {

    /** T10: today's sign records of A001, narrowed by date, company, secondment and post. */
    @Test
    public void signRecordsWithFilters() {
        openA001(OFFICER, "41");
        click(R.id.stvSignrecord);
        await(SignRecordFragment.class);
        waitUntil(() -> rows() > 0);                           // the posts come first, then the records
        assertEquals("签到情况：应到7人，已签到1人，未签到6人", text(R.id.tvSignstat));
        choose(R.id.ddm_selectqry, 3, 0);                      // yesterday, the activity's first day
        assertEquals("签到情况：应到7人，已签到2人，未签到5人", text(R.id.tvSignstat));
        assertTrue(rowTexts().contains("张伟（责任组长） 310101********1234 起点安保岗 06:10"));
        choose(R.id.ddm_selectqry, 1, 2);                      // 上海卫安保安服务有限公司
        waitUntil(() -> choices(R.id.ddm_selectqry, 2).getCount() == 2 && rows() == 3);   // its posts, its guards
        choose(R.id.ddm_selectqry, 0, 1);                      // 借调
        assertEquals("高翔 310112********8765 终点安保岗（终点一组） 未签到\n", rowTexts());
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.ivBorrow).getVisibility());
        choose(R.id.ddm_selectqry, 2, 1);                      // the company's only post, 终点安保岗
        assertEquals(1, rows());
    }

    /** T11: a guard who manages a post sees its sign records, by group. */
    @Test
    public void managerSeesThePostsRecordsByGroup() {
        openA001(GUARD_MANAGER, "10");
        click(R.id.stvSignrecord);
        await(SignRecordForGuardFragment.class);
        waitUntil(() -> rows() > 0);
        assertEquals(3, rows());
        assertTrue(rowTexts().contains("黄磊（现场组长） 310101********4321 起点安保岗（起点一组） 05:50"));
        choose(R.id.ddm_selectqry, 1, 1);                      // 起点安保岗
        choose(R.id.ddm_selectqry, 2, 2);                      // 起点二组
        assertEquals("李娜 310104********2345 起点安保岗（起点二组） 未签到\n", rowTexts());
        choose(R.id.ddm_selectqry, 2, 0);                      // every group, and a certificate number
        search("沪保0012348");
        assertEquals("黄磊（现场组长） 310101********4321 起点安保岗（起点一组） 05:50\n", rowTexts());
    }

    /** T12: today's check records of A001, narrowed by result. */
    @Test
    public void checkRecordsByResult() {
        openCheckRecords();
        assertEquals(2, rows());
        assertTrue(rowTexts().contains("罗军 310113********9876 不通过 07:15:00"));
        choose(R.id.ddm_selectqry, 0, 1);                      // 通过
        assertEquals("黄磊 310101********4321 通过 07:30:00\n", rowTexts());
        choose(R.id.ddm_selectqry, 0, 0);                      // every result, and a certificate number
        search("沪保0012348");
        assertEquals("黄磊 310101********4321 通过 07:30:00\n", rowTexts());
    }

    /** T13, T15: a scanned guard is checked; the result with its memo is submitted, stored and listed. */
    @Test
    public void scanCheckAndSubmit() throws Exception {
        openCheckRecords();
        click(R.id.fab);
        await(DoCheckFragment.class);
        click(R.id.dlcbScan);
        scan("李娜,310104199203152345,沪保0012346");
        await(CheckResultFragment.class);
        assertEquals("李娜", text(R.id.tvName));
        assertEquals("起点安保岗", text(R.id.tvPost));
        assertEquals("通过", text(R.id.tvResult));
        ((MultiLineEditText) view(R.id.metMemo)).setContentText("证件齐全");
        click(R.id.btSubmit);
        press(awaitDialog("提交成功"), DialogAction.POSITIVE);
        JsonObject check = last("checks");
        assertEquals("310104199203152345", check.get("cid").getAsString());
        assertEquals("沪保0012346", check.get("soid").getAsString());
        assertEquals("1", check.get("checkresult").getAsString());
        assertEquals("证件齐全", check.get("memo").getAsString());
        activity.getSupportFragmentManager().popBackStack();  // back from the check screen to the records
        waitUntil(() -> top() instanceof CheckRecordFragment && rows() == 3);
    }

    /** T14: a guard checked by a typed id card number, after a scanned guard whose soid it does not carry; a wrong number is refused by the form. */
    @Test
    public void inputCheck() throws Exception {
        openCheckRecords();
        click(R.id.fab);
        await(DoCheckFragment.class);
        click(R.id.dlcbScan);
        scan("李娜,310104199203152345,沪保0012346");
        await(CheckResultFragment.class);
        activity.getSupportFragmentManager().popBackStack();
        await(DoCheckFragment.class);
        click(R.id.dlcbInput);
        MaterialDialog dialog = awaitDialog("请输入");
        MaterialEditText cid = dialog.findViewById(R.id.metCid), pname = dialog.findViewById(R.id.metPname);
        cid.setText("31011319870808");
        pname.setText("罗军");
        press(dialog, DialogAction.POSITIVE);
        assertTrue(dialog.isShowing());
        cid.setText("310113198708089876");
        press(dialog, DialogAction.POSITIVE);
        await(CheckResultFragment.class);
        assertEquals("罗军", text(R.id.tvName));
        assertEquals("不通过", text(R.id.tvResult));
        click(R.id.btSubmit);
        awaitDialog("提交成功");
        assertEquals("2", last("checks").get("checkresult").getAsString());
        assertEquals("", last("checks").get("soid").getAsString());
    }

    /** T16: a checked guard who has not signed in today is signed in from the check result. */
    @Test
    public void signInFromCheckResult() throws Exception {
        openCheckRecords();
        click(R.id.fab);
        await(DoCheckFragment.class);
        click(R.id.dlcbScan);
        scan("王强,310105198807203456,沪保0023456");
        await(CheckResultFragment.class);
        assertEquals(View.VISIBLE, view(R.id.tvUnsign).getVisibility());
        click(R.id.btSign);
        await(DoSignFragment.class);
        assertEquals("终点安保岗", text(R.id.tvPost));
        click(R.id.dlcbNormal);
        awaitDialog("签到成功");
        JsonObject sign = last("signs");
        assertEquals("310105198807203456", sign.get("cid").getAsString());
        assertEquals(DateUtils.format(new Date()), sign.get("signdate").getAsString());
        assertFalse(server.table("signs").isEmpty());
    }

    private void openA001(String idcard, String usertype) {
        open(idcard, usertype);
        tapRow(1);
        awaitLoaded();
    }

    private void openCheckRecords() {
        openA001(OFFICER, "41");
        click(R.id.stvGuardcheck);
        await(CheckRecordFragment.class);
    }
}
