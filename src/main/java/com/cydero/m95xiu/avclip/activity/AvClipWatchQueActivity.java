/*
 * Hosts the short-video watch screen as a ViewPager of at most two pages: page 0 is a
 * VerticalPlayListFragment built from the launch intent, and page 1 is a user-info fragment for
 * the current video's uploader, present only when playFrom is neither 2 nor 3. Screen,
 * system-dialog, page-selection and finish events are all forwarded to the play list fragment. The
 * static start method places the video list in Params.sharedBeans and the other launch values in
 * intent extras. On page 1, back presses return to page 0 and swipe-back is blocked.
 */
package com.cydero.m95xiu.avclip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.mmshow.router.XPostcard;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityAvclipWatchqueBinding;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.IAvClipView;
import com.cydero.m95xiu.avclip.abs.OnUserInfoBackPressListener;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.avclip.fragment.VerticalPlayListFragment;
import com.cydero.m95xiu.avclip.vm.AvClipViewModel;
import com.cydero.m95xiu.avclip.widget.AvClipPositiveViewPager;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.util.GuideUtils;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.views.abs.IUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频观看页：第一页是竖向视频播放列表，第二页是当前视频主播的用户信息页
 */
public class AvClipWatchQueActivity extends BaseMVVMAvtivity implements IAvClipView, OnUserInfoBackPressListener {
	public static final String TAG = AvClipWatchQueActivity.class.getSimpleName();
	/**
	 * Filled in by AvClipWatchQueActivity_ViewBinding from R.id.vp_viewpager and set to null on
	 * unbind, which is why most methods below check it for null first.
	 */
	@BindView(R.id.vp_viewpager) AvClipPositiveViewPager vpViewpager;
	/**
	 * Reassigned each time the adapter builds page 0 and null until then, so every dispatch to it
	 * is guarded.
	 */
	private VerticalPlayListFragment verticalPlayListFragment;
	private FragmentStatePagerAdapter pagerAdapter;
	/**
	 * Last user-info fragment built for page 1; while it is null, getItem reads the current video
	 * from the view model, and afterwards from the play list fragment.
	 */
	private Fragment userInfoFragment;
	/**
	 * Kept in a field so that finish can remove this same listener from the pager.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	private AvClipViewModel avClipViewModel;

	@Override
	protected BaseViewModel createViewModel() {
		// The view model is created through createViewModel2, which also keeps the typed instance
		// in avClipViewModel.
		return createViewModel2();
	}

	@Override
	protected ViewDataBinding createBinding() {
		return getBinding2();
	}
	
	/**
	 * The video list travels through the static Params.sharedBeans field rather than the bundle,
	 * while playFrom, the token, the index and the page travel as intent extras.
	 */
	public static void start(Context ctx, int playFrom, String playToken, ArrayList<VideoMainBean> beans, int playIndex, int page){
		Bundle param = new Bundle();
		param.putInt("key_play_from", playFrom);
		param.putString("key_play_token", playToken);
		//列表通过静态字段传递，避免 Intent 数据过大
		Params.sharedBeans = beans;
		param.putInt("key_play_index", playIndex);
		param.putInt("key_play_page", page);

		XPostcard postcard = Go.avClipWatchQueActivity(ctx);
		postcard.mergeExtras(param);
		// Starting an activity from a context that is not an Activity, such as the application
		// context, requires FLAG_ACTIVITY_NEW_TASK.
		if(!(ctx instanceof Activity)) postcard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		postcard.navigate();
	}


	@Override
	protected void setStatusBarFontColor() {
		DobyStatusBarHelper.clearLightStatusBar(this);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Broadcasts a media-release event on the default EventBus before any setup of this screen
		// runs.
		EventBus.getDefault().post(new LiveEvent.NotifyMediaResourceRelease());
		// These inherited settings are applied ahead of super.onCreate and enable a double-press
		// back exit that shows this prompt text.
		doubleBackExit = true;
		exitPrompt = "再按一次返回键退出";

		//保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setBackgroundDrawableResource(R.color.white);

		// Navigation bar coloring needs API 21 or higher and a device that has a navigation bar;
		// any exception is printed and ignored, so super.onCreate is still reached.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if(BarUtils.isSupportNavBar()){
					BarUtils.setNavBarColor(this, Color.BLACK);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
	}

	protected ActivityAvclipWatchqueBinding getBinding2() {
		// Inflates the layout and installs it as the content view in a single step.
		return DataBindingUtil.setContentView(this, R.layout.activity_avclip_watchque);
	}

	protected AvClipViewModel createViewModel2() {
		avClipViewModel = new AvClipViewModel(this);
		return avClipViewModel;
	}

