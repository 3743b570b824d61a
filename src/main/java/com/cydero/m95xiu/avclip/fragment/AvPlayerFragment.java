/*
 * Plays one video clip inside AvClipWatchQueActivity and hosts the header, manipulator, comment
 * and input features around it. onCreate takes the clip bean from AvPlayerViewModel's params.
 * initViews then builds the four features on the shared binding and view model, attaches the six
 * text buttons, prepares the AvPlayer with this fragment as its listener and loads the cover
 * image. The player pulls the clip's id, size, URL and thumbnail through the
 * AvPlayer.OnAvPlayerListener methods, while lifecycle, visibility, page-selection and screen
 * events are forwarded to it. Results from the view model arrive through the IAvPlayerView show
 * methods and are passed to whichever features exist.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;

import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentAvPlayerBinding;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.abs.OnThumbnailLoadedListener;
import com.cydero.m95xiu.avclip.abs.PlayerSupporterImp;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.SendGiftResultBean;
import com.cydero.m95xiu.avclip.bean.VideoAttenBean;
import com.cydero.m95xiu.avclip.bean.VideoDingBean;
import com.cydero.m95xiu.avclip.feature.CommentFeature;
import com.cydero.m95xiu.avclip.feature.HeaderFeature;
import com.cydero.m95xiu.avclip.feature.InputFeature;
import com.cydero.m95xiu.avclip.feature.ManipulatorFeature;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.avclip.widget.AvPlayer;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.view.praise.PraiseLayout;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AvPlayerFragment extends BaseMVVMFragment
		implements
		View.OnClickListener,
		IAvPlayerView,
		AvPlayer.OnAvPlayerListener {

	public final static String TAG = AvPlayerFragment.class.getSimpleName();

	/**
	 * Each feature is created in initViews and stays null until then, which is why every
	 * forwarding method checks for null.
	 */
	private HeaderFeature headerFeature;

	private ManipulatorFeature manipulatorFeature;

	private CommentFeature commentFeature;

	private InputFeature inputFeature;

	@BindView(R.id.pl_praise) PraiseLayout plPraise;

	@BindView(R.id.doby_statusbar_title_holder_id) View titleHolder;

	/**
	 * The clip shown by this page, read from the view model params in onCreate. The player
	 * callbacks name, avSize and avURL read it directly, so they depend on onCreate having set it.
	 */
	private VideoMainBean videoBean;

	/**
	 * Set by the player through thumbnailBitmap. The cover loaded in initViews is passed on only
	 * if this is already set when loading completes.
	 */
	private OnThumbnailLoadedListener thumbnailListener;
	/**
	 * Time, in milliseconds since the epoch, of the last display event that isOperationBlocked let
	 * through.
	 */
	public long lastOperationTime;
	/**
	 * Operation types exempt from the 300 ms throttle. The array is empty here, so every type is
	 * throttled.
	 */
	private int[] blockedOperations = new int[] {};
	/**
	 * Type of the last accepted display event. onEventDisplayEnum switches on it right after
	 * isOperationBlocked stores it: 1 goes to the comment feature and 2 to the input feature.
	 */
	private int lastOperation;


	@BindView(R.id.tv_resume) TextView tv_resume;
	@BindView(R.id.tv_pause) TextView tv_pause;
	@BindView(R.id.tv_isplaying) TextView tv_isplaying;
	@BindView(R.id.tv_jump) TextView tv_jump;
	@BindView(R.id.tv_clear_cache) TextView tv_clear_cache;
	@BindView(R.id.tv_release) TextView tv_release;

	@BindView(R.id.ap_player) AvPlayer mAvPlayer;
	private AvPlayerViewModel viewModel;
	private FragmentAvPlayerBinding binding;


	@Override
	protected ViewDataBinding createBinding(LayoutInflater inflater) {
		return inflateBinding(inflater);
	}

	@Override
	protected void onBindingReady(ViewDataBinding binding) {
		initViews((FragmentAvPlayerBinding) binding);
	}

	@Override
	protected BaseFragmentViewModel createViewModel() {
		return getAssist();
	}

	protected FragmentAvPlayerBinding inflateBinding(LayoutInflater inflater) {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_av_player, null, false);
		return binding;
	}

	/**
	 * Keeps the new view model in the viewModel field as well as returning it, so onClickVideo can
	 * test it directly.
	 */
	protected AvPlayerViewModel getAssist() {
		viewModel = new AvPlayerViewModel(this);
		return viewModel;
	}

	@Override public String getPageName() {
		return "观看视频fragment";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XiuLog.info(TAG, this + " onCreate " + describeVideo());
		// Relies on getViewModel already returning an AvPlayerViewModel at this point. The bean
		// then drives every later player callback and log line.
		videoBean = ((AvPlayerViewModel) getViewModel()).getParams().bean;
	}

	protected void initViews(FragmentAvPlayerBinding binding) {
		XiuLog.info(TAG, this + " initFragmentViews " + describeVideo());
		// Each feature receives the fragment, the host activity cast to AvClipWatchQueActivity,
		// the shared binding, its own sub-layout and the view model. The cast throws if the
		// fragment sits in any other activity. InputFeature gets null for its layout.
		headerFeature =
				new HeaderFeature(this, (AvClipWatchQueActivity) getParentActivity(), binding, binding.headerLayout, (AvPlayerViewModel) getViewModel());
		manipulatorFeature =
				new ManipulatorFeature(this, (AvClipWatchQueActivity) getParentActivity(), binding, binding.manipulatorLayout, (AvPlayerViewModel) getViewModel());
		commentFeature =
				new CommentFeature(this, (AvClipWatchQueActivity) getParentActivity(), binding, binding.commentLayout, (AvPlayerViewModel) getViewModel());
		inputFeature =
				new InputFeature(this, (AvClipWatchQueActivity) getParentActivity(), binding, null, (AvPlayerViewModel) getViewModel());

		tv_resume.setOnClickListener(this);
		tv_pause.setOnClickListener(this);
		tv_isplaying.setOnClickListener(this);
		tv_jump.setOnClickListener(this);
		tv_clear_cache.setOnClickListener(this);
		tv_release.setOnClickListener(this);

		// Registers this fragment as the player's listener, so the player can query name, avSize,
		// avURL and thumbnailBitmap.
		mAvPlayer.setOnAvPlayerListenerAndPrepare(this);
		// Any exception from starting the image load is printed and swallowed, so the rest of the
		// setup still runs.
		try {
			ImageHelper.loadImage(this, videoBean.getPathImage(),
					new ImageHelper.ImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							if (thumbnailListener != null) {
								thumbnailListener.thumbnailLoaded(loadedImage);
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Syncs the player with the visibility known so far, since setUserVisibleHint may have
		// fired before the player view was bound.
		mAvPlayer.onVisibleChange(super.userVisible);
		DobyStatusBarUtils.setViewHeightToStatusBar(getCurrentActivity(), titleHolder);
		DobyStatusBarUtils.applyBackgroundByStyle(titleHolder, R.drawable.transparent,
				R.drawable.transparent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventDisplayEnum(NormalEvent.ClipDisplayEvent event) {
		// Only the page the user sees reacts, and only to events raised from this fragment's own
		// activity.
		if (!super.userVisible || event.context != getSafeActivity())
			return;
		int animEnum = event.animEnum;
		int visible = event.visible;
		Object param = event.param;
		long delay = event.delay;
		if (isOperationBlocked(animEnum)) {
			return;
		}
		// isOperationBlocked has just set lastOperation to animEnum, so this dispatches on the
		// event's type. Other types are recorded but otherwise ignored.
		switch (this.lastOperation) {
			case 1:
				if (commentFeature != null) {
					commentFeature.setVisibleAnim(visible, animEnum);
				}
				return;
			case 2:
				if (inputFeature != null) {
					inputFeature.setVisibleAnim(visible, animEnum, param, delay);
				}
				return;
			default:
		}

	}

	// Ignores an operation arriving within 300 ms of the previous one, unless it is listed.
	protected boolean isOperationBlocked(int type) {
		// For example, an accepted event at t=1000 ms sets lastOperationTime to 1000. Another at
		// 1200 is dropped (200 < 300) and leaves the time unchanged. One at 1350 is accepted and
		// becomes the new reference, so blocked events never extend the window.
		if (System.currentTimeMillis() - this.lastOperationTime < 300
				&& !isOperationListed(type)) {
			return true;
		}
		this.lastOperationTime = System.currentTimeMillis();
		this.lastOperation = type;
		XiuLog.info("isOperationIllegal", type);
		return false;
	}

	protected boolean isOperationListed(int elementType) {
		// The sort is needed because binarySearch requires a sorted array, and it reorders the
		// field itself in place.
		Arrays.sort(blockedOperations);
		return Arrays.binarySearch(blockedOperations, elementType) >= 0;
	}

	@Override
	public void showVideoDetail(VideoDetailBean info) {
		// Fills a missing cover path in the detail from the list bean before any feature sees it.
		if (TextUtils.isEmpty(info.getPathImage())) {
			info.setPathImage(videoBean.getPathImage());
		}
		if (headerFeature != null) {
			headerFeature.showVideoDetail(info);
		}
		if (manipulatorFeature != null) {
			manipulatorFeature.bindVideoDetail(info);
		}
		if (commentFeature != null) {
			commentFeature.updateVideoInfo(info);
		}
		if (inputFeature != null) {
			inputFeature.setDetail(info);
		}
	}

	@Override
	public void showSendGiftResult(SendGiftResultBean giftResult) {
		if (manipulatorFeature != null) {
			manipulatorFeature.showSendGiftResult(giftResult);
		}
	}

	@Override
	public void showDing(int isDing, VideoDingBean bean) {
		if (manipulatorFeature != null) {
			manipulatorFeature.showDing(isDing, bean);
		}
	}

	@Override
	public void showVideoAtten(VideoAttenBean videoAtten) {
		if (headerFeature != null) {
			headerFeature.showVideoAtten(videoAtten);
		}
		if (manipulatorFeature != null) {
			manipulatorFeature.refreshAttention(videoAtten);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			finish();
		} else if (id == R.id.tv_resume) {
			mAvPlayer.resumePlay();
		} else if (id == R.id.tv_pause) {
			mAvPlayer.pausePlay(true);
		} else if (id == R.id.tv_isplaying) {
			ApplicationUtil.showDebugToast("playing -> " + mAvPlayer.isPlaying());
		} else if (id == R.id.tv_jump) {
			PayUtil.payWithCallback(getSafeActivity(), new IMoneyChanged() {
				@Override
				public void onMoneyChanged(boolean success, String msg) {
				}
			});
		} else if (id == R.id.tv_clear_cache) {
			AppFileManager.deleteRecursively(new File(AppFileManager.getAvClipCacheDir()));
		} else if (id == R.id.tv_release) {
			mAvPlayer.destroyPlayer();
		}
	}

	@Override
	public String name() {
		return videoBean.getId() + "";
	}

	@Override
	public Rect avSize() {
		return new Rect(0, 0, videoBean.getWidth(), videoBean.getHeight());
	}

	@Override
	public String avURL() {
		return videoBean.getPath();
	}

	@Override
	public void thumbnailBitmap(OnThumbnailLoadedListener callback) {
		this.thumbnailListener = callback;
	}

	/**
	 * A double tap adds a praise animation at the touch point and, unless the clip is already
	 * praised, triggers the manipulator's praise action. The method always returns false.
	 */
	@Override
	public boolean onClickVideo(View view, MotionEvent event, boolean isDoubleClick) {
		if (isDoubleClick) {
			ApplicationUtil.showDebugToast("onDoubleTap");
			if (this.plPraise != null) {
				this.plPraise.addPraise(event);
			}
			if (viewModel != null && !isManipulatorActive()) {
				manipulatorFeature.onPraiseClicked();
			}
		}
		return false;
	}

	@Override
	public PlayerSupporterImp supporter() {
		// The parent fragment must implement PlayerSupporterImp; otherwise the cast throws
		// ClassCastException.
		return (PlayerSupporterImp) getParentFragment();
	}

	private boolean isManipulatorActive() {
		return manipulatorFeature != null
				&& manipulatorFeature.isPraised();
	}

	@Override
	public View inflateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		XiuLog.info(TAG, this + " onCreateView " + describeVideo());
		return super.inflateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		XiuLog.info(TAG, this + " onActivityCreated " + describeVideo());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The player resumes after the base fragment resumes, but in onStop it is stopped before
		// the base stops.
		mAvPlayer.onResume(getActivity());
		XiuLog.info(TAG, this + " onResume " + describeVideo());
	}

	@Override
	public void onStart() {
		super.onStart();
		XiuLog.info(TAG, this + " onStart " + describeVideo());
	}

	@Override
	public void onStop() {
		mAvPlayer.onStop(getActivity());
		super.onStop();
		XiuLog.info(TAG, this + " onStop " + describeVideo());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		XiuLog.info(TAG, this + describeVideo() + " setUserVisibleHint " + isVisibleToUser);
		// This can run before the views are bound, while mAvPlayer is still null; in that case
		// initViews later passes the stored visibility to the player instead.
		if (mAvPlayer != null)
			mAvPlayer.onVisibleChange(isVisibleToUser);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		XiuLog.info(TAG, this + "onDetach " + describeVideo());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		XiuLog.info(TAG, this + "onDestroyView " + describeVideo());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		XiuLog.info(TAG, this + "onDestroy " + describeVideo());
	}

	private String describeVideo() {
		// Used only for logging, so a missing bean yields the "unknow" marker instead of throwing.
		return videoBean != null ? "" + videoBean.getId() : "unknow";
	}

	@Override
	public ManipulatorFeature getManipulatorFeature() {
		return manipulatorFeature;
	}

	@Override
	public CommentFeature getCommentFeature() {
		return commentFeature;
	}

	@Override
	public InputFeature getInputFeature() {
		return inputFeature;
	}

	@Override
	public int whatsYourId() {
		// Returns 0 when no bean has been loaded yet.
		return videoBean != null ? videoBean.getId() : 0;
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventAttenListChanged(LiveEvent
	                                                                                     .AttenListChangedEvent event) {
		// Any change to the attention list refreshes the header's attention button, whether or not
		// this page is visible.
		if (headerFeature != null) {
			headerFeature.refreshAttentionButton();
		}
	}

	@Override
	public void notifyRec() {
		// Host notifications are dropped while the player view is unbound.
		if (mAvPlayer != null)
			mAvPlayer.notifyRec();
	}

	@Override
	public void onCloseSystemDialogs(String cause) {
		if (mAvPlayer != null)
			mAvPlayer.onCloseSystemDialogs(cause);
	}

	@Override
	public void notifyPageSeleted(boolean isCurrPos, int position) {
		if (mAvPlayer != null)
			mAvPlayer.notifyPageSeleted(isCurrPos, position);
	}

	@Override
	public void onActivityFinish() {
		if (mAvPlayer != null)
			mAvPlayer.onActivityFinish();
	}

	@Override
	public void onScreenStateChanged(boolean isScreenOn) {
		if (mAvPlayer != null)
			mAvPlayer.onScreenStateChanged(isScreenOn);
	}
}
