/*
 * Shows the user's paged list of information records with three total scores, and opens detail and
 * category pages on top of itself. initView loads the stored address code and bank card number,
 * builds the adapter, then requests page one and the totals; results arrive through the
 * InfolistView callbacks, which fill the adapter and totalData in step. The page field is shared
 * state: pull-to-refresh, retry, re-showing the fragment and refreshList reset it to 1, load-more
 * increments it, and onGetInfoListSucc reads it to decide whether to replace or append rows.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valmevik.bafwapp.ui.infomation.adapter.InfoListAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
import com.valmevik.bafwapp.ui.infomation.presenter.InfolistPresenter;
import com.valmevik.bafwapp.ui.infomation.view.InfolistView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @describe 我的信息列表页
 *
 */
public class InfolistFragment extends BaseFragment<InfolistPresenter> implements InfolistView {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    //标题栏
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    //总年度分
    @BindView(R.id.tvTotalScore1)
    TextView tvTotalScore1;
    //总累计分
    @BindView(R.id.tvTotalScore2)
    TextView tvTotalScore2;
    //总有效分
    @BindView(R.id.tvTotalScore3)
    TextView tvTotalScore3;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //页数和每页显示条数
    private int page = 1;
    /**
     * Rows requested per page; with a server total of 25, pages 1 to 3 return 10, 10 and 5 rows.
     */
    private int pageSize = 10;
    //my adapter
    private InfoListAdapter mAdapter;
    //list item
    private List<InfomationModel> totalData = new ArrayList();
    //address code
    private String placecode = "";
    //bank card number
    private String bankcardno = "";

    //通知dialog
    private MaterialDialog noticeDialog;
    /**
     * Looked up inside the notice dialog's custom layout each time a notice is shown.
     */
    private TextView tv_tip;
    private Button bt_confirm;

