/*
 * Collects an information report and submits it through the presenter: an event date, an area
 * picked from a bottom sheet, free text, optional place and people fields, and up to three gallery
 * images. The report type, infonid and sfazlsb come in through setters. Images are uploaded
 * separately with the upload button. An AsyncTask hands selectList to the presenter, and the
 * callback feeds byte counts into onProgressUpdate and then onUploadSucc, which stores the
 * returned fileid. The title-bar action checks date, area, content and upload state before
 * submitInfomation builds the field map. The selection, byte counters and isUploading flag are
 * shared state that initUploadProgress resets whenever the selection changes.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cc.shinichi.library.tool.file.FileUtil;

import com.ixnoza.loadingbutton.LoadingButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageAdapter;
import com.valmevik.bafwapp.ui.infomation.presenter.ReportInfoPresenter;
import com.valmevik.bafwapp.ui.infomation.view.ReportInfoView;
import com.valmevik.bafwapp.ui.visitor.adapter.CodelistAdapter;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.GetJsonDataUtil;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.valmevik.bafwapp.widget.PictureSelector.GlideEngine;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the view interface so the presenter can report upload and submit results back here.
 * It also listens to the horizontal progress view so the percentage label follows the bar's own
 * updates.
 */
public class ReportInfoFragment extends BaseFragment<ReportInfoPresenter> implements ReportInfoView, HorizontalProgressView.HorizontalProgressUpdateListener {

