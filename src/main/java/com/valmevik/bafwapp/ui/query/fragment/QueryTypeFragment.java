/*
 * Builds a one-column menu of query categories and opens the matching list fragment when an entry
 * is tapped. The entries depend on the unit id stored in the "UserInfo" preferences. initView
 * reads that id and fills the grid adapter. addListener makes the title bar's back button finish
 * the host activity and turns adapter clicks into fragment transactions, so it needs initView to
 * have run first because it uses mWidgetItemAdapter. A tapped entry's list is added to
 * fragment_container and this menu is hidden, not replaced.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.mainpage.adapter.RecyclerViewBannerAdapter;
import com.valmevik.bafwapp.ui.mainpage.adapter.WidgetItemAdapter;
import com.valmevik.bafwapp.widget.Grid.GridItem;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class QueryTypeFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private RecyclerViewBannerAdapter mAdapterImgs;
    /**
     * Created in initView and null before then; addListener registers the click handler on it.
     */
    private WidgetItemAdapter mWidgetItemAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_querytype;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list fragments pop the back stack instead, but Back here closes the whole
                // host activity.
                getActivity().finish();
            }
        });
        // 菜单点击事件
        mWidgetItemAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<GridItem>() {
            @SingleClick
            @Override
            public void onItemClick(View itemView, GridItem widgetItem, int position) {
                GuardlistFragment g;
                String name = widgetItem.getName();
                // Both location labels open the same SpointlistFragment. Entries are matched by
                // their display text, so any label changed in initView must be changed here too.
                if ("服务点".equals(name) || "服务区域".equals(name)) {
                    SpointlistFragment spfrag = new SpointlistFragment();
                    // The add, show and hide go on the back stack in one transaction, so Back
                    // removes the list and returns to this menu.
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out).addToBackStack(null).add(R.id.fragment_container, spfrag, "spointlistFrag").show(spfrag).hide(QueryTypeFragment.this).commit();
                } else if ("保安员".equals(name)) {
                    // The guard entry opens GuardlistFragment without an id, unlike the per-point
                    // button in SpointlistFragment.
                    g = new GuardlistFragment();
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out).addToBackStack(null).add(R.id.fragment_container, g, "guardlistFrag").show(g).hide(QueryTypeFragment.this).commit();
                }
            }
        });
    }

    /**
     * 初始化 控件
     */
    @Override
    protected void initView() {
        SharedPreferences userInfo = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // A missing key gives "", which matches neither prefix, so only the guard entry is shown.
        String unitid = userInfo.getString("unitid", "");
        List<GridItem> widgetItems = new ArrayList<>();
        // Only one of the two location entries can be added, so the grid holds one or two items.
        if (unitid.startsWith("BAG")) {
            widgetItems.add(new GridItem("服务点", R.drawable.icon_spoint));
        } else if (unitid.startsWith("BAZ")) {
            widgetItems.add(new GridItem("服务区域", R.drawable.icon_spoint));
        }
        // The guard entry is added for every unit id and always comes last.
        widgetItems.add(new GridItem("保安员", R.drawable.icon_guard));


        // A span count of 1 gives a single column, with 2dp of spacing converted to pixels.
        WidgetUtils.initGridRecyclerView(mRecyclerView, 1, DensityUtils.dp2px(2));
        mWidgetItemAdapter = new WidgetItemAdapter(widgetItems);
        mRecyclerView.setAdapter(mWidgetItemAdapter);

    }


}
