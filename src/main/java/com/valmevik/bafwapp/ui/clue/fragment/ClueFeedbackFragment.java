/*
 * Lets the user pick up to five images, upload them with a byte-level progress bar, and then
 * submit text feedback that carries the upload's file id and the clue id given to newInstance.
 * Picking and deleting go through the image grid's listeners, which replace or shrink selectList
 * and reset the progress state. The upload button measures the selected files and runs an
 * AsyncTask that hands selectList to the presenter; its callbacks drive the counters and colours
 * until onUploadSucc stores fileid or onUploadError clears the counts. The title bar action checks
 * the text and the upload state before submitFeedback sends content, clue id and fileid, and
 * onSubmitSucc returns to the list and refreshes it. While isUploading is set, the grid refuses
 * additions and deletions.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valmevik.bafwapp.api.BaseException;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.clue.adapter.GridImageAdapter;
import com.valmevik.bafwapp.ui.clue.presenter.ClueFeedbackPresenter;
import com.valmevik.bafwapp.ui.clue.view.ClueFeedbackView;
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

/**
 * 反馈意见
 */
public class ClueFeedbackFragment extends BaseFragment<ClueFeedbackPresenter> implements ClueFeedbackView, HorizontalProgressView.HorizontalProgressUpdateListener {

    private static final String TAG = "ClueFeedbackFragment";

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.metContent)
    MultiLineEditText metContent;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.btUpload)
    LoadingButton btUpload;

    @BindView(R.id.hpvUpload)
    HorizontalProgressView hpvUpload;

    @BindView(R.id.tvUploadprogress)
    TextView tvUploadprogress;

    @BindView(R.id.tvFileCount)
    TextView tvFileCount;

    /**
     * Cap on selected images, given both to the grid adapter and to the gallery picker.
     */
    private int maxSelectNum = 5;
    /**
     * Replaced as a whole by each gallery result; sizing, uploading and previewing all read this
     * list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private GridImageAdapter mAdapter;

    /**
     * Byte counts: selectTotalSize is the sum of file lengths measured when an upload starts, and
     * uploadSize adds up the byte counts reported by the upload callback, which together give the
     * percentage.
     */
    private long selectTotalSize = 0, uploadSize = 0;
    private int uploadedFileCount = 0;
    /**
     * Set from the upload click until success or failure; the add and delete listeners refuse
     * changes while it is true, so the list being uploaded does not change under the task.
     */
    private boolean isUploading = false;
    /**
     * Id returned by a successful upload and sent as the images field on submit; an empty string
     * means no upload matches the current selection.
     */
    private String fileid = "";
    /**
     * Clue id set through newInstance or setCc_id and sent as ccId on submit.
     */
    private Integer cc_id;

    @Override
    protected ClueFeedbackPresenter createPresenter() {
        return new ClueFeedbackPresenter(this);
    }

    @Override
    protected void addListener() {
        // Needs mAdapter, which only initView creates, so it must run after initView. Tapping a
        // thumbnail opens the picker's full-screen preview at that position over the whole
        // selection, with download turned off.
        mAdapter.setOnItemClickListener((position, view) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureSelector.create(ClueFeedbackFragment.this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
            @Override
            public void performAction(View view) {
                // Feedback text is required; the dialog only informs, and nothing is submitted.
                if(StringUtils.isEmpty(metContent.getContentText())){
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.clue_content_confirm_dialog)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                // Images that were picked but not yet uploaded, or whose upload failed after
                // initUploadProgress cleared fileid, block submitting. With no images selected,
                // submitting goes ahead with an empty fileid.
                if(StringUtils.isEmpty(fileid) && selectList.size() > 0){
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content(R.string.img_confirm_dialog)
                            .positiveText(R.string.lab_submit)
                            .show();
                    return;
                }
                submitFeedback();
            }
        });

        // Styles are built here, before the grid exists, because the add-picture listener and the
        // preview both read them.
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        getWhiteStyle();
        // Four columns, matching the picker's span count, with 8dp gaps converted to pixels for
        // the screen density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        // The adapter gets the current list and the same cap as the picker, so both limits agree.
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);

        // The progress view reports each change back to onHorizontalProgressUpdate, which writes
        // the percentage label.
        hpvUpload.setProgressViewUpdateListener(this);
    }

    /**
     * Apart from setCc_id, this is the only place cc_id is set.
     */
    public static ClueFeedbackFragment newInstance(Integer cc_id) {
        ClueFeedbackFragment clueFeedbackFragment = new ClueFeedbackFragment();
        clueFeedbackFragment.setCc_id(cc_id);
        return clueFeedbackFragment;

    }

    /**
     * Fills in the album and preview style, then a crop style derived from it; both are passed to
     * picker calls, so they must exist before the first add or preview click.
     */
    private void getWhiteStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似微信图片选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册右侧按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表底下完成文字色值(完成按钮可点击时的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底下不可完成文字色值(完成按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面底下列表背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // White bar and status colours with black title text, reusing the album's status-bar font
        // flag so the crop screen matches the album.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    public void onHorizontalProgressFinished(View view) {

    }

    @Override
    public void onHorizontalProgressStart(View view) {

    }

    @Override
    public void onHorizontalProgressUpdate(View view, float progress) {
        // The cast truncates, so a progress of 37.9 shows as 37%.
        tvUploadprogress.setText((int) progress + "%");
    }

    @OnClick({R.id.btUpload})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btUpload:
                // An empty selection never starts the spinner or the task.
                if (selectList.size() == 0) {
                    XToastUtils.info("请先选择图片");
                    return;
                }
                // Order matters: isUploading is raised to lock the grid, the total size is
                // measured from the locked list, and initUploadProgress then clears fileid and the
                // counters so values from an earlier attempt cannot mix in.
                btUpload.start();
                isUploading = true;

                countTotalFilesize();
                initUploadProgress();

                // The two form fields, both with value 1, reach the presenter as the task's single
                // parameter map.
                Map<String, String> map = new HashMap(1);
                map.put("filetype", "1");
                map.put("uploadmodule", "1");

                UploadTask uploadTask = new UploadTask();
                uploadTask.execute(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadSucc(UploadModel uploadModel) {
        // Stores the id that the submit action checks and sends, then turns both labels to the
        // success colour and unlocks the grid.
        fileid = uploadModel.getFileid();
        tvFileCount.setText("上传成功");
        tvFileCount.setTextColor(getResources().getColor(R.color.color_bg_success));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.color_bg_success));
        isUploading = false;
        btUpload.complete();
    }

    @Override
    public void onUploadError() {
        // Resets the bar, counters and labels to zero and unlocks the grid so the selection can be
        // edited and the upload retried; fileid stays empty from the reset done when the upload
        // began.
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

    @Override
    public void onSubmitSucc() {
        // The dialog cannot be cancelled, so its button is the only way out, and that button
        // returns to the list.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("上报成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Looks up the list fragment by its tag before popping this fragment, then
                        // refreshes it so the new feedback shows; it expects a
                        // FeedbacklistFragment registered under this tag in the activity's
                        // fragment manager.
                        FeedbacklistFragment fragment = (FeedbacklistFragment) getActivity().getSupportFragmentManager().findFragmentByTag("feedbacklistFrag");
                        getFragmentManager().popBackStack();
                        fragment.refreshList();
                    }
                })
                .cancelable(false)
                .show();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Blocked during an upload because a new result would replace the list the task is
            // sending.
            if (isUploading) {
                XToastUtils.warning("正在上传中...");
            } else {
                // Passes the current selection back in, so images already chosen stay checked and
                // count toward the cap of five.
                PictureSelector.create(ClueFeedbackFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .setPictureStyle(mPictureParameterStyle)
                        .setPictureCropStyle(mCropParameterStyle)
                        .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                        .isWithVideoImage(false)
                        .maxSelectNum(maxSelectNum)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
                        .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .compress(true)// 是否压缩
                        .compressQuality(50)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .isGif(false)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .cutOutQuality(90)// 裁剪输出质量 默认100
                        .minimumCompressSize(300)// 小于多少kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The result replaces the list object, so the adapter is handed
                                // the new list before being notified; initUploadProgress then
                                // clears fileid, making any earlier upload stale.
                                selectList = result;
                                for (LocalMedia media : selectList) {
                                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                                    Log.i(TAG, "压缩:" + media.getCompressPath());
                                    Log.i(TAG, "原图:" + media.getPath());
                                    Log.i(TAG, "是否裁剪:" + media.isCut());
                                    Log.i(TAG, "裁剪:" + media.getCutPath());
                                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                                }
                                mAdapter.setList(selectList);
                                mAdapter.notifyDataSetChanged();
                                initUploadProgress();
                            }

                            @Override
                            public void onCancel() {
                                Log.i(TAG, "PictureSelector Cancel");
                            }
                        });
            }
        }
    };

    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPic(int position) {
            if (isUploading) {
                XToastUtils.warning("正在上传中...");
            } else {
                // Removing an image makes any earlier upload stale, so the progress state and
                // fileid are reset at once.
                selectList.remove(position);
                initUploadProgress();
                mAdapter.notifyItemRemoved(position);
                // Items after the removed one shift down a place, so they are rebound with their
                // new positions.
                mAdapter.notifyItemRangeChanged(position, selectList.size());
            }
        }
    };

    /**
     * Returns the upload state to not started: fileid, byte and file counters cleared, bar at 0,
     * labels in the neutral colour, and the count label set to zero over the current selection,
     * for example 已上传0/3 for three images.
     */
    private void initUploadProgress() {
        fileid = "";
        uploadSize = 0;
        uploadedFileCount = 0;
        hpvUpload.setProgress(0);
        tvFileCount.setText("已上传" + uploadedFileCount + "/" + selectList.size());
        tvUploadprogress.setText("0%");
        tvFileCount.setTextColor(getResources().getColor(R.color.text_uploadstatus));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.text_uploadstatus));
    }

    /**
     * Sums the lengths of the files that will be sent, which is the denominator of the percentage.
     * On Android Q and later the Q-specific path is measured; on older versions the compressed
     * path is used if the picker compressed the image, else the original path.
     */
    private void countTotalFilesize() {
        selectTotalSize = 0;
        for (LocalMedia media : selectList) {
            String path;
            if (SdkVersionUtils.checkedAndroid_Q()) {
                path = media.getAndroidQToPath();
            } else if (media.isCompressed()) {
                // 压缩后的地址
                path = media.getCompressPath();
            } else {
                // 原图地址
                path = media.getPath();
            }
            File file = new File(path);
            selectTotalSize += FileUtil.getFileLength(file);
        }
    }

    /**
     * Runs the presenter upload off the main thread; publishProgress relays each byte count to
     * onProgressUpdate, which AsyncTask runs on the main thread so it can update the views.
     */
    class UploadTask extends AsyncTask<Map<String, String>, Long, Object> {

        @Override
        protected String doInBackground(Map<String, String>... params) {
            // The first map passed to execute carries the form fields, and the callback turns
            // success and failure into the fragment's view methods.
            presenter.uploadImages(selectList, params[0], new RetrofitCallback<UploadModel>() {
                @Override
                public void onSuccess(Call<UploadModel> call, Response<UploadModel> response) {
                    UploadModel uploadModel = response.body();
                    onUploadSucc(uploadModel);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // The throwable is cast to BaseException to read the message for the error
                    // toast, and then the error state is applied.
                    XToastUtils.error(((BaseException)t).getErrorMsg());
                    onUploadError();
                }

                @Override
                public void onLoading(File file, long total, long progress, long curbyte) {
                    // A file counts as uploaded when the bytes written so far reach its whole length.
                    if (progress == total) {
                        uploadedFileCount++;
                    }
                    // The byte count is passed on as a chunk, which onProgressUpdate adds to the
                    // running total.
                    publishProgress(curbyte);
                }
            });
            // Returns at once; the outcome arrives through the callback, and onPostExecute is not
            // overridden.
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            tvFileCount.setText("已上传" + uploadedFileCount + "/" + selectList.size());
            // The multiplication and division run in long arithmetic before the float conversion,
            // so 150,000 of 400,000 bytes gives 15,000,000 / 400,000 = 37, and the bar gets 37.0
            // rather than 37.5.
            uploadSize += values[0];
            float progress = uploadSize * 100 / selectTotalSize;
            hpvUpload.setProgress(progress);
            tvUploadprogress.setText((int)progress + "%");
        }

    }

    private void submitFeedback() {
        Map<String, Object> map = new HashMap<>(1);
        // The clue id, the text and fileid form the request; fileid is empty when no images were
        // selected.
        map.put("ccId", cc_id);
        map.put("feedbackcontent", metContent.getContentText());
        map.put("feedbackimages", fileid);
        presenter.submitFeedback(map);
    }

    public Integer getCc_id() {
        return cc_id;
    }

    public void setCc_id(Integer cc_id) {
        this.cc_id = cc_id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_feedback;
    }

}
