/*
 * Form for a query request made of free content text and one of seven query types. When a
 * QueryapplyModel is set through newInstance before the view is built, initView fills in the
 * content and turns the model's type code into its label. The title bar's back action pops the
 * back stack. Its action button checks the content, then the type, and then opens a confirmation
 * dialog whose yes button sends content and type code to EditQueryapplyPresenter. When
 * onSubmitSucc runs, its dialog's OK button pops this fragment and refreshes the list fragment
 * found by the queryapplylistFrag tag.
 */
package com.valmevik.bafwapp.ui.queryapply.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel;
import com.valmevik.bafwapp.ui.queryapply.presenter.EditQueryapplyPresenter;
import com.valmevik.bafwapp.ui.queryapply.view.EditQueryapplyView;
import com.valmevik.bafwapp.utils.PixelTool;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EditQueryapplyFragment extends BaseFragment<EditQueryapplyPresenter> implements EditQueryapplyView {

    private static final String TAG="EditQueryapplyFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.btTypepicker)
    XUIAlphaButton btTypepicker;

    @BindView(R.id.metContent)
    MultiLineEditText metContent;

    /**
     * Guards the pre-draw listener, so the inner edit text height is set on the first draw pass
     * only.
     */
    private boolean setContentHeight = false;

    OptionsPickerView typesOptions = null;

    /**
     * Index-aligned with typeItemcodes: the picker returns an index into typeItems, and the same
     * index selects the code that is submitted, so both arrays must keep the same order and
     * length.
     */
    private String[] typeItems = {"保安员资格证", "保安员所属单位", "备案号", "许可证", "服务点", "处罚", "奖励"};
    private String[] typeItemcodes = {"01", "02", "03", "04", "05", "06","07"};
    /**
     * Index the picker opens on. It is updated after each pick, so reopening the picker shows the
     * last choice, and it starts at 0 even when a model has filled in the form.
     */
    private int typeSelectOption = 0;


    private QueryapplyModel model=null;

    /**
     * Display label of the chosen type. The submit check tests this label, not the code, so it
     * stays empty until a known type is set.
     */
    private String queryType="";

    /**
     * Two-digit code sent under the key querytype on submit.
     */
    private String queryTypeCode="";


    @Override
    protected EditQueryapplyPresenter createPresenter() {
        return new EditQueryapplyPresenter(this);
    }
    /**
     * Stores the model before the fragment is attached, so initView can read it when the view is
     * built.
     */
    public static EditQueryapplyFragment newInstance(QueryapplyModel model) {
        EditQueryapplyFragment fragment = new EditQueryapplyFragment();
        fragment.setModel(model);
        return fragment;
    }
    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_queryapply_edit;
    }

    @Override
    protected void initView() {
        // Without a model, the form starts empty and a type has to be picked.
        if (model != null) {
            metContent.setContentText(model.getContent());
            queryTypeCode=model.getQuerytype();
            // An unrecognized code leaves queryType empty, so a later submit asks for a type even
            // though queryTypeCode already holds the model's code.
            switch (queryTypeCode){
                case "01":queryType="保安员资格证";break;
                case "02":queryType="保安员所属单位";break;
                case "03":queryType="备案号";break;
                case "04":queryType="许可证";break;
                case "05":queryType="服务点";break;
                case "06":queryType="处罚";break;
                case "07":queryType="奖励";break;
                default:break;
            }
            btTypepicker.setText(queryType);
        }

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
            @Override
            public void performAction(View view) {
                // Checks run in order: empty content shows one notice, a missing type shows
                // another, and the confirmation dialog opens only when both are present. Neither
                // notice submits anything.
                if(StringUtils.isEmpty(metContent.getContentText())){
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.queryapply_content_confirm_dialog)
                            .positiveText(R.string.lab_submit)
                            .show();
                }else if(StringUtils.isEmpty(queryType)){
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.queryapply_typebtn_text)
                            .positiveText(R.string.lab_submit)
                            .show();
                }else {
                    submitAdvise();
                }
            }
        });

        // The view's height is known only after layout, so it is read just before the first draw.
        // The edit text is set to that height less PixelTool.dpToPx of 30, and returning true lets
        // the draw go ahead.
        metContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!setContentHeight) {
                    metContent.getHeight();
                    metContent.getEditText().setHeight(metContent.getHeight() - PixelTool.dpToPx(getContext(), 30));
                    setContentHeight = true;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.btTypepicker)
    public void onClicked(View view) {
        switch (view.getId()){
            case R.id.btTypepicker:
                // Opens the type picker.
                showTypePickerView();
            default:
                break;
        }
    }

    @Override
    public void onSubmitSucc() {
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("提交成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Looked up before this fragment is popped, through the tag that
                        // QueryapplyActivity gives the list fragment, so refreshList runs on that
                        // list.
                        QueryapplylistFragment fragment=(QueryapplylistFragment) getActivity().getSupportFragmentManager().findFragmentByTag("queryapplylistFrag");
                        getFragmentManager().popBackStack();
                        fragment.refreshList();
                    }
                })
                .cancelable(false)
                .show();
    }

    private void showTypePickerView() {

        // A new picker is built on each open, starting at typeSelectOption. A pick updates the
        // label, the code and the remembered index together; for example, index 2 sets the third
        // label and code 03.
        typesOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                queryType = typeItems[options1];
                queryTypeCode=typeItemcodes[options1];
                if (!StringUtils.isEmpty(queryType)) {
                    btTypepicker.setText(queryType);
                    typeSelectOption = options1;
                }
                return false;
            }
        })
                .setTitleText(this.getString(R.string.queryapply_typebtn_text))
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(typeSelectOption)
                .build();
        typesOptions.setPicker(typeItems);
        typesOptions.show();
    }

    private void submitAdvise() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.advise_submit_confirm)
                .positiveText(R.string.lab_yes)
                .negativeText(R.string.lab_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Request data holding the content text and the type code. It is built
                        // when yes is pressed, so it reflects the form at that moment.
                        Map<String, Object> map = new HashMap<>(1);
                        map.put("content", metContent.getContentText());
                        map.put("querytype",queryTypeCode);
                        presenter.submitQueryapply(map);
                    }
                })
                .show();
    }

    public QueryapplyModel getModel() {
        return model;
    }

    public void setModel(QueryapplyModel model) {
        this.model = model;
    }
}
