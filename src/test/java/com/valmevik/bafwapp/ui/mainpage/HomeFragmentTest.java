package com.valmevik.bafwapp.ui.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.ui.advise.activity.AdviseActivity;
import com.valmevik.bafwapp.ui.infomation.activity.InfoDispatchActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.ui.mainpage.fragment.HomeFragment;
import com.valmevik.bafwapp.ui.note.activity.NotesActivity;
import com.valmevik.bafwapp.ui.query.activity.GuardQueryActivity;
import com.valmevik.bafwapp.widget.Grid.GridItem;
import com.valmevik.bafwapp.widget.WebView.AgentWebActivity;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** M2 home grid, M3 banner, M4 web page viewer. */
public class HomeFragmentTest extends AppTestCase {

    private MainActivity main;

    private RecyclerView grid() {
        return main.findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private List<String> tiles() {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = grid().getAdapter();
        if (adapter != null) {
            for (GridItem item : ((BaseRecyclerAdapter<GridItem>) adapter).getData()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    private List<String> homeAs(String idcard) {
        login(idcard, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !tiles().isEmpty());
        return tiles();
    }

    /** Taps a tile as a user does, and answers the screen it started. */
    private Intent tap(String name) {
        RecyclerView grid = laidOut(grid(), 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.item_name)).getText().toString())) {
                tile.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void loggedOutShowsOnlyTheNewsTile() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("行业动态"), tiles());
        Intent news = tap("行业动态");
        assertEquals(AgentWebActivity.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getStringExtra(HomeFragment.KEY_URL).startsWith(main.getString(R.string.server_url) + "h5/#/news?token="));
    }

    @Test
    public void loggingInFromTheGuestHomeGivesTheGridItsColumns() {
        ActivityController<MainActivity> guest = Robolectric.buildActivity(MainActivity.class).setup();
        main = guest.get();
        guest.pause().stop();
        login("310101199001011234", "123456");
        guest.restart().resume();
        waitUntil(() -> tiles().size() > 1);
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
    }

    @Test
    public void guardGetsItsTilesWithBadgesAndTheyOpenTheirModules() {
        List<String> tiles = homeAs("310101199001011234");
        // telecomstatus "1": law and patrol from the very first grid on.
        assertTrue(tiles.containsAll(List.of("考试培训", "信息上报", "线索核查", "联动任务", "电子证照", "行业动态",
                "工作日志", "法律服务", "电子巡查", "访客登记")));
        assertEquals(NotesActivity.class.getName(), tap("工作日志").getComponent().getClassName());
        Intent law = tap("法律服务");
        assertEquals(main.getString(R.string.server_url) + "h5/#/law", law.getStringExtra(HomeFragment.KEY_URL));
        Intent news = tap("行业动态");
        assertFalse(news.getStringExtra(HomeFragment.KEY_URL).contains("Bearer"));
    }

    @Test
    public void eachUserTypeGetsItsOwnTiles() {
        assertTrue(homeAs("310107198001015678").containsAll(List.of("临保活动", "保安员查询", "工作日志")));
        assertEquals(GuardQueryActivity.class.getName(), tap("保安员查询").getComponent().getClassName());
        List<String> unit = homeAs("310109197806067890");
        assertTrue(unit.containsAll(List.of("信息上报", "电子证照", "信息查询", "投诉建议", "查询申请")));
        assertEquals(AdviseActivity.class.getName(), tap("投诉建议").getComponent().getClassName());
        assertFalse(homeAs("310112198112128901").contains("信息查询"));
        assertEquals(List.of("联动处置", "行业动态", "工作日志"), homeAs("310113199011119012"));
        assertEquals(InfoDispatchActivity.class.getName(), tap("联动处置").getComponent().getClassName());
    }

    @Test
    public void bannerOpensItsPageAndTheViewerLoadsIt() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.sibImgs);
        View page = firstImage(banner);
        page.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), intent.getComponent().getClassName());

        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(intent.getStringExtra(HomeFragment.KEY_URL), shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    private static View firstImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageView && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = firstImage((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
