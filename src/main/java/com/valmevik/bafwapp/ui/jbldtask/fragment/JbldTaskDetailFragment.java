/*
 * Shows one distributed task, lets the user accept or refuse it, and once it is accepted lets them
 * upload up to three images and submit text feedback. The task model is injected through
 * newInstance and read by loadData, which picks which areas are visible from the model's status
 * and type codes. Accept, refuse, upload and submit go through the presenter, which reports back
 * through onAcceptSucc, onSubmitSucc, onUploadSucc and onUploadError. Picking images, uploading
 * them and submitting share the fields selectList, fileid and isUploading. Any change to the
 * selection clears fileid, so feedback with images can only be sent after a fresh upload succeeds.
 */
package com.valmevik.bafwapp.ui.jbldtask.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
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

import cc.shinichi.library.tool.file.FileUtil;

import com.ixnoza.loadingbutton.LoadingButton;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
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
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;
import com.valmevik.bafwapp.ui.jbldtask.presenter.JbldTaskDetailPresenter;
import com.valmevik.bafwapp.ui.jbldtask.view.JbldTaskDetailView;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.valmevik.bafwapp.widget.PictureSelector.GlideEngine;
import com.xuexiang.xui.utils.ResUtils;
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
 * Also listens to its own upload progress bar, so the percentage label follows whatever value the
 * bar is set to.
 */
