/*
 * Shows one notice model as a read-only detail page. The static factory stores the model, and when
 * the view is built the title bar's left button pops the fragment back stack and loadData fills
 * the start date, end date and content text. No presenter is created, so all data comes from the
 * model handed in.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ClueDetailFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.tvStarttime)
    TextView tvStarttime;


    @BindView(R.id.tvEndtime)
    TextView tvEndtime;

    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Stays null until setModel or newInstance supplies one, and getModel returns whatever was
     * last set.
     */
    private InfomationNoticeModel model = null;

    /**
     * The model should be set before the view is built, because initView calls loadData, which
     * leaves the fields empty when there is no model.
     */
    public static ClueDetailFragment newInstance(InfomationNoticeModel model){
        ClueDetailFragment clueDetailFragment = new ClueDetailFragment();
        clueDetailFragment.setModel(model);
        return clueDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // The click listener is attached before this call, so the back button works even when
        // loadData returns early for lack of a model.
        loadData();
    }

    @Override
    protected void addListener() {

    }

    private void loadData(){
        if (model == null) {
            return;
        }
        // Both dates use a four-digit year, a two-digit month and a two-digit day, each followed
        // by its Chinese unit character.
        tvStarttime.setText(DateUtils.format(model.getStarttime(),"yyyy年MM月dd日"));
        tvEndtime.setText(DateUtils.format(model.getEndtime(),"yyyy年MM月dd日"));
        tvContent.setText(model.getNoticecontent());
    }

    public InfomationNoticeModel getModel() {
        return model;
    }

    /**
     * Setting a model after the view is built does not refresh the text fields, because only
     * initView triggers loadData.
     */
    public void setModel(InfomationNoticeModel model) {
        this.model = model;
    }
}
