/*
 * Shows one guard's sign-in screen for an activity. It reads the name, masked ids and activity id
 * from dataMap, loads the guard's server photo, and asks the presenter to validate the guard as
 * soon as the view is built. The validation reply in onValidateGuardSucc decides whether the plain
 * sign button dlcbNormal is shown. The photo button instead launches the camera, and the returned
 * file path is sent through CompareTask. Both sign paths end in a non-cancelable success dialog
 * whose OK pops the back stack, returning to the screen that pushed this fragment. dataMap feeds
 * every request and must be filled before initView runs.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.BaseException;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.ui.largeactivity.presenter.DoSignPresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.DoSignView;
import com.valmevik.bafwapp.utils.StringHideUtil;
import com.valmevik.bafwapp.widget.Camera.CameraPostActivity;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DoSignFragment extends BaseFragment<DoSignPresenter> implements DoSignView {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.photoView)
    ImageView photoView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCid)
    TextView tvCid;
    @BindView(R.id.tvSoid)
    TextView tvSoid;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.tvGroup)
    TextView tvGroup;
    @BindView(R.id.tvValidateResult1)
    TextView tvValidateResult1;
    @BindView(R.id.tvValidateResult2)
    TextView tvValidateResult2;
    @BindView(R.id.tvValidateResult3)
    TextView tvValidateResult3;
    @BindView(R.id.tvValidateResult4)
    TextView tvValidateResult4;
    @BindView(R.id.dlcbNormal)
    DrawableLeftCenterButton dlcbNormal;
    @BindView(R.id.dlcbCompare)
    DrawableLeftCenterButton dlcbCompare;

    /**
     * Holds the keys pname, cid, soid and activityid read below. It is set only through
     * newInstance or setDataMap, and the caller's map is stored as is rather than copied.
     */
    private HashMap<String, String> dataMap = null;
    /**
     * Built once in initView and reused by photoClickListener, so the preview opens the exact URL
     * the thumbnail loaded, random suffix included.
     */
    private String photoUrl;

    @Override
    protected DoSignPresenter createPresenter() {
        return new DoSignPresenter(this);
    }

    @Override
    protected void addListener() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the latest back-stack entry, which undoes the add-and-hide transaction made
                // in SignFragment when this screen was pushed from there.
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initView() {
        // Each get here returns null for a missing key, and a null dataMap throws at once, so the
        // factory or setDataMap must run before the view is built.
        tvName.setText(dataMap.get("pname"));
        // The cid and soid are shown through StringHideUtil rather than raw, with arguments 6, 4
        // for cid and 2, 4 for soid. The raw cid is still used in the photo URL and in every
        // request map.
        tvCid.setText(StringHideUtil.getEncryptCode(dataMap.get("cid"), 6, 4));
        tvSoid.setText(StringHideUtil.getEncryptCode(dataMap.get("soid"), 2, 4));
        // Appending Math.random() as the radom parameter gives each visit a distinct URL, for
        // example .../tbicso/photo/<cid>?radom=0.4172, so no earlier cached copy matches. Together
        // with DiskCacheStrategy.NONE below, this makes every visit download the photo again.
        photoUrl = getString(R.string.server_url) + "tbicso/photo/" + dataMap.get("cid") + "?radom=" + Math.random();

        // When loading fails, Glide shows default_photo in the view. centerCrop fills the
        // ImageView bounds and cuts off whatever overflows.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.default_photo)
                .centerCrop();
        Glide.with(getContext())
                .load(photoUrl)
                .apply(options)
                .listener(photoListener)
                .into(photoView);
        photoView.setOnClickListener(photoClickListener);

        // 请求执行验证设防
        validateGuard();
    }

    /**
     * Static factory that only stores the map in the field; the map is not placed in the
     * fragment's arguments.
     */
    public static DoSignFragment newInstance(HashMap<String, String> dataMap) {
        DoSignFragment fragment = new DoSignFragment();
        fragment.setDataMap(dataMap);
        return fragment;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    @OnClick({R.id.dlcbNormal, R.id.dlcbCompare})
    void onClick(View view) {
        // Butter Knife routes both buttons here through the generated binding. The view id picks
        // the path, and any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.dlcbCompare: // 进行照片识别打卡
                // Passes the prompt string and request code 100 to the camera activity; its result
                // comes back in onActivityResult.
                CameraPostActivity.startMe(DoSignFragment.this, "请拍摄保安员照片验证打卡", 100);
                break;

            case R.id.dlcbNormal: // 普通打卡
                doNormalSign();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code. A result of 101 carries the
        // captured photo's file path in the "path" extra. Any other result, such as a cancelled
        // capture, leaves the screen as it is.
        if(resultCode == 101) {
            // 获取拍摄返回的图片文件
            String path = data.getStringExtra("path");
            // The waiting indicator opened here is closed only inside CompareTask's callback, on
            // both success and failure.
            showWaiting();

            // 开始进行与服务器交互对比保安员照片
            Map<String, String> map = new HashMap<>(1);
            map.put("activityid", dataMap.get("activityid"));
            map.put("cid", dataMap.get("cid"));
            map.put("photopath", path);
            // The map holds activity id, cid and the local photo path; CompareTask hands it to
            // presenter.compareSign as params[0].
            new CompareTask().execute(map);
        }
    }

    // 请求执行验证设防
    private void validateGuard() {
        Map<String, String> map = new HashMap<>(1);
        map.put("activityid", dataMap.get("activityid"));
        map.put("cid", dataMap.get("cid"));
        // Sends activityid and cid; onValidateGuardSucc then reads the result, post and group keys
        // from its map.
        presenter.validateGuard(map);
    }

    // 执行普通的电子签到
    private void doNormalSign() {
        Map<String, String> map = new HashMap<>(1);
        map.put("activityid", dataMap.get("activityid"));
        map.put("cid", dataMap.get("cid"));
        // Only the two ids are sent, with no photo, unlike the CompareTask path.
        presenter.normalSign(map);
    }

    /**
     * 当前对保安员的考勤设防规则
     */
    @Override
    public void onValidateGuardSucc(Map<String, String> map) {
        // result is compared as a string. A missing key gives null, and null or any value outside
        // "1" to "5" matches no branch, leaving every view unchanged, including dlcbNormal's
        // layout visibility.
        String result = map.get("result");

        // 根据验证结果（1 为通过）显示对应提示和普通打卡按钮
        if("1".equals(result)) {
            tvPost.setText(map.get("post"));
            tvGroup.setText(map.get("group"));
            tvValidateResult1.setVisibility(View.GONE);
            tvValidateResult2.setVisibility(View.GONE);
            tvValidateResult3.setVisibility(View.GONE);
            tvValidateResult4.setVisibility(View.GONE);
            dlcbNormal.setVisibility(View.VISIBLE);
        }
        else if("2".equals(result)) {
            tvValidateResult1.setVisibility(View.VISIBLE);
            tvValidateResult2.setVisibility(View.GONE);
            tvValidateResult3.setVisibility(View.GONE);
            tvValidateResult4.setVisibility(View.GONE);
            dlcbNormal.setVisibility(View.GONE);
        }
        else if("3".equals(result)) {
            tvPost.setText(map.get("post"));
            tvGroup.setText(map.get("group"));
            tvValidateResult1.setVisibility(View.GONE);
            tvValidateResult2.setVisibility(View.VISIBLE);
            tvValidateResult3.setVisibility(View.GONE);
            tvValidateResult4.setVisibility(View.GONE);
            dlcbNormal.setVisibility(View.GONE);
        }
        else if("4".equals(result)) {
            tvPost.setText(map.get("post"));
            tvGroup.setText(map.get("group"));
            tvValidateResult1.setVisibility(View.GONE);
            tvValidateResult2.setVisibility(View.GONE);
            tvValidateResult3.setVisibility(View.VISIBLE);
            tvValidateResult4.setVisibility(View.GONE);
            dlcbNormal.setVisibility(View.GONE);
        }
        else if("5".equals(result)) {
            tvPost.setText(map.get("post"));
            tvGroup.setText(map.get("group"));
            tvValidateResult1.setVisibility(View.GONE);
            tvValidateResult2.setVisibility(View.GONE);
            tvValidateResult3.setVisibility(View.GONE);
            tvValidateResult4.setVisibility(View.VISIBLE);
            dlcbNormal.setVisibility(View.GONE);
        }
    }

    // 电子签到执行完成后，提示并返回上一页
    @Override
    public void onNormalSignSucc() {
        // cancelable(false) blocks the back key and outside taps, so the only way out is OK, which
        // pops this screen off the back stack.
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos)
                .content("签到成功")
                .positiveText(R.string.tip_okbtn_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getFragmentManager().popBackStack();     //返回当前上一页
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Both methods return false, which lets Glide carry on with its default handling. On failure,
     * the error drawable still appears after the message is shown.
     */
    private RequestListener photoListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            e.printStackTrace();
            showError("照片加载失败");
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens a full-screen preview of photoUrl as a single image, which is why the index is
            // 0.
            ImagePreview.getInstance()
                    .setContext(getActivity())

                    // Set current position.
                    .setIndex(0)

                    // Set image URL.
                    .setImage(photoUrl)

                    // Enable drag to close.
                    .setEnableDragClose(true)

                    // Show close button.
                    .setShowCloseButton(false)

                    // show download button.
                    .setShowDownButton(false)

                    // Open it!
                    .start();
        }
    };



    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in DoSignFragment_ViewBinding, because those
        // lookups are required and throw when an id is missing.
        return R.layout.fragment_dosign;
    }


    /**
     * 执行照片对比识别的任务
     */
    class CompareTask extends AsyncTask<Map<String, String>, Long, Object> {
        @Override
        protected String doInBackground(Map<String, String>... params) {
            // doInBackground only starts the request and returns right away. The outcome arrives
            // later in the RetrofitCallback, which closes the waiting indicator and shows a dialog
            // in either case.
            presenter.compareSign(params[0], new RetrofitCallback<JSONObject>() {
                @Override
                public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                    hideWaiting();

                    // 对保安员进行签到打卡成功后，响应提示并返回上级页面
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_tip)
                            .title(R.string.tip_infos)
                            .content("签到成功")
                            .positiveText(R.string.tip_okbtn_text)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    getFragmentManager().popBackStack();     //返回当前上一页
                                }
                            })
                            .cancelable(false)
                            .show();
                }

                @Override
                public void onLoading(File file, long size, long total, long progress) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    hideWaiting();
                    // The cast requires every failure passed to this callback to be a
                    // BaseException; its getErrorMsg text becomes the dialog body.
                    BaseException exp = (BaseException) t;
                    new MaterialDialog.Builder(getContext())
                            .iconRes(R.drawable.icon_warning)
                            .title(R.string.tip_errors)
                            .content(exp.getErrorMsg())
                            .positiveText(R.string.tip_okbtn_text)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .cancelable(false)
                            .show();
                }
            });
            // The AsyncTask result is not used: null is returned and onPostExecute is not
            // overridden.
            return null;
        }
    }
}