    private static final String TAG = "ReportInfoFragment";
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.btFssjpicker)
    XUIAlphaButton btFssjpicker;
    @BindView(R.id.btQypicker)
    XUIAlphaButton btQypicker;
    @BindView(R.id.metContent)
    MultiLineEditText metContent;
    @BindView(R.id.btUpload)
    LoadingButton btUpload;
    @BindView(R.id.tvFileCount)
    TextView tvFileCount;
    @BindView(R.id.tvUploadprogress)
    TextView tvUploadprogress;
    @BindView(R.id.hpvUpload)
    HorizontalProgressView hpvUpload;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_ssry)
    MaterialEditText et_ssry;
    @BindView(R.id.et_dd)
    MaterialEditText et_dd;
    @BindView(R.id.rgSfazlsb)
    RadioGroup rgSfazlsb;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;


    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    private GridImageAdapter mAdapter;

    private PictureCropParameterStyle mCropParameterStyle;

    private String typeSelectCode = "";
    private String typeSelectText = "";
    private DicdataModel pcs = null;

    /**
     * Caps the gallery picker's selection and the adapter's add slot, so changing it changes both
     * limits together.
     */
    private int maxSelectNum = 3;

    /**
     * Reassigned to each picker result and handed to the adapter again through setList. Every
     * later read goes through this field: upload, size count, preview and delete.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Denominator for the percentage in onProgressUpdate. Recomputed by countTotalFilesize just
     * before each upload starts.
     */
    private long selectTotalSize = 0;
    /**
     * Running sum of the byte counts published during an upload. Zeroed by initUploadProgress and
     * onUploadError.
     */
    private long uploadSize = 0;
    /**
     * Counts files whose reported progress reached their total. Submission treats zero as "not
     * uploaded" whenever images are selected.
     */
    private int uploadedFileCount = 0;
    /**
     * While true, adding or removing images is refused and submission is blocked. It is set before
     * the task starts and cleared only by the success or error callback.
     */
    private boolean isUploading = false;
    /**
     * Empty until an upload succeeds. It is sent as infoimages and cleared on every selection
     * change, so an id for an older set of images is never submitted.
     */
    private String fileid = "";

    private TimePickerView mDatePicker;
    /**
     * Filled together with placecodedes from the bottom-sheet list. It must be non-empty to
     * submit.
     */
    private String placecode = "";
    private String placecodedes = "";
    /**
     * Holds the chosen time as "yyyy-MM-dd HH:mm" with ":00" appended for seconds. Empty means no
     * date was picked, which blocks submission.
     */
    private String infodate = "";

    // "1" 或 "0"，由外部设置，界面上只读
    private String sfazlsb = "0";

    /**
     * Sent unchanged with the report; it stays 0 unless setInfonid is called.
     */
    private Integer infonid=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_info;
    }

    @Override
    protected ReportInfoPresenter createPresenter() {
        return new ReportInfoPresenter(this);
    }

    @Override
    protected void addListener() {
        // Opens the library's full-screen preview at the tapped position over the current
        // selection. The size check keeps an empty list from reaching get().
        mAdapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureSelector
                        .create(ReportInfoFragment.this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    @Override
    protected void initView() {
        // Back navigation pops this fragment off the back stack instead of finishing the activity.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        })
                .addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
                    @Override
                    public void performAction(View view) {
                        // Checks run in a fixed order: date, area, content, then images. The first
                        // failure shows its tip dialog and returns, so only one message appears
                        // per tap.
                        if (StringUtils.isEmpty(infodate)) {
                            new MaterialDialog.Builder(getContext())
                                    .iconRes(R.drawable.icon_tip)
                                    .title(R.string.tip_infos)
                                    .content(R.string.infodate_confirm_dialog)
                                    .positiveText(R.string.lab_submit)
                                    .show();
                            return;
                        }
                        if (StringUtils.isEmpty(placecode)) {
                            new MaterialDialog.Builder(getContext())
                                    .iconRes(R.drawable.icon_tip)
                                    .title(R.string.tip_infos)
                                    .content(R.string.infoqy_confirm_dialog)
                                    .positiveText(R.string.lab_submit)
                                    .show();
                            return;
                        }

                        if (StringUtils.isEmpty(metContent.getContentText())) {
                            new MaterialDialog.Builder(getContext())
                                    .iconRes(R.drawable.icon_tip)
                                    .title(R.string.tip_infos)
                                    .content(R.string.content_confirm_dialog)
                                    .positiveText(R.string.lab_submit)
                                    .show();
                            return;
                        }
                        // Blocks submission only when images are selected and either none finished
                        // uploading or an upload is still running. Example: two images picked but
                        // not uploaded gives a count of 0 and a dialog. With no images selected
                        // the report goes through with an empty fileid.
                        if ((uploadedFileCount == 0 || isUploading) && selectList.size() > 0) {
                            new MaterialDialog.Builder(getContext())
                                    .iconRes(R.drawable.icon_tip)
                                    .title(R.string.tip_infos)
                                    .content(R.string.img_confirm_dialog)
                                    .positiveText(R.string.lab_submit)
                                    .show();
                            return;
                        }

                        submitInfomation();

                    }
                });

        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Must run before the adapter and picker are used, because it creates
        // mPictureParameterStyle and mCropParameterStyle, which the add and preview handlers pass
        // to PictureSelector.
        getWhiteStyle();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        // The add and delete listeners are instance field initializers, so they already exist when
        // this constructor runs.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);

        // Registering here routes the bar's update callbacks to onHorizontalProgressUpdate, which
        // rewrites tvUploadprogress.
        hpvUpload.setProgressViewUpdateListener(this);

        // The label is set once here, so setTypeSelectText must be called before the view is built
        // for the text to show.
        tvType.setText(getTypeSelectText());

        // Mirrors the externally set sfazlsb onto the radio group. check() triggers onRadioCheck,
        // which writes the same value back. Both buttons are then disabled so the user cannot
        // change it.
        if ("1".equals(sfazlsb)) {
            rgSfazlsb.check(rb_yes.getId());
        } else {
            rgSfazlsb.check(rb_no.getId());
        }
        rb_yes.setEnabled(false);
        rb_no.setEnabled(false);

    }

    /**
     * Builds the white theme shared by the gallery and the preview screen. The crop style reuses
     * the same status-bar font flag so both screens match.
     */
    private void getWhiteStyle() {
        // 白色主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)字体颜色样式(黑白切换)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ选择样式
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 标题栏背景色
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

        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );

    }

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The upload task reads selectList, so changing the selection mid-upload is refused
            // with a warning toast.
            if (isUploading) {
                XToastUtils.warning("\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                return;
            }
            // selectionMedia passes the current list so earlier picks stay checked. maxSelectNum
            // limits the total, not the number of extra images.
            PictureSelector.create(ReportInfoFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_white_style)
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩
                    .compressQuality(50)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The picker result replaces the whole selection. The log lines only
                            // record each media's compressed, cropped, original and Android Q
                            // paths.
                            selectList = result;
                            for (LocalMedia media : selectList) {
                                Log.i(TAG, "\u662f\u5426\u538b\u7f29:" + media.isCompressed());
                                Log.i(TAG, "\u538b\u7f29:" + media.getCompressPath());
                                Log.i(TAG, "\u539f\u56fe:" + media.getPath());
                                Log.i(TAG, "\u662f\u5426\u88c1\u526a:" + media.isCut());
                                Log.i(TAG, "\u88c1\u526a:" + media.getCutPath());
                                Log.i(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
                                Log.i(TAG, "\u539f\u56fe\u8def\u5f84:" + media.getOriginalPath());
                                Log.i(TAG, "\u771f\u5b9e\u8def\u5f84:" + media.getRealPath());
                                Log.i(TAG, "Android Q \u7279\u6709Path:" + media.getAndroidQToPath());
                            }
                            mAdapter.setList(selectList);
                            mAdapter.notifyDataSetChanged();
                            // Resets fileid and the counters, because any earlier upload no longer
                            // matches the new selection and must be repeated.
                            initUploadProgress();
                        }

                        @Override
                        public void onCancel() {
                            Log.i(TAG, "PictureSelector Cancel");
                        }
                    });
        }
    };

    /**
     * 删除图片监听
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPic(int position) {
            // Same guard as adding: the running upload still iterates selectList.
            if (isUploading) {
                XToastUtils.warning("\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                return;
            }
            // Removes the item, resets upload state, then notifies the removal and rebinds the
            // items that shifted. Example: deleting position 1 of 3 leaves 2 items and rebinds
            // from position 1 for a count of 2.
            selectList.remove(position);
            initUploadProgress();
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, selectList.size());
        }
    };

    @OnClick({R.id.btFssjpicker, R.id.btQypicker, R.id.btUpload})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btFssjpicker:
                // Both pickers are built lazily on first use and only re-shown afterwards, so they
                // keep their state between openings.
                if (null == mDatePicker) {
                    showDatePicker();
                } else {
                    mDatePicker.show();
                }
                break;
            case R.id.btQypicker:
                if (null == bottomCodeDialog) {
                    showBottomCodeListDialog();
                } else {
                    bottomCodeDialog.show();
                }
                break;
            case R.id.btUpload:
                // An upload needs at least one image; otherwise only an info toast is shown.
                if (selectList.size() == 0) {
                    XToastUtils.info("\u8bf7\u5148\u9009\u62e9\u56fe\u7247");
                    return;
                }
                // Order matters. The flag is raised first so edits are blocked. The total size is
                // computed before any progress arrives, because onProgressUpdate divides by it.
                // The counters are then zeroed. The params map carries the filetype and
                // uploadmodule codes the presenter passes on.
                btUpload.start();
                isUploading = true;
                countTotalFilesize();
                initUploadProgress();
                Map<String, String> params = new HashMap<>(1);
                params.put("filetype", "1");
                params.put("uploadmodule", "2");
                new UploadTask().execute(params);
                break;
        }
    }

    /**
     * Only the newly checked button writes, mapping yes to "1" and no to "0". Unchecked events are
     * ignored, so the value is written exactly once per switch.
     */
    @OnCheckedChanged({R.id.rb_yes, R.id.rb_no})
    public void onRadioCheck(CompoundButton view, boolean ischecked) {
        switch (view.getId()) {
            case R.id.rb_yes:
                if (ischecked) {
                    sfazlsb = "1";
                }
                break;
            case R.id.rb_no:
                if (ischecked) {
                    sfazlsb = "0";
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onHorizontalProgressStart(View view) {

    }

    /**
     * Truncates the float, so a progress of 66.7 shows as "66%".
     */
    @Override
    public void onHorizontalProgressUpdate(View view, float progress) {
        tvUploadprogress.setText((int) progress + "%");
    }

    @Override
    public void onHorizontalProgressFinished(View view) {

    }

    /**
     * Stores the server's file id for submission, paints the status labels in the success colour,
     * clears isUploading and finishes the button animation. uploadedFileCount keeps its counted
     * value, so the submit check passes.
     */
    @Override
    public void onUploadSucc(UploadModel uploadModel) {
        fileid = uploadModel.getFileid();
        tvFileCount.setText("\u4e0a\u4f20\u6210\u529f");
        tvFileCount.setTextColor(getResources().getColor(R.color.color_bg_success));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.color_bg_success));
        isUploading = false;
        btUpload.complete();
    }

    /**
     * Resets the bar, labels and both counters to zero and clears the flag. With uploadedFileCount
     * back at 0, submission stays blocked until a new upload succeeds.
     */
    @Override
    public void onUploadError() {
        hpvUpload.setProgress(0);
        tvFileCount.setText("\u4e0a\u4f20\u5931\u8d25");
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
        // The dialog cannot be cancelled, so leaving the screen after a successful report goes
        // only through its positive button, which pops the back stack.
        new MaterialDialog.Builder(this.getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("\u4e0a\u62a5\u6210\u529f")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getFragmentManager().popBackStack();
                    }
                })
                .cancelable(false)
                .show();
    }


    /**
     * Returns upload state to "nothing uploaded": empty fileid, zero bytes and files, bar at 0,
     * and the file-count label built from the current selection size with status colours restored.
     */
    private void initUploadProgress() {
        fileid = "";
        uploadSize = 0;
        uploadedFileCount = 0;
        hpvUpload.setProgress(0);
        tvFileCount.setText("\u5df2\u4e0a\u4f200/" + selectList.size());
        tvUploadprogress.setText("0%");
        tvFileCount.setTextColor(getResources().getColor(R.color.text_uploadstatus));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.text_uploadstatus));
    }

    /**
     * Sums the on-disk sizes of the selected files. Example: files of 200 KB and 300 KB give a
     * total of 500 KB.
     */
    private void countTotalFilesize() {
        selectTotalSize = 0;
        for (LocalMedia m : selectList) {
            // On Android Q the library's Q path is measured. Otherwise the compressed path is used
            // when compression happened, else the original path.
            String path = SdkVersionUtils.checkedAndroid_Q() ? m.getAndroidQToPath() : (m.isCompressed() ? m.getCompressPath() : m.getPath());
            File file = new File(path);
            selectTotalSize += FileUtil.getFileLength(file);
        }
    }

    /**
     * Collects every form value into one map for the presenter. Optional place and people fields
     * are sent as their text or "". infoimages is empty when no upload happened.
     */
    private void submitInfomation() {
        Map<String, Object> infomation = new HashMap<>(1);
        infomation.put("infotype", typeSelectCode);
        infomation.put("infotypedes", typeSelectText);
        infomation.put("infodate", infodate);
        infomation.put("addrcode", placecode);
        infomation.put("addrcodedes", placecodedes);
        infomation.put("addr", StringUtils.isEmpty(et_dd.getText().toString()) ? "" : et_dd.getText().toString());
        infomation.put("persons", !StringUtils.isEmpty(et_ssry.getText().toString()) ? et_ssry.getText().toString() : "");
        infomation.put("infocontent", metContent.getContentText());
        infomation.put("infoimages", fileid);
        infomation.put("sfazlsb", sfazlsb);
        infomation.put("infonid", infonid);
        presenter.submitInfomation(infomation);
    }

    private List<DicdataModel> codesList = new ArrayList<>();
    private BottomSheetDialog bottomCodeDialog;
    private CodelistAdapter mCodeAdaper;

    /**
     * Builds the area list from the codes.json asset, parsed by Gson into DicdataModel items, and
     * shows it in a bottom sheet. A tap copies that item's code and text into placecode,
     * placecodedes and the button label, then closes the sheet.
     */
    private void showBottomCodeListDialog() {
        bottomCodeDialog = new BottomSheetDialog(getContext());
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_code_list, null);
        RecyclerView codeRecyclerView = root.findViewById(R.id.recyclerView);
        String jsonData = GetJsonDataUtil.getJson("codes.json", getContext());
        Gson gson = new Gson();
        List<DicdataModel> codes = gson.fromJson(jsonData, new TypeToken<List<DicdataModel>>() {
        }.getType());
        // The click handler reads codesList, which is the same list given to the adapter, so
        // tapped positions line up with the shown rows.
        codesList = codes;
        mCodeAdaper = new CodelistAdapter(codes);
        codeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        codeRecyclerView.setAdapter(mCodeAdaper);
        codeRecyclerView.setNestedScrollingEnabled(false);
        mCodeAdaper.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                placecode = codesList.get(pos).getItemcode();
                placecodedes = codesList.get(pos).getItemtext();
                btQypicker.setText(codesList.get(pos).getItemtext());
                bottomCodeDialog.dismiss();
            }
        });
        bottomCodeDialog.setContentView(root);
        bottomCodeDialog.setCancelable(true);
        bottomCodeDialog.setCanceledOnTouchOutside(true);
        bottomCodeDialog.show();
    }

    private void showDatePicker() {
        if (mDatePicker == null) {
            // Keeps minutes in both forms. The button shows "yyyy-MM-dd HH:mm", and infodate gets
            // ":00" appended for the seconds field.
            mDatePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    infodate = DateUtils.format(date, "yyyy-MM-dd HH:mm") + ":00";
                    btFssjpicker.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
                }
            })
                    .setType(TimePickerType.DATE)
                    .setTitleText("\u65f6\u95f4\u9009\u62e9")
                    .build();
        }
        mDatePicker.show();
    }

    /**
     * Starts the presenter's upload from doInBackground and returns null right after the call.
     * Results arrive through the callback. Byte counts are published as progress, so
     * onProgressUpdate can touch the views on the main thread.
     */
    class UploadTask extends AsyncTask<Map<String, String>, Long, Object> {
        @Override
        protected String doInBackground(Map<String, String>... params) {
            presenter.uploadImages(selectList, params[0], new RetrofitCallback<UploadModel>() {

                @Override
                public void onSuccess(Call<UploadModel> call, Response<UploadModel> response) {
                    UploadModel uploadModel = response.body();
                    onUploadSucc(uploadModel);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    XToastUtils.error(t.getMessage());
                    onUploadError();
                }

                @Override
                public void onLoading(File file, long total, long progress, long curbyte) {
                    // A file counts as finished once its reported progress equals its total.
                    // curbyte is published on every call.
                    if (progress == total) {
                        uploadedFileCount++;
                    }
                    publishProgress(curbyte);
                }
            });
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            tvFileCount.setText("\u5df2\u4e0a\u4f20" + uploadedFileCount + "/" + selectList.size());
            // Adds the published bytes, then computes the percentage on longs before converting to
            // float. Example: 125000 of 500000 bytes gives 12500000 / 500000 = 25, shown as "25%".
            uploadSize += values[0];
            float progress = (uploadSize * 100) / selectTotalSize;
            hpvUpload.setProgress(progress);
            tvUploadprogress.setText((int) progress + "%");
        }
    }

    public String getTypeSelectCode() {
        return typeSelectCode;
    }

    /**
     * Read only at submission as infotype, so it can change any time before the report is sent.
     */
    public void setTypeSelectCode(String typeSelectCode) {
        this.typeSelectCode = typeSelectCode;
    }

    public String getTypeSelectText() {
        return typeSelectText;
    }

    public void setTypeSelectText(String typeSelectText) {
        this.typeSelectText = typeSelectText;
    }

    public Integer getInfonid() {
        return infonid;
    }

    /**
     * Sent as infonid at submission; callers pass it in before showing the fragment.
     */
    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }

    public String getSfazlsb() {
        return sfazlsb;
    }

    /**
     * Must be called before the view is built: initView copies this value onto the read-only radio
     * buttons only once.
     */
    public void setSfazlsb(String sfazlsb) {
        this.sfazlsb = sfazlsb;
    }

    public void setPcs(DicdataModel pcs) {
        this.pcs = pcs;
    }
}
