/*
 * Shows a scanned visitor's details and submits the check-in record. The caller must pass the scan
 * result through setResultMap before the view is built. initView masks the ID and phone numbers
 * and colors the status from the map's type field. The user picks a visitor type with the radio
 * buttons, and the title bar action checks the required inputs before submitVisitorInfo builds the
 * request for CheckInPresenter. On success, a dialog that can't be cancelled returns to the
 * previous screen.
 */
package com.valmevik.bafwapp.ui.visitor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.visitor.presenter.CheckInPresenter;
import com.valmevik.bafwapp.ui.visitor.view.CheckInView;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckInFragment extends BaseFragment<CheckInPresenter> implements CheckInView {
    private static final String TAG = "CheckInFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * changeRadios keeps these five buttons mutually exclusive by hand. Each button's tag holds
     * the type code sent to the server.
     */
    @BindViews(value = {R.id.rbType01,R.id.rbType02,R.id.rbType03,R.id.rbType04,R.id.rbType99})
    List<RadioButton> radios;
    @BindView(R.id.tvVisitorName)TextView tvVisitorName;
    @BindView(R.id.tvVisitorCid)    TextView tvVisitorCid;
    @BindView(R.id.tvVisitorMobile)    TextView tvVisitorMobile;
    @BindView(R.id.tvVisitorStatus)    TextView tvVisitorStatus;
    @BindView(R.id.tvPlace)TextView tvPlace;
    @BindView(R.id.rlVisitorOtherdes)RelativeLayout rlVisitorOtherdes;
    @BindView(R.id.etVisitorOtherdes)MaterialEditText etVisitorOtherdes;
    @BindView(R.id.rlVisitorResult)RelativeLayout rlVisitorResult;
    @BindView(R.id.etVisitorResult)MaterialEditText etVisitorResult;
    @BindView(R.id.ivWarnOrange) ImageView ivWarnOrange;
    @BindView(R.id.ivWarnRed) ImageView ivWarnRed;

    OptionsPickerView typesOptions = null;

    private List<DicdataModel> typeItems = new ArrayList<>();
    /**
     * Text and code of the selected radio. An empty code means no type has been chosen, and that
     * blocks submission.
     */
    private String visitorType = "";
    private String visitorTypeCode = "";
    /**
     * Status label derived in initView and sent as statusdes.
     */
    private String statusdes = "";
    /**
     * Scan result keyed by name, cid, mobile, type, the place fields and the coordinates. initView
     * and the submit check read it without a null check, so it must be set first.
     */
    private Map<String,String> resultMap = null;
    /**
     * Decides whether showTypePickerView shows the picker or asks the presenter for the type list.
     */
    private boolean gettedTypes = false;

    @Override
    protected CheckInPresenter createPresenter() {
        return new CheckInPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkin;
    }

    @Override
    protected void addListener() {
        //initialize toolbar
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment, which shows whatever screen was under it on the back
                // stack.
                CheckInFragment.this.getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
            @Override
            public void performAction(View view) {
                // The checks run in order and stop at the first failure: a type must be chosen,
                // type 99 needs a description, and any status other than 00 needs a check result.
                if(StringUtils.isEmpty(visitorTypeCode)){
                    new MaterialDialog.Builder(CheckInFragment.this.getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.visitor_type_text)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                if( visitorTypeCode.equals("99") && StringUtils.isEmpty(etVisitorOtherdes.getText().toString())){
                    new MaterialDialog.Builder(CheckInFragment.this.getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.visitor_otherdes_tip)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }

                // A check result is required whenever the status is not 00, and that includes a
                // missing type.
                if(!"00".equals(resultMap.get("type")) && StringUtils.isEmpty(etVisitorResult.getText().toString())){
                    new MaterialDialog.Builder(CheckInFragment.this.getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.visitor_result_tip)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }

                submitVisitorInfo();

            }
        });
    }

    /**
     *  initialize data.
     */
    @Override
    protected void initView() {
        tvVisitorName.setText(resultMap.get("name"));
        tvVisitorCid.setText(handleCid(resultMap.get("cid")));
        tvVisitorMobile.setText(handleMobile(resultMap.get("mobile")));
        // The status codes map to labels and colors: 00 is the green code, 01 yellow and 10 red.
        // Yellow and red also reveal the check-result field and a warning icon. Any other code is
        // shown as it is, with no color change.
        statusdes = resultMap.get("type");
        if( "00".equals(statusdes)){
            statusdes = "绿码";
            tvVisitorStatus.setTextColor(ResUtils.getColor(R.color.green));
        }
        else if( "01".equals(statusdes) ){
            statusdes = "黄码";
            tvVisitorStatus.setTextColor(ResUtils.getColor(R.color.normal_orange));
            rlVisitorResult.setVisibility(View.VISIBLE);
            ivWarnOrange.setVisibility(View.VISIBLE);
        }
        else if( "10".equals(statusdes)){
            statusdes = "红码";
            tvVisitorStatus.setTextColor(ResUtils.getColor(R.color.warning));
            rlVisitorResult.setVisibility(View.VISIBLE);
            ivWarnRed.setVisibility(View.VISIBLE);
        }
        tvVisitorStatus.setText(statusdes);
        // The place text is place, a dash, then district, street and number joined without
        // separators. A missing key appears as the text null, because string concatenation writes
        // null that way.
        tvPlace.setText(resultMap.get("place")+"-"+resultMap.get("placecodedes")+resultMap.get("placestreetdes")+resultMap.get("placestreetnum"));
    }

    @OnClick({R.id.rbType01,R.id.rbType02,R.id.rbType03,R.id.rbType04,R.id.rbType99})
    void changeRadios(RadioButton radioButton){
        // Clearing all the radios first makes the clicked one the only checked button.
        unCheck();
        radioButton.setChecked(true);
        visitorType = radioButton.getText().toString();
        visitorTypeCode = radioButton.getTag().toString();
        if(radioButton.getId() == R.id.rbType99){
            rlVisitorOtherdes.setVisibility(View.VISIBLE);
        }else{
            // Leaving type 99 hides and empties the description, so stale text isn't submitted
            // with another type.
            rlVisitorOtherdes.setVisibility(View.GONE);
            etVisitorOtherdes.setText("");
        }
    }

    /**
     * 显示来访类型切换器
     */
    private void showTypePickerView() {
        if (gettedTypes) {
            typesOptions.show();
        }else{
            presenter.getVisitorTypeList();
        }
    }

    private void submitVisitorInfo(){
        // Values come straight from resultMap, except the status label, the type code and text,
        // and the two texts typed on this screen. Longitude and latitude are sent as locationx and
        // locationy.
        Map<String,String> params = new HashMap<>(1);
        // 访客姓名
        params.put("name",resultMap.get("name"));
        //身份证号码
        params.put("cid",resultMap.get("cid"));
        //手机号码
        params.put("mobile",resultMap.get("mobile"));
        //绿码00,黄码01,红码10
        params.put("status",resultMap.get("type"));
        //码描述
        params.put("statusdes",statusdes);
        //来访类型code
        params.put("visitortype",visitorTypeCode);
        //来访类型text
        params.put("visitortypedes",visitorType);
        //来访类型为"其他"的部分
        params.put("visitortypememo",etVisitorOtherdes.getText().toString());
        params.put("locationx",resultMap.get("longitude"));
        params.put("locationy",resultMap.get("latitude"));
        //placecode
        params.put("placecode",resultMap.get("placecode"));
        //placecodedes
        params.put("placecodedes",resultMap.get("placecodedes"));
        //placestreet
        params.put("placestreet",resultMap.get("placestreet"));
        //placestreetdes
        params.put("placestreetdes",resultMap.get("placestreetdes"));
        //placenum
        params.put("placenum",resultMap.get("placestreetnum"));
        //place
        params.put("place",resultMap.get("place"));
        params.put("checkresult",etVisitorResult.getText().toString());
        presenter.submitVisitorInfo(params);
    }

    public Map<String, String> getResultMap() {
        return resultMap;
    }

    /**
     * Must be called before the view is created. The map is stored as given.
     */
    public void setResultMap(Map<String, String> resultMap) {
        this.resultMap = resultMap;
    }

    @Override
    public void onGetVisitorTypeListSucc(PagedataModel<DicdataModel> data) {

    }

    /**
     * 提交访客信息成功
     */
    @Override
    public void onSubmitSucc() {
        // The dialog can't be cancelled, so the user must press OK, which pops this fragment off
        // the back stack.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("提交成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CheckInFragment.this.getFragmentManager().popBackStack();
                    }
                })
                .cancelable(false)
                .show();
    }

    public void unCheck() {
        for(RadioButton radioButton : radios){
            radioButton.setChecked(false);
        }
    }

    /**
     * Masks the middle digits of an ID number. With 18 characters it keeps the first six and the
     * last four, so 123456789012345678 becomes 123456********5678. With 15 characters it keeps the
     * first six and the last three. Any other length, and empty or null input, gives an empty
     * string.
     */
    private String handleCid(String cid){
        String handleCid = "";
        if(StringUtils.isEmpty(cid)){
            return handleCid;
        }

        if(cid.length() == 18){
            handleCid = cid.substring(0,6)+"********"+cid.substring(14);
        } else if(cid.length() == 15){
            handleCid = cid.substring(0,6)+"******"+cid.substring(12);
        }
        return handleCid;
    }

    private String handleMobile(String mobile){
        String handleMobile = "";
        if(StringUtils.isEmpty(mobile)){
            return  handleMobile;
        }

        // Only 11-character numbers are masked, keeping three leading and four trailing digits, so
        // 12345678901 becomes 123****8901. Other lengths show nothing.
        if (mobile.length() == 11){
            handleMobile = mobile.substring(0,3) + "****" + mobile.substring(7);
        }
        return handleMobile;
    }
}
