/*
 * Shows one activity's detail and opens the sign-in, sign-record and guard-check screens from it.
 * initView takes the ActivityModel from the field or the arguments and reads usertype from the
 * "UserInfo" preferences. It then asks the presenter for the detail by aid, and
 * onGetActivityDetailSucc fills the text views. The click handlers use the stored model and
 * usertype, not the fetched detail. Each sub-screen is added over this fragment in
 * R.id.fragment_container, inside a back-stack transaction that hides this fragment.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivitySscinfoModel;
import com.valmevik.bafwapp.ui.largeactivity.presenter.ActivityDetailPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.ActivityDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityDetailFragment extends BaseFragment<ActivityDetailPresenter> implements ActivityDetailView {

    @BindView(R.id.tvActivityname)
    TextView tvActivityname;
    @BindView(R.id.tvActivitytype)
    TextView tvActivitytype;
    @BindView(R.id.tvAddrcode)
    TextView tvAddrcode;
    @BindView(R.id.tvActivitytime)
    TextView tvActivitytime;
    @BindView(R.id.tvDailytime)
    TextView tvDailytime;
    @BindView(R.id.tvLicenseno)
    TextView tvLicenseno;
    @BindView(R.id.tvActivityplace)
    TextView tvActivityplace;
    @BindView(R.id.tvPlacearea)
    TextView tvPlacearea;
    @BindView(R.id.tvTemparea)
    TextView tvTemparea;
    @BindView(R.id.tvSeatcount)
    TextView tvSeatcount;
    @BindView(R.id.tvTicketcount)
    TextView tvTicketcount;
    @BindView(R.id.tvWorkercount)
    TextView tvWorkercount;
    @BindView(R.id.tvOrganizers)
    TextView tvOrganizers;
    @BindView(R.id.tvSafety)
    TextView tvSafety;
    @BindView(R.id.tvOcontacts)
    TextView tvOcontacts;
    @BindView(R.id.tvPmanager)
    TextView tvPmanager;
    @BindView(R.id.tvPcontacts)
    TextView tvPcontacts;
    @BindView(R.id.tvSscinfos)
    TextView tvSscinfos;
    @BindView(R.id.stvExpandable)
    SuperTextView stvExpandable;
    @BindView(R.id.expandableLayout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.stvSign)
    SuperTextView stvSign;
    @BindView(R.id.stvSignrecord)
    SuperTextView stvSignrecord;
    @BindView(R.id.stvGuardcheck)
    SuperTextView stvGuardcheck;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llLicenseno)
    LinearLayout llLicenseno;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.llSscinfo)
    LinearLayout llSscinfo;
    /**
     * Read in initView; "10" hides the guard-check, licence and sscinfo rows and changes which
     * sign-in and sign-record paths are taken.
     */
    private String usertype;

    /**
     * Set by newInstance or setModel, or restored from the "model" argument. The click handlers
     * read it, so it must be non-null before any button is pressed.
     */
    private ActivityModel model=null;

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    protected void addListener() {

        // Popping this fragment's own back-stack entry returns to whatever screen it was added
        // over.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // The sign-in button first checks the calendar day, and for usertype "10" also a daily
        // time window, before opening SignFragment.
        stvSign.setOnSuperTextViewClickListener((SuperTextView v) -> {
            Date currentDate=DateUtils.formatShortDate(new Date());
            Date startDate=DateUtils.formatShortDate(model.getActivitystarttime());
            Date endDate=DateUtils.formatShortDate(model.getActivityendtime());
            // Dates go through DateUtils.formatShortDate before comparing. Sign-in is refused if
            // the activity starts after today or ended before today, and the dialog says it is not
            // an activity date.
            if(startDate.getTime()>currentDate.getTime() || endDate.getTime()<currentDate.getTime()){
                new MaterialDialog.Builder(getContext())
                        .iconRes(R.drawable.icon_warning)
                        .title(R.string.tip_errors)
                        .content("非活动开展日期，无法签到")
                        .positiveText(R.string.tip_okbtn_text)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .cancelable(false)
                        .show();
            }else{
                if("10".equals(usertype)){
                    //每天活动开始时间前6小时才开启签到
                    String dailytime=model.getDailytime()+":00";
                    // dailytime plus ":00" is joined to today's date and parsed as yyyy-MM-dd
                    // HH:mm:ss, then moved back six hours. With dailytime "09:30" the window opens
                    // at 03:30:00: a press at 02:00 gets the dialog, and one at 04:00 opens
                    // SignFragment.
                    Date exactiontime=DateUtils.stringToDate(DateUtils.format(currentDate)+" "+dailytime,"yyyy-MM-dd HH:mm:ss");
                    Date sacntime=DateUtils.addDateHours(exactiontime,-6);
                    if(sacntime.getTime()>(new Date().getTime())){
                        new MaterialDialog.Builder(getContext())
                                .iconRes(R.drawable.icon_warning)
                                .title(R.string.tip_errors)
                                .content("每天活动开始时间前6小时开启签到")
                                .positiveText(R.string.tip_okbtn_text)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                    }
                                })
                                .cancelable(false)
                                .show();
                    }else{
                        SignFragment frag= SignFragment.newInstance(model);
                        // The add and the show/hide are one transaction on the back stack, so
                        // popping it removes the added fragment from the container.
                        this.getFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        R.anim.push_left_in,
                                        R.anim.back_right_out,
                                        R.anim.back_left_in,
                                        R.anim.push_left_out
                                )
                                .addToBackStack(null).add(R.id.fragment_container,frag,"signFrag")
                                .show(frag).hide(this).commit();
                    }
                }else{
                    // Other user types skip the daily window and open sign-in on any activity day.
                    SignFragment frag= SignFragment.newInstance(model);
                    this.getFragmentManager().beginTransaction()
                            .setCustomAnimations(
                                    R.anim.push_left_in,
                                    R.anim.back_right_out,
                                    R.anim.back_left_in,
                                    R.anim.push_left_out
                            )
                            .addToBackStack(null).add(R.id.fragment_container,frag,"signFrag")
                            .show(frag).hide(this).commit();
                }


            }

        });

        stvSignrecord.setOnSuperTextViewClickListener((SuperTextView v) -> {
            // Both record fragments use the tag "signRecordFrag"; usertype "10" gets the ForGuard
            // variant.
            if("10".equals(usertype)){
                SignRecordForGuardFragment frag=SignRecordForGuardFragment.newInstance(model);
                // The four animations are enter, exit, pop-enter and pop-exit. hide(this) keeps
                // this fragment's views, so popping shows it again with its data intact.
                this.getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_left_in,
                                R.anim.back_right_out,
                                R.anim.back_left_in,
                                R.anim.push_left_out
                        )
                        .addToBackStack(null).add(R.id.fragment_container,frag,"signRecordFrag")
                        .show(frag).hide(this).commit();
            }else{
                SignRecordFragment frag= SignRecordFragment.newInstance(model);
                this.getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.push_left_in,
                                R.anim.back_right_out,
                                R.anim.back_left_in,
                                R.anim.push_left_out
                        )
                        .addToBackStack(null).add(R.id.fragment_container,frag,"signRecordFrag")
                        .show(frag).hide(this).commit();
            }

        });

        stvGuardcheck.setOnSuperTextViewClickListener((SuperTextView v) -> {
            // This path has no usertype check; the button itself is hidden for "10" in initView.
            CheckRecordFragment frag=CheckRecordFragment.newInstance(model);
            this.getFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_left_in,
                            R.anim.back_right_out,
                            R.anim.back_left_in,
                            R.anim.push_left_out
                    )
                    .addToBackStack(null).add(R.id.fragment_container,frag,"checkRecordFrag")
                    .show(frag).hide(this).commit();
        });


        //箭头旋转
        expandableLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansionFraction, int state) {
                // The fraction runs from 0 to 1, so the arrow turns from 0 to 90 degrees, for
                // example 45 degrees at half open. The null checks skip the update if the views
                // are not available.
                if (stvExpandable != null && stvExpandable.getRightIconIV() != null) {
                    stvExpandable.getRightIconIV().setRotation(90 * expansionFraction);
                }
            }
        });

        stvExpandable.setOnSuperTextViewClickListener((SuperTextView v) -> {
            if (expandableLayout != null) {
                expandableLayout.toggle();
            }
        });

    }

    @Override
    protected void initView() {
        // The field wins over the arguments, so a model given through setModel is kept. After a
        // recreation the field is null and the serialized copy is used.
        if (model == null && getArguments() != null) {
            model = (ActivityModel) getArguments().getSerializable("model");
        }

        SharedPreferences settings_userinfo = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        usertype = settings_userinfo.getString("usertype","");
        if("10".equals(usertype)){
            // These rows are hidden only for usertype "10"; they are never made visible again
            // here, which relies on the layout's default visibility.
            stvGuardcheck.setVisibility(View.GONE);
            llLicenseno.setVisibility(View.GONE);
            llSscinfo.setVisibility(View.GONE);
        }
        // Starts the arrow at 90 degrees, the same angle the expansion listener sets when the
        // fraction is 1.
        stvExpandable.getRightIconIV().setRotation((float) 90);
        showLoading();
        // model must have been set through newInstance before the view is built (after a recreation
        // it comes back from the arguments), or getAid throws.
        this.presenter.getActivityDetail(model.getAid());
    }

    /**
     * Use this rather than the empty constructor, because initView needs the model. It is also kept
     * in the arguments, which outlive a recreation of the fragment.
     */
    public static ActivityDetailFragment newInstance(ActivityModel model){
        ActivityDetailFragment activityDetailFragment=new ActivityDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        activityDetailFragment.setArguments(args);
        activityDetailFragment.setModel(model);
        return activityDetailFragment;
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public ActivityDetailFragment() {
    }

    public ActivityModel getModel() {
        return model;
    }

    public void setModel(ActivityModel model) {
        this.model = model;
    }

    @Override
    public void onGetActivityDetailSucc(ActivityModel model) {
        tvActivityname.setText(model.getActivityname());
        String activitytype=model.getActivitytype();
        // Codes 01, 02, 03 and 09 become 展会, 赛事, 演出 and 其他. Any other code is shown as received.
        if("01".equals(activitytype)){
            activitytype="展会";
        }else if("02".equals(activitytype)){
            activitytype="赛事";
        }else if("03".equals(activitytype)){
            activitytype="演出";
        }else if("09".equals(activitytype)){
            activitytype="其他";
        }
        tvActivitytype.setText(activitytype);
        tvAddrcode.setText(model.getAddrcodedes());
        tvActivitytime.setText(DateUtils.formatLong(model.getActivitystarttime())+"\n至\n"+DateUtils.formatLong(model.getActivityendtime()));
        tvDailytime.setText(model.getDailytime());
        tvLicenseno.setText(model.getLicenseno());
        tvActivityplace.setText(model.getActivityplace());
        // Missing numbers show as an empty string instead of the text "null". Areas get a ㎡
        // suffix, for example 1200 becomes 1200㎡.
        tvPlacearea.setText(model.getPlacearea()==null?"":model.getPlacearea()+"㎡");
        tvTemparea.setText(model.getTemparea()==null?"":model.getTemparea()+"㎡");
        tvSeatcount.setText(model.getSeatcount()==null?"":model.getSeatcount()+"");
        tvTicketcount.setText(model.getTicketcount()==null?"":model.getTicketcount()+"");
        tvWorkercount.setText(model.getWorkercount()==null?"":model.getWorkercount()+"");
        tvOrganizers.setText(model.getOrganizers());
        // Each contact shows the name alone when the phone is empty, otherwise the name with the
        // phone on the next line.
        tvSafety.setText(StringUtils.isEmpty(model.getSafetyTel())?model.getSafetyPname():model.getSafetyPname()+"\n"+model.getSafetyTel());
        tvOcontacts.setText(StringUtils.isEmpty(model.getOcontactsTel())?model.getOcontactsPname():model.getOcontactsPname()+"\n"+model.getOcontactsTel());
        tvPmanager.setText(StringUtils.isEmpty(model.getPmanagerTel())?model.getPmanagerPname():model.getPmanagerPname()+"\n"+model.getPmanagerTel());
        tvPcontacts.setText(StringUtils.isEmpty(model.getPcontactsTel())?model.getPcontactsPname():model.getPcontactsPname()+"\n"+model.getPcontactsTel());
        List<ActivitySscinfoModel> sscinfolist=model.getSscinfos();
        String strSscinfo="";
        // Entries are numbered from 1 and each ends with a newline. Two sscinfos give blocks
        // starting "1. " and "2. ", and an empty list leaves the view blank.
        for(int i=0;i<sscinfolist.size();i++){
            ActivitySscinfoModel sscinfo=sscinfolist.get(i);
            strSscinfo+=(i+1)+". "+sscinfo.getSscname()+";\n  主要负责人："+sscinfo.getManagerPname()+";\n  主要负责人职务："+sscinfo.getManagerDuty()+";\n  主要负责人电话："+sscinfo.getManagerTel()+";\n  派驻保安员数量："+sscinfo.getGuardcount()+"\n";
        }
        tvSscinfos.setText(strSscinfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activitydetail;
    }


}
