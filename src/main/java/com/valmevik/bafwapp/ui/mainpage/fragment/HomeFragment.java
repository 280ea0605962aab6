/*
 * Builds the home screen: an image banner plus a grid of feature tiles whose set, order, counts
 * and column count depend on the user-type code, unit id and telecom status stored in the
 * "UserInfo" shared preferences. On each resume with a valid login, the presenter fetches initial
 * counts. Its success callback stores them and either builds the grid for the first time
 * (initGrid) or rebuilds it (refreshGrid), with recyclerViewInit recording which path applies.
 * Tiles are routed by their label text in a single click listener, so the labels added by the grid
 * builders and the labels compared in the listener must match exactly. Banner clicks and several
 * tiles open AgentWebActivity with a URL passed under KEY_URL.
 */
package com.valmevik.bafwapp.ui.mainpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.annotation.SingleClick;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.advise.activity.AdviseActivity;
import com.valmevik.bafwapp.ui.cert.activity.CertActivity;
import com.valmevik.bafwapp.ui.cert.activity.EduCertActivity;
import com.valmevik.bafwapp.ui.cert.activity.SeuCertActivity;
import com.valmevik.bafwapp.ui.cert.activity.SscCertActivity;
import com.valmevik.bafwapp.ui.clue.activity.ClueActivity;
import com.valmevik.bafwapp.ui.examtrain.activity.ExamtrainActivity;
import com.valmevik.bafwapp.ui.infomation.activity.InfoDispatchActivity;
import com.valmevik.bafwapp.ui.infomation.activity.InfomationActivity;
import com.valmevik.bafwapp.ui.jbldtask.activity.JbldTaskActivity;
import com.valmevik.bafwapp.ui.largeactivity.activity.LargeActivityActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.LoginActivity;
import com.valmevik.bafwapp.ui.mainpage.adapter.RecyclerViewBannerAdapter;
import com.valmevik.bafwapp.ui.mainpage.adapter.WidgetItemAdapter;
import com.valmevik.bafwapp.ui.mainpage.presenter.HomePresenter;
import com.valmevik.bafwapp.ui.mainpage.view.HomeView;
import com.valmevik.bafwapp.ui.note.activity.NotesActivity;
import com.valmevik.bafwapp.ui.query.activity.GuardQueryActivity;
import com.valmevik.bafwapp.ui.query.activity.QueryActivity;
import com.valmevik.bafwapp.ui.queryapply.activity.QueryapplyActivity;
import com.valmevik.bafwapp.ui.visitor.activity.VisitorActivity;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.Banner.MyBannerItem;
import com.valmevik.bafwapp.widget.Banner.MySimpleImageBanner;
import com.valmevik.bafwapp.widget.Grid.GridItem;
import com.valmevik.bafwapp.widget.WebView.AgentWebActivity;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the HomeView the presenter reports back to, and as the click listener of its own banner.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, BaseBanner.OnItemClickListener<MyBannerItem>
{
    /**
     * Extra key under which every AgentWebActivity intent started from this fragment carries the
     * page address to load.
     */
    public static final String KEY_URL = "com.valmevik.bafwapp.widget.WebView.key_url";

    /**
     * Bound from R.id.recyclerView by ButterKnife and holds the tile grid; it is null until view
     * binding has run, so grid methods must only run after the view exists.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * A new adapter is created on every initRecylerView call, so it always wraps the current
     * gridItemList.
     */
    private WidgetItemAdapter mWidgetItemAdapter;

    private RecyclerViewBannerAdapter mAdapterImgs;
    /**
     * Bound banner view, configured once in initBanner from getBannerList.
     */
    @BindView(R.id.sibImgs)
    MySimpleImageBanner sibImgs;

    /**
     * Counts from the last successful presenter callback. They are read only while tiles are
     * built, so a new value shows only after the grid is rebuilt.
     */
    private int noReadNewsCount = 0;
    /**
     * Used only to decide whether user type "10" gets the 临保活动 tile, which appears when this is
     * above zero.
     */
    private int activityCount = 0;
    private int jbldTaskCount = 0;
    private int dispatchCount = 0;
    /**
     * Set at the end of initGrid. After that, count callbacks go through refreshGrid, which clears
     * the list first, instead of initGrid, which only appends.
     */
    private boolean recyclerViewInit = false;

    /**
     * The presenter is given this fragment as its view, so its results arrive in the onGet...
     * callbacks below.
     */
    @Override
    protected HomePresenter createPresenter()
    {
        return new HomePresenter(this);
    }

    /**
     * Shared tile list that the adapter is built over. initGrid appends to it without clearing,
     * while refreshGrid clears it before refilling it.
     */
    private List<GridItem> gridItemList = new ArrayList<GridItem>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_home;
    }

    /**
     * 创建Fragment实例
     *
     * @param from 来源.
     * @return Fragment实例
     */
    public static Fragment newInstance(String from)
    {
        // Stores the caller-supplied origin under the argument key "from".
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume()
    {
        // A fetch runs only when logged in, and it runs on every resume, so each successful
        // response rebuilds the grid with fresh counts. Logged-out users never reach the count
        // callbacks.
        super.onResume();
        if (AppApplication.loginValidate()){
            presenter.getInitInfo();
        }
    }

    @Override
    protected void initView()
    {
        // The banner is built from the parallel imgs, titles and hrefs arrays.
        List<MyBannerItem> bannerItemList=getBannerList();
        initBanner(bannerItemList);

        // When logged out, the grid is built right away. When logged in, it is first built by the
        // count callback, so counted tiles are created with the fetched values.
        if (!AppApplication.loginValidate()) {
            initGrid();
        }

    }

    /**
     * Cached when the grid is built so the click listener can branch on the user type and unit
     * prefix without rereading preferences.
     */
    private String usertype;
    private String unitid;
    /**
     * Builds the grid for the first time. When logged in, it reads the user's preferences and adds
     * the tile set for one of the codes 10, 41/42, 30, 50 or 60; an empty or other code adds no
     * tiles. When logged out, it adds a single news tile in one column. Either way the adapter is
     * attached and the flag is set.
     */
    private void initGrid(){
        if (AppApplication.loginValidate()){
            SharedPreferences userShared=this.getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
            usertype=userShared.getString("usertype","");
            unitid=userShared.getString("unitid","");
            // The default is "0", so only an explicit "1" adds the extra telecom-gated tiles.
            String telecomStatus=userShared.getString("telecomstatus","0");

            // StringUtils.isEmpty treats both null and "" as empty, so a missing user type skips
            // every branch.
            if (!StringUtils.isEmpty(usertype)){
                if ("10".equals(usertype))
                {
                    // Example: activityCount 2 puts 临保活动 first, while 0 omits it and the grid
                    // starts with 考试培训.
                    if (activityCount>0) {
                        gridItemList.add(new GridItem("临保活动", R.drawable.icon_bigevent));
                    }
                    gridItemList.add(new GridItem("考试培训", R.drawable.icon_trainexam));
                    gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                    gridItemList.add(new GridItem("线索核查", R.drawable.icon_clue));
                    // This is the four-argument GridItem form carrying a true flag and the
                    // linked-task count, the same form used for the news and dispatch tiles.
                    gridItemList.add(new GridItem("联动任务", R.drawable.icon_task, true, jbldTaskCount));
                    gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                    gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                    gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                    if ("1".equals(telecomStatus)) {
                        gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                        gridItemList.add(new GridItem("电子巡查", R.drawable.icon_dzxc));
                    }
                    gridItemList.add(new GridItem("访客登记", R.drawable.icon_visitor));
                    // For type "10" there are 8 fixed tiles, plus 1 when activityCount > 0 and 2
                    // when telecom is "1", giving 8 to 11 tiles in three columns. For example, 8
                    // tiles fill rows of 3, 3 and 2.
                    int columns = 3; // 显示列数
                    // Converts 2dp to pixels using the display density, for example 4px at density
                    // 2.0.
                    int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                    // Applies a grid layout with this column count and adds a spacing decoration
                    // of that many pixels to the recycler view.
                    WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                }
                else if ("41".equals(usertype) || "42".equals(usertype))
                {
                    gridItemList.add(new GridItem("临保活动", R.drawable.icon_bigevent));
                    gridItemList.add(new GridItem("保安员查询", R.drawable.icon_query));
                    gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                    gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                    int columns = 2; // 显示列数
                    int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                    WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                }
                else if ("30".equals(usertype))
                {
                    gridItemList.add(new GridItem("考试培训", R.drawable.icon_trainexam));
                    gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                    gridItemList.add(new GridItem("线索核查", R.drawable.icon_clue));
                    gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                    gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                    gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                    // With telecom "1" there are 8 tiles in three columns; otherwise 6 tiles in
                    // two columns, that is three rows of two.
                    if ("1".equals(telecomStatus)){
                        gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                        gridItemList.add(new GridItem("电子巡查", R.drawable.icon_dzxc));
                        int columns = 3; // 显示列数
                        int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                        WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                    }else{
                        int columns = 2; // 显示列数
                        int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                        WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                    }
                }
                else if ("50".equals(usertype))
                {
                    gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                    gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                    gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                    gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                    // unitid defaults to "", which does not start with the prefix, so in that case
                    // the 信息查询 tile is added.
                    if (!unitid.startsWith("BAP")) {
                        gridItemList.add(new GridItem("信息查询", R.drawable.icon_query));
                    }
                    gridItemList.add(new GridItem("投诉建议", R.drawable.icon_advise));
                    gridItemList.add(new GridItem("查询申请", R.drawable.icon_queryapply));
                    if ("1".equals(telecomStatus)) {
                        gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                    }
                    int columns = 3; // 显示列数
                    int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                    WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                }
                else if ("60".equals(usertype))
                {
                    gridItemList.add(new GridItem("联动处置", R.drawable.icon_bigevent,true,dispatchCount));
                    gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                    gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                    int columns = 2; // 显示列数
                    int space = DensityUtils.dp2px(2f); // 2dp 换成 px
                    WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);
                }
            }

        }else{
            gridItemList.add(new GridItem("行业动态", R.drawable.icon_news));
            int columns = 1; // 显示列数
            int space = DensityUtils.dp2px(2f); // 2dp 换成 px
            WidgetUtils.initGridRecyclerView(mRecyclerView, columns, space);

        }

        // The adapter is attached even when no tiles were added. The flag is set afterwards so the
        // next count callback takes the refresh path.
        initRecylerView();
        recyclerViewInit=true;
    }

    /**
     * Rebuilds the grid with the same per-type rules as initGrid, but it clears the list first and
     * sets columns through setGridColumns, which strips the old spacing. It has no logged-out
     * branch and is reached only from the presenter callbacks once recyclerViewInit is true.
     */
    private void refreshGrid(){
        // Clearing first keeps repeated callbacks from appending a second copy of every tile.
        gridItemList.clear();
        SharedPreferences userShared=this.getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        usertype=userShared.getString("usertype","");
        unitid=userShared.getString("unitid","");
        String telecomStatus=userShared.getString("telecomstatus","0");
        if (!StringUtils.isEmpty(usertype))
        {
            if ("10".equals(usertype))
            {
                if (activityCount>0) {
                    gridItemList.add(new GridItem("临保活动", R.drawable.icon_bigevent));
                }
                gridItemList.add(new GridItem("考试培训", R.drawable.icon_trainexam));
                gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                gridItemList.add(new GridItem("线索核查", R.drawable.icon_clue));
                gridItemList.add(new GridItem("联动任务", R.drawable.icon_task, true, jbldTaskCount));
                gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                if ("1".equals(telecomStatus)) {
                    gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                    gridItemList.add(new GridItem("电子巡查", R.drawable.icon_dzxc));
                }
                gridItemList.add(new GridItem("访客登记", R.drawable.icon_visitor));
                setGridColumns(3);
            }
            else if ("41".equals(usertype) || "42".equals(usertype))
            {
                gridItemList.add(new GridItem("临保活动", R.drawable.icon_bigevent));
                gridItemList.add(new GridItem("保安员查询", R.drawable.icon_query));
                gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                setGridColumns(2);
            }
            else if ("30".equals(usertype))
            {
                gridItemList.add(new GridItem("考试培训", R.drawable.icon_trainexam));
                gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                gridItemList.add(new GridItem("线索核查", R.drawable.icon_clue));
                gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                if ("1".equals(telecomStatus)){
                    gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                    gridItemList.add(new GridItem("电子巡查", R.drawable.icon_dzxc));
                }
                // Same column rule as initGrid: 3 columns when the two telecom tiles are present,
                // otherwise 2.
                setGridColumns("1".equals(telecomStatus) ? 3 : 2);
            }
            else if ("50".equals(usertype))
            {
                gridItemList.add(new GridItem("信息上报", R.drawable.icon_info));
                gridItemList.add(new GridItem("电子证照", R.drawable.icon_eleccert));
                gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                if (!unitid.startsWith("BAP")) {
                    gridItemList.add(new GridItem("信息查询", R.drawable.icon_query));
                }
                gridItemList.add(new GridItem("投诉建议", R.drawable.icon_advise));
                gridItemList.add(new GridItem("查询申请", R.drawable.icon_queryapply));
                if ("1".equals(telecomStatus)) {
                    gridItemList.add(new GridItem("法律服务", R.drawable.icon_laws));
                }
                // With 信息查询 and 法律服务 both present, 8 tiles give rows of 3, 3 and 2.
                setGridColumns(3);
            }
            else if ("60".equals(usertype))
            {
                gridItemList.add(new GridItem("联动处置", R.drawable.icon_bigevent,true,dispatchCount));
                gridItemList.add(new GridItem("行业动态", R.drawable.icon_news, true, noReadNewsCount));
                gridItemList.add(new GridItem("工作日志", R.drawable.icon_notes));
                setGridColumns(2);
            }
        }

        initRecylerView();
    }

    /**
     * Removes every item decoration before reapplying the grid, so spacing added by earlier builds
     * does not pile up with each refresh.
     */
    private void setGridColumns(int columns){
        // Index 0 is removed repeatedly because the remaining decorations shift down after each
        // removal, until the count reaches zero.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        WidgetUtils.initGridRecyclerView(mRecyclerView, columns, DensityUtils.dp2px(2f));
    }

    /**
     * Creates a fresh adapter over gridItemList and routes item clicks by the tile's label.
     */
    private void initRecylerView(){
        mWidgetItemAdapter = new WidgetItemAdapter(getContext(), gridItemList);
        mRecyclerView.setAdapter(mWidgetItemAdapter);
        // 条目点击监听
        mWidgetItemAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<GridItem>() {
            @SingleClick()
            @Override
            public void onItemClick(View itemView, GridItem gridItem, int position) {
                // Routing compares the tile's label with fixed strings, so a tile whose label
                // matches no branch falls through to the coming-soon toast.
                String btnname=gridItem.getName();
                if ("线索核查".equals(btnname))
                {
                    // Login is checked again at click time because the session can change after
                    // the grid was built; without a valid login, most tiles open LoginActivity
                    // instead of their screen.
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), ClueActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("信息上报".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), InfomationActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("考试培训".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), ExamtrainActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("电子证照".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        // Type "50" chooses the certificate screen by unit-id prefix, and a unitid
                        // with none of the three prefixes starts nothing. Every other type opens
                        // CertActivity.
                        if ("50".equals(usertype))
                        {
                            if (unitid.startsWith("BAG")){
                                startActivity(new Intent(getActivity(), SscCertActivity.class));
                            }
                            else if(unitid.startsWith("BAZ")){
                                startActivity(new Intent(getActivity(), SeuCertActivity.class));
                            }
                            else if(unitid.startsWith("BAP")){
                                startActivity(new Intent(getActivity(), EduCertActivity.class));
                            }
                        }else{
                            startActivity(new Intent(getActivity(), CertActivity.class));
                        }
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("工作日志".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        Intent intent = new Intent(getActivity(), NotesActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("行业动态".equals(btnname))
                {
                    // The news tile opens without a login check. The saved token, with every
                    // "Bearer " removed by replaceAll, is appended as a query parameter, and a
                    // missing token yields an empty parameter.
                    SharedPreferences userShared=getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
                    String token=userShared.getString("token","");
                    token=token.replaceAll("Bearer ","");
                    Intent intent2 = new Intent(getActivity(), AgentWebActivity.class);
                    // Example: a server_url ending in "/" and the token "Bearer abc" give
                    // server_url + "h5/#/news?token=abc".
                    intent2.putExtra(KEY_URL, getString(R.string.server_url) + "h5/#/news?token="+token);
                    startActivity(intent2);
                }
                else if("信息查询".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), QueryActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("投诉建议".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), AdviseActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("查询申请".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), QueryapplyActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("法律服务".equals(btnname))
                {
                    // The law and patrol pages open under server_url with no login check and no
                    // token.
                    Intent intent2 = new Intent(getActivity(), AgentWebActivity.class);
                    intent2.putExtra(KEY_URL, getString(R.string.server_url) + "h5/#/law");
                    startActivity(intent2);
                }
                else if("电子巡查".equals(btnname))
                {
                    Intent intent2 = new Intent(getActivity(), AgentWebActivity.class);
                    intent2.putExtra(KEY_URL, getString(R.string.server_url) + "dzxc.html");
                    startActivity(intent2);
                }
                else if("访客登记".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        startActivity(new Intent(getActivity(), VisitorActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("临保活动".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        Intent intent = new Intent(getActivity(),LargeActivityActivity.class);
                        // The cached user type is passed on so the activity screen receives the
                        // caller's code.
                        intent.putExtra("usertype",usertype);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("保安员查询".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        Intent intent = new Intent(getActivity(),GuardQueryActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("联动处置".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        Intent intent = new Intent(getActivity(),InfoDispatchActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else if("联动任务".equals(btnname))
                {
                    if (AppApplication.loginValidate()) {
                        Intent intent = new Intent(getActivity(),JbldTaskActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                else
                {
                    // Fallback for any label not routed above.
                    XToastUtils.toast("敬请期待...");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * -------------------------------------------------Banner-----------------------------------------
     */

    @Override
    public void onItemClick(View view, MyBannerItem item, int position) {

        // Opens the tapped banner's href in the web activity; the position is not used.
        Intent intent = new Intent(getActivity(), AgentWebActivity.class);
        intent.putExtra(KEY_URL, item.href);
        startActivity(intent);
    }


    private void initBanner(List<MyBannerItem> imgList) {
        // Uses a zoom-in selection animation and a zoom-out slide page transform, registers this
        // fragment for item clicks, and starts automatic scrolling.
        sibImgs.setSelectAnimClass(ZoomInEnter.class)
                .setSource(imgList)
                .setTransformerClass(ZoomOutSlideTransformer.class)
                .setOnItemClickListener(this)
                .startScroll();
    }

    @Override
    protected void addListener() {

    }

    // 轮播图数据
    public String[] titles = {"", ""};
    /**
     * titles, imgs and hrefs are parallel arrays indexed together by getBannerList. imgs.length
     * bounds the loop, so the other two need at least as many entries.
     */
    public int[] imgs = {R.drawable.advertising,R.drawable.xwgfcover};
    /**
     * The second entry is assembled when the field is initialized, from the application context's
     * server_url, so AppApplication.getContext() must be usable whenever a HomeFragment is
     * constructed.
     */
    public String[] hrefs = {"http://card-portal.example/horseman/#/security_card?channel=online",AppApplication.getContext().getString(R.string.server_url) + "xwgf.html"};

    /**
     * Produces one banner item per image entry, for example two images give two items, each with
     * an empty title and its matching href.
     */
    private List<MyBannerItem> getBannerList()
    {
        List<MyBannerItem> mItems=new ArrayList<MyBannerItem>();
        for (int i=0;i<imgs.length;i++){
            MyBannerItem mItem=new MyBannerItem();
            mItem.imgId=imgs[i];
            mItem.title=titles[i];
            mItem.href=hrefs[i];
            mItems.add(mItem);
        }

        return mItems;
    }

    @Override
    public void onGetNoReadNewsCountSucc(Integer count) {
        // Stores the count, then builds the grid if it has not been built yet, otherwise rebuilds
        // it.
        noReadNewsCount=count;
        if (recyclerViewInit) {
            refreshGrid();
        }else{
            initGrid();
        }
    }

    /**
     * Errors are ignored, so the previous count and grid stay in place.
     */
    @Override
    public void onGetNoReadNewsCountError(String error) {

    }

    @Override
    public void onGetInitInfoSucc(Map<String, Object> ret)
    {
        // Each value is cast to String and parsed as a decimal integer, so "3" becomes 3. A
        // non-String value throws ClassCastException and non-numeric text throws
        // NumberFormatException, both before the grid is touched.
        noReadNewsCount = Integer.parseInt((String)ret.get("noReadNewsCount"));
        activityCount = Integer.parseInt((String)ret.get("activityCount"));
        jbldTaskCount = Integer.parseInt((String)ret.get("jbldTaskCount"));
        dispatchCount = Integer.parseInt((String)ret.get("dispatchCount"));
        // The first success builds the grid and later ones rebuild it, so the counts and the
        // activityCount-gated tile stay current across resumes.
        if (recyclerViewInit) {
            refreshGrid();
        }else{
            initGrid();
        }
    }
}
