/*
 * Shows one InfomationModel as a read-only page: its fields go into text views, and its two
 * comma-separated id lists become image URLs in two four-column grids whose items open a
 * full-screen preview. newInstance stores the model both in a field and in the arguments, and
 * initView restores it from the arguments when the field is empty. initView then wires the back
 * button, builds both grids and adapters, and ends with loadData. addListener dereferences the
 * adapters, so it depends on initView having run first. No presenter is created, so nothing is
 * fetched here and all content comes from the model.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageViewAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DispatchInfoViewFragment extends BaseFragment implements BaseView {

    private static final String TAG = "DispatchInfoViewFrag";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.tvSfazlsb)
    TextView tvSfazlsb;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvFssj)
    TextView tvFssj;
    @BindView(R.id.tvQy)
    TextView tvQy;
    @BindView(R.id.tvDd)
    TextView tvDd;
    @BindView(R.id.tvSsry)
    TextView tvSsry;
    @BindView(R.id.tvXxnr)
    TextView tvXxnr;

    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView; //信息图片网格

    /**
     * mAdapter serves the information images and mAdapter2 the feedback images. Both are created
     * in initView and only attached to their RecyclerView when loadData finds ids.
     */
    private GridImageViewAdapter mAdapter;
    private GridImageViewAdapter mAdapter2;

    @BindView(R.id.llFeedbackImages)
    LinearLayout llFeedbackImages;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;

    @BindView(R.id.recycler2)
    RecyclerView mRecyclerView2; //反馈图片网格

    /**
     * Set through newInstance, which also keeps it in the arguments; initView takes it back from
     * there when the system has recreated the fragment. loadData reads it without a null check.
     */
    private InfomationModel model = null;


    /**
     * Filled by loadData and handed to the adapter and to the preview as the same list, so an
     * adapter position is also an index into the preview. Nothing clears these lists, so a second
     * loadData on the same instance would append duplicates.
     */
    List<String> imgUrlList = new ArrayList<>();
    List<String> feedbackImgUrlList = new ArrayList<>();

    @Override
    protected void addListener() {
        // Preview opens at the tapped position. The size check keeps it from starting with an
        // empty list.
        mAdapter.setOnItemClickListener((position, v)->{
            if(imgUrlList.size()>0){
                ImagePreview imagePreview = ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imgUrlList)
                        .setEnableDragClose(true)
                        .setShowCloseButton(false)
                        .setShowDownButton(true);
                imagePreview.start();
            }
        });

        mAdapter2.setOnItemClickListener((position, v)->{
            if(feedbackImgUrlList.size()>0){
                ImagePreview imagePreview = ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(feedbackImgUrlList)
                        .setEnableDragClose(true)
                        .setShowCloseButton(false)
                        .setShowDownButton(true);
                imagePreview.start();
            }
        });
    }

    /**
     * The field gives this instance the model at once, and the Bundle copy lets initView recover
     * it after the system recreates the fragment. The model must be Serializable for
     * putSerializable.
     */
    public static DispatchInfoViewFragment newInstance(InfomationModel model) {
        DispatchInfoViewFragment fragment = new DispatchInfoViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        fragment.setModel(model);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because this page makes no requests.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatchinfo_view;
    }

    @Override
    protected void initView() {
        // Only reads the arguments when the field is still empty, so a model set through setModel
        // wins.
        if (model == null && getArguments() != null) {
            model = (InfomationModel) getArguments().getSerializable("model");
        }
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back-stack transaction that added this page and hid the list, which
                // shows the list again.
                getFragmentManager().popBackStack();
            }
        });

        // Both grids use four columns with 8 dp spacing converted to pixels for the current
        // screen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageViewAdapter(getContext());

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView2.setLayoutManager(manager2);
        mRecyclerView2.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter2 = new GridImageViewAdapter(getContext());

        // Runs last because it needs the restored model and both adapters.
        loadData();
    }

    private void loadData() {
        // Only the exact string "1" shows 是 (yes). Any other value, null included, shows 否 (no).
        if("1".equals(model.getSfazlsb())){
            tvSfazlsb.setText("是");
        }else{
            tvSfazlsb.setText("否");
        }
        tvType.setText(model.getInfotypedes());
        // Minute precision on a 24-hour clock, such as "2020-01-02 13:05".
        tvFssj.setText(DateUtils.format(model.getInfodate(), "yyyy-MM-dd HH:mm"));
        tvQy.setText(model.getAddrcodedes());
        tvDd.setText(model.getAddr());
        tvSsry.setText(model.getPersons());
        tvXxnr.setText(model.getInfocontent());

        tvFeedback.setText(model.getFeedback());

        // isEmpty is true for null and for "", so without ids the section's visibility is left as
        // the layout sets it and no adapter is attached.
        if(!StringUtils.isEmpty(model.getInfoimages())){
            llImages.setVisibility(View.VISIBLE);
            String imageIds = model.getInfoimages();
            // Ids "12,34" give two URLs, each built from server_url + "files/forwarduri/" + id.
            // split drops trailing empty pieces, but "12,,34" yields an empty id and a URL ending
            // in "forwarduri/".
            String[] imageIdarr = imageIds.split(",");
            for(int i=0;i<imageIdarr.length;i++){
                // No slash is inserted, so the server_url resource supplies the separator before
                // "files".
                String imgUrl = getString(R.string.server_url) + "files/forwarduri/"+imageIdarr[i];
                imgUrlList.add(imgUrl);
            }
            mAdapter.setList(imgUrlList);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Same steps as above, but taking the feedback file ids into the second grid.
        if(!StringUtils.isEmpty(model.getFileids())){
            llFeedbackImages.setVisibility(View.VISIBLE);
            String imageIds = model.getFileids();
            String[] imageIdarr = imageIds.split(",");
            for(int i=0;i<imageIdarr.length;i++){
                String imgUrl = getString(R.string.server_url) + "files/forwarduri/"+imageIdarr[i];
                feedbackImgUrlList.add(imgUrl);
            }
            mAdapter2.setList(feedbackImgUrlList);
            mRecyclerView2.setAdapter(mAdapter2);
        }

    }

    public InfomationModel getModel() {
        return model;
    }

    public void setModel(InfomationModel model) {
        this.model = model;
    }
}