	@Override
	public void onUserInfoBackPress() {
		try{
			// Returns the pager to the play list page.
			if(vpViewpager!=null) vpViewpager.setCurrentItem(0);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onIdle(Bundle savedInstanceState) {

		vpViewpager.setOnSideListener(new AvClipPositiveViewPager.OnSideListener() {
			@Override
			public void onLeftSide() {
				//向左滑动  播放列表 -->  用户信息
			}

			@Override
			public void onRightSide() {
				//向右滑动  用户信息 -->  播放列表
			}
		});

		// FragmentStatePagerAdapter builds each page on demand and may destroy and rebuild it, so
		// getItem can run more than once for the same position.
		pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()){

			@Override
			public int getCount() {
				try{
					// Example: playFrom 2 or 3 yields one page (play list only), and any other
					// value yields two; if reading the params throws, one page is used.
					int playFrom = ((AvClipViewModel)vm()).getParams().playFrom;
					boolean needHistory = (playFrom == 3 || playFrom == 2);
					return needHistory ? 1 : 2;
				}catch (Exception e){
					e.printStackTrace();
				}
				return 1;

			}

			@Override
			public Fragment getItem(int position) {
				// A fresh fragment is built from the launch intent on every call, and the field is
				// repointed to it.
				if (0==position){
					//视频全屏播放
					verticalPlayListFragment = VerticalPlayListFragment.newInstance(getIntent());
					return verticalPlayListFragment;
				}

				if (1==position){
					VideoMainBean videoMainBean = null;
					if(userInfoFragment == null){
						videoMainBean = ((AvClipViewModel)vm()).getCurrentVideo();
					}else{
						//再点就直接使用新的
						videoMainBean = verticalPlayListFragment.getCurrentVideo();
					}
					// Arguments for the user-info fragment: the uploader uid, user type 1, entry 0
					// and no prefetched userInfo.
					Bundle bundle = new Bundle();
					bundle.putInt("uid", videoMainBean.getUid());
					bundle.putInt("uType", 1);
					bundle.putInt("entry", 0);
					bundle.putSerializable("userInfo", null);

					XPostcard userInfoFragmentPostCard = Go.userInfoFragment();
					userInfoFragmentPostCard.mergeExtras(bundle);
					// navigate returns the fragment object here, which is cast and kept for later
					// attention updates.
					userInfoFragment = (Fragment) userInfoFragmentPostCard.navigate();
					return userInfoFragment;
				}


				// No other position has a page, because getCount never exceeds 2.
				return null;
			}

			@Override
			public int getItemPosition(Object object) {
				XiuLog.info(TAG, "getItemPosition mVerticalPartFragment="+verticalPlayListFragment+"" +
						"mNestViewpagerLV1Fragment="+userInfoFragment+"object="+object);
				if (object == verticalPlayListFragment) {
					XiuLog.info(TAG, "i am mVerticalPartFragment");
				}else {
					XiuLog.info(TAG, "i am mNestViewpagerLV1Fragment");
					// Any page other than the play list counts as the user-info page: an analytics
					// event is logged, and the page's follow state is refreshed for the current
					// video's uid.
					UmengSDKUtil.onEvent(LokApp.app(), "u_slide__avclip_anchor_info");
					if (userInfoFragment instanceof IUserInfo) {
						((IUserInfo) userInfoFragment).setAttentionState(verticalPlayListFragment.getCurrentVideo().getUid());
					}
				}
				return super.getItemPosition(object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				XiuLog.info(TAG, "instantiateItem position="+position);
				return super.instantiateItem(container, position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				XiuLog.info(TAG, "destroyItem position="+position);
				super.destroyItem(container, position, object);
			}
		};
		vpViewpager.setAdapter(pagerAdapter);

		pageChangeListener = new ViewPager.OnPageChangeListener() {
			// State shared between the callbacks: the last selected page, plus drag start times
			// used to refresh only once per drag.
			int selectedPosition;
			long dragStartTime;
			long lastDragStartTime;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				XiuLog.info(TAG, "onPageScrolled position="+position+" positionOffset="+positionOffset+" positionOffsetPixels="+positionOffsetPixels);
				// 每次拖动开始后只刷新一次适配器
				if(lastDragStartTime!=dragStartTime&&positionOffsetPixels>0) {
					// Only when leaving the play list, so the user-info page gets its follow state
					// refreshed through getItemPosition before it slides in.
					if (selectedPosition == 0) {
						pagerAdapter.notifyDataSetChanged();
					}
					lastDragStartTime = dragStartTime;
				}
			}

			@Override
			public void onPageSelected(int position) {
				selectedPosition = position;
				XiuLog.info(TAG, "onPageSelected position="+position);
				// Returning to the play list resets every attached IUserInfo fragment through
				// initState.
				if (0==position){
					List<Fragment> fragments = getSupportFragmentManager().getFragments();
					if (ObjectUtils.isNotEmpty(fragments)){
						for (int i=0;i<fragments.size();++i){
							Object o = fragments.get(i);
							if (o instanceof IUserInfo){
								((IUserInfo)o).initState();
							}
						}
					}
				}
				// Every selection, on either page, is passed on to the play list fragment once it
				// exists.
				if(verticalPlayListFragment != null){
					verticalPlayListFragment.dispatchPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				XiuLog.info(TAG, "onPageScrollStateChanged state="+state);
				// Only the start of a user drag is stamped; the settling and idle states leave
				// dragStartTime unchanged.
				if (ViewPager.SCROLL_STATE_DRAGGING==state){
					this.dragStartTime = System.currentTimeMillis();
				}
			}
		};
		vpViewpager.addOnPageChangeListener(pageChangeListener);
	}

	// 在播放列表和用户信息页之间切换
	public void switch2Part(){
		// Does nothing when there is no pager or no adapter, or when only one page exists
		// (playFrom 2 or 3); otherwise it toggles pages with a smooth scroll.
		if(vpViewpager==null) return;
		PagerAdapter adapter = vpViewpager.getAdapter();
		if(adapter==null) return;
		int count = adapter.getCount();
		if(count<=1) return;
		boolean isIdleFromLeft2Right = vpViewpager.getCurrentItem()==0;
		vpViewpager.setCurrentItem(isIdleFromLeft2Right?1:0, true);
		// Only a move to page 1 refreshes the follow state, and only when both fragments and the
		// current video are present.
		if(vpViewpager.getCurrentItem()!=1) return;
		if(userInfoFragment!=null
				&&verticalPlayListFragment!=null&&verticalPlayListFragment.getCurrentVideo()!=null
				&&userInfoFragment instanceof IUserInfo) {
			((IUserInfo) userInfoFragment).setAttentionState(verticalPlayListFragment.getCurrentVideo().getUid());
		}
	}
	
	public void setCurItem(int index, boolean smoothScroll){
		if(vpViewpager!=null) vpViewpager.setCurrentItem(index, smoothScroll);
	}
	
	public int getCurItem(){
		if(vpViewpager!=null) return vpViewpager.getCurrentItem();
		// -1 signals that the pager is not bound.
		return -1;
	}

	public void transformPage(View page, float position){
		// Forwards directly to the custom pager when it is bound.
		if(vpViewpager!=null) vpViewpager.transformPage(page, position);
	}

	public void onPageSelected(int position){
		if(vpViewpager!=null) vpViewpager.onPageSelected(position);
	}


	@Override
	public void finish() {
		// The play list fragment is notified first, and the listener is then detached so no page
		// callbacks arrive during teardown.
		if(verticalPlayListFragment != null) verticalPlayListFragment.dispatchActivityFinish();
		if(vpViewpager!=null) vpViewpager.removeOnPageChangeListener(pageChangeListener);
		super.finish();
		XiuLog.info(TAG, "finishfinishfinish");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	//屏幕状态变化调整状态暂定事宜
	@Override
	public void onScreenStateChanged(boolean isScreenOn) {
		if(verticalPlayListFragment != null) verticalPlayListFragment.dispatchScreenStateChanged(isScreenOn);
	}

	@Override
	public void onCloseSystemDialogs(String reason) {
		if(verticalPlayListFragment != null) verticalPlayListFragment.dispatchCloseSystemDialogs(reason);
	}

	//同一主播的另一个视频直接在当前列表中切换
	public boolean checkJumpThisAnchorAnother(int uid, VideoMainBean videoMainBean){
		// Applies only to playFrom 2 and only when params.videoId equals the given uid; in that
		// case the result comes from the fragment's selectVideo, otherwise it is false.
		if(((AvClipViewModel)vm()).getParams().playFrom != 2) return false;
		if(((AvClipViewModel)vm()).getParams().videoId!=uid) return false;
		if(verticalPlayListFragment != null) return verticalPlayListFragment.selectVideo(uid, videoMainBean);
		return false;
	}

	//处理右滑的问题，详情页就不要右滑回退了
	@Override
	public boolean isForbidActivitySwipeBack() {
		// Swipe-back is blocked on page 1 and allowed on page 0 or when the pager is unbound.
		if(vpViewpager != null && vpViewpager.getCurrentItem() == 1) return true;
		return false;
	}

	@Override
	public boolean onBackPressedEx() {
		// On page 1 the back press returns to the play list and is consumed; every other case,
		// including an exception, falls through to the base handling.
		try{
			if(vpViewpager!=null) {
				if(vpViewpager.getCurrentItem() == 1) {//如果是详情页
					switch2Part();
					return true;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return super.onBackPressedEx();
	}

	//第一次进入时显示引导页
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// loadedFinish is an inherited flag; the guide is offered on each focus gain until that
		// flag is true.
		if(!loadedFinish) if(hasFocus) GuideUtils.showAvClipGuide(this, R.layout.layout_av_clip_new_comer_guide);
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public String getPageName() {
		return "观看短视频";
	}
}
