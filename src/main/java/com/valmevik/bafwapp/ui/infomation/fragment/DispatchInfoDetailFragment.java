/*
 * Shows one dispatched information record and collects the user's feedback on it, with up to three
 * photos attached. initView reads the model, fills the read-only text fields and the server image
 * grid through loadData, then sets up the local photo grid whose add and delete callbacks edit
 * selectList. Tapping the upload button runs UploadTask, which hands selectList to the presenter
 * and turns its byte callbacks into progress on screen; onUploadSucc stores the returned fileid.
 * The title bar action submits the feedback text together with fileid through the presenter, and
 * onSubmitSucc pops the fragment once the user confirms.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.file.FileUtil;

import com.ixnoza.loadingbutton.LoadingButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageAdapter;
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageViewAdapter;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.presenter.DispatchInfoDetailPresenter;
import com.valmevik.bafwapp.ui.infomation.view.DispatchInfoDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.valmevik.bafwapp.widget.PictureSelector.GlideEngine;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class DispatchInfoDetailFragment extends BaseFragment<DispatchInfoDetailPresenter> implements DispatchInfoDetailView, HorizontalProgressView.HorizontalProgressUpdateListener {
    private static final String TAG = "DispatchInfoDetailFrag";
    /**
     * Filled by newInstance or, after recreation, from the "model" argument in initView. loadData
     * and submitFeedback dereference it without a null check.
     */
    private InfomationModel model = null;
    @BindView(R.id.tvSfazlsb)
    TextView tvSfazlsb;

    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvQy)
    TextView tvQy;

    @BindView(R.id.tvDd)
    TextView tvDd;

    @BindView(R.id.tvSsry)
    TextView tvSsry;

    @BindView(R.id.tvFssj)
    TextView tvFssj;

    @BindView(R.id.tvXxnr)
    TextView tvXxnr;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler2)
    RecyclerView mRecyclerView2;

    @BindView(R.id.llImages)
    LinearLayout llImages;

    /**
     * mAdapter shows the record's server images read-only; mAdapter2 shows the local selection
     * with add and delete buttons.
     */
    private GridImageViewAdapter mAdapter;
    private GridImageAdapter mAdapter2;

    /**
     * Full image URLs built by loadData, used both as the grid data and as the ImagePreview list,
     * so a tapped grid position indexes straight into it.
     */
    List<String> imgUrlList = new ArrayList<>();

    /**
     * One limit serves both the picker (maxSelectNum) and the adapter (setSelectMax), so the
     * grid's add slot and the picker agree.
     */
    private int maxSelectNum = 3;
    /**
     * Replaced wholesale by the picker result and shrunk in place by the delete callback;
     * UploadTask and countTotalFilesize both read the current list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * selectTotalSize is the denominator and uploadSize the running numerator of the percentage in
     * onProgressUpdate; uploadedFileCount feeds the "n/m" counter. initUploadProgress and
     * onUploadError reset the last two.
     */
    private long selectTotalSize = 0;
    private long uploadSize = 0;
    private int uploadedFileCount = 0;

    @BindView(R.id.tvFileCount)
    TextView tvFileCount;
    @BindView(R.id.hpvUpload)
    HorizontalProgressView hpvUpload;
    @BindView(R.id.tvUploadprogress)
    TextView tvUploadprogress;

    @BindView(R.id.metFeedback)
    MultiLineEditText metFeedback;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.btUpload)
    LoadingButton btUpload;

    /**
     * Set when an upload starts and cleared on success or error; while true, the add and delete
     * callbacks refuse to change selectList.
     */
    private boolean isUploading = false;

    /**
     * Server id of the last completed upload, sent as "fileids" on submit. An empty value with a
     * non-empty selection means the photos still have to be uploaded.
     */
    private String fileid = "";

    @Override
    protected DispatchInfoDetailPresenter createPresenter() {
        return new DispatchInfoDetailPresenter(this);
    }

    @Override
    protected void addListener() {
        // Both listeners dereference mAdapter and mAdapter2, so this must run after initView has
        // created them.
        mAdapter.setOnItemClickListener((position, v) -> {
            // Only images that came with the record are previewed here, opening at the tapped
            // position; the download button is shown.
            if (imgUrlList.size() > 0) {
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imgUrlList)
                        .setEnableDragClose(true)
                        .setShowCloseButton(false)
                        .setShowDownButton(true)
                        .start();
            }
        });

        // The local selection is previewed through the picker's own viewer, styled by
        // getWhiteStyle, with downloading turned off.
        mAdapter2.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                //相册预览
                PictureSelector
                        .create(DispatchInfoDetailFragment.this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * The model is set here and kept in the arguments, from which initView takes it back when the
     * system has recreated the fragment; loadData needs it to be non-null.
     */
    public static DispatchInfoDetailFragment newInstance(InfomationModel model) {
        DispatchInfoDetailFragment dispatchInfoDetailFragment = new DispatchInfoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        dispatchInfoDetailFragment.setArguments(args);
        dispatchInfoDetailFragment.setModel(model);
        return dispatchInfoDetailFragment;
    }

    @Override
    protected void initView() {
        // A model set through setModel wins; the serialized argument is the fallback when the
        // fragment was rebuilt without that call.
        if (model == null && getArguments() != null) {
            model = (InfomationModel) getArguments().getSerializable("model");
        }
        // Back pops this fragment off the back stack; the report icon is the submit action.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
            @Override
            public void performAction(View view) {
                // Submission needs non-empty feedback text; otherwise a tip dialog is shown and
                // nothing is sent.
                if (StringUtils.isEmpty(metFeedback.getContentText())) {
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content("请填写反馈内容")
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                    // Selected images that have not yet finished uploading block submission.
                    // Reselecting, deleting or starting an upload clears fileid, so a changed
                    // selection has to be uploaded again first.
                    if (StringUtils.isEmpty(fileid) && selectList.size()>0) {
                        new MaterialDialog.Builder(getContext())
                                .iconRes(R.drawable.icon_tip)
                                .title(R.string.tip_infos)
                                .content(R.string.img_confirm_dialog)
                                .positiveText(R.string.lab_submit)
                                .show();
                        return;
                    }else{
                        submitFeedback();
                    }
                }
        });

        // Four-column grid with 8dp spacing. mAdapter must exist before loadData, because loadData
        // hands it the URL list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageViewAdapter(getContext());
        // Runs before the local grid is set up, so the record's fields are filled first.
        loadData();

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        // The picker opens with an up-in and down-out animation pair, used by onAddPicClick.
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

        // Builds mPictureParameterStyle and mCropParameterStyle, which the add and preview
        // callbacks need before the user can tap anything.
        getWhiteStyle();
        mRecyclerView2.setLayoutManager(manager2);
        mRecyclerView2.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        // The grid shares selectList and receives the add and delete callbacks defined further
        // down.
        mAdapter2 = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        mAdapter2.setList(selectList);
        mAdapter2.setSelectMax(maxSelectNum);
        mRecyclerView2.setAdapter(mAdapter2);

        // Lets the progress view's own updates also refresh the percentage text through
        // onHorizontalProgressUpdate.
        hpvUpload.setProgressViewUpdateListener(this);
    }

    private void loadData() {
        // Only the exact string "1" shows "是" (yes); null or any other value shows "否" (no).
        if ("1".equals(model.getSfazlsb())) {
            tvSfazlsb.setText("是");
        } else {
            tvSfazlsb.setText("否");
        }
        tvType.setText(model.getInfotypedes());
        tvFssj.setText(DateUtils.format(model.getInfodate(), "yyyy-MM-dd HH:mm"));
        tvQy.setText(model.getAddrcodedes());
        tvDd.setText(model.getAddr());
        tvSsry.setText(model.getPersons());
        tvXxnr.setText(model.getInfocontent());

        // An empty or null image string leaves the image section's visibility and the grid's
        // adapter untouched.
        String infoimages = model.getInfoimages();
        if (!StringUtils.isEmpty(infoimages)) {
            llImages.setVisibility(View.VISIBLE);
            String[] files = infoimages.split(",");
            for (int i = 0; i < files.length; i++) {
                // Each comma-separated id becomes a URL. For example, "a1,b2" gives the server_url
                // resource plus "files/forwarduri/a1", and the same prefix plus
                // "files/forwarduri/b2".
                String imgUrl = getString(R.string.server_url) + "files/forwarduri/" + files[i];
                imgUrlList.add(imgUrl);
            }
            mAdapter.setList(imgUrlList);
            mRecyclerView.setAdapter(mAdapter);
        }


    }

    /**
     * White picker theme: white status and title bars with dark status bar text, orange arrows and
     * accent text, and the delete control hidden in the external preview.
     */
    private void getWhiteStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // Crop screen colours follow the same theme: white, white, then black, reusing the status
        // bar font flag so both screens match.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @OnClick({R.id.btUpload})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btUpload:
                // With nothing selected only a hint toast is shown and no task is started.
                if (selectList.size() == 0) {
                    XToastUtils.info("请先选择图片");
                } else {
                    btUpload.start();
                    isUploading = true;
                    // The total must be computed before the task runs, since onProgressUpdate
                    // divides by it. initUploadProgress also clears fileid, so submitting during
                    // the upload hits the "not uploaded" dialog.
                    countTotalFilesize();
                    initUploadProgress();
                    // Two fixed form fields go to the presenter along with the files.
                    Map<String, String> params = new HashMap<>(1);
                    params.put("filetype", "1");
                    params.put("uploadmodule", "2");
                    new DispatchInfoDetailFragment.UploadTask().execute(params);
                }
                break;
        }
    }

    @Override
    public void onHorizontalProgressUpdate(View view, float v) {
        // Truncates the view's float progress, so 37.9 shows as "37%".
        tvUploadprogress.setText((int) v + "%");
    }

    @Override
    public void onHorizontalProgressStart(View view) {

    }

    @Override
    public void onHorizontalProgressFinished(View view) {

    }

    @Override
    public void onUploadSucc(UploadModel obj) {
        // The returned id unlocks submission; the texts turn to the success colour and the button
        // leaves its loading state.
        fileid = obj.getFileid();
        tvFileCount.setText("上传成功");
        tvFileCount.setTextColor(getResources().getColor(R.color.color_bg_success));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.color_bg_success));
        isUploading = false;
        btUpload.complete();
    }

    @Override
    public void onUploadError() {
        // Counters return to zero; fileid stays empty, so the submit check treats the selection as not uploaded.
        hpvUpload.setProgress(0);
        tvFileCount.setText("上传失败");
        tvUploadprogress.setText("0%");
        tvFileCount.setTextColor(getResources().getColor(R.color.color_bg_error));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.color_bg_error));
        uploadSize = 0;
        uploadedFileCount = 0;
        isUploading = false;
        btUpload.fail();
    }

    //提交反馈成功
    @Override
    public void onSubmitSucc() {
        // The dialog cannot be dismissed by back or by tapping outside, so the fragment is only
        // popped through its OK button.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("提交成功")
                .positiveText(R.string.tip_okbtn_text).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getFragmentManager().popBackStack();
            }
        })

                .cancelable(false)
                .show();
    }

    /**
     * Wraps the presenter's upload so that byte counts reach the UI through publishProgress and
     * onProgressUpdate.
     */
    class UploadTask extends AsyncTask<Map<String, String>, Long, Object> {

        @Override
        protected String doInBackground(Map<String, String> ...params) {
            // Uses the first params map only; the callbacks below call onUploadSucc and
            // onUploadError and feed the counters.
            presenter.uploadImages(selectList,params[0],new RetrofitCallback<UploadModel>() {
                @Override
                public void onSuccess(Call<UploadModel> call, Response<UploadModel> response) {
                    UploadModel obj = response.body();
                    onUploadSucc(obj);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    XToastUtils.error(t.getMessage());
                    onUploadError();
                }

                @Override
                public void onLoading(File file, long total, long progress, long curbytes) {
                    // 上传进度（byetes）
                    if (progress == total) {
                        // A file counts as finished when its reported progress reaches its total.
                        // The count is only shown by onProgressUpdate.
                        uploadedFileCount += 1;
                    }
                    publishProgress(curbytes);
                }
            });
            // No result is passed on; completion is reported only through the callbacks, not
            // through onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            // 进度刷新
            tvFileCount.setText("已上传" + uploadedFileCount + "/" + selectList.size());
            // Each published value is added to the running sum and scaled with integer division.
            // For example, with a 2,000,000 byte total, chunks summing to 500,000 give 500,000 *
            // 100 / 2,000,000 = 25.
            uploadSize += values[0];
            long progress2 = uploadSize * 100 / selectTotalSize;
            float progress = (float) progress2;
            hpvUpload.setProgress(progress);
            tvUploadprogress.setText((int) progress + "%");
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Changing the selection mid-upload is refused so the list being uploaded stays fixed.
            if (isUploading) {
                XToastUtils.warning("正在上传中...");
                return;
            }
            // Multi-select images only, camera allowed, up to maxSelectNum, compressed at quality
            // 50 (files under 300 KB are skipped), GIFs excluded. The current selection is
            // pre-checked, so the result is the complete new selection.
            PictureSelector.create(DispatchInfoDetailFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_white_style)
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                    .isWithVideoImage(false)
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .compressQuality(50)
                    .synOrAsy(true)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .cutOutQuality(90)
                    .minimumCompressSize(300)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The result replaces the list object, so the adapter is given the new
                            // reference before it is refreshed.
                            selectList = result;
                            for (LocalMedia media : selectList) {
                                Log.i(TAG, "是否压缩:" + media.isCompressed());
                                Log.i(TAG, "压缩:" + media.getCompressPath());
                                Log.i(TAG, "原图:" + media.getPath());
                                Log.i(TAG, "是否裁剪:" + media.isCut());
                                Log.i(TAG, "裁剪:" + media.getCutPath());
                                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                                Log.i(TAG, "真实路径:" + media.getRealPath());
                                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            }
                            mAdapter2.setList(selectList);
                            mAdapter2.notifyDataSetChanged();
                            // A new selection invalidates any earlier upload, so the counters and
                            // fileid are reset and the counter shows the new size.
                            initUploadProgress();
                        }

                        @Override
                        public void onCancel() {
                            Log.i(TAG, "PictureSelector Cancel");
                        }
                    });
        }
    };

    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPic(int position) {
            if (isUploading) {
                XToastUtils.warning("正在上传中...");
                return;
            }
            // Removes from the same list the adapter was given. The range update after it keeps
            // the positions of the later items correct for their delete buttons.
            selectList.remove(position);
            initUploadProgress();
            mAdapter2.notifyItemRemoved(position);
            mAdapter2.notifyItemRangeChanged(position, selectList.size());
        }
    };

    /**
     * Returns the upload display to "0/n" and 0% in the neutral colour for the current selectList
     * size, and drops fileid.
     */
    private void initUploadProgress() {
        fileid = "";
        uploadSize = 0;
        uploadedFileCount = 0;
        hpvUpload.setProgress(0);
        tvFileCount.setText("已上传" + 0 + "/" + selectList.size());
        tvUploadprogress.setText("0%");
        tvFileCount.setTextColor(getResources().getColor(R.color.text_uploadstatus));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.text_uploadstatus));
    }

    /**
     * Sums the byte length of each selected file and picks the path for each one the same way. On
     * Android Q and later the copied path is used; otherwise the compressed path is used when the
     * image was compressed, and the original path when it was not.
     */
    private void countTotalFilesize() {
        selectTotalSize = 0;
        String path = "";
        for (LocalMedia media : selectList) {
            if (SdkVersionUtils.checkedAndroid_Q()) {
                path = media.getAndroidQToPath();
            } else {
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
            }
            File file = new File(path);
            selectTotalSize += FileUtil.getFileLength(file);
        }
    }

    /**
     * Asks for confirmation, because the message says feedback cannot be changed after submission.
     * Only the positive button sends the request.
     */
    private void submitFeedback(){
        new MaterialDialog.Builder(getContext())
                .content(Html.fromHtml("提交反馈后无法修改，是否确定提交？"))
                .positiveText(R.string.lab_yes)
                .negativeText(R.string.lab_no).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Map<String, Object> params = new HashMap<>(1);
                params.put("infoid", model.getId());
                params.put("feedback", metFeedback.getContentText());
                // Empty when no photos were selected, since the submit check only demands an id
                // when selectList is non-empty.
                params.put("fileids", fileid);
                presenter.submitFeedback(params);
            }
        })
                .show();
    }

    public InfomationModel getModel() {
        return model;
    }

    public void setModel(InfomationModel model) {
        this.model = model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatchinfo_detail;
    }
}
