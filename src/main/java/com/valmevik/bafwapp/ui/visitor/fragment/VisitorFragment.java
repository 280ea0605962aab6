/*
 * Lets the user save a visiting place (name, administrative code, street, door number) in
 * SharedPreferences, scan a QR code, and then open a check-in page with the scanned person and the
 * device location. The settings dialog fills the place fields from typed text and two bottom-sheet
 * pickers loaded from bundled JSON, and the street picker can be filtered by typing or jumped
 * through by letter. A scan flows from onActivityResult to presenter.checkSsm, back to
 * onCheckSsmSucc, which fills resultMap and starts location. The location listener adds
 * coordinates and place fields, then goCheck opens the check-in fragment. The place fields and
 * resultMap are shared across all these steps.
 */
package com.valmevik.bafwapp.ui.visitor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.ui.visitor.adapter.CodelistAdapter;
import com.valmevik.bafwapp.ui.visitor.adapter.SortAdaper;
import com.valmevik.bafwapp.ui.visitor.model.SsmResultModel;
import com.valmevik.bafwapp.ui.visitor.presenter.VisitorPresenter;
import com.valmevik.bafwapp.ui.visitor.view.VisitorView;
import com.valmevik.bafwapp.utils.GetJsonDataUtil;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Also serves as the TextWatcher of the street search box, so afterTextChanged below drives the
 * street list filtering.
 */
