/*
 * Shows one task record read-only: its issue time, level and score, either its text or a playable
 * audio clip, the feedback text, and a grid of feedback images that open in a full-screen preview
 * on tap. The record must be set through newInstance or setModel before the view is built, because
 * initView reads it directly via loadData. An audio player is created only for audio tasks, and it
 * is released both when the title bar's back action pops the fragment and when its view is
 * destroyed.
 */
package com.valmevik.bafwapp.ui.jbldtask.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.infomation.adapter.GridImageViewAdapter;
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;
import com.valmevik.bafwapp.utils.DateUtils;
import com.valmevik.bafwapp.widget.PictureSelector.FullyGridLayoutManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * "警保联动"任务查看
 */
public class JbldTaskViewFragment extends BaseFragment implements BaseView {
	private static final String TAG = "JbldTaskViewFrag";

	@BindView(R.id.titlebar)
	TitleBar mTitleBar;

	@BindView(R.id.tvCreateTime)
	TextView tvCreateTime;

	@BindView(R.id.tvLevel)
	TextView tvLevel;

	@BindView(R.id.tvScore)
	TextView tvScore;


	@BindView(R.id.llTxt)
	LinearLayout llTxt;

	@BindView(R.id.llAudio)
	LinearLayout llAudio;

	@BindView(R.id.tvTxt)
	TextView tvTxt;
	@BindView(R.id.tvFeedback)
	TextView tvFeedback;

	@BindView(R.id.playerView)
	PlayerView playerView;

	@BindView(R.id.llFeedbackImages)
	LinearLayout llFeedbackImages;

	/**
	 * Must be non-null by the time initView runs, since loadData reads it without a check.
	 */
	private JbldDistributionModel model = null;
	@BindView(R.id.recycler)
	RecyclerView mRecyclerView;

	private GridImageViewAdapter mAdapter;

	private SimpleExoPlayer mPlayer = null;

	/**
	 * Full URLs of the feedback images, shared by the grid adapter and the preview opened on tap.
	 */
	List<String> feedbackImgUrlList = new ArrayList<>();

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_jbldtask_view;
	}

	@Override
	protected void initView() {
		mTitleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The field is nulled after release, so the later check in onDestroyView finds
				// nothing to release.
				if(null != mPlayer){
					mPlayer.release();
					mPlayer = null;
				}
				getFragmentManager().popBackStack();
			}
		});

		// Four columns with 8 dp spacing; the adapter is created here but attached to the list
		// only when there are images.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
		// 自定义的Adapter
		mAdapter = new GridImageViewAdapter(getContext());

		loadData();
	}

	private void loadData() {
		tvCreateTime.setText(DateUtils.format(model.getCreateTime(), "yyyy-MM-dd HH:mm"));

		if("2".equals(model.getLevelCode())){
			tvLevel.setText("紧急");
			tvLevel.setTextColor(ResUtils.getColor(R.color.material_red500));
		}else{
			tvLevel.setText("普通");
			tvLevel.setTextColor(ResUtils.getColor(R.color.material_blue500));
		}

		tvScore.setText(model.getScore());

		// Type "1" shows the text panel, and "2" shows the audio panel with a prepared player; any
		// other code changes neither panel's visibility.
		String typeCode = model.getTypeCode();
		if("1".equals(typeCode)){
			llTxt.setVisibility(View.VISIBLE);
			llAudio.setVisibility(View.GONE);
			tvTxt.setText(model.getTxt());
		}else if("2".equals(typeCode)){
			llAudio.setVisibility(View.VISIBLE);
			llTxt.setVisibility(View.GONE);
			mPlayer = new SimpleExoPlayer.Builder(getContext()).build();
			playerView.setPlayer(mPlayer);
			MediaItem mediaItem = MediaItem.fromUri(model.getVoiceUrl());
			mPlayer.setMediaItem(mediaItem);
			mPlayer.prepare();
		}

		tvFeedback.setText(model.getFeedback());

		// Example: fileids "a,b" yields two URLs, the server address followed by
		// files/forwarduri/a and by files/forwarduri/b; an empty or null value leaves the image
		// section and the list untouched.
		String fileids = model.getFileids();
		if(!StringUtils.isEmpty(fileids)){
			llFeedbackImages.setVisibility(View.VISIBLE);
			String[] files = fileids.split(",");
			for(int i=0; i< files.length; i++){
				String url = getString(R.string.server_url) + "files/forwarduri/" + files[i];
				feedbackImgUrlList.add(url);
			}
			mAdapter.setList(feedbackImgUrlList);
			mRecyclerView.setAdapter(mAdapter);
		}

	}

	@Override
	protected void addListener() {
		mAdapter.setOnItemClickListener((position, v) -> {
			// The size check skips the preview when there are no images; position indexes the same
			// list the grid shows.
			if (feedbackImgUrlList.size() > 0) {
				ImagePreview
						.getInstance()
						.setContext(getActivity())
						.setIndex(position)
						.setImageList(feedbackImgUrlList)
						.setEnableDragClose(true)
						.setShowCloseButton(false)
						.setShowDownButton(true)
						.start();
			}
		});
	}

	@Override
	public void onDestroyView() {
		// The player only exists for audio tasks; release it however the screen is left.
		if(null != mPlayer){
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroyView();
	}

	/**
	 * Creates the fragment with its record already set, as loadData requires.
	 */
	public static JbldTaskViewFragment newInstance(JbldDistributionModel model){
		JbldTaskViewFragment fragment = new JbldTaskViewFragment();
		fragment.setModel(model);
		return fragment;
	}

	public JbldDistributionModel getModel() {
		return model;
	}

	public void setModel(JbldDistributionModel model) {
		this.model = model;
	}
}
