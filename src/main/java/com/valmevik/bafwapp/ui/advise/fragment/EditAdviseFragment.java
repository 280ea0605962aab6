/*
 * Form for writing an advise text, choosing a receiving unit and submitting both through
 * EditAdvisePresenter. When an AdviseModel is set through newInstance or setModel before the view
 * is built, initView fills the form from it. initView also wires the title bar: back pops the
 * fragment stack, and the action button checks content and unit before asking for confirmation.
 * The unit list is fetched on the first picker click; onGetFjListSucc caches it and builds the
 * picker, and later clicks reuse that picker. After onSubmitSucc the user confirms a dialog, this
 * fragment pops itself and the list fragment tagged "adviselistFrag" reloads.
 */
package com.valmevik.bafwapp.ui.advise.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.advise.model.AdviseModel;
import com.valmevik.bafwapp.ui.advise.presenter.EditAdvisePresenter;
import com.valmevik.bafwapp.ui.advise.view.EditAdviseView;
import com.valmevik.bafwapp.utils.PixelTool;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EditAdviseFragment extends BaseFragment<EditAdvisePresenter> implements EditAdviseView {
    private static final String TAG = "EditQueryapplyFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.btReceiverpicker)
    XUIAlphaButton btReceiverpicker;
    @BindView(R.id.metContent)
    MultiLineEditText metContent;
    private String typeSelectCode = "";
    private String typeSelectText = "";
    /**
     * Becomes true once the inner edit box has been resized, so the pre-draw listener resizes it
     * only on the first pass.
     */
    private boolean setContentHeight=false;

    /**
     * True after the first successful unit fetch; from then on picker clicks show receiversOptions
     * instead of calling the presenter again.
     */
    private boolean gettedReceivers = false;
    OptionsPickerView receiversOptions = null;//接收单位选择器

    private List<DicdataModel> gaunitItems = new ArrayList<DicdataModel>();//归属单位数据
    /**
     * Stays 0 unless the edited model's unit is found in the fetched list or the user picks an
     * entry with a non-empty name.
     */
    private int gaunitSelectOption = 0;//归属单位选择项位置

    /**
     * Id and name of the chosen unit, filled from the model or the picker; an empty id blocks
     * submitting.
     */
    private String manageUnitid = "";
    private String manageUnitname = "";
    /**
     * Null when writing a new advise; it has to be set before initView runs for the form to be
     * prefilled.
     */
    private AdviseModel model=null;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advise_edit;
    }

    @Override
    protected EditAdvisePresenter createPresenter() {
        return new EditAdvisePresenter(this);
    }

    @Override
    protected void addListener() {

    }

    /**
     * The model is set right after construction, so it is already there when initView reads it.
     */
    public static EditAdviseFragment newInstance(AdviseModel model) {
        EditAdviseFragment fragment = new EditAdviseFragment();
        fragment.setModel(model);
        return fragment;
    }
    @Override
    protected void initView() {
        if(model!=null){
            metContent.setContentText(model.getContent());
            manageUnitid=model.getManageunitid();
            manageUnitname=model.getManageunitname();
            btReceiverpicker.setText(manageUnitname);
        }
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
            @Override
            public void performAction(View view) {
                // Checks run in order: empty content shows its tip first, a missing unit is
                // checked only when content is present, and submitAdvise runs only when both are
                // non-empty. StringUtils.isEmpty counts both null and "" as empty.
                if (StringUtils.isEmpty(metContent.getContentText())) {
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.advise_content_confirm_dialog)
                            .positiveText(R.string.lab_submit)
                            .show();
                } else  if (StringUtils.isEmpty(manageUnitid)) {
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.advise_receiverbtn_text)
                            .positiveText(R.string.lab_submit)
                            .show();
                }else {
                    submitAdvise();
                }

            }
        });
        //首次绘制前，让内部输入框高度适应外层控件
        metContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // On the first pre-draw pass the outer control already has its measured
                    // height, so the inner edit text is set to that height minus 30 dp converted
                    // to pixels. Both branches return true so drawing continues.
                    public boolean onPreDraw() {
                        if(!setContentHeight){
                            metContent.getHeight();
                            metContent.getEditText().setHeight(metContent.getHeight()- PixelTool.dpToPx(getContext(),30));
                            setContentHeight=true;
                            return true;
                        }else {
                            return true;
                        }
                    }
                });
    }

    @OnClick({ R.id.btReceiverpicker})
    public void onClicked(View v) {
        if (v.getId() == R.id.btReceiverpicker) {
            showReceiverPickerView();
        }
    }

    @Override
    public void onSubmitSucc() {
        // The dialog cannot be cancelled, so the user must press its button, which pops back and
        // reloads the list.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("提交成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The list fragment is looked up before this fragment is popped;
                        // refreshList then shows loading and fetches again.
                        AdviselistFragment advise = (AdviselistFragment) getActivity().getSupportFragmentManager().findFragmentByTag("adviselistFrag");
                        getFragmentManager().popBackStack();
                        advise.refreshList();
                    }
                })
                .cancelable(false)
                .show();
    }

    //选择接收人
    private void showReceiverPickerView() {
        // The first click only starts the fetch; the picker opens from onGetFjListSucc once the
        // data arrives.
        if (gettedReceivers) {
            receiversOptions.show();
        } else {
            presenter.getFjList();
        }
    }
    @Override
    public void onGetFjListSucc(PagedataModel<DicdataModel> pageData) {
        // The fetched data replaces gaunitItems. When editing, the loop stores the index whose
        // item code equals manageUnitid so the picker opens on it: a match at index 3 makes
        // gaunitSelectOption 3, and with no match the earlier value, 0 at first, stays.
        gettedReceivers = true;
        gaunitItems=pageData.getData();
        if(model!=null){
            for (int i=0;i<gaunitItems.size();i++){
                DicdataModel item=gaunitItems.get(i);
                if(manageUnitid.equals(item.getItemcode())){
                    gaunitSelectOption=i;
                    break;
                }
            }
        }
        receiversOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                // options1 indexes gaunitItems. The id and name are always stored, but the button
                // text and the remembered index change only when the name is non-empty.
                manageUnitid = gaunitItems.get(options1).getItemcode();
                manageUnitname = gaunitItems.get(options1).getItemtext();
                if (!StringUtils.isEmpty(manageUnitname)) {
                    btReceiverpicker.setText(manageUnitname);
                    gaunitSelectOption=options1;
                }
                return false;
            }
        })
                .setTitleText(getString(R.string.advise_receiverbtn_text))//设置标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setSelectOptions(gaunitSelectOption)
                .build();

        // The picker is filled and shown right away, so the click that triggered the fetch still
        // opens it.
        receiversOptions.setPicker(gaunitItems);
        receiversOptions.show();
    }
    /**
     * Nothing is sent until the user answers yes. The map's three values are read at that moment,
     * so edits made while the dialog is open are included.
     */
    private void submitAdvise() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.advise_submit_confirm)
                .positiveText(R.string.lab_yes)
                .negativeText(R.string.lab_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, Object> formMap = new HashMap<>(1);
                        formMap.put("content", metContent.getContentText());
                        formMap.put("manageunitid", manageUnitid);
                        formMap.put("manageunitname", manageUnitname);
                        presenter.submitAdvise(formMap);
                    }
                }).show();

    }

    public AdviseModel getModel() {
        return model;
    }

    public void setModel(AdviseModel model) {
        this.model = model;
    }
}
