/*
 * Drives a user settings screen: four items let a logged-in user change password, mobile number,
 * home address and bank card, and a fifth toggles a stored photo-clock flag. Each change item
 * opens a MaterialDialog that is built on first use and reused after that. Its submit button
 * checks input and passes a parameter map to the presenter. The presenter's success callbacks (the
 * SettingView methods) show a confirmation and write the new values into the "UserInfo"
 * SharedPreferences. Changing the mobile number needs an SMS code: tamp and hash from the code
 * response must be present before submit, and a 60-second countdown locks the send button. The
 * address dialog fills its pending place* fields from two bottom-sheet pickers read from bundled
 * JSON, and the street picker adds text search and a letter sidebar.
 */
package com.valmevik.bafwapp.ui.mainpage.activity;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leon.lib.settingview.LSettingItem;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseActivity;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.mainpage.presenter.SettingPresenter;
import com.valmevik.bafwapp.ui.mainpage.view.SettingView;
import com.valmevik.bafwapp.ui.visitor.adapter.CodelistAdapter;
import com.valmevik.bafwapp.ui.visitor.adapter.SortAdaper;
import com.valmevik.bafwapp.utils.GetJsonDataUtil;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements TextWatcher so that the street picker's search box can report edits to
 * afterTextChanged, which filters the street list.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView, TextWatcher {


    /**
     * Built once by showSetaddressDialog and reused, so picked and typed values persist between
     * openings; onUpdateAddrInfoSucc dismisses it.
     */
    private MaterialDialog setaddressDialog;

    /**
     * Looked up only when the mobile dialog is first built; TimeCount changes its text, colour and
     * clickability on every tick.
     */
    private RoundButton bt_smscode;
    /**
     * Set by onGetSmscodeSucc from the SMS code response and sent with the new number; reset to
     * null each time the mobile dialog is reopened, so submit then needs a fresh code request.
     */
    private String tamp;
    /**
     * Paired with tamp: it comes from the same response and is sent in the same request.
     */
    private String hash;

    private MaterialDialog setbankcardDialog;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.lsi_setpassword)
    LSettingItem lsi_setpassword;

    @BindView(R.id.lsi_setmobile)
    LSettingItem lsi_setmobile;

    @BindView(R.id.lsi_address)
    LSettingItem lsi_address;

    @BindView(R.id.lsi_bankcard)
    LSettingItem lsi_bankcard;

    @BindView(R.id.lsi_switchPhotoClock)
    LSettingItem lsi_switchPhotoClock;

    /**
     * The password fields are fetched from the dialog again on each submit and on each reopen, not
     * only once.
     */
    private MaterialEditText et_password;
    private MaterialEditText et_newpassword;
    private MaterialEditText et_repassword;
    private MaterialEditText et_newmobile;
    private MaterialEditText et_remobile;
    private MaterialEditText et_smscode;
    private MaterialEditText et_bankcardno;
    private MaterialEditText metNumber;

    private TextView tv_mobiletip;
    private TextView tv_pname;
    private MaterialDialog setpasswordDialog;
    private MaterialDialog setmobileDialog;
    /**
     * Currently bound number, read again from preferences every time the mobile dialog opens; both
     * submit and the send-code button refuse a new number equal to it.
     */
    private String mobile = "";
    /**
     * Pending number from the last send-code or submit click; written to preferences only when the
     * change-success dialog is confirmed.
     */
    private String newMobile = "";
    private SharedPreferences sharedPreferences;

    /**
     * Pending address values: initView loads them from preferences, the pickers and submit change
     * them, and onUpdateAddrInfoSucc writes them back once the server accepts them.
     */
    private String placecode = "";
    private String placecodedes = "";
    private String placestreet = "";
    private String placestreetdes = "";
    private String placestreetnum = "";
    private String bankcardno = "";

    private SortAdaper mSortAdaper;
    private CodelistAdapter mCodeAdaper;
    /**
     * Full district list, parsed from codes.json when the code sheet is first built; click
     * positions index it directly because this sheet has no filter.
     */
    private List<DicdataModel> codesList = new ArrayList<>();
    /**
     * Full street list from streets.json; search always filters from this list, not from the one
     * currently shown.
     */
    private List<DicdataModel> streetsList = new ArrayList<>();
    /**
     * List the street adapter currently shows, either the full list or the last search result;
     * click positions and sidebar scans index this list, so it must change together with the
     * adapter data.
     */
    private List<DicdataModel> streetsListShow = new ArrayList<>();

    private BottomSheetDialog bottomSheetDialog;

    private BottomSheetDialog bottomCodeDialog;

    private SideBarLayout sidebar;

    private XUIAlphaButton btCodepicker;
    private XUIAlphaButton btStreetpicker;


    /**
     * -1 means no user scroll is being tracked. While it is -1, onScrolled leaves the sidebar
     * alone; it takes RecyclerView scroll states and goes back to -1 after an idle state has been
     * handled.
     */
    private int mScrollState = -1;

    /**
     * Created together with the mobile dialog and reused; started by the send-code button.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    /**
     * The four change items share one gate: a non-empty stored token and a stored expiration, in
     * epoch milliseconds, that is not yet past. Either check failing shows the same login prompt
     * toast.
     */
    @Override
    protected void addListener() {
        lsi_setpassword.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {

            @Override
            public void click(boolean isChecked) {
                if(!StringUtils.isEmpty(sharedPreferences.getString("token",""))) {
                    // expiration defaults to 0 when missing, which is below any current time, so a
                    // token without an expiry is treated as logged out. Example: expiration one
                    // second before now also fails.
                    if(sharedPreferences.getLong("expiration",0) >= new Date().getTime()){
                        showSetpasswordDialog();
                    } else {
                        XToastUtils.toast("请先登录");
                    }
                } else {
                    XToastUtils.toast("请先登录");
                }
            }
        });

        lsi_setmobile.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {

            @Override
            public void click(boolean isChecked) {
                if(!StringUtils.isEmpty(sharedPreferences.getString("token",""))) {
                    if(sharedPreferences.getLong("expiration",0) >= new Date().getTime()){
                        showSetmobileDialog();
                    } else {
                        XToastUtils.toast("请先登录");
                    }
                } else {
                    XToastUtils.toast("请先登录");
                }
            }
        });

        lsi_address.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {

            @Override
            public void click(boolean isChecked) {
                if(!StringUtils.isEmpty(sharedPreferences.getString("token",""))) {
                    if(sharedPreferences.getLong("expiration",0) >= new Date().getTime()){
                        showSetaddressDialog();
                    } else {
                        XToastUtils.toast("请先登录");
                    }
                } else {
                    XToastUtils.toast("请先登录");
                }
            }
        });

        lsi_bankcard.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {

            @Override
            public void click(boolean isChecked) {
                if(!StringUtils.isEmpty(sharedPreferences.getString("token",""))) {
                    if(sharedPreferences.getLong("expiration",0) >= new Date().getTime()){
                        showSetbankcardDialog();
                    } else {
                        XToastUtils.toast("请先登录");
                    }
                } else {
                    XToastUtils.toast("请先登录");
                }
            }
        });

        // The photo-clock switch needs no login: its checked state is saved at once, and commit
        // writes synchronously.
        lsi_switchPhotoClock.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("photoclock",isChecked);
                editor.commit();
            }
        });
    }




    /**
     * Besides setting up views, this assigns sharedPreferences, which every click handler and
     * dialog reads, so it has to run before any item can be clicked.
     */
    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);

        // Restores the saved address and card so the dialogs open already filled; the same keys
        // are written back by the success callbacks.
        placecode =  sharedPreferences.getString("addresscode", "");
        placecodedes =  sharedPreferences.getString("address", "");
        placestreet =  sharedPreferences.getString("addrstreetcode", "");
        placestreetdes =  sharedPreferences.getString("addrstreet", "");
        placestreetnum =  sharedPreferences.getString("addressdetail", "");
        bankcardno =  sharedPreferences.getString("bankcardno", "");

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Visibility is chosen by the stored usertype code: "50" hides only the photo-clock item;
        // "21", "22" and "23" also hide the address and bank-card items; any other value keeps all
        // items and turns the switch on when the saved flag is true.
        String usertype = sharedPreferences.getString("usertype","");
        if("50".equals(usertype)){
            lsi_switchPhotoClock.setVisibility(View.GONE);
        } else if("21".equals(usertype) || "22".equals(usertype) || "23".equals(usertype)){
            lsi_address.setVisibility(View.GONE);
            lsi_bankcard.setVisibility(View.GONE);
            lsi_switchPhotoClock.setVisibility(View.GONE);
        } else {
            if(sharedPreferences.getBoolean("photoclock",false)){
                lsi_switchPhotoClock.clickOn();
            }
        }
    }
    /**
     * autoDismiss(false) keeps the dialog open when validation or a comparison fails. It closes
     * through cancel or when the success confirmation is accepted. Reopening clears all three
     * fields.
     */
    private void showSetpasswordDialog() {
        if(null == setpasswordDialog) {
            setpasswordDialog =  new MaterialDialog.Builder(this)

                    .customView(R.layout.dialog_setpassword, true)
                    .title("设置密码")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The custom view is inflated by the builder, so the fields are looked
                            // up from the dialog inside the callback.
                            et_password = (MaterialEditText) dialog.findViewById(R.id.et_password);
                            et_newpassword = (MaterialEditText) dialog.findViewById(R.id.et_newpassword);
                            et_repassword = (MaterialEditText) dialog.findViewById(R.id.et_repassword);


                            // Layout validators run first; the checks below then need the new
                            // password to differ from the old one and the confirmation to match,
                            // in that order.
                            if(dialogValidate()){

                                String password = et_password.getText().toString();
                                String newpassword = et_newpassword.getText().toString();
                                String repassword = et_repassword.getText().toString();

                                if(newpassword.equals(password)){
                                    XToastUtils.toast("新密码必须与旧密码不同");
                                    return;
                                }
                                if(!repassword.equals(newpassword)){
                                    XToastUtils.toast("两次输入的密码不一致");
                                    return;
                                }

                                // Only the old and new passwords are sent; the confirmation is
                                // used only locally.
                                Map<String,String> params = new HashMap<>();
                                params.put("password",password);
                                params.put("newpassword",newpassword);

                                presenter.setPassword(params);
                            }

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
        } else {
            // Reuse path: clears the previous entries before showing again.
            et_password = (MaterialEditText) setpasswordDialog.findViewById(R.id.et_password);
            et_newpassword = (MaterialEditText) setpasswordDialog.findViewById(R.id.et_newpassword);
            et_repassword = (MaterialEditText) setpasswordDialog.findViewById(R.id.et_repassword);

            et_password.setText("");
            et_newpassword.setText("");
            et_repassword.setText("");

            setpasswordDialog.show();
        }
    }

    private void showSetmobileDialog() {

        mobile = sharedPreferences.getString("mobile","");
        if(null == setmobileDialog) {
            setmobileDialog =  new MaterialDialog.Builder(this)

                    .customView(R.layout.dialog_setmobile, true)
                    .title("修改手机号")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // An empty tamp means no SMS code response has arrived since the
                            // dialog was opened, so the user is asked to request a code first.
                            if(StringUtils.isEmpty(tamp)){
                                XToastUtils.toast("请先获取验证码");
                                return;
                            }
                            // Checks run in this order: code field, new number, repeated number,
                            // then number differs from current, then both entries match. The first
                            // failure stops the submit.
                            if(!et_smscode.validate()){
                                return;
                            }

                            if(!et_newmobile.validate()){
                                return;
                            }
                            if(!et_remobile.validate()){
                                return;
                            }

                            String smscode = et_smscode.getText().toString();
                            newMobile = et_newmobile.getText().toString();
                            String remobile = et_remobile.getText().toString();

                            if(newMobile.equals(mobile)) {
                                XToastUtils.toast("当前绑定手机号和更换手机号为同一号码，无需更改！");
                                return;
                            }

                            if(!newMobile.equals(remobile)){
                                XToastUtils.toast("两次输入的手机号不一致");
                                return;
                            }

                            // tamp and hash from the code response go together with the typed code
                            // and the new number.
                            Map<String,String> params = new HashMap<>();
                            params.put("mobile",newMobile);
                            params.put("tamp",tamp);
                            params.put("hash",hash);
                            params.put("smscode",smscode);

                            presenter.setNewMobile(params);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();


            // These lookups come after show() and happen only on the first build; the fields keep
            // the views for later openings.
            tv_mobiletip = (TextView) setmobileDialog.findViewById(R.id.tv_mobiletip);
            tv_mobiletip.setText("当前绑定手机号：" + mobile);

            // Counts down about 60 seconds with one tick per second; TimeCount shows the remaining
            // seconds on the send button.
            time = new TimeCount(60000, 1000);//构造CountDownTimer对象
            bt_smscode = (RoundButton)setmobileDialog.findViewById(R.id.bt_smscode);

            // Checks the same number rules as submit except the code. It then asks for a code and
            // starts the countdown at once, without waiting for the reply; onGetSmscodeError stops
            // the countdown if the request fails.
            bt_smscode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(!et_newmobile.validate()){
                        return;
                    }
                    if(!et_remobile.validate()){
                        return;
                    }

                    newMobile = et_newmobile.getText().toString();
                    String remobile = et_remobile.getText().toString();

                    if(newMobile.equals(mobile)) {
                        XToastUtils.toast("当前绑定手机号和更换手机号为同一号码，无需更改！");
                        return;
                    }

                    if(!newMobile.equals(remobile)){
                        XToastUtils.toast("两次输入的手机号不一致");
                        return;
                    }

                    presenter.getSmsCode(newMobile);
                    time.start();
                }
            });

            // Assigned after the listeners are attached; the listeners read these fields only when
            // clicked, which is after this point.
            et_smscode = (MaterialEditText) setmobileDialog.findViewById(R.id.et_smscode);
            et_newmobile = (MaterialEditText) setmobileDialog.findViewById(R.id.et_newmobile);
            et_remobile = (MaterialEditText) setmobileDialog.findViewById(R.id.et_remobile);
        } else {
            tv_mobiletip = (TextView) setmobileDialog.findViewById(R.id.tv_mobiletip);
            tv_mobiletip.setText("当前绑定手机号：" + mobile);

            et_smscode.setText("");
            et_newmobile.setText("");
            et_remobile.setText("");
            newMobile = "";
            tamp = null;
            hash = null;

            setmobileDialog.show();
        }
    }



    /**
     * The confirmation cannot be cancelled, so OK is the only way out; pressing it closes the
     * password dialog.
     */
    @Override
    public void onSetpasswordSucc() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The password is not kept on the device; an older stored copy is removed.
        editor.remove("password");
        editor.commit();

        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("设置成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        setpasswordDialog.dismiss();
                    }
                })
                .cancelable(false).show();
    }

    /**
     * The new address is saved to preferences only when OK is pressed on this confirmation;
     * cancelable(false) makes that press the only way to close it, so the save always runs before
     * the address dialog closes.
     */
    @Override
    public void onUpdateAddrInfoSucc() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("更新住址信息成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("addresscode",placecode);
                        editor.putString("address",placecodedes);
                        editor.putString("addrstreetcode",placestreet);
                        editor.putString("addrstreet",placestreetdes);
                        editor.putString("addressdetail",placestreetnum);
                        editor.commit();
                        setaddressDialog.dismiss();
                    }
                })
                .cancelable(false).show();
    }

    /**
     * Like the address callback: the card number is saved and the bank dialog closed when OK is
     * pressed.
     */
    @Override
    public void onUpdateBankInfoSucc() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("更新银行卡信息成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("bankcardno",bankcardno);
                        editor.commit();
                        setbankcardDialog.dismiss();
                    }
                })
                .cancelable(false).show();
    }

    /**
     * Keeps the values that the mobile submit needs; until this runs, submit asks for a code
     * first.
     */
    @Override
    public void onGetSmscodeSucc(SmscodeModel result) {
        tamp = result.getTamp();
        hash = result.getHash();
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so it is called directly to make the send
     * button clickable again right away.
     */
    @Override
    public void onGetSmscodeError(String message) {
        time.cancel();
        time.onFinish();

        showError(message);
    }

    /**
     * On OK the countdown stops and the button is restored, then the pending number becomes the
     * stored mobile.
     */
    @Override
    public void onSetNewMobileSucc() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("手机号修改成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        time.cancel();
                        time.onFinish();

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("mobile",newMobile);
                        editor.commit();
                        setmobileDialog.dismiss();
                    }
                })
                .cancelable(false).show();
    }

    /**
     * Runs the field validators in order and stops at the first failure, so only the first invalid
     * field shows its error. The fields must already have been looked up by the caller.
     */
    private boolean dialogValidate() {
        if (!et_password.validate()) return false;
        if (!et_newpassword.validate()) return false;
        if (!et_repassword.validate()) return false;

        return true;
    }

    /**
     * Only the first opening builds the dialog and its pickers; later openings show it unchanged,
     * with earlier picks and typed detail still in place.
     */
    private void showSetaddressDialog() {

        if(null == setaddressDialog) {
            setaddressDialog =  new MaterialDialog.Builder(this)

                    .customView(R.layout.dialog_setaddress, true)
                    .title("个人住址信息")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Reads the detail text before the checks, so placestreetnum keeps the
                            // typed value even when a check fails.
                            placestreetnum = metNumber.getText().toString();

                            // Checks district, then street, then detail; each failure shows a
                            // warning dialog over the still-open address dialog and sends nothing.
                            if(StringUtils.isEmpty(placecode)){
                                new MaterialDialog.Builder(SettingActivity.this)
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("行政区划未选择")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }
                            if(StringUtils.isEmpty(placestreet)){
                                new MaterialDialog.Builder(SettingActivity.this)
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("街路巷未选择")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }
                            if(StringUtils.isEmpty(placestreetnum)){
                                new MaterialDialog.Builder(SettingActivity.this)
                                        .iconRes(R.drawable.icon_warning)
                                        .title(R.string.tip_infos)
                                        .content("详址未填写")
                                        .positiveText(R.string.lab_submit)
                                        .show();
                                return;
                            }

                            // Both the codes and their display texts are sent, using the same keys
                            // as the stored preferences.
                            Map<String,String> params = new HashMap<>();
                            params.put("addresscode",placecode);
                            params.put("address",placecodedes);
                            params.put("addrstreetcode",placestreet);
                            params.put("addrstreet",placestreetdes);
                            params.put("addressdetail",placestreetnum);

                            presenter.updateAddrInfo(params);

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();

            // Prefills from the restored values; button texts are replaced only when a description
            // exists, otherwise the layout's own text stays.
            metNumber = (MaterialEditText) setaddressDialog.findViewById(R.id.met_number);
            metNumber.setText(placestreetnum);

            btCodepicker = (XUIAlphaButton) setaddressDialog.findViewById(R.id.btCodepicker);
            if(!StringUtils.isEmpty(placecodedes))
                btCodepicker.setText(placecodedes);
            btCodepicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each picker sheet is built on its first click and reshown after that,
                    // keeping its list and scroll position.
                    if(bottomCodeDialog == null)
                        showBottomCodeListDialog();
                    else
                        bottomCodeDialog.show();

                }
            });

            btStreetpicker = (XUIAlphaButton) setaddressDialog.findViewById(R.id.btStreetpicker);
            if(!StringUtils.isEmpty(placestreetdes))
                btStreetpicker.setText(placestreetdes);
            btStreetpicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(bottomSheetDialog == null)
                        showBottomStreetListDialog();
                    else
                        bottomSheetDialog.show();

                }
            });
        } else {

            setaddressDialog.show();
        }
    }

    /**
     * Reads codes.json through GetJsonDataUtil and parses it with Gson into a DicdataModel list
     * via a TypeToken; a click stores the chosen code and text and closes the sheet.
     */
    private void showBottomCodeListDialog() {

        bottomCodeDialog = new BottomSheetDialog(this);
        // 获取布局
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_code_list, null);
        RecyclerView recycler = view.findViewById(R.id.recyclerView);

        String json = GetJsonDataUtil.getJson("codes.json", SettingActivity.this);
        codesList = new Gson().fromJson(json, new TypeToken<List<DicdataModel>>() {
        }.getType());

        mCodeAdaper = new CodelistAdapter(codesList);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mCodeAdaper);

        // Nested scrolling is disabled so the list scrolls on its own inside the bottom sheet.
        recycler.setNestedScrollingEnabled(false);

        mCodeAdaper.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the pending fields and button text change here; nothing is saved until the
                // address submit succeeds.
                placecode = codesList.get(position).getItemcode();
                placecodedes = codesList.get(position).getItemtext();

                btCodepicker.setText(codesList.get(position).getItemtext());

                bottomCodeDialog.dismiss();
            }
        });

        // 设置内容
        bottomCodeDialog.setContentView(view);
        bottomCodeDialog.setCancelable(true);
        bottomCodeDialog.setCanceledOnTouchOutside(true);
        bottomCodeDialog.show();



    }


    /**
     * Builds the street sheet once: the list comes from streets.json, the search box filters it,
     * and the sidebar and list keep each other in step by the upper-cased first letter of each
     * item's spell.
     */
    private void showBottomStreetListDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        // 获取布局
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_street_list, null);
        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        sidebar = view.findViewById(R.id.sidebar);

        ImageView ivBack = view.findViewById(R.id.iv_back);

        EditText edtSearch = view.findViewById(R.id.edt_search);

        String json = GetJsonDataUtil.getJson("streets.json", SettingActivity.this);
        streetsList = new Gson().fromJson(json, new TypeToken<List<DicdataModel>>() {
        }.getType());
        // At first both fields refer to the same list object; a search later replaces
        // streetsListShow with a new list.
        streetsListShow = streetsList;

        mSortAdaper = new SortAdaper(streetsList);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mSortAdaper);

        recycler.setNestedScrollingEnabled(false);

        // The activity is the watcher, so edits reach afterTextChanged.
        edtSearch.addTextChangedListener(this);

        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                bottomSheetDialog.dismiss();
            }
        });

        sidebar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {

                // Scans the shown list for the first item whose spell starts with the touched
                // letter (compared upper-cased) and scrolls it to the top. Example: spells "bei",
                // "chao", "chen" and word "C" scroll to index 1. With no match nothing moves.
                for (int i = 0; i < streetsListShow.size(); i++) {
                    String item = streetsListShow.get(i).getItemspell();
                    String item2 = item.charAt(0) + "";
                    if ((item2).toUpperCase().equals(word)) {
                        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // While a user scroll is being tracked, the sidebar letter follows the first visible item.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(mScrollState != -1) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int FirstItem = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        FirstItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    // The bounds check skips the update when findFirstVisibleItemPosition has no
                    // position (-1) or is past the shown list.
                    if (FirstItem >= 0 && FirstItem < streetsListShow.size()) {
                        String item = streetsListShow.get(FirstItem).getItemspell();
                        String item2 = item.charAt(0) + "";

                        sidebar.OnItemScrollUpdateText(item2.toUpperCase());
                    }

                    // After the final update in the idle state, tracking stops until the next
                    // state change.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }

            }
        });


        mSortAdaper.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Indexes streetsListShow, which matches the adapter data after a search.
                placestreet = streetsListShow.get(position).getItemcode();
                placestreetdes = streetsListShow.get(position).getItemtext();

                btStreetpicker.setText(streetsListShow.get(position).getItemtext());
                bottomSheetDialog.dismiss();
            }
        });


        // 设置内容
        bottomSheetDialog.setContentView(view);
        // The behaviour is taken from the content view's parent after setContentView; setting
        // STATE_EXPANDED opens the sheet fully.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from( (View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }


    /**
     * Not needed; filtering happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Not needed; filtering happens in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Does nothing until streets are loaded. A non-empty key shows the filtered list and points
     * the sidebar at the first match's initial. An empty key restores the full list and the first
     * item's initial. Example: key "ch" keeps items whose spell or text contains "ch", ignoring
     * case.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (streetsList != null && streetsList.size() > 0) {

            String key = s.toString();
            Log.i("test", "------------key=" + key);
            if (!key.equals("")) {
                if (matcherSearch(key, streetsList).size() > 0) {
                    String item = matcherSearch(key, streetsList).get(0).getItemspell();
                    String item2 = item.charAt(0) + "";
                    sidebar.OnItemScrollUpdateText(item2.toUpperCase());
                }
                // streetsListShow is updated together with the adapter so click positions and
                // sidebar scans index the same items that are on screen.
                streetsListShow = matcherSearch(key, streetsList);
                mSortAdaper.refresh(matcherSearch(key, streetsList));
                mSortAdaper.notifyDataSetChanged();
            } else {
                String item = streetsList.get(0).getItemspell();
                String item2 = item.charAt(0) + "";
                sidebar.OnItemScrollUpdateText(item2.toUpperCase());
                streetsListShow = streetsList;
                mSortAdaper.refresh(streetsList);
                mSortAdaper.notifyDataSetChanged();
            }

        }
    }

    /**
     * Returns, in original order and as a new list, each item whose spell or text contains the
     * key, ignoring case. Pattern.quote makes regex characters match literally, so the key "a.b"
     * matches only the text "a.b".
     */
    public List<DicdataModel> matcherSearch(String key, List<DicdataModel> list) {
        List<DicdataModel> resultList = new ArrayList<>();
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(key) + ".*", Pattern.CASE_INSENSITIVE);
        Matcher matcher1, matcher2;
        for (int i = 0; i < list.size(); i++) {
            matcher1 = pattern.matcher(list.get(i).getItemspell());//以拼音搜索
            matcher2 = pattern.matcher(list.get(i).getItemtext());//以文字搜索
            if (matcher1.find() || matcher2.find()) {
                resultList.add(list.get(i));
            }
        }
        return resultList;

    }



    /**
     * The first opening prefills the card number and shows the account holder from the stored
     * name; later openings reshow the dialog with whatever was left in the field.
     */
    private void showSetbankcardDialog() {

        if(null == setbankcardDialog) {
            setbankcardDialog =  new MaterialDialog.Builder(this)

                    .customView(R.layout.dialog_setbankcard, true)
                    .title("银行卡信息")
                    .positiveText(R.string.lab_submit)
                    .negativeText(R.string.lab_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // The layout's validator must pass first; the card number is then kept
                            // in bankcardno so the success callback can save it.
                            if(!et_bankcardno.validate()) return;

                            bankcardno = et_bankcardno.getText().toString();

                            Map<String,String> params = new HashMap<>();
                            params.put("bankcardno",bankcardno);

                            presenter.updateBankInfo(params);

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();


            tv_pname = (TextView) setbankcardDialog.findViewById(R.id.tv_pname);
            tv_pname.setText("开户人：" + sharedPreferences.getString("name",""));

            et_bankcardno = (MaterialEditText) setbankcardDialog.findViewById(R.id.met_bankcardno);
            et_bankcardno.setText(bankcardno);
        } else {
            setbankcardDialog.show();
        }
    }

    /**
     * Inner class, so it can reach bt_smscode and the activity's resources. Each tick greys out
     * and locks the button and shows whole seconds left (45300 ms shows "45s"); onFinish restores
     * the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            bt_smscode.setText("重新获取");
            bt_smscode.setClickable(true);
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.btn_success));
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            bt_smscode.setBackgroundColor(getResources().getColor(R.color.text_gray));
            bt_smscode.setClickable(false);
            bt_smscode.setText(millisUntilFinished /1000 + "s");
        }
    }
}
