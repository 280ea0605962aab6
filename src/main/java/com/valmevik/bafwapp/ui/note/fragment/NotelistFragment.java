/*
 * Shows the user's notes as a paged list with pull-to-refresh and load-more. getList requests the
 * current page. onGetNoteListSucc replaces the rows when page is 1 and appends them otherwise,
 * keeping totalData aligned with the adapter. Tapping a row opens NoteDetailFragment; its other
 * buttons send delete, mark or unmark requests, and every successful action reloads from page 1.
 * The list also reloads when it is shown again after the detail screen closes.
 */
package com.valmevik.bafwapp.ui.note.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.note.adapter.NoteListAdapter;
import com.valmevik.bafwapp.ui.note.model.NoteModel;
import com.valmevik.bafwapp.ui.note.presenter.NotelistPresenter;
import com.valmevik.bafwapp.ui.note.view.NotelistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.SwipeItemLayout;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 笔记
 */
public class NotelistFragment extends BaseFragment<NotelistPresenter> implements NotelistView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    private NoteListAdapter mAdapter;

    /**
     * Page numbers start at 1. The success handler reads this value to decide between replacing
     * and appending, so it must not change while a request is pending.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Mirrors the adapter's rows in the same order, so a clicked position maps to its note.
     */
    private List<NoteModel> totalData = new ArrayList<>();
    /**
     * Index of the last clicked row; onDeleteNoteSucc removes this index from both lists.
     */
    private int curPosition = 0;

    @Override
    protected NotelistPresenter createPresenter() {
        return new NotelistPresenter(this);
    }

    @Override
    protected void addListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 2 seconds, then reloads from the first page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getList();
                    }
                }, 2000);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pageSize 10, after page 1 the next request is page 2,
                        // covering notes 11 to 20.
                        page++;
                        getList();
                    }
                }, 2000);
            }
        });
        // mAdapter is assigned in initView, so this registration needs initView to have run first.
        mAdapter.setOnViewClickListener(new SmartViewHolder.OnViewItemClickListener() {
            @Override
            public void onViewItemClick(View v, final int position) {
                curPosition = position;
                // The id is read before the switch and is shared by the three presenter requests
                // below.
                Integer id = totalData.get(position).getId();
                Map<String, Integer> param = new HashMap<>();
                param.put("id", id);
                switch (v.getId()) {
                    case R.id.llMain:
                        // One transaction adds and shows the detail screen and hides this list on
                        // the back stack, so Back removes it, returns here and calls
                        // onHiddenChanged with false.
                        NoteDetailFragment noteDetailFragment = NoteDetailFragment.newInstance(totalData.get(position));
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                                .addToBackStack(null).add(R.id.fragment_container, noteDetailFragment, "noteDetailFrag")
                                .show(noteDetailFragment).hide(NotelistFragment.this).commit();
                        break;
                    case R.id.btDel:
                        presenter.deleteNote(param);
                        break;
                    case R.id.btMark:
                        presenter.markNote(param);
                        break;
                    case R.id.btCancelMark:
                        presenter.cancelMarkNote(param);
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_list;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.TextAction("添加") {
            @Override
            public void performAction(View view) {
                //新建页面
                NoteModel model = new NoteModel();
                model.setId(0);
                model.setTitle("");
                model.setContent("");
                model.setCreatetime(new Date());
                NoteDetailFragment noteDetailFragment = NoteDetailFragment.newInstance(model);

                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                        .addToBackStack(null).add(R.id.fragment_container, noteDetailFragment, "noteDetailFrag")
                        .show(noteDetailFragment).hide(NotelistFragment.this).commit();
            }
        });


        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new NoteListAdapter();
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // The adapter is set before the first getList, so the response has somewhere to go.
        mRecyclerView.setAdapter(mAdapter);

        showLoading();
        getList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the list becomes visible, which picks up notes added or edited on the
        // detail screen.
        if (!hidden) {
            page = 1;
            getList();//当添加或修改后，返回更新列表
        }
    }

    @Override
    public void onGetNoteListSucc(PagedataModel<NoteModel> o) {
        List<NoteModel> notes = o.getData();
        if (page == 1) {
            totalData.clear();
            // An empty result shows the empty state and turns off load-more, because there is no
            // next page to request.
            if (o.getTotalSize() == 0) {
                mAdapter.refresh(new ArrayList<NoteModel>());
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.refresh(notes);
                mRefreshLayout.resetNoMoreData();
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // Example: totalSize 23 shows 10, then 20, then 23 rows; at 23 the no-more-data
                // footer appears. With totalSize 7, the first page already completes the list.
                if (mAdapter.getItemCount() == o.getTotalSize()) {
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Appended after the adapter is updated, so both lists hold the same order and the
                // same count.
                totalData.addAll(notes);
            }
        } else {
            mAdapter.loadMore(notes);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == o.getTotalSize()) {
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            totalData.addAll(notes);
        }
    }

    @Override
    public void onDeleteNoteSucc() {
        // Removing the row from totalData and from the adapter together keeps their indices
        // aligned; the range change rebinds the rows that moved up.
        totalData.remove(curPosition);
        mAdapter.getListData().remove(curPosition);
        mAdapter.notifyItemRemoved(curPosition);
        mAdapter.notifyItemRangeChanged(curPosition,totalData.size() - curPosition);
        // The server's pages now start one note later, so the list reloads from page 1, as after a
        // mark; a later load-more then asks for the right page.
        page = 1;
        getList();
    }

    @Override
    public void onMarkNoteSucc() {
        // Reloads from the first page so the list reflects the changed note.
        page = 1;
        getList();
    }

    @Override
    public void onCancelMarkNoteSucc() {
        page = 1;
        getList();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        //显示错误的界面
        mLlStateful.showError(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList();
            }
        });
        // Both indicators are finished, because the error may follow either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);//防止在网络异常时，底部一直显示正在加载
    }

    private void getList() {
        // Sends whatever page and pageSize hold at call time.
        presenter.getNoteList(page, pageSize);
    }
}
