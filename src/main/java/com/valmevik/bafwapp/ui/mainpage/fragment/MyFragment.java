/*
 * Shows the user page: login and logout buttons plus items for settings, attendance, entry and
 * about. initView sets their visibility from the token, expiration and usertype stored in the
 * UserInfo preferences. The entry item starts a QR scan. onActivityResult splits the scan into an
 * id and a name, asks for confirmation, and hands the id to the presenter, which reports back
 * through onQrcodeEntrySucc or onQrcodeEntryError. Logout clears UserInfo, stops the front service
 * and opens MainActivity. startLocation sets up a repeating location client whose listener stores
 * the country, province and city under location.
 */
package com.valmevik.bafwapp.ui.mainpage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.leon.lib.settingview.LSettingItem;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.service.FrontService;
import com.valmevik.bafwapp.ui.clock.activity.ClockActivity;
import com.valmevik.bafwapp.ui.loginreg.activity.LoginActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.AboutActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.MainActivity;
import com.valmevik.bafwapp.ui.mainpage.activity.SettingActivity;
import com.valmevik.bafwapp.ui.mainpage.presenter.MyPresenter;
import com.valmevik.bafwapp.ui.mainpage.view.MyView;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MyFragment extends BaseFragment<MyPresenter> implements MyView {

    /**
     * Passed to the scan activity. onActivityResult acts only on results carrying this code.
     */
    public static final int REQUEST_CODE = 111;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.lsi_setting)
    LSettingItem lsi_setting;//通用设置
    @BindView(R.id.lsi_clock)
    LSettingItem lsi_clock;//考勤
    @BindView(R.id.lsi_entry)
    LSettingItem lsi_entry;//入职
    @BindView(R.id.lsi_about)
    LSettingItem lsi_about;//关于

    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.bt_logout)
    Button bt_logout;

    /**
     * Created and shown by startLocation, and dismissed in the location listener.
     */
    private MiniLoadingDialog mWaitingDialog;
    private SharedPreferences sharedPreferences;
    private String username;//用户名
    /**
     * Written in onActivityResult and read later by the confirm callback, so a newer scan replaces
     * the id that will be sent.
     */
    private String[] qrcodeArr;//扫码结果

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected MyPresenter createPresenter() {
        // The presenter gets this fragment as its view, so entry results return through
        // onQrcodeEntrySucc and onQrcodeEntryError.
        return new MyPresenter(this);
    }

    @Override
    protected void addListener() {
        // None of the four item handlers uses the boolean argument.
        lsi_setting.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean b) {
                startActivity(new Intent(MyFragment.this.getActivity(), SettingActivity.class));
            }
        });
        lsi_clock.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean b) {
                // Clock and entry are checked against AppApplication.loginValidate at click time.
                // If it returns false, a toast is shown and nothing opens, even when the item is
                // visible.
                if (!AppApplication.loginValidate()) {
                    XToastUtils.toast("请先登录");
                    return;
                }
                startActivity(new Intent(MyFragment.this.getActivity(), ClockActivity.class));
            }
        });
        lsi_entry.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean b) {
                if (!AppApplication.loginValidate()) {
                    XToastUtils.toast("请先登录");
                    return;
                }
                // XQRCode模式自定义扫码
                CustomCaptureActivity.start(MyFragment.this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
            }
        });
        lsi_about.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean b) {
                startActivity(new Intent(MyFragment.this.getActivity(), AboutActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // The same UserInfo file that logout clears and the location listener writes to.
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        //判断是否登录
        if (!StringUtils.isEmpty(token)) {
            //判断登录是否过期
            long expiration = sharedPreferences.getLong("expiration", 0);
            // Expiration is compared with the current time in milliseconds. A missing value
            // defaults to 0, so a token without one counts as expired: 0 < now, and the login
            // button shows.
            if (expiration < new Date().getTime()) {
                bt_login.setVisibility(View.VISIBLE);
                bt_logout.setVisibility(View.GONE);
            } else {
                bt_login.setVisibility(View.GONE);
                bt_logout.setVisibility(View.VISIBLE);
            }
            String usertype = sharedPreferences.getString("usertype", "");
            // usertype decides the two items: "10" shows both, "41", "42" and "50" hide both, and
            // "30" shows only entry. Any other value, including the empty default, leaves both as
            // the layout set them.
            if ("10".equals(usertype)) {
                lsi_clock.setVisibility(View.VISIBLE);
                lsi_entry.setVisibility(View.VISIBLE);
            } else if ("41".equals(usertype) || "42".equals(usertype)) {
                lsi_clock.setVisibility(View.GONE);
                lsi_entry.setVisibility(View.GONE);
            } else if ("30".equals(usertype)) {
                lsi_clock.setVisibility(View.GONE);
                lsi_entry.setVisibility(View.VISIBLE);
            } else if ("50".equals(usertype)) {
                lsi_clock.setVisibility(View.GONE);
                lsi_entry.setVisibility(View.GONE);
            }
        } else {
            // With no token, the entry item keeps its layout visibility. Tapping it is still
            // refused by the login check.
            bt_login.setVisibility(View.VISIBLE);
            bt_logout.setVisibility(View.GONE);
            lsi_clock.setVisibility(View.GONE);
            //未登录
        }
        //获取登录用户名
        username = sharedPreferences.getString("username", "");
        mTitleBar.setLeftImageDrawable(null);//取消返回图标
    }

    @Override
    public void onQrcodeEntrySucc() {
        // Neither result dialog can be cancelled by back or an outside touch, so the OK button is
        // the way out. Its callback does nothing further.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("申请成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .cancelable(false)
                .show();
    }

    @Override
    public void onQrcodeEntryError(String ErrMsg) {
        // The presenter's message is shown unchanged as the dialog content.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_warning)
                .title(R.string.tip_errors)
                .content(ErrMsg)
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .cancelable(false)
                .show();
    }

    @OnClick({R.id.bt_login, R.id.bt_logout})
    public void onLogoutClicked(View view) {
        // One handler serves both buttons and tells them apart by view id.
        switch (view.getId()) {
            case R.id.bt_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.bt_logout:
                new MaterialDialog.Builder(getContext())
                        .content(R.string.tip_logout)
                        .positiveText(R.string.lab_yes)
                        .negativeText(R.string.lab_no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // commit writes at once, and clear drops every UserInfo key,
                                // including token, expiration, usertype and location. The next
                                // initView therefore shows the logged-out state.
                                getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().clear().commit();
                                FrontService.stopService(getActivity());
                                // The buttons switch immediately, so this page shows the
                                // logged-out state before MainActivity is opened.
                                bt_logout.setVisibility(View.GONE);
                                bt_login.setVisibility(View.VISIBLE);
                                startActivity(new Intent(getActivity(), MainActivity.class));
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The dialog cannot be cancelled, so it stays up until the location listener dismisses it.
        mWaitingDialog = WidgetUtils.getMiniLoadingDialog(getContext(),
                getString(R.string.location_waiting_message));
        mWaitingDialog.setCancelable(false);
        mWaitingDialog.show();

        //初始化定位
        try {
            // The privacy agreement and display flags go to the location SDK before the client is
            // built. Errors while building it are only logged.
            AMapLocationClient.updatePrivacyAgree(getContext(), true);
            AMapLocationClient.updatePrivacyShow(getContext(), true, true);
            mLocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            Log.e("MyFragment", "定位组件初始化失败：" + e.getMessage());
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);//设置是否单次定位，true=是，false=不是
        mLocationOption.setWifiActiveScan(true);//设置是否强制主动刷新WiFi，打开可提高WiFi定位精准度，位置变化不大情况下获取的WiFi是缓存的
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置
        // 1200000 ms is 20 minutes between fixes, and with one-shot location off the fixes keep
        // repeating.
        mLocationOption.setInterval(1200000L);//设置定位间隔,单位毫秒,默认为2000ms，最低1000ms
        mLocationOption.setOnceLocation(false);//设置是否单次定位，可获取当前最新定位并不会再连续的返回结果
        mLocationOption.setOnceLocationLatest(false);//设置是否在单次定位的时候等待WiFi扫描结果返回后再返回结果
        mLocationOption.setWifiScan(true);//设置是否开启Wi-Fi扫描，如果设置为false时同时会停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mLocationOption.setLocationCacheEnable(true);//设置是否使用缓存定位
        // The options must be applied before startLocation below, which uses them.
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数

        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a nonzero error code skips saving, but the dialog is still
            // dismissed and the toast still shown.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取定位类型
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The parts are joined with no separator: country A, province B and city C
                    // give ABC.
                    String address = amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity();//获取主要地址
                    //保存定位信息
                    SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stored in UserInfo, so logout's clear also removes it.
                    editor.putString("location", address);
                    editor.commit();
                    System.out.println("所在城市：" + amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity());
                } else {
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("info", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
            // Runs on every repeated fix, so the toast comes back about every 20 minutes while the
            // client runs.
            mWaitingDialog.dismiss();
            XToastUtils.toast("已重新定位");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scans for REQUEST_CODE that return RESULT_OK with data are handled. Anything else
        // is ignored after the super call.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 成功, 2 失败
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                // The scan must read id,name. For example, "12,Shop" splits into ["12","Shop"]. A
                // text with no comma, or with two or more commas, is rejected as a bad code.
                qrcodeArr = result.split(",");
                if (qrcodeArr.length != 2) {
                    XToastUtils.error("错误的二维码");
                    return;
                }
                // The second part appears only in the confirmation text.
                String content = "您是否确定申请入职【" + qrcodeArr[1] + "】";
                new MaterialDialog.Builder(getContext())
                        .content(content)
                        .positiveText(R.string.lab_yes)
                        .negativeText(R.string.lab_no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Map<String, String> param = new HashMap<>();
                                // Only the first part is sent, as sscid.
                                param.put("sscid", qrcodeArr[0]);
                                presenter.qrcodeEntry(param);
                            }
                        })
                        .show();
            } else if (bundle.getInt("result_type") == 2) {
                XToastUtils.toast("解析二维码失败", 1);
            }
        }
    }

}
