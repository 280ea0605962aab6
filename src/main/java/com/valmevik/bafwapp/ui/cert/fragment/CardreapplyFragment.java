/*
 * Collects a request to replace a certificate. initView fills the applicant's name, account, unit
 * and today's date from the "UserInfo" preferences, then asks the presenter for the user's exam
 * info. The training unit from that reply arrives later in onGetMyExamInfoSucc and is kept in two
 * fields. Pressing submit checks that a reason was typed, then sends the reason with the stored
 * training unit id and name through the presenter. onSubmitSucc shows a dialog whose OK button
 * pops this fragment off the back stack, and the title bar's text action stacks the
 * request-history list over this screen.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.cert.adapter.TrainunitlistAdapter;
import com.valmevik.bafwapp.ui.cert.model.TrainunitModel;
import com.valmevik.bafwapp.ui.cert.presenter.CardreapplyPresenter;
import com.valmevik.bafwapp.ui.cert.view.CardreapplyView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *申请补办证件
 */
public class CardreapplyFragment extends BaseFragment<CardreapplyPresenter> implements CardreapplyView{
    private static final String TAG = "CardreapplyFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvPname)
    TextView tvPname;
    @BindView(R.id.tvCid)
    TextView tvCid;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvReapplydate)
    TextView tvReapplydate;
    @BindView(R.id.tvTrainunit)
    TextView tvTrainunit;
    @BindView(R.id.metReason)
    MultiLineEditText metReason;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    private SharedPreferences sharedPreferences;

    private BottomSheetDialog bottomTrainunitDialog;
    private TrainunitlistAdapter mCodeAdaper;
    private List<TrainunitModel> trainunitList = new ArrayList<TrainunitModel>();
    /**
     * Stays "" until onGetMyExamInfoSucc stores a value, so a submit made before that reply goes
     * out with an empty training unit id and name.
     */
    private String trainunitid = "";
    private String trainunitname = "";

    @Override
    protected CardreapplyPresenter createPresenter() {
        return new CardreapplyPresenter(this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.TextAction("申请记录") {
            @Override
            public void performAction(View view) {
                // The list fragment is added and shown over this one in one transaction on the
                // back stack, so a back press removes it again.
                CardreapplylistFragment cardreapplylistFragment = new CardreapplylistFragment();
                //添加第二级fragment
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in,R.anim.back_right_out,R.anim.back_left_in,R.anim.push_left_out)
                        .addToBackStack(null)
                        .add(R.id.fragment_container,cardreapplylistFragment,"cardreapplylistFrag")
                        .show(cardreapplylistFragment).hide(CardreapplyFragment.this).commit();
            }
        });

        String pname = "",username = "",unitname = "";
        // The file is read in private mode, and each missing key falls back to "", so a missing
        // entry shows as a blank label rather than failing.
        sharedPreferences = getActivity().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
        pname = sharedPreferences.getString("name","");
        username = sharedPreferences.getString("username","");
        String eid = sharedPreferences.getString("unitid","");
        unitname = sharedPreferences.getString("unitname","");
        tvPname.setText(pname);
        tvCid.setText(username);
        // A user with no unit id is labelled 个人 ("personal") instead of getting a unit name; for
        // example, unitid "" with any unitname still shows 个人.
        if (StringUtils.isEmpty(eid)){
            tvUnit.setText("个人");
        }else {
            tvUnit.setText(unitname);
        }
        // The request date shown is the device's current time at the moment the view is built.
        tvReapplydate.setText(DateUtils.format(new Date()));
        // The answer comes back through onGetMyExamInfoSucc, which fills the training unit label
        // and the two fields used on submit.
        presenter.getMyExamInfo();
    }

    @OnClick({R.id.btSubmit})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.btSubmit:
                submitReapply();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cardreapply;
    }

    @Override
    public void onGetMyExamInfoSucc(Map<String, String> results) {
        // Both values are stored exactly as the map gives them, and submitReapply later sends them
        // unchanged.
        trainunitid = results.get("trainunitid");
        trainunitname = results.get("trainunitname");
        tvTrainunit.setText(results.get("trainunitname"));
    }

    @Override
    public void onSubmitSucc() {
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("申请提交成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog is not cancelable, so back or an outside tap won't close it;
                        // the user has to press OK, which returns to the previous screen.
                        getFragmentManager().popBackStack();
                    }
                }).cancelable(false)
                .show();
    }

    private void submitReapply(){
        // StringUtils.isEmpty is true only for null or "", so a reason made only of spaces passes
        // this check and is submitted.
        if (StringUtils.isEmpty(metReason.getContentText())){
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.drawable.icon_tip)
                    .title(R.string.tip_infos)
                    .content(R.string.cardreapply_reason_confirm_dialog)
                    .positiveText(R.string.lab_submit).show();
            // Returning here leaves the form as typed and sends nothing to the presenter.
            return;
        }

        // The map carries the typed reason plus the training unit id and name taken from
        // onGetMyExamInfoSucc, and success is then shown by onSubmitSucc.
        Map<String,String> params = new HashMap<String, String>(1);
        params.put("reapplyreason",metReason.getContentText());
        params.put("trainunitid",trainunitid);
        params.put("trainunitname",trainunitname);
        presenter.submitReapply(params);
    }
}