public class JbldTaskDetailFragment extends BaseFragment<JbldTaskDetailPresenter> implements JbldTaskDetailView,
        HorizontalProgressView.HorizontalProgressUpdateListener {
    private static final String TAG = "JbldTaskDetailFrag";
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.llTxt)
    LinearLayout llTxt;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    @BindView(R.id.llAudio)
    LinearLayout llAudio;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.llAccept)
    LinearLayout llAccept;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.metFeedback)
    MultiLineEditText metFeedback;
    @BindView(R.id.llFeedbackImages)
    LinearLayout llFeedbackImages;

    /**
     * Must be set through newInstance or setModel before the view is built, because loadData and
     * the accept, refuse and submit handlers all read it without a null check.
     */
    private JbldDistributionModel model = null;
    /**
     * Records which of the accept or refuse dialogs was confirmed last, so that onAcceptSucc knows
     * whether to open the feedback area or leave the screen.
     */
    private boolean isAccepted = true;
    /**
     * Created only for audio tasks. It is released and nulled both in onDestroyView and by the
     * title bar back button, and the null checks make a second release harmless.
     */
    private SimpleExoPlayer mPlayer = null;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private GridImageAdapter mAdapter;
    /**
     * The same limit goes to the adapter and to the picker's maxSelectNum, so the grid and the
     * gallery stop at the same count.
     */
    private int maxSelectNum = 3;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Shared by the grid adapter, the previewer, the size count and the upload task. The picker's
     * result replaces this reference, so the adapter is handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Denominator for the upload percentage. It is recomputed from the files on disk just before
     * each upload starts.
     */
    private long selectTotalSize = 0;
    /**
     * Running sum of the byte values published by the upload task; reset by initUploadProgress and
     * onUploadError.
     */
    private long uploadSize = 0;
    /**
     * Counts files whose upload callback reported progress equal to the file size, for the
     * "uploaded n of m" label.
     */
    private int uploadedFileCount = 0;
    /**
     * Set when an upload starts and cleared on success or failure. While it is set, adding or
     * deleting images only shows a warning.
     */
    private boolean isUploading = false;
    /**
     * Server id returned by a successful upload. It is empty until then and cleared whenever the
     * selection changes, which is how the submit action tells whether the current images were
     * uploaded.
     */
    private String fileid = "";

    @BindView(R.id.hpvUpload)
    HorizontalProgressView hpvUpload;
    @BindView(R.id.tvUploadprogress)
    TextView tvUploadprogress;
    @BindView(R.id.tvFileCount)
    TextView tvFileCount;
    @BindView(R.id.btUpload)
    LoadingButton btUpload;

    @Override
    protected JbldTaskDetailPresenter createPresenter() {
        return new JbldTaskDetailPresenter(this);
    }

    /**
     * Releases the audio player before the view goes away, so playback does not outlive the
     * screen.
     */
    @Override
    public void onDestroyView() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void addListener() {
        // Uses mAdapter, which initView creates, so this must run after initView. A tap opens a
        // full-screen preview of the selection at the tapped position, with downloading turned
        // off.
        mAdapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // 预览图片
                PictureSelector.create(this)
                        .setPictureStyle(mPictureParameterStyle)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * The only shown way to supply the model, which must be in place before the view is
     * initialised.
     */
    public static JbldTaskDetailFragment newInstance(JbldDistributionModel model) {
        JbldTaskDetailFragment fragment = new JbldTaskDetailFragment();
        fragment.setModel(model);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jbldtask_detail;
    }

    @Override
    protected void initView() {
        // Releases the player before popping the back stack, because leaving this way should stop
        // audio before onDestroyView runs.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
                getFragmentManager().popBackStack();
            }
        });

        // Fills the task fields first; the picker styles must be built before the adapter and
        // picker use them.
        loadData();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        getWhiteStyle();
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 8), false));
        // The adapter gets the add and delete listeners defined below and starts from the current,
        // usually empty, selection.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener, onDelPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);

        // From here on, every progress value set on the bar also updates the percentage label
        // through onHorizontalProgressUpdate.
        hpvUpload.setProgressViewUpdateListener(this);
    }

    @OnClick({R.id.btUpload, R.id.btnAccept, R.id.btnRefuse})
    public void onBtnClicked(View v) {
        switch (v.getId()) {
            case R.id.btUpload:
                // With nothing selected, only a short message is shown and no upload starts.
                if (selectList.size() == 0) {
                    XToastUtils.info("\u8bf7\u5148\u9009\u62e9\u56fe\u7247");
                    return;
                }
                btUpload.start();
                isUploading = true;
                // Sizes are summed before the counters are reset. The reset also clears fileid, so
                // the id from any earlier upload is dropped until this one succeeds.
                countTotalFilesize();
                initUploadProgress();
                Map<String, String> map = new HashMap<>(1);
                // Fixed form fields sent with every image upload from this screen, passed to the
                // background task as its single parameter.
                map.put("filetype", "1");
                map.put("uploadmodule", "2");
                new JbldTaskDetailFragment.UploadTask().execute(map);
                break;
            case R.id.btnAccept:
                new MaterialDialog.Builder(getContext())
                        .content(Html.fromHtml("\u60a8\u662f\u5426\u786e\u5b9a\u8981\u3010<span style='color:#43c117;'>\u63a5\u53d7</span>\u3011\u8be5\u4efb\u52a1\uff1f"))
                        .positiveText(R.string.lab_yes)
                        .negativeText(R.string.lab_no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Status value "1" is sent for acceptance; loadData treats any
                                // status other than "0", empty or "2" as accepted and shows the
                                // feedback area.
                                isAccepted = true;
                                Map<String, Object> map = new HashMap<>(1);
                                map.put("id", model.getId());
                                map.put("isaccepted", "1");
                                presenter.acceptTask(map);
                            }
                        }).show();
                break;
            case R.id.btnRefuse:
                new MaterialDialog.Builder(getContext())
                        .content(Html.fromHtml("\u60a8\u662f\u5426\u786e\u5b9a\u8981\u3010<span style='color:#f94c51;'>\u62d2\u7edd</span>\u3011\u8be5\u4efb\u52a1\uff1f"))
                        .positiveText(R.string.lab_yes)
                        .negativeText(R.string.lab_no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Status value "2" is sent for refusal, the same value loadData
                                // uses to hide both the accept buttons and the feedback area.
                                isAccepted = false;
                                Map<String, Object> map = new HashMap<>(1);
                                map.put("id", model.getId());
                                map.put("isaccepted", "2");
                                presenter.acceptTask(map);
                            }
                        }).show();
                break;
        }
    }

    private void loadData() {
        tvCreateTime.setText(DateUtils.format(model.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // Level code "2" gets a red label; any other code, including null, gets the blue default.
        if ("2".equals(model.getLevelCode())) {
            tvLevel.setText("\u7d27\u6025");
            tvLevel.setTextColor(ResUtils.getColor(R.color.material_red500));
        } else {
            tvLevel.setText("\u666e\u901a");
            tvLevel.setTextColor(ResUtils.getColor(R.color.material_blue500));
        }
        tvScore.setText(model.getScore());

        // 文本or语音
        String typeCode = model.getTypeCode();
        // Type "1" shows the text block and type "2" builds a player for the voice URL. Any other
        // type leaves both blocks as the layout defines them, and no player is created.
        if ("1".equals(typeCode)) {
            llTxt.setVisibility(View.VISIBLE);
            llAudio.setVisibility(View.GONE);
            tvTxt.setText(model.getTxt());
        } else if ("2".equals(typeCode)) {
            llAudio.setVisibility(View.VISIBLE);
            llTxt.setVisibility(View.GONE);
            // 创建播放器
            mPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            // 设置播放器到播放器视图
            playerView.setPlayer(mPlayer);
            // 传递一个链接到播放器上
            MediaItem mediaItem = MediaItem.fromUri(model.getVoiceUrl());
            mPlayer.setMediaItem(mediaItem);
            // 准备播放
            mPlayer.prepare();
        }

        // 反馈 & 接受、拒绝区域
        if ("0".equals(model.getIsaccepted()) || StringUtils.isEmpty(model.getIsaccepted())) {
            // Status "0" or empty means the task has not been answered yet, so only the accept and
            // refuse buttons are shown.
            llAccept.setVisibility(View.VISIBLE);
            llFeedback.setVisibility(View.GONE);
            llFeedbackImages.setVisibility(View.GONE);
        } else if ("2".equals(model.getIsaccepted())) {
            // A refused task shows neither the buttons nor any feedback input.
            llAccept.setVisibility(View.GONE);
            llFeedback.setVisibility(View.GONE);
            llFeedbackImages.setVisibility(View.GONE);
        } else {
            // Any other status is treated as accepted: the feedback text and image areas open, and
            // a submit action is added to the title bar.
            llAccept.setVisibility(View.GONE);
            llFeedback.setVisibility(View.VISIBLE);
            llFeedbackImages.setVisibility(View.VISIBLE);
            // Submit action. Text is required. If images were chosen, their upload must have
            // succeeded first. With no images, feedback is sent with an empty file id.
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
                @Override
                public void performAction(View view) {
                    if (StringUtils.isEmpty(metFeedback.getContentText())) {
                        new MaterialDialog.Builder(getContext())
                                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                                .content("\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9")
                                .positiveText(R.string.lab_submit)
                                .show();
                    } else if (StringUtils.isEmpty(fileid) && selectList.size() > 0) {
                        new MaterialDialog.Builder(getContext())
                                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                                .content(R.string.img_confirm_dialog)
                                .positiveText(R.string.lab_submit)
                                .show();
                    } else {
                        submitFeedback();
                    }
                }
            });
        }
    }

    public JbldDistributionModel getModel() {
        return model;
    }

    public void setModel(JbldDistributionModel model) {
        this.model = model;
    }

    /**
     * Runs after the presenter reports that accept or refuse succeeded. The dialog cannot be
     * cancelled, so the user has to confirm before the screen changes.
     */
    @Override
    public void onAcceptSucc() {
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                .content("\u64cd\u4f5c\u6210\u529f")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // After acceptance the screen switches in place to the feedback state, the
                        // same one loadData builds for an already accepted task, so the user can
                        // give feedback without reloading.
                        if (isAccepted) {
                            llAccept.setVisibility(View.GONE);
                            llFeedback.setVisibility(View.VISIBLE);
                            llFeedbackImages.setVisibility(View.VISIBLE);
                            // Same checks as the submit action in loadData: text is required, and
                            // chosen images need a current fileid before submitting.
                            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_report_48) {
                                @Override
                                public void performAction(View view) {
                                    if (StringUtils.isEmpty(metFeedback.getContentText())) {
                                        new MaterialDialog.Builder(getContext())
                                                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                                                .content("\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9")
                                                .positiveText(R.string.lab_submit)
                                                .show();
                                    } else if (StringUtils.isEmpty(fileid) && selectList.size() > 0) {
                                        new MaterialDialog.Builder(getContext())
                                                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                                                .content(R.string.img_confirm_dialog)
                                                .positiveText(R.string.lab_submit)
                                                .show();
                                    } else {
                                        submitFeedback();
                                    }
                                }
                            });
                        } else {
                            // After a refusal there is nothing more to do on this screen, so it is
                            // closed.
                            getFragmentManager().popBackStack();
                        }
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Closes the screen only after the user confirms the non-cancellable success dialog.
     */
    @Override
    public void onSubmitSucc() {
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos)
                .content("\u63d0\u4ea4\u6210\u529f")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getFragmentManager().popBackStack();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Asks for a last confirmation, then sends the task id, the feedback text and the current
     * fileid to the presenter.
     */
    private void submitFeedback() {
        new MaterialDialog.Builder(getContext())
                .content(Html.fromHtml("\u63d0\u4ea4\u53cd\u9988\u540e\u65e0\u6cd5\u4fee\u6539\uff0c\u662f\u5426\u786e\u5b9a\u63d0\u4ea4\uff1f"))
                .positiveText(R.string.lab_yes)
                .negativeText(R.string.lab_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, Object> map = new HashMap<>(1);
                        map.put("id", model.getId());
                        map.put("feedback", metFeedback.getContentText());
                        // Empty when no images were chosen, because the submit checks already stop
                        // the case of chosen but not uploaded images.
                        map.put("fileids", fileid);
                        presenter.submitFeedback(map);
                    }
                }).show();
    }

    /**
     * Opens the gallery picker for images only, with the current selection preselected so the user
     * edits the set rather than adding to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Blocks changing the selection mid-upload, because the upload task and the progress
            // math read selectList while it runs.
            if (isUploading) {
                XToastUtils.warning("\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                return;
            }
            // Images are compressed at quality 50, with files under the minimum size left as they
            // are, and the camera is offered inside the picker. The count is capped at
            // maxSelectNum.
            PictureSelector.create(JbldTaskDetailFragment.this)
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
                    .compress(true)// 是否压缩 true or false
                    .compressQuality(50)
                    .synOrAsy(true)
                    .isGif(false)
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)
                    .cutOutQuality(90)
                    .minimumCompressSize(300)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The picker's list becomes the new selection, so the adapter must be
                            // given this new reference and redrawn.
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

                            // A changed selection makes any earlier upload out of date, so the
                            // counters and fileid are cleared and the label shows 0 of the new
                            // count.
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
     * Removes one picked image unless an upload is running, and invalidates any earlier upload in
     * the same way as a new pick.
     */
    private GridImageAdapter.onDelPicClickListener onDelPicClickListener = new GridImageAdapter.onDelPicClickListener() {
        @Override
        public void onDelPic(int position) {
            if (isUploading) {
                XToastUtils.warning("\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                return;
            }
            selectList.remove(position);

            initUploadProgress();

            // Notifying the removal and then the range after it keeps the positions of the
            // remaining items, and the trailing add tile, in step with the list.
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, selectList.size());
        }
    };

    /**
     * Builds the light theme for the picker and previewer, and a crop style that reuses its status
     * bar font setting. initView must call this before any picker or preview opens.
     */
    private void getWhiteStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = true;// 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;// 预览界面底部确定按钮样式是否展示为数字模式
        mPictureParameterStyle.isOpenCheckNumStyle = false;// 列表勾选样式是否展示为数字样式
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");// 图片列表界面状态栏颜色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");// 图片列表界面标题栏背景色
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 图片列表勾选样式背景
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);// 图片列表底下未可完成文字色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);// 图片列表底下完成文字色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);// 图片列表底下不可预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);// 图片列表底下预览文字色值
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;// 选择圆点样式
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);// 图片列表底部背景色
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;// 标题栏左侧返回按钮样式
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;// 标题栏上箭头样式
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;// 标题栏下箭头样式
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);// 标题栏文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);// 标题栏右侧取消按钮文字颜色
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 相册列表点选圆点样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;// 原图控件样式
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);// 原图控件文字颜色
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;// 外部预览图片是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;// 外部预览删除按钮样式

        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_white),
                ContextCompat.getColor(getContext(), R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    public void onHorizontalProgressStart(View view) {

    }

    /**
     * Fed by the progress bar's listener; truncates to whole percent, so 37.9 shows as 37%.
     */
    @Override
    public void onHorizontalProgressUpdate(View view, float progress) {
        tvUploadprogress.setText((int) (progress) + "%");
    }

    @Override
    public void onHorizontalProgressFinished(View view) {

    }

    /**
     * Keeps the returned id for submitFeedback, marks the labels as successful and unlocks the
     * selection.
     */
    @Override
    public void onUploadSucc(UploadModel result) {
        fileid = result.getFileid();
        tvFileCount.setText("\u4e0a\u4f20\u6210\u529f");
        tvFileCount.setTextColor(getResources().getColor(R.color.color_bg_success));
        tvUploadprogress.setTextColor(getResources().getColor(R.color.color_bg_success));
        isUploading = false;
        btUpload.complete();
    }

    /**
     * Zeroes the bar, labels and counters so that a retry starts from scratch, and unlocks the
     * selection. fileid stays empty because the upload start already cleared it.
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

    /**
     * Called at upload start, after each pick and after each delete; it clears fileid and the
     * counters and resets the bar and labels to 0 of the current count.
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
     * Sums the sizes of the files that will be sent, to use as the denominator in
     * onProgressUpdate.
     */
    private void countTotalFilesize() {
        selectTotalSize = 0L;
        for (LocalMedia media : selectList) {
            String uploadFileUrl;
            // On Android Q and later the picker's Q-specific path is used. Otherwise the
            // compressed copy is used when one exists, falling back to the original path.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                uploadFileUrl = media.getAndroidQToPath();
            } else {
                uploadFileUrl = media.isCompressed() ? media.getCompressPath() : media.getPath();
            }
            File uploadFile = new File(uploadFileUrl);
            long filesize = FileUtil.getFileLength(uploadFile);
            selectTotalSize += filesize;
        }
    }

    /**
     * Starts the presenter's upload off the main thread. The progress callbacks are sent back
     * through publishProgress so that onProgressUpdate can update views on the main thread.
     */
    class UploadTask extends AsyncTask<Map<String, String>, Long, Object> {
        @Override
        protected String doInBackground(Map<String, String>... params) {
            // Sends the whole current selection with the form fields from onBtnClicked; the
            // callback routes success and failure to the fragment's view methods.
            presenter.uploadImages(selectList, params[0], new RetrofitCallback<UploadModel>() {
                @Override
                public void onSuccess(Call<UploadModel> call, Response<UploadModel> response) {
                    UploadModel result = response.body();
                    onUploadSucc(result);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    XToastUtils.error(t.getMessage());
                    onUploadError();
                }

                @Override
                public void onLoading(File file, long filesize, long progress, long curbyte) {
                    // A file counts as finished when its reported progress equals its size.
                    if (progress == filesize) {
                        uploadedFileCount++;
                    }
                    // Publishes the callback's current byte value, which onProgressUpdate adds to
                    // the running total.
                    UploadTask.this.publishProgress(curbyte);
                }
            });
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... item) {
            tvFileCount.setText("\u5df2\u4e0a\u4f20" + uploadedFileCount + "/" + selectList.size());
            // Adds the published value to uploadSize before computing the percentage from the new
            // total.
            uploadSize += item[0];
            // Long division happens before the float conversion, so the percentage is a whole
            // number: 150000 uploaded of 400000 gives 15000000 / 400000 = 37, shown as 37.0 on the
            // bar and 37% in the label.
            float progress = (uploadSize * 100L) / selectTotalSize;
            hpvUpload.setProgress(progress);
            tvUploadprogress.setText((int) progress + "%");
        }
    }
}
