/*
 * Shows one feedback's text and its images in a four-column grid. newInstance keeps the model in a
 * field and also copies its content and image string into the arguments. loadData reads the field
 * when it is set and falls back to the arguments when it is null, as it is for an instance created
 * without the setter. The image string is a comma-separated list of file names, each turned into a
 * server URL. Tapping a grid cell opens a full-screen preview that starts at that cell. No
 * presenter is used.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.clue.adapter.GridImageViewAdapter;
import com.valmevik.bafwapp.ui.clue.model.ClueFeedbackModel;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedbackDetailFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private GridImageViewAdapter mAdapter;
    private PictureParameterStyle mPictureParameterStyle;

    private static final String ARG_CONTENT = "feedbackcontent";
    private static final String ARG_IMAGES = "feedbackimages";

    private ClueFeedbackModel model = null;
    /**
     * Full image URLs built in loadData. The adapter shows this list and the preview receives it,
     * so a cell position is also the preview index.
     */
    List<String> imgUrlList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_detail;
    }

    @Override
    protected void addListener() {
        // The size check keeps the preview from being started with an empty list.
        mAdapter.setOnItemClickListener((position, v) -> {
            if(imgUrlList.size() > 0){
                ImagePreview.getInstance().setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imgUrlList)
                        .setEnableDragClose(true)
                        .setShowCloseButton(false)
                        .setShowDownButton(true)
                        .start();
            }
        });
    }

    public static FeedbackDetailFragment newInstance(ClueFeedbackModel model) {
        FeedbackDetailFragment fragment = new FeedbackDetailFragment();
        fragment.setModel(model);
        Bundle args = new Bundle();
        // model must be non-null, because its getters are called directly.
        args.putString(ARG_CONTENT, model.getFeedbackcontent());
        args.putString(ARG_IMAGES, model.getFeedbackimages());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, since the page only shows data it was given.
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the transaction that added this fragment, which brings back the screen
                // below it.
                getFragmentManager().popBackStack();
            }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageViewAdapter(getContext());
        // The adapter must exist before loadData, which fills it and attaches it to the
        // RecyclerView.
        loadData();
    }

    private void loadData() {
        tvContent.setText(model != null ? model.getFeedbackcontent() : getArguments().getString(ARG_CONTENT));

        String images = model != null ? model.getFeedbackimages() : getArguments().getString(ARG_IMAGES);
        // When the image string is null or empty, llImages keeps its layout visibility and no
        // adapter is attached to the grid.
        if (!StringUtils.isEmpty(images)) {
            llImages.setVisibility(View.VISIBLE);
            String[] imgarr = images.split(",");
            for (int i = 0; i < imgarr.length; i++) {
                // Example: the string "a.jpg,b.jpg" yields two URLs, server_url +
                // "files/forwarduri/a.jpg" and server_url + "files/forwarduri/b.jpg".
                String url = getString(R.string.server_url) + "files/forwarduri/" + imgarr[i];
                imgUrlList.add(url);
            }
            mAdapter.setList(imgUrlList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public ClueFeedbackModel getModel() {
        return model;
    }

    public void setModel(ClueFeedbackModel model) {
        this.model = model;
    }
}
