/*
 * Shows a three-column grid of subtypes for one information type and opens a report form for the
 * one tapped. Before the view is built, the caller sets typeCode, typeName and, if needed, infonid
 * through the setters. initView then shows the name, and initGrid picks the subtype map that
 * matches typeCode. A tap passes the item's code and name, plus infonid when it is non-zero, to a
 * new ReportInfoFragment added on top of this one. addListener needs initGrid to have created the
 * adapter first.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoSubTypeFragment extends BaseFragment {

    private static final String TAG = "InfoSubTypeFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.tvType)
    TextView tvType;

    private WidgetItemAdapter mWidgetItemAdapter;

    private String typeCode = "";  // 信息类型代码
    private String typeName = "";  // 信息类型名字
    /**
     * Zero means there is no ID, and forwardReport then sets neither the ID nor the flag on the
     * report.
     */
    private Integer infonid = 0;   // 信息ID

    @Override
    protected void addListener() {
        // mWidgetItemAdapter is created in initGrid during initView, so calling this earlier
        // throws NullPointerException.
        mWidgetItemAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_subtype;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        // Reads typeName, so setTypeName must be called before the view is built, or the empty
        // default is shown.
        tvType.setText(typeName);
        initGrid();
    }


    /**
     * Created as a field initializer so the listener exists by the time addListener attaches it.
     */
    private RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem> onItemClickListener = new RecyclerViewHolder.OnItemClickListener<InfoTypeGridItem>() {
        @Override
        public void onItemClick(View itemView, InfoTypeGridItem item, int position) {
            forwardReport(item);
        }
    };

    private void initGrid() {
        List<InfoTypeGridItem> list = new ArrayList<>();
        // Nine type codes each select one constant map. Any other code, the empty default
        // included, leaves the list empty, so the grid shows no items.
        if("010100".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_10100.entrySet()) {
                // The map key becomes the item's code and the value becomes its name, all with the
                // same icon. Grid order follows the map's iteration order.
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("010500".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_10500.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("010600".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_10600.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("010700".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_10700.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("010800".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_10800.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("011000".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_11000.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("011100".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_11100.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("011200".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_11200.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }else if("011300".equals(typeCode)){
            for (Map.Entry<String, String> entry : Constant.INFO_TYPE_MAP_11300.entrySet()) {
                list.add(new InfoTypeGridItem(entry.getKey(),entry.getValue(),R.drawable.icon_infotype));
            }
        }

        // Three columns with a 2 dp divider drawn in the background color.
        WidgetUtils.initGridRecyclerView(recyclerView, 3, DensityUtils.dp2px(2), getResources().getColor(R.color.xui_config_color_background_phone));

        mWidgetItemAdapter = new WidgetItemAdapter(list);
        recyclerView.setAdapter(mWidgetItemAdapter);
    }

    private void forwardReport(InfoTypeGridItem item){
        ReportInfoFragment fragment = new ReportInfoFragment();
        // The report gets the tapped subtype's code and name, not this fragment's typeCode.
        fragment.setTypeSelectCode(item.getCode());
        fragment.setTypeSelectText(item.getName());

        // infonid is an Integer compared to 0 by unboxing, so a null passed to setInfonid throws
        // here. A non-zero value also sets the report's flag to "1".
        if(infonid!=0){
            fragment.setSfazlsb("1");
            fragment.setInfonid(infonid);
        }
        // Adding and showing are one transaction on the back stack. Back therefore removes the
        // report fragment and brings this grid back.

        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out,R.anim.back_left_in, R.anim.push_left_out)
                .addToBackStack(null)
                .add(R.id.fragment_container, fragment, "reportInfoFrag")
                .show(fragment)
                .hide(InfoSubTypeFragment.this)
                .commit();

    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Read only by initGrid during initView, so a later call does not rebuild the grid.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getInfonid() {
        return infonid;
    }

    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }

}
