/*
 * Shows a list of streets read from a local JSON file and keeps it in step with an alphabet side
 * bar. initView resets the scroll flag and calls initData, which parses the JSON into streetsList
 * and hands it to a SortAdaper on a LinearLayoutManager. addListener wires three paths: the title
 * bar's left button pops the back stack, a side bar selection scrolls to the first matching
 * street, and list scrolling sends the side bar the upper-cased first letter of the first visible
 * street. Both list paths read the first character of each spelling, and mScrollState is shared
 * between the two scroll callbacks.
 */
package com.valmevik.bafwapp.ui.visitor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.ui.loginreg.presenter.SsclistPresenter;
import com.valmevik.bafwapp.ui.visitor.adapter.SortAdaper;
import com.valmevik.bafwapp.utils.GetJsonDataUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StreetlistFragment extends BaseFragment {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebar;

    /**
     * Replaced by initData; the adapter gets that same list, and the listeners read whatever list
     * this field holds when they run.
     */
    private List<DicdataModel> streetsList = new ArrayList<>();
    private SortAdaper mSortAdaper;
    /**
     * -1 means no scroll state change has been seen since the last side bar update; any other
     * value is the latest RecyclerView scroll state.
     */
    private int mScrollState = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_street_list;
    }

    @Override
    protected SsclistPresenter createPresenter() {
        // No presenter is made for this screen; its data comes from the local file in initData.
        return null;
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous back stack entry of the manager this fragment was added
                // through.
                getFragmentManager().popBackStack();
            }
        });
        sidebar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String selectItem) {
                // Scrolls to the first street whose spelling starts with the selected item. The
                // letter is compared ignoring case. With no match, the list does not move.
                // Every spelling must be non-empty, or charAt(0) throws.
                for (int i = 0; i < streetsList.size(); i++) {
                    String s = "" + streetsList.get(i).getItemspell().charAt(0);
                    if (s.equalsIgnoreCase(selectItem)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recording any state, IDLE included, arms the side bar update in onScrolled.
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled also fires on layout passes with no scroll state change; the -1 guard
                // skips those.
                if (mScrollState != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Falls back to the first street if the manager is not a LinearLayoutManager,
                    // though initData always sets one.
                    int pos = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    String pinyin = "" + streetsList.get(pos).getItemspell().charAt(0);
                    // For example, a first visible spelling starting with "h" sends "H" to the
                    // side bar.
                    sidebar.OnItemScrollUpdateText(pinyin.toUpperCase());
                    // After the scroll has settled, one more update is taken and the flag returns
                    // to -1, so the side bar is not touched again until the next scroll state
                    // change.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) mScrollState = -1;
                }
            }
        });
    }

    @Override
    protected void initView() {

        // Resets the flag in case initView runs again on this instance with a fresh view, so a
        // stale state does not trigger updates.
        mScrollState = -1;

        initData();
    }

    private void initData() {
        //解析本地街道数据
        String streets = GetJsonDataUtil.getJson("streets.json", getContext());
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DicdataModel objects rather than generic maps.
        Type listType = new TypeToken<List<DicdataModel>>() {
        }.getType();
        // Gson returns null for an empty text, not an empty list.
        streetsList = gson.fromJson(streets, listType);
        mSortAdaper = new SortAdaper(streetsList);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置adapter
        recyclerView.setAdapter(mSortAdaper);

        // Stops the list from passing its scrolls to an enclosing nested scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
