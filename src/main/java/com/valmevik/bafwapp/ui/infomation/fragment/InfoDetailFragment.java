/*
 * Shows one InfomationModel read-only. The model comes in through newInstance or setModel, and
 * initView fills every text view from it and builds a four-column grid of its images. The
 * comma-separated image names in the model become full URLs in imgUrlList, which both the grid
 * adapter and the full-screen preview read. addListener needs initView to have created mAdapter
 * first, and loadData needs the model to be set before the view is built.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageViewAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InfoDetailFragment extends BaseFragment implements BaseView{
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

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

    @BindView(R.id.tvJbptStatus)
    TextView tvJbptStatus;

    @BindView(R.id.tvJbptScore)
    TextView tvJbptScore;

    @BindView(R.id.tvOptime)
    TextView tvOptime;

    @BindView(R.id.llImages)
    LinearLayout llImages;

    private InfomationModel model = null;

    private GridImageViewAdapter mAdapter;

    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Filled by loadData in the same order as the grid, so a tapped position opens the same image
     * in the preview.
     */
    List<String> imgUrlList = new ArrayList<>();

    @Override
    protected void addListener() {
        // mAdapter must already exist from initView, or this line throws NullPointerException.
        mAdapter.setOnItemClickListener((position, v) -> {
            // The list is filled only when the model has images, and only then does the grid get
            // its adapter, so this guard keeps the preview from opening on an empty list.
            if(imgUrlList.size()>0) {
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imgUrlList)
                        .setEnableDragClose(true)
                        .setShowCloseButton(false)
                        .setShowDownButton(true)
                        .start();
            }
        });
    }

    /**
     * The model is stored on the instance, not in an arguments bundle, so it must be passed here
     * or through setModel before initView reads it.
     */
    public static InfoDetailFragment newInstance(InfomationModel model) {
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setModel(model);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because all shown data comes from the model already held.
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        // Four columns, and the spacing decoration below is given the same count, so changing one
        // means changing the other.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, FullyGridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));

        // Created before loadData so that the image branch can hand it the URL list.
        mAdapter = new GridImageViewAdapter(getContext());

        loadData();
    }

    private void loadData(){
        // Only the string "1" gives the first label; null, empty or any other value gives the
        // second.
        if("1".equals(model.getSfazlsb())){
            tvSfazlsb.setText("是");
        }else{
            tvSfazlsb.setText("否");
        }
        tvType.setText(model.getInfotypedes());
        tvFssj.setText(DateUtils.format(model.getInfodate(),"yyyy-MM-dd HH:mm"));
        tvQy.setText(model.getAddrcodedes());
        tvDd.setText(model.getAddr());
        tvSsry.setText(model.getPersons());
        tvXxnr.setText(model.getInfocontent());
        String jbpt_status = model.getJbpt_status();
        // Status codes "1" to "5" each set their own label and color, with "1" and "3" sharing
        // blue. Any other value, null included, leaves the view's text and color as the layout set
        // them.
        if("1".equals(jbpt_status)){
            tvJbptStatus.setText("已上报");
            tvJbptStatus.setTextColor(ResUtils.getColor(R.color.material_blue500));
        }else if("2".equals(jbpt_status)){
            tvJbptStatus.setText("待处置");
            tvJbptStatus.setTextColor(ResUtils.getColor(R.color.material_amber400));
        }else if("3".equals(jbpt_status)){
            tvJbptStatus.setText("已处置");
            tvJbptStatus.setTextColor(ResUtils.getColor(R.color.material_blue500));
        }else if("4".equals(jbpt_status)){
            tvJbptStatus.setText("有效数据");
            tvJbptStatus.setTextColor(ResUtils.getColor(R.color.material_green500));
        }else if("5".equals(jbpt_status)){
            tvJbptStatus.setText("无效数据");
            tvJbptStatus.setTextColor(ResUtils.getColor(R.color.material_orange900));
        }

        tvJbptScore.setText(model.getScore());
        tvOptime.setText(DateUtils.formatLong(model.getOptime()));

        // When this is null or empty, the image section keeps the visibility set by the layout and
        // the grid gets no adapter.
        String infoimages = model.getInfoimages();
        if(!StringUtils.isEmpty(infoimages)){
            llImages.setVisibility(View.VISIBLE);
            // Each comma-separated name becomes one URL on the server address, so "a.jpg,b.jpg" gives
            // two entries. String.split drops trailing empty names but keeps inner ones, so "a,,b"
            // gives three.
            String[] ss = infoimages.split(",");
            for(int i=0;i<ss.length;i++){
                // Each URL is the server_url string, then files/forwarduri/, then the name, with
                // nothing inserted between them.
                String imgUrl = getString(R.string.server_url) + "files/forwarduri/" + ss[i];
                imgUrlList.add(imgUrl);
            }
            // The adapter is attached only here, after the list is filled.
            mAdapter.setList(imgUrlList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public InfomationModel getModel() {
        return model;
    }

    public void setModel(InfomationModel model) {
        this.model = model;
    }

}