public class VisitorFragment extends BaseFragment<VisitorPresenter> implements VisitorView, TextWatcher {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rl_scanbtn)
    RelativeLayout rlScanbtn;
    @BindView(R.id.bt_setting)
    XUIAlphaButton btSetting;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    private MiniLoadingDialog mWaitingDialog;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Current place fields, shared by the settings dialog, the pickers and the location listener;
     * an empty string means not set.
     */
    private String visitorplace = "";
    private String placecode = "";
    private String placecodedes = "";
    private String placestreet = "";
    private String placestreetdes = "";
    private String placestreetnum = "";
    /**
     * Accumulates the scanned person's fields and the location fields for the check-in page. It is
     * never cleared, so each scan overwrites the same keys.
     */
    private Map<String, String> resultMap = new HashMap<>();

    /**
     * Built on first use and then reused, so its views and listeners persist between openings.
     */
    private MaterialDialog setDialog;
    private MaterialEditText metPlace;
    private MaterialEditText metNumber;
    private XUIAlphaButton btCodepicker;
    private XUIAlphaButton btStreetpicker;
    private SharedPreferences sharedPreferences;
    /**
     * Both picker sheets are created on their first tap and reused afterwards, keeping the parsed
     * list.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomCodeDialog;


    private SortAdaper mSortAdaper;
    private CodelistAdapter mCodeAdaper;
    /**
     * The picker lists hold parsed DicdataModel entries. streetsListShow is whatever the street
     * sheet currently displays, and both the sidebar and item clicks index into it.
     */
    private List<DicdataModel> codesList = new ArrayList<>();
    private List<DicdataModel> streetsList = new ArrayList<>();
    private List<DicdataModel> streetsListShow = new ArrayList<>();
    private SideBarLayout sidebar;

    /**
     * -1 means no reported scroll state. onScrolled does nothing while it holds -1, and it is
     * reset to -1 once scrolling goes idle.
     */
    private int mScrollState = -1;

    /**
     * 高德定位回调接口实现
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    String latitude = aMapLocation.getLatitude() + "";
                    String longitude = aMapLocation.getLongitude() + "";

                    // The place fields are copied at location time, so a setting saved between the
                    // scan and the fix is what check-in receives.
                    resultMap.put("latitude", latitude);
                    resultMap.put("longitude", longitude);
                    resultMap.put("place", visitorplace);
                    resultMap.put("placecode", placecode);
                    resultMap.put("placecodedes", placecodedes);
                    resultMap.put("placestreet", placestreet);
                    resultMap.put("placestreetdes", placestreetdes);
                    resultMap.put("placestreetnum", placestreetnum);

                    //进入登记页面
                    goCheck();
                    //定位完成后停止定位
                    mLocationClient.stopLocation();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("info", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // Stopping on failure also keeps the continuous client from retrying on its
                    // own.
                    mLocationClient.stopLocation();

                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_warning)
                            .title(R.string.tip_infos)
                            .content(R.string.visitor_locationerror_tip)
                            .positiveText(R.string.lab_submit)
                            .show();
                }
            }
            mWaitingDialog.dismiss();
        }
    };
    /**
     * Identifies the scanner's result in onActivityResult.
     */
    public static final int REQUEST_CODE = 111;


    @Override
    protected VisitorPresenter createPresenter() {
        return new VisitorPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor;
    }

    @Override
    protected void addListener() {
        // The title bar's back button closes the whole host activity rather than popping a
        // fragment.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Place settings live in the private "PlaceInfo" preferences file, under the same six keys
        // that readPlace reads and the dialog's positive button writes.
        sharedPreferences = getActivity().getSharedPreferences("PlaceInfo", Context.MODE_PRIVATE);
        readPlace();
        // Only name, code, street and number are checked; the two description fields are not
        // required here.
        if (!StringUtils.isEmpty(visitorplace) && !StringUtils.isEmpty(placecode) && !StringUtils.isEmpty(placestreet) && !StringUtils.isEmpty(placestreetnum)) {
            // Descriptions and number are joined without separators. For example "Cafe", "Central
            // District", "Park Road", "8" give "Cafe-Central DistrictPark Road8".
            String placeText = visitorplace + "-" + placecodedes + placestreetdes + placestreetnum;
            tvPlace.setText(placeText);
        } else {
            tvPlace.setText("暂未设置");
        }
    }

    /**
     * The place fields as last saved, so a cancelled edit leaves nothing behind.
     */
    private void readPlace() {
        // A missing key yields an empty string, which every check in this class treats as not set.
        visitorplace = sharedPreferences.getString("visitorplace", "");
        placecode = sharedPreferences.getString("placecode", "");
        placecodedes = sharedPreferences.getString("placecodedes", "");
        placestreet = sharedPreferences.getString("placestreet", "");
        placestreetdes = sharedPreferences.getString("placestreetdes", "");
        placestreetnum = sharedPreferences.getString("placestreetnum", "");
    }

    /**
     * A single handler dispatches on the view id for both the settings button and the scan area.
     */
    @OnClick({R.id.bt_setting, R.id.rl_scanbtn})
    public void onSubmitClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_setting:
                showSetplaceDialog();
                break;
            case R.id.rl_scanbtn:
                // Scanning is blocked with a tip until the same four fields that initView checks
                // are all set.
                if (StringUtils.isEmpty(visitorplace) || StringUtils.isEmpty(placecode) || StringUtils.isEmpty(placestreet) || StringUtils.isEmpty(placestreetnum)) {
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.visitor_placeset_tip)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                startScan();
                break;
        }
    }


    private void startScan() {
        CustomCaptureActivity.setHandleLink(false);
        // The result comes back to onActivityResult under REQUEST_CODE.
        CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's request, a successful result and non-null data are handled;
        // anything else is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries the decoded text to the presenter, and 2 gives a toast.
                // Any other value is ignored silently.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_data");
                    presenter.checkSsm(result);
                } else if (bundle.getInt("result_type") == 2) {
                    XToastUtils.toast("解析二维码失败", 1);
                }
            }
        }
    }

    /**
     * Builds the settings dialog once, wiring its buttons and pickers, and on later calls just
     * shows it again.
     */
    private void showSetplaceDialog() {
        if (setDialog == null) {
            setDialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.dialog_visitorplace_setting, true)
                    .title("场所名称设置")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The typed values are written into the fields before validation. If a
                            // check fails they stay in memory unsaved until cancel's readPlace
                            // restores them.
                            visitorplace = metPlace.getText().toString();
                            placestreetnum = metNumber.getText().toString();

                            // Checks run in order (name, code, street, number). The first empty
                            // one shows a warning and returns, and autoDismiss(false) keeps the
                            // dialog open for correction.
                            if (StringUtils.isEmpty(visitorplace)) {
                                new MaterialDialog.Builder(getContext())
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("场所名称未填写")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }

                            // placecode and placestreet come only from the picker sheets, not from
                            // typed text.
                            if (StringUtils.isEmpty(placecode)) {
                                new MaterialDialog.Builder(getContext())
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("行政区划未选择")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }

                            if (StringUtils.isEmpty(placestreet)) {
                                new MaterialDialog.Builder(getContext())
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("街路巷未选择")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }

                            if (StringUtils.isEmpty(placestreetnum)) {
                                new MaterialDialog.Builder(getContext())
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("门牌号未填写")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }

                            String placeText = visitorplace + "-" + placecodedes + placestreetdes + placestreetnum;
                            tvPlace.setText(placeText);

                            // commit writes synchronously, so initView in a later session reads
                            // these exact values.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("placecode", placecode);
                            editor.putString("placecodedes", placecodedes);
                            editor.putString("placestreet", placestreet);
                            editor.putString("placestreetdes", placestreetdes);
                            editor.putString("placestreetnum", placestreetnum);
                            editor.putString("visitorplace", visitorplace);
                            editor.commit();
                            // With autoDismiss off, the dialog closes only through these explicit
                            // dismiss calls.
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Reloading from preferences discards any picks and typing made since
                            // the last save, then the views are reset to match.
                            readPlace();
                            metPlace.setText(visitorplace);
                            metNumber.setText(placestreetnum);
                            if (!StringUtils.isEmpty(placecodedes)) {
                                btCodepicker.setText(placecodedes);
                            }
                            if (!StringUtils.isEmpty(placestreetdes)) {
                                btStreetpicker.setText(placestreetdes);
                            }
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
            // The views are looked up after show(), once the custom view exists. The button
            // callbacks above use these fields only when clicked, which is after these
            // assignments.
            metPlace = setDialog.findViewById(R.id.met_place);
            metPlace.setText(visitorplace);

            metNumber = setDialog.findViewById(R.id.met_number);
            metNumber.setText(placestreetnum);

            btCodepicker = setDialog.findViewById(R.id.btCodepicker);
            if (!StringUtils.isEmpty(placecodedes)) {
                btCodepicker.setText(placecodedes);
            }
            btCodepicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap builds and shows the sheet; later taps only reopen it.
                    if (bottomCodeDialog == null) {
                        showBottomCodeListDialog();
                    } else {
                        bottomCodeDialog.show();
                    }
                }
            });

            btStreetpicker = setDialog.findViewById(R.id.btStreetpicker);
            if (!StringUtils.isEmpty(placestreetdes)) {
                btStreetpicker.setText(placestreetdes);
            }
            btStreetpicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheetDialog == null) {
                        showBottomStreetListDialog();
                    } else {
                        bottomSheetDialog.show();
                    }
                }
            });
        } else {
            setDialog.show();
        }
    }

    /**
     * Loads codes.json through GetJsonDataUtil, parses it with Gson into DicdataModel entries, and
     * lists them. A tap only updates the in-memory code fields and the button label; saving waits
     * for the dialog's positive button.
     */
    private void showBottomCodeListDialog() {
        bottomCodeDialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_code_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

        String codes = GetJsonDataUtil.getJson("codes.json", getContext());
        codesList = new Gson().fromJson(codes, new TypeToken<List<DicdataModel>>() {
        }.getType());
        mCodeAdaper = new CodelistAdapter(codesList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mCodeAdaper);
        recyclerView.setNestedScrollingEnabled(false);
        // 点击事件
        mCodeAdaper.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // 点击信息
                placecode = codesList.get(position).getItemcode();
                placecodedes = codesList.get(position).getItemtext();
                btCodepicker.setText(codesList.get(position).getItemtext());
                bottomCodeDialog.dismiss();
            }
        });

        bottomCodeDialog.setContentView(dialogView);
        bottomCodeDialog.setCancelable(true);
        bottomCodeDialog.setCanceledOnTouchOutside(true);
        bottomCodeDialog.show();
    }

    /**
     * Loads streets.json and shows it in an expanded sheet with a search box, a letter sidebar and
     * a close button. A tap sets placestreet and placestreetdes from the currently shown list.
     */
    private void showBottomStreetListDialog() {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_street_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        sidebar = dialogView.findViewById(R.id.sidebar);
        ImageView back = dialogView.findViewById(R.id.iv_back);
        EditText edit = dialogView.findViewById(R.id.edt_search);

        String streets = GetJsonDataUtil.getJson("streets.json", getContext());
        streetsList = new Gson().fromJson(streets, new TypeToken<List<DicdataModel>>() {
        }.getType());
        // Both fields point at the same list object until the first search replaces
        // streetsListShow.
        streetsListShow = streetsList;
        mSortAdaper = new SortAdaper(streetsList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mSortAdaper);
        recyclerView.setNestedScrollingEnabled(false);
        // The fragment itself receives text changes, so the filtering lives in afterTextChanged.
        edit.addTextChangedListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        sidebar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first shown item whose spelling starts with the touched letter,
                // ignoring case. For example, touching "B" with "beijinglu" at index 4 as the
                // first match puts index 4 at the top; with no match nothing moves. Each itemspell
                // must be non-empty, since charAt(0) is read.
                for (int i = 0; i < streetsListShow.size(); i++) {
                    // 移动拼音匹配的数据到首字段
                    String han = streetsListShow.get(i).getItemspell().charAt(0) + "";
                    if (han.toUpperCase().equals(word)) {
                        //匹配第一次出现的位置
                        // RecyclerView的LayoutManager
                        LinearLayoutManager mLayoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The state value feeds the guard in onScrolled.
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without a reported scroll state the sidebar is left unchanged.
                if (mScrollState == -1) {
                    return;
                }
                //  LinearLayoutManger继承LayoutManger
                LinearLayoutManager layoutManager = null;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // 判断manger类型
                if (manager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) manager;
                }
                // 获取第一个可见的item
                int firstVisible = 0;
                if (layoutManager != null) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                }
                // 获取第一个可见的item对应的字母
                if (firstVisible >= 0 && firstVisible < streetsListShow.size()) {
                    String han = streetsListShow.get(firstVisible).getItemspell().charAt(0) + "";
                    sidebar.OnItemScrollUpdateText(han.toUpperCase());
                }

                // 松手操作：  IDLE = 0;//当屏幕停止滚动时为0；
                if (mScrollState == 0) {
                    mScrollState = -1;
                }
            }
        });


        mSortAdaper.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // 点击信息
                placestreet = streetsListShow.get(position).getItemcode();
                placestreetdes = streetsListShow.get(position).getItemtext();
                btStreetpicker.setText(streetsListShow.get(position).getItemtext());
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(dialogView);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView. Setting STATE_EXPANDED opens the sheet at full height instead of its
        // peek height.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialogView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    @Override
    public void onCheckSsmSucc(SsmResultModel checkResult) {
        if (checkResult.getStatus() != 200) {
            showError(checkResult.getMsg());
        } else {
            Map<String, String> data = checkResult.getData();
            // Response keys xm, zjhm, phone and type are stored under name, cid, mobile and type
            // for the check-in page.
            resultMap.put("name", data.get("xm"));
            resultMap.put("cid", data.get("zjhm"));
            resultMap.put("mobile", data.get("phone"));
            resultMap.put("type", data.get("type"));

            // 开启定位
            startLocation();
        }
    }

    /**
     * 进入登记页面
     */
    private void goCheck() {
        // The new page receives this fragment's resultMap field itself, under the tag
        // "checkInFrag".
        CheckInFragment checkInFragment = new CheckInFragment();
        checkInFragment.setResultMap(resultMap);
        // One transaction adds the page, hides this fragment and is recorded on the back stack.
        // Back therefore removes the added fragment and shows this one again.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.back_right_out, R.anim.back_left_in, R.anim.push_left_out)
                .addToBackStack(null).add(R.id.fragment_container, checkInFragment, "checkInFrag").hide(this).commit();
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // The dialog cannot be cancelled by the user and stays until the location listener
        // dismisses it.
        mWaitingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), getString(R.string.visitor_location_waiting_message));
        mWaitingDialog.setCancelable(false);
        mWaitingDialog.show();
        // Any previous client is destroyed first, so only one client delivers callbacks to the
        // listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        try {
            // The privacy consent calls are made before the client is constructed, and
            // construction errors are only logged.
            AMapLocationClient.updatePrivacyAgree(getContext(), true);
            AMapLocationClient.updatePrivacyShow(getContext(), true, true);
            mLocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            Log.e("VisitorFragment", "定位组件初始化失败：" + e.getMessage());
        }
        //初始化定位参数
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位同时是否需要返回地址描述
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //使用连续
        mLocationOption.setInterval(1200000);
        // These later calls override the earlier setOnceLocation(true). The client runs
        // continuously with an interval of 1,200,000 ms (20 minutes), and the listener stops it
        // after the first result.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(false);
        mLocationOption.setWifiScan(true);
        // Cached locations are allowed, so a fix may come from cache rather than a fresh scan.
        mLocationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Releases the location client when the fragment goes away, if one was ever created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable sequence) {
        // Nothing happens while the street list is missing or empty.
        if (streetsList != null && streetsList.size() > 0) {
            String key = sequence.toString();
            Log.i("test", "------------key=" + key);

            // A non-empty key filters the list and moves the sidebar to the first match's letter.
            // Each call to matcherSearch builds a new list, so the shown list and the adapter get
            // equal but separate lists.
            if (!key.equals("")) {
                // 移动拼音匹配的数据到首字段
                if (matcherSearch(key, streetsList).size() > 0) {
                    String han = matcherSearch(key, streetsList).get(0).getItemspell().charAt(0) + "";
                    sidebar.OnItemScrollUpdateText(han.toUpperCase());
                }
                streetsListShow = matcherSearch(key, streetsList);
                mSortAdaper.refresh(matcherSearch(key, streetsList));
                mSortAdaper.notifyDataSetChanged();
            } else {
                // 显示原数据
                String han = streetsList.get(0).getItemspell().charAt(0) + "";
                sidebar.OnItemScrollUpdateText(han.toUpperCase());
                streetsListShow = streetsList;
                mSortAdaper.refresh(streetsList);
                mSortAdaper.notifyDataSetChanged();
            }
        }
    }

    /**
     * 正则匹配
     */
    public List<DicdataModel> matcherSearch(String key, List<DicdataModel> datas) {
        List<DicdataModel> results = new ArrayList<>();
        // 关键字按字面匹配，忽略大小写
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(key) + ".*", Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < datas.size(); i++) {
            Matcher matcherPinyin = pattern.matcher(datas.get(i).getItemspell());
            Matcher matcherHan = pattern.matcher(datas.get(i).getItemtext());
            if (matcherPinyin.find() || matcherHan.find()) {
                results.add(datas.get(i));
            }
        }
        return results;
    }
}
