package com.valmevik.bafwapp.ui.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.AccountTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.query.activity.GuardQueryActivity;
import com.valmevik.bafwapp.ui.query.activity.QueryActivity;
import com.valmevik.bafwapp.utils.AESUtil;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.valmevik.bafwapp.widget.Grid.GridItem;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Y1-Y11: the unit's query menu (QueryActivity) and the officers' guard search (GuardQueryActivity). */
public class QueryTest extends AccountTestCase {

    private static final String ZHANG = "310101199001011234";
    private AppCompatActivity screen;

    private <T extends AppCompatActivity> void open(Class<T> type, String idcard) {
        login(idcard, "123456");
        screen = Robolectric.buildActivity(type).setup().get();
    }

    private View page(String tag) {
        waitUntil(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && f.isVisible();
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    private static int rows(View page) {
        RecyclerView.Adapter<?> a = list(page).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The title bar's search action, a keyword typed and sent. */
    private void search(View page, String keyword) {
        tapAction(page.findViewById(R.id.titlebar));
        ViewGroup searchView = page.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        EditText box = (EditText) searchView.getChildAt(1);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean tapAction(View v) {
        if (v.getTag() instanceof TitleBar.Action) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapAction(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<String> menu() {
        List<String> names = new ArrayList<>();
        for (GridItem g : ((BaseRecyclerAdapter<GridItem>) list(page("querytypeFrag")).getAdapter()).getData()) names.add(g.getName());
        return names;
    }

    @Test
    public void menuByUnitType() {
        open(QueryActivity.class, "31011019850909789X");   // BAZ
        assertEquals(List.of("服务区域", "保安员"), menu());
        open(QueryActivity.class, "310109197806067890");   // BAG
        assertEquals(List.of("服务点", "保安员"), menu());
    }

    /** Y2 service points, Y3 the guards of one (with search), Y4 a guard's record. */
    @Test
    public void servicePointsTheirGuardsAndARecord() {
        open(QueryActivity.class, "310109197806067890");
        pick(list(page("querytypeFrag")), 0);
        View points = page("spointlistFrag");
        waitUntil(() -> rows(points) == 3);
        laidOut(points, 1920);
        View first = list(points).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("申江商业广场", text(first, R.id.tv_title2));
        first.findViewById(R.id.fl_title).performClick();
        assertTrue(((ExpandableLayout) first.findViewById(R.id.expandable_layout)).isExpanded());
        assertEquals("保安员（3人）", text(first, R.id.btQryguard));

        first.findViewById(R.id.btQryguard).performClick();
        View guards = page("guardlistFrag");
        waitUntil(() -> rows(guards) == 3);
        search(guards, "黄");
        waitUntil(() -> rows(guards) == 1);
        laidOut(guards, 1920);
        assertEquals("黄磊", text(list(guards).getChildAt(0), R.id.text1));
        search(guards, "张");
        waitUntil(() -> rows(guards) == 1 && texts(guards).contains("张伟"));

        pick(list(guards), 0);
        View record = page("guardDetailFrag");
        waitUntil(() -> "张伟".equals(text(record, R.id.tvPname)));
        assertEquals(ZHANG, text(record, R.id.tvCid));
        assertEquals("申江商业广场", text(record, R.id.tvSpname));
        assertEquals("178cm", text(record, R.id.tvStature));
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_star).getVisibility());   // 张伟 has an account
    }

    /** Y3 all guards of the unit, and a keyword that matches nobody. */
    @Test
    public void allGuardsOfTheUnitAndNobody() {
        open(QueryActivity.class, "310109197806067890");
        pick(list(page("querytypeFrag")), 1);
        View guards = page("guardlistFrag");
        waitUntil(() -> rows(guards) == 4);
        search(guards, "无此人");
        waitUntil(() -> texts(page("guardlistFrag")).contains("暂无数据"));
        assertEquals(View.GONE, list(guards).getVisibility());
    }

    /** Y5 search across units (raw keyword), and nobody. */
    @Test
    public void guardSearchAcrossUnits() {
        open(GuardQueryActivity.class, "310107198001015678");   // 41
        View guards = page("allGuardListFrag");
        waitUntil(() -> rows(guards) == 8);
        search(guards, "310101");
        waitUntil(() -> rows(guards) == 2);
        laidOut(guards, 1920);
        assertEquals("张伟(310101********1234)", text(list(guards).getChildAt(0), R.id.text1));
        search(guards, "无此人");
        waitUntil(() -> texts(guards).contains("暂无数据"));
    }

    private View detailOf(int row) {
        View guards = page("allGuardListFrag");
        waitUntil(() -> rows(guards) == 8);
        pick(list(guards), row);
        return page("allGuardDetailFrag");
    }

    /** Y7 the masked detail and its pages: Y8 certificate, Y9 licences, Y10 service points, Y11 training. */
    @Test
    public void guardDetailAndItsFourPages() {
        open(GuardQueryActivity.class, "310108198203036789");   // 42
        View detail = detailOf(0);
        waitUntil(() -> "张伟".equals(text(detail, R.id.tvPname)));
        assertEquals("310101********1234", text(detail, R.id.tvCid));
        assertEquals("31*********2345", text(detail, R.id.tvSoidEn));
        assertEquals("上海安盾保安服务有限公司", text(detail, R.id.tvDept));

        detail.findViewById(R.id.fabCert).performClick();
        MyInnerLayoutBanner banner = page("eleccertSimpleFrag").findViewById(R.id.sibCertInfo);
        waitUntil(() -> banner.getItem(2) != null);
        laidOut(screen.getWindow().getDecorView(), 1920);
        assertEquals("张伟", text(banner, R.id.tvName));
        back();

        detail.findViewById(R.id.fabPro).performClick();
        ViewGroup wrap = page("tlicFrag").findViewById(R.id.pagerWrap);
        waitUntil(() -> wrap.getChildCount() == 1 && ((RecyclerView) wrap.getChildAt(0)).getAdapter().getItemCount() == 2);
        back();

        detail.findViewById(R.id.fabSpoint).performClick();
        View points = page("spointInfoFrag");
        waitUntil(() -> rows(points) == 2);
        laidOut(points, 1920);
        assertTrue(texts(points).contains("浦江会展中心") && texts(points).contains("叠加"));
        back();

        detail.findViewById(R.id.fabTrain).performClick();
        View train = page("trainInfolistFrag");
        waitUntil(() -> rows(train) == 2);
        laidOut(train, 1920);
        assertTrue(texts(train).contains("保安员年度复训"));
    }

    private void back() {
        screen.getSupportFragmentManager().popBackStack();
        waitUntil(() -> page("allGuardDetailFrag").isShown());
    }

    /** Y10 for a guard not on duty: a dialog, no page. */
    @Test
    public void guardNotOnDutyHasNoServicePoints() {
        open(GuardQueryActivity.class, "310107198001015678");
        View guards = page("allGuardListFrag");
        waitUntil(() -> rows(guards) == 8);
        search(guards, "王强");
        waitUntil(() -> rows(guards) == 1);
        pick(list(guards), 0);
        View detail = page("allGuardDetailFrag");
        waitUntil(() -> "王强".equals(text(detail, R.id.tvPname)));
        assertEquals("暂未上岗", text(detail, R.id.tvDept));
        detail.findViewById(R.id.fabSpoint).performClick();
        awaitDialog("该保安员暂未上岗");
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("spointInfoFrag"));
    }

    /** Y6 a guard's certificate QR, scanned, opens his detail; an expired one is refused. */
    @Test
    public void findAGuardByHisQrCode() throws Exception {
        open(GuardQueryActivity.class, "310107198001015678");
        View guards = page("allGuardListFrag");
        waitUntil(() -> rows(guards) == 8);
        long expiry = System.currentTimeMillis() / 1000 + 300;
        guards.findViewById(R.id.fab).performClick();
        scan(screen, AESUtil.encrypt("李娜,310104199203152345,310000190012346," + expiry, "YOUR_16BYTE_KEY_"));
        View detail = page("allGuardDetailFrag");
        waitUntil(() -> "李娜".equals(text(detail, R.id.tvPname)));

        screen.getSupportFragmentManager().popBackStack();
        waitUntil(() -> page("allGuardListFrag").isShown());
        guards.findViewById(R.id.fab).performClick();
        scan(screen, AESUtil.encrypt("李娜,310104199203152345,310000190012346," + (expiry - 600), "YOUR_16BYTE_KEY_"));
        awaitDialog("二维码已过期，请保安员刷新后重试");
    }
}