    //本地保存的用户信息
    private SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infomation_list;
    }

    @Override
    protected InfolistPresenter createPresenter() {
        return new InfolistPresenter(this);
    }

    /**
     * Uses mAdapter, so it needs initView to have run first. Both gestures wait 2000 ms, then set
     * page before calling getList, because the reply callback reads page to choose between
     * replacing and appending.
     */
    @Override
    protected void addListener() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getList();
            }
        }, 2000));
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advanced before the request, so onGetInfoListSucc sees a page above 1 and
                // appends.
                page++;
                getList();
            }
        }, 2000));

        // The adapter position indexes totalData, relying on it holding the same rows as the
        // adapter.
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //通过传参， 打开详情页
                InfoDetailFragment infoDetailFragment = InfoDetailFragment.newInstance(totalData.get(position));
                // This add is committed in the same back-stack transaction as the show/hide step,
                // so Back removes the detail page again.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_left_in,
                                R.anim.back_right_out,
                                R.anim.back_left_in,
                                R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, infoDetailFragment, "infoDetailFrag")
                        .show(infoDetailFragment).hide(InfolistFragment.this).commit();
            }
        });
    }

    @Override
    protected void initView() {
        // The left title button finishes the whole activity rather than popping a fragment.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {


                // Both values must be non-empty; otherwise a tip dialog asks the user to complete
                // them in settings and the category page is not opened.
                if (StringUtils.isEmpty(placecode) || StringUtils.isEmpty(bankcardno)) {
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content("请先在“设置”中完善个人住址信息和银行卡信息")
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                //打开信息分类页
                InfoTypeFragment infoTypeFragment = new InfoTypeFragment();
                // Adds the category page and hides this one in one back-stack entry, so Back shows
                // this list again and onHiddenChanged then reloads page 1.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_left_in,
                                R.anim.back_right_out,
                                R.anim.back_left_in,
                                R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container, infoTypeFragment, "infoTypeFrag")
                        .show(infoTypeFragment).hide(InfolistFragment.this).commit();
            }
        });

        // 本机保存个人信息
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // A missing key yields an empty string, which the title-bar action treats as incomplete
        // settings.
        placecode = sharedPreferences.getString("addresscode", "");
        bankcardno = sharedPreferences.getString("bankcardno", "");

        WidgetUtils.initRecyclerView(mRecyclerView);
        mAdapter = new InfoListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The loading view goes up before the first request; showError takes it down on failure.
        showLoading();
        getList();

        // Totals are requested separately from the list and land in onGetTotalScoreSucc.
        getTotalScore();
    }

    //当重新打开页面时，进行重新加载数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a page added on top is popped and this fragment is shown again, reloading from
        // page 1 so the list reflects the current server data.
        if (!hidden) {
            this.page = 1;
            getList();
        }
    }

    @Override
    public void onGetInfoListSucc(PagedataModel<InfomationModel> pagedata) {
        List<InfomationModel> data = pagedata.getData();
        // Page 1 replaces everything, so totalData is cleared first whether or not the reply is
        // empty.
        if (page == 1) {
            totalData.clear();
            // A zero total shows the empty state and turns off load-more, so no further pages are
            // requested.
            if (pagedata.getTotalSize() == 0) {
                mLlStateful.showEmpty();
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishRefresh();
            } else {
                // 加载前重置
                mAdapter.refresh(data);
                // No-more-data state left from an earlier pass is cleared before load-more is
                // enabled again.
                mRefreshLayout.resetNoMoreData(); // 重置加载状态
                mLlStateful.showContent();
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
                // A first page that already holds every row, for example 7 rows with a total of 7,
                // ends load-more at once.
                if (mAdapter.getItemCount() == pagedata.getTotalSize()) { //全部加载完毕
                    XToastUtils.toast("数据全部加载完毕");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
                }
                totalData.addAll(data);
            }
        } else { // 加载更多
            // Appended page: once the adapter count equals the server total, e.g. 10 + 10 + 5 =
            // 25, load-more is finished with no more data.
            mAdapter.loadMore(data);
            mRefreshLayout.finishLoadMore();
            if (mAdapter.getItemCount() == pagedata.getTotalSize()) { //全部加载完毕
                XToastUtils.toast("数据全部加载完毕");
                mRefreshLayout.finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
            }
            totalData.addAll(data);
        }

    }


    @Override
    public void onGetMyInfoNoticeSucc(InfomationNoticeModel data) {
        // A notice is shown only when it carries an id; the dialog cannot be cancelled by Back or
        // an outside tap, so the confirm button is the way to close it.
        if (data.getInfonid() != null) {
            //如果存在，则显示
            noticeDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.dialog_info_notice, true)
                    .title("通知公告")
                    .cancelable(false)
                    .show();

            tv_tip = noticeDialog.findViewById(R.id.tv_tip);
            tv_tip.setText(data.getNoticecontent());

            bt_confirm = noticeDialog.findViewById(R.id.bt_confirm);
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void onGetTotalScoreSucc(Map<String, Integer> totalScores) {
        // A missing key makes String.valueOf produce the text null after the label.
        tvTotalScore1.setText("总年度分：" + String.valueOf(totalScores.get("score1")));
        tvTotalScore2.setText("总累计分：" + String.valueOf(totalScores.get("score2")));
        tvTotalScore3.setText("总有效分：" + String.valueOf(totalScores.get("score3")));
    }

    @Override
    public void showError(String errMsg) {
        hideLoading();
        // Retry restarts at page 1 behind the loading view; both indicators are finished because
        // either gesture may have been in progress, and load-more is disabled.
        mLlStateful.showError(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                getList();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * @describe 调用接口， 获取列表
     */
    private void getList() {
        presenter.getInfoList(page, pageSize);
    }

    //刷新我的信息列表，重新获取列表
    public void refreshList() {
        page = 1;
        getList();
    }

    //获取信息的通知公告
    private void getNotice() {
        presenter.getMyInfoNotice();
    }

    //获取总年度分、总累计分、总有效分
    private void getTotalScore() {
        presenter.getTotalScore();
    }
}
