/*
 * Shows the information categories as ten three-column grids, built from ten constant code-to-name
 * maps, and sends a tapped category to the next screen. initView shows a notice dialog that cannot
 * be cancelled, starts a six-second TimeCount that keeps the dialog's confirm button disabled, and
 * then builds the grids. addListener then wires the adapters that initGrid created. The first grid
 * uses onItemClickListener2, which sends some codes straight to reporting and the rest to a
 * subtype list; every other grid goes straight to forwardReport. The infonid value is passed on to
 * whichever fragment opens next.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.infomation.adapter.WidgetItemAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfoTypeGridItem;
import com.valmevik.bafwapp.utils.Constant;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoTypeFragment extends BaseFragment {

    private static final String TAG = "InfoTypeFragment";

    /**
     * One adapter per grid. Each is created in initGrid and read in addListener, so they are null
     * until initGrid has run.
     */
    private WidgetItemAdapter mWidgetItemAdapter1, mWidgetItemAdapter2, mWidgetItemAdapter3, mWidgetItemAdapter4, mWidgetItemAdapter5, mWidgetItemAdapter6, mWidgetItemAdapter7,
                                                        mWidgetItemAdapter8, mWidgetItemAdapter9, mWidgetItemAdapter10;


    private Button bt_confirm;
    private TextView tv_tip;

    private MaterialDialog tipDialog;
    /**
     * Drives the confirm button countdown. It is kept in a field so the confirm click can cancel
     * it.
     */
    private TimeCount time;
    /**
     * Zero means no id was handed in, and forwardReport then skips the extra settings. A non-zero
     * value is forwarded to both the subtype and the report fragments.
     */
    private Integer infonid = 0;//重报信息Id

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @BindView(R.id.recyclerView6)
    RecyclerView recyclerView6;
    @BindView(R.id.recyclerView7)
    RecyclerView recyclerView7;
    @BindView(R.id.recyclerView8)
    RecyclerView recyclerView8;
    @BindView(R.id.recyclerView9)
    RecyclerView recyclerView9;
    @BindView(R.id.recyclerView10)
    RecyclerView recyclerView10;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    //单击事件监听
    private RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem> onItemClickListener = new RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem>() {
        @Override
        public void onItemClick(View itemView, InfoTypeGridItem item, int position) {
            forwardReport(item);
        }
    };

    //单击事件监听
    private RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem> onItemClickListener2 = new RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem>() {
        @Override
        public void onItemClick(View itemView, InfoTypeGridItem item, int position) {
            // Only the first grid uses this listener. The five listed codes skip the subtype step,
            // and any other code, including one not in the list, opens InfoSubTypeFragment.
            String infoTypeCode = item.getCode();
            //这些类型直接上报，其余类型进入子类型列表
            if("010200".equals(infoTypeCode)||"010300".equals(infoTypeCode)||"010400".equals(infoTypeCode)||"010900".equals(infoTypeCode)||"011400".equals(infoTypeCode)){
                forwardReport(item);
            }else{
                InfoSubTypeFragment infoSubTypeFragment = new InfoSubTypeFragment();
                infoSubTypeFragment.setTypeCode(item.getCode());
                infoSubTypeFragment.setTypeName(item.getName());
                // Passing infonid here keeps the id available when the subtype screen later opens
                // the report screen.
                infoSubTypeFragment.setInfonid(infonid);
                // The add and the show/hide are one transaction on the back stack, so Back
                // removes the added fragment again.
                // Showing the new fragment and hiding this one keeps this fragment's state for
                // when Back returns here.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out).addToBackStack(null).add(R.id.fragment_container,infoSubTypeFragment,"infoSubTypeFrag").show(infoSubTypeFragment).hide(InfoTypeFragment.this).commit();
            }
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_type;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry rather than finishing the activity, so the title
                // bar's left button undoes the transaction that showed this fragment.
                getFragmentManager().popBackStack();
            }
        });

        //创建自定义对话框
        tipDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_inforeport_tip, true)
                .title("友情提示")
                .cancelable(false)
                .show();
        // These lookups need the custom view to exist, which is why they come after show().
        tv_tip = tipDialog.findViewById(R.id.tv_tip);
        tv_tip.setText(Html.fromHtml(getString(R.string.inforeport_tip)));
        bt_confirm = tipDialog.findViewById(R.id.bt_confirm);
        //窗口关闭事件监听
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                // Cancelling stops any further onTick or onFinish calls on this dialog's button.
                // Since the button is clickable only after onFinish, this usually stops a timer
                // that has already finished.
                time.cancel();
            }
        });
        // A 6000 ms countdown with a 1000 ms interval ticks about once a second, and onFinish
        // re-enables the button at the end.
        time = new TimeCount(6000, 1000);
        time.start();

        // The grids are built last, after the dialog is already showing, so they fill in behind
        // it.
        initGrid();
    }

    /**
     * 初始化网格布局 按类别分别进行显示
     */
    private void initGrid() {
        //1类
        List<InfoTypeGridItem> InfoTypeGridItemList1 = new ArrayList<>();
        // Items appear in the iteration order of the constant map. If a map is empty, its grid
        // simply shows no cells.
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_10000.entrySet()) {
            InfoTypeGridItemList1.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        // Three columns with 2 dp spacing, using the background colour for the divider. Every grid
        // below repeats this setup with a different map and RecyclerView.
        WidgetUtils.initGridRecyclerView(recyclerView1, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter1 = new WidgetItemAdapter(InfoTypeGridItemList1);
        recyclerView1.setAdapter(mWidgetItemAdapter1);
        //2类
        List<InfoTypeGridItem> InfoTypeGridItemList2 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_20000.entrySet()) {
            InfoTypeGridItemList2.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView2, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter2 = new WidgetItemAdapter(InfoTypeGridItemList2);
        recyclerView2.setAdapter(mWidgetItemAdapter2);
        //3类
        List<InfoTypeGridItem> InfoTypeGridItemList3 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_30000.entrySet()) {
            InfoTypeGridItemList3.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView3, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter3 = new WidgetItemAdapter(InfoTypeGridItemList3);
        recyclerView3.setAdapter(mWidgetItemAdapter3);
        //4类
        List<InfoTypeGridItem> InfoTypeGridItemList4 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_40000.entrySet()) {
            InfoTypeGridItemList4.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView4, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter4 = new WidgetItemAdapter(InfoTypeGridItemList4);
        recyclerView4.setAdapter(mWidgetItemAdapter4);
        //5类
        List<InfoTypeGridItem> InfoTypeGridItemList5 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_50000.entrySet()) {
            InfoTypeGridItemList5.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView5, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter5 = new WidgetItemAdapter(InfoTypeGridItemList5);
        recyclerView5.setAdapter(mWidgetItemAdapter5);
        //6类
        List<InfoTypeGridItem> InfoTypeGridItemList6 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_60000.entrySet()) {
            InfoTypeGridItemList6.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView6, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter6 = new WidgetItemAdapter(InfoTypeGridItemList6);
        recyclerView6.setAdapter(mWidgetItemAdapter6);
        //7类
        List<InfoTypeGridItem> InfoTypeGridItemList7 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_70000.entrySet()) {
            InfoTypeGridItemList7.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView7, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter7 = new WidgetItemAdapter(InfoTypeGridItemList7);
        recyclerView7.setAdapter(mWidgetItemAdapter7);
        //8类
        List<InfoTypeGridItem> InfoTypeGridItemList8 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_80000.entrySet()) {
            InfoTypeGridItemList8.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView8, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter8 = new WidgetItemAdapter(InfoTypeGridItemList8);
        recyclerView8.setAdapter(mWidgetItemAdapter8);
        //9类
        List<InfoTypeGridItem> InfoTypeGridItemList9 = new ArrayList<>();
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_90000.entrySet()) {
            InfoTypeGridItemList9.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView9, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter9 = new WidgetItemAdapter(InfoTypeGridItemList9);
        recyclerView9.setAdapter(mWidgetItemAdapter9);

        //10类
        List<InfoTypeGridItem> InfoTypeGridItemList10 = new ArrayList<>();
        // The tenth grid reads INFO_TYPE_MAP_990000, not a map following the 10000-step pattern of
        // the others.
        for (Map.Entry<String,String> entry: Constant.INFO_TYPE_MAP_990000.entrySet()) {
            InfoTypeGridItemList10.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(), R.drawable.icon_infotype));
        }
        WidgetUtils.initGridRecyclerView(recyclerView10, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));
        mWidgetItemAdapter10 = new WidgetItemAdapter(InfoTypeGridItemList10);
        recyclerView10.setAdapter(mWidgetItemAdapter10);
    }

    /**
     * 为控件添加监听事件
     */
    @Override
    protected void addListener() {
        // This call is the only place the two listeners are told apart: grid 1 gets the branching
        // listener, and grids 2 to 10 report directly. It relies on initView having created the
        // adapters first, or these calls would hit null.
        mWidgetItemAdapter1.setOnItemClickListener(onItemClickListener2);
        mWidgetItemAdapter2.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter3.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter4.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter5.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter6.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter7.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter8.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter9.setOnItemClickListener(onItemClickListener);
        mWidgetItemAdapter10.setOnItemClickListener(onItemClickListener);
    }

    //跳转到上报信息界面
    private void forwardReport(InfoTypeGridItem item){
        ReportInfoFragment reportInfoFragment = new ReportInfoFragment();
        reportInfoFragment.setTypeSelectCode(item.getCode());//设置选中的类别
        reportInfoFragment.setTypeSelectText(item.getName());
        //是否从重报界面传入的事件ID
        if(!(infonid==0)){
            reportInfoFragment.setSfazlsb("1");
            reportInfoFragment.setInfonid(infonid);
        }
        // The add and the show/hide share one back-stack transaction, so Back also removes the added fragment.
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out).add(R.id.fragment_container,reportInfoFragment,"reportInfoFrag").addToBackStack(null).show(reportInfoFragment).hide(InfoTypeFragment.this).commit();
    }

    /**
     * 自定义内部类，对话框计时器
     */
    class TimeCount extends CountDownTimer {




        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 每隔countDownInterval毫秒会回调一次onTick()方法
         *
         * @param millisUntilFinished 剩余毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The grey background and clickability are reset on every tick. This is harmless
            // repetition, and it keeps the button disabled even if something else re-enables it
            // mid-count.
            bt_confirm.setBackgroundColor(getResources().getColor(R.color.text_gray));
            bt_confirm.setClickable(false);
            // Integer division truncates, so for example 4500 ms remaining shows "4s".
            bt_confirm.setText("我已知悉（" + millisUntilFinished / 1000 + "s）");
        }

        @Override
        public void onFinish() {
            bt_confirm.setText("我已知悉");
            bt_confirm.setClickable(true);//重新获得点击
            // Restores the normal button drawable in place of the plain grey colour set during
            // ticks.
            bt_confirm.setBackground(getResources().getDrawable(R.drawable.selector_btn_login));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this fragment does its work without one.
        return null;
    }

    public Integer getInfonid() {
        return infonid;
    }

    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }
}
