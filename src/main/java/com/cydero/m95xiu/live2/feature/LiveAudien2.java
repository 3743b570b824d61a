/*
 * Drives the live room's audience panel, a lazily inflated overlay with a ViewPager of pages
 * (talent show, audience list, microphone order) and a MagicIndicator tab strip. The tab titles
 * and the fragments sit in two parallel lists owned by LiveAudienceViewModel, and every runtime
 * insert or remove edits both lists at the same index before refreshAdapters tells the pager and
 * the tab strip to re-read them. setVisibleAnim shows the panel for 2 and hides it for 3, with
 * animation. Socket updates and EventBus events pass data on to the child fragments and rewrite
 * tab counts through AudienceTitle.setLevel; the bound views, fragments and adapters are only set
 * in lazyInitView, so the handlers guard against null.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.adapter.AudienceCommonNavigatorAdapter;
import com.cydero.m95xiu.live2.adapter.FragmentAudienceAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.data.WSTalentRoomList;
import com.cydero.m95xiu.live2.fragment.LiveAudienceFragment2;
import com.cydero.m95xiu.live2.fragment.MicrophoneOrderFragment2;
import com.cydero.m95xiu.live2.fragment.TalentShowFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveAudien;
import com.cydero.m95xiu.live2.view.abs.ILiveFans;
import com.cydero.m95xiu.live2.vm.LiveAudienceViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @文件概要 主播界面观众席ViewPager显示界面
 */

public class LiveAudien2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveAudien, ILiveFans {


    /**
     * Pager adapter over the view model's fragment list; it is created in lazyInitView and
     * notified by refreshAdapters whenever that shared list is edited in place.
     */
    protected FragmentAudienceAdapter fragmentAdapter;
    /**
     * Talent show page; it is created in lazyInitView and created again in onEventAnchorChanged if
     * it is null when a carousel room needs the tab back.
     */
    protected TalentShowFragment talentShowFragment;

    /**
     * Bound by ButterKnife against the inflated panel in lazyInitView; a click on it calls
     * showLiveControls.
     */
    @BindView(R.id.tv_dialog_title)
    protected TextView mTitleTv;
    /**
     * Header text: the view model title, with the audience count appended in parentheses for rooms
     * that are not restored.
     */
    @BindView(R.id.tv_dialog_title_content)
    protected TextView mTitleContentTv;
    @BindView(R.id.dialog_viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.dialog_magic_indicator)
    protected MagicIndicator mMagicIndicator;
    /**
     * Audience page; it receives the seat, gag, kick and audience-list updates.
     */
    protected LiveAudienceFragment2 audienceFragment;

    /**
     * Link-mic queue page; its tab position is looked up with indexOf each time rather than fixed,
     * because tabs are inserted and removed at runtime.
     */
    protected MicrophoneOrderFragment2 microphoneOrderFragment;

    /**
     * Tab strip adapter over the same AudienceTitle list the pager uses; setFeatureRef hands it a
     * reference back to this feature.
     */
    protected AudienceCommonNavigatorAdapter navigatorAdapter;
    /**
     * Most methods read the activity through this reference and return early once it has been
     * cleared.
     */
    protected WeakReference<LiveActivity> activityRef;
    protected LiveAudienceViewModel viewModel;


    /**
     * Caches the activity's audience view model before initViews runs, because lazyInitView fills
     * that view model's title and fragment lists.
     */
    public LiveAudien2(LiveActivity activity, T binding, View view) {
        super(activity, binding, view);
        activityRef = new WeakReference<>(activity);
        viewModel = activity.vm().getAudienceViewModelAlt();
        initViews(binding);
    }

    @Override
    public void setVisibleAnim(int visibleRoot, int action, Object data, long delayTime) {
        // Ignores a show request while the panel is already visible and a hide request while it is
        // already hidden, so the animation and the drawer touch changes are not repeated.
        if ((2 == visibleRoot && isOnShowing())
                || (3 == visibleRoot && !isOnShowing()))
            return;
        super.setVisibleAnim(visibleRoot, action, data, delayTime);

        // Cancels any running show or hide animation so the next one starts from a known state.
        if (mParent != null) {
            mParent.clearAnimation();
        }
        LiveActivity liveActivity = this.activityRef.get();
        if (liveActivity == null) {
            return;
        }

        // 2 shows the panel and 3 hides it; any other value only reaches the base class.
        switch (visibleRoot) {
            case 2:
                if (liveActivity.vm() != null && viewModel != null) {
                    // Before showing, the first tab's count is refreshed from the game or the
                    // normal audience list; for example, 37 viewers gives the first title a level
                    // of 37.
                    List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
                    if (ThemeController.isGameLive(mActivity)) {
                        if (liveActivity.vm().getGameAudienceList() != null && ObjectUtils.isNotEmpty(audienceTitles))
                            audienceTitles.get(0).setLevel(liveActivity.vm().getGameAudienceList().getAudienceCount());
                    } else {
                        if (liveActivity.vm().getAudienceList() != null && ObjectUtils.isNotEmpty(audienceTitles))
                            audienceTitles.get(0).setLevel(liveActivity.vm().getAudienceList().getAudienceCount());
                        // Pull-to-refresh on the audience page is turned off only when the room is
                        // restored and the user is not allowed; in every other case it is turned
                        // on.
                        if (audienceFragment != null) {
                            //判断刷新
                            if (liveActivity.vm().isRestored() && !liveActivity.vm().isUserAllowed()) {
                                audienceFragment.setRefreshEnabled(false);
                            } else {
                                audienceFragment.setRefreshEnabled(true);
                            }
                        }
                    }
                }
                // Without the inflated panel there is nothing to page or animate.
                if (mParent == null) {
                    return;
                }

                // Action 6 opens the panel on the second tab (index 1); any other action opens it
                // on the first tab.
                if (6==action) {
                    selectPage(1);
                }else {
                    selectPage(0);
                }

                if (mParent != null) {
                    // The panel is made visible before the reverse animation starts so that the
                    // animation can be seen; the sliding drawer stops intercepting touches while
                    // the panel is open and starts again when it closes.
                    mParent.setVisibility(View.VISIBLE);
                    ApplicationUtil.animateViewReverse(mParent, 1f, 0f, new LiveUtil.LiveAnimListener(mParent){
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                        }
                    });

                    SlidingLayout mSlidingLayout = getActivity().findViewById(R.id.id_drawerlayout);
                    if (mSlidingLayout != null) {
                        mSlidingLayout.setInterceptTouch(false);
                    }
                }
                break;
            case 3:
                // Only a panel that is actually on screen is hidden; for non-game LiveActivity
                // rooms the control bar and the back button are shown again first.
                if (mParent != null && mParent.isShown()) {
                    if (mActivity instanceof LiveActivity && !((LiveActivity)mActivity).isGame() && isOnShowing()) {
                        mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
                        mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                    }
                    // The panel is set to GONE only when the hide animation ends, so isOnShowing
                    // still returns true while the animation runs.
                    ApplicationUtil.animateView(mParent, 0f, 1f, new LiveUtil.LiveAnimListener(mParent) {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            mParent.setVisibility(View.GONE);
                        }
                    });

                    SlidingLayout mSlidingLayout = getActivity().findViewById(R.id.id_drawerlayout);
                    if (mSlidingLayout != null) {
                        mSlidingLayout.setInterceptTouch(true);
                    }
                }
                break;
        }
    }

    @Override
    public boolean isOnShowing() {
        // Returns false before lazyInitView has inflated the panel.
        return (mParent != null) && (mParent.getVisibility() == View.VISIBLE);
    }

    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void initViews(T binding) {
        // Calls root() only while mParent is still null.
        if (null == mParent) {
            root();
        }
    }

    /**
     * Inflates the audience ViewStub, creates the three page fragments through the router, binds
     * the header views, and fills the view model's tab lists in the order talent show, audience,
     * microphone; addMicrophoneTab is given the studio-room flag. The pager, the tab strip and the
     * title click are then wired to those shared lists.
     */
    @Override
    protected void lazyInitView() {
        LiveActivity liveActivity = this.activityRef.get();
        if (liveActivity == null) {
            return;
        }
        ((ViewStub)mActivity.findViewById(R.id.vs_audien)).inflate();
        // mParent must be looked up after inflate, because inflating replaces the stub with the
        // layout that holds rl_live_audience.
        mParent = mActivity.findViewById(R.id.rl_live_audience);
        // isSeat is true unless the room is restored.
        audienceFragment = (LiveAudienceFragment2) Go.liveAudienceDialog().withBoolean("isSeat", !liveActivity.vm().isRestored()).navigation();

        microphoneOrderFragment = (MicrophoneOrderFragment2) Go.microphoneOrderDialog().navigation();
        talentShowFragment = (TalentShowFragment) Go.talentShowDialog().navigation();
        // The @BindView fields stay null until this binding against the inflated panel.
        ButterKnife.bind(this, mParent);
        if (viewModel != null) {
            // Restored rooms use the second title string and all other rooms use the first.
            viewModel.setTitle(liveActivity.vm().isRestored() ? LanguageUtils.getString(R.string.anchor_info_audience_title2) : LanguageUtils.getString(R.string.anchor_info_audience_title));
            viewModel.addTalentShowTab(talentShowFragment);
            viewModel.addAudienceTab(LanguageUtils.getString(R.string.anchor_info_audience), audienceFragment);
            viewModel.addMicrophoneTab(LiveAppUtil.isStudioRoom(liveActivity), microphoneOrderFragment);
            if (liveActivity.vm().getAudienceList() != null) {
                // Rooms that are not restored show the count in parentheses, so a title with 12
                // viewers becomes "Title(12)"; when there is no audience list yet, the suffix is
                // "(0)".
                mTitleContentTv.setText(liveActivity.vm().isRestored() ? viewModel.getTitle() : viewModel.getTitle() + "(" + liveActivity.vm().getAudienceList().getAudienceCount() + ")");
            } else {
                mTitleContentTv.setText(liveActivity.vm().isRestored() ? viewModel.getTitle() : viewModel.getTitle() + "(0)");
            }

            List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
            List<Fragment> fragments = viewModel.getFragments();

            navigatorAdapter = new AudienceCommonNavigatorAdapter(audienceTitles);
            navigatorAdapter.setFeatureRef(this);
            // The tab strip is hidden when there is at most one tab.
            if (audienceTitles != null && audienceTitles.size() > 1) {
                mMagicIndicator.setVisibility(View.VISIBLE);
            } else {
                mMagicIndicator.setVisibility(View.GONE);
            }
            mMagicIndicator.setPadding(ScreenUtils.dp2px(40),0,ScreenUtils.dp2px(40),0);
            // The pager and the tab strip both read the view model's lists directly, so any later
            // in-place edit to those lists needs refreshAdapters.
            fragmentAdapter = new FragmentAudienceAdapter(mActivity.getSupportFragmentManager(), null, fragments);
            mViewPager.setAdapter(fragmentAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            // Adjust mode spreads the tabs evenly across the width of the strip.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(navigatorAdapter);
            mMagicIndicator.setNavigator(commonNavigator);
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiveControls();
                }
            });
            // Keeps every page alive offscreen so that switching tabs does not recreate the
            // fragments.
            mViewPager.setOffscreenPageLimit(audienceTitles.size());
            // Ties the indicator's scrolling and selection to the pager.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
    }

    /**
     * Called after a title and its fragment are edited together, so that the pager and the tab
     * strip both re-read the shared lists.
     */
    private void refreshAdapters() {
        if (fragmentAdapter != null)
            fragmentAdapter.notifyDataSetChanged();
        if (navigatorAdapter != null)
            navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before the pager is bound.
     */
    public void selectPage(int currentPage) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Sets display state 22 on the LiveActivity and, for non-game rooms, makes the control bar and
     * the back button visible again. It is called from the title click, from back presses, and
     * after kick, gag and own-seat updates.
     */
    protected void showLiveControls() {
        if (null != mActivity && mActivity instanceof LiveActivity) {
            ((LiveActivity)mActivity).setDisplayEnum(22);
        }

        boolean bShowController = false;
        if (mActivity instanceof LiveActivity && ((LiveActivity)mActivity).isGame()) {
            bShowController = true;
        }
        if (!bShowController) {
            if (mActivity instanceof LiveActivity && !((LiveActivity)mActivity).isGame()) {
                mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
                mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the kicked user's seat on the audience page, then restores the live controls.
     */
    @Override
    public void checkKickedUserId(int userId) {
        if (null != audienceFragment) {
            audienceFragment.refreshSeat(userId);
        }
        showLiveControls();
    }

    @Override
    public void checkGagUserId(int userId, boolean isGag) {
        if (null != audienceFragment) {
            // Applies the user's gag state to their seat on the audience page.
            audienceFragment.setSeatState(userId, isGag);
        }
        showLiveControls();
    }

    @Override
    public void updateSeats(WSSeatsBean data) {
        LiveActivity liveActivity = this.activityRef.get();
        if (liveActivity == null) {
            return;
        }
        // An update with status 2 sent by the current user also restores the live controls; every
        // update is still passed to the audience page.
        if (data.getStatus() == 2 && data.getSender() != null && AppUser.isCurrentUserId(data.getSender().getUid())) {
            showLiveControls();
        }

        if (null != audienceFragment) {
            audienceFragment.updateSeats(data);
        }
    }

    @Override
    public void updateFansCharts(final List<WSFansList> data) {
    }

    /**
     * Applies the audience list 300 ms later on the feature's handler. Restored rooms write the
     * count onto the tab whose title equals the audience string; other rooms write it into the
     * header instead, so 25 viewers gives "Title(25)".
     */
    @Override
    public void updateAudience(final WSAudienceListBean bean) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != audienceFragment) {
                    audienceFragment.updateAudienceList(bean);
                }

                if (viewModel == null) {
                    return;
                }

                List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
                if ((vm() instanceof LiveViewModel) && ((LiveViewModel)vm()).isRestored()) {
                    if (ObjectUtils.isNotEmpty(audienceTitles) && bean != null) {
                        for(int i = 0; i < audienceTitles.size(); i++){
                            // The tab is matched by its localized title text, so it is found only
                            // if its title is exactly that string.
                            if (audienceTitles.get(i).getTitle().equals(LanguageUtils.getString(R.string.anchor_info_audience))) {
                                audienceTitles.get(i).setLevel(bean.getAudienceCount());
                            }
                        }
                        if (navigatorAdapter != null)
                            navigatorAdapter.notifyDataSetChanged();
                    }
                } else {
                    LiveActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    // update top bar display
                    if (ObjectUtils.isNotEmpty(audienceTitles) && bean != null && viewModel != null) {
                        if (mTitleContentTv != null) {
                            mTitleContentTv.setText(activity.vm().isRestored() ? viewModel.getTitle() : viewModel.getTitle() + "(" + bean.getAudienceCount() + ")");
                        }
                        if (navigatorAdapter != null)
                            navigatorAdapter.notifyDataSetChanged();
                    }
                }

            }
        }, 300L);
    }

    /**
     * Studio rooms ignore link-mic updates. The queue count is saved as the view model's tab
     * index, which onEventLiveModeChange later uses as the level when it adds the mic tab back.
     */
    @Override
    public void updateLinkMic(LinkMicListBean linkMicListBean) {
        LiveActivity liveActivity = this.activityRef.get();
        if (liveActivity == null || viewModel == null) {
            return;
        }
        if (LiveAppUtil.isStudioRoom(liveActivity)) {
            return;
        }

        if (microphoneOrderFragment != null) {
            microphoneOrderFragment.updateLinkMicList(linkMicListBean);
            if (linkMicListBean != null) {
                viewModel.setTabIndex(linkMicListBean.getMlinkmicCount());
            }
        }

        // update top bar display
        List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
        // The microphone tab is found by its fragment's position when there is more than one tab
        // and link mic is open.
        List<Fragment> fragments = viewModel.getFragments();
        int micIndex = fragments != null ? fragments.indexOf(microphoneOrderFragment) : -1;
        // Example: with titles [talent, audience, mic], the mic fragment at index 2 and a count of
        // 4, titles[2] gets level 4; with a single tab or with link mic turned off, nothing
        // changes.
        if (linkMicListBean != null && audienceTitles != null && audienceTitles.size() > 1 && micIndex > -1 && micIndex < audienceTitles.size() && LiveShareData.getInstance().isLinkmicEnabled()) {
            audienceTitles.get(micIndex).setLevel(linkMicListBean.getMlinkmicCount());
            if (navigatorAdapter != null)
                navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes talent room data to the talent show page only while the activity is still alive.
     */
    public void updateTalentList(WSTalentRoomList data) {
        LiveActivity liveActivity = this.activityRef.get();
        if (liveActivity == null) {
            return;
        }
        if (talentShowFragment != null) {
            talentShowFragment.updateRoomList(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(final LiveEvent.TalentShowChange event) {

    }

    /**
     * On an anchor change, a carousel room gains a talent show tab at index 0 if it has none, and
     * any other room loses that tab; the title and the fragment are always edited at the same
     * index so pages and tabs stay aligned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(final LiveEvent.AnchorChanged event) {
    	LiveActivity liveActivity = this.activityRef.get();
    	if (liveActivity == null) {
    		return;
    	}

	    if (viewModel != null) {
		    List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
		    List<Fragment> fragments = viewModel.getFragments();
		    if (fragments != null && audienceTitles != null) {
			    if (navigatorAdapter != null && mParent != null) {
				    // The lookup relies on AudienceTitle.equals matching this newly built title;
				    // the result is -1 when the tab is absent.
				    int talentShowPosition = audienceTitles.indexOf(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_talent_show), 0, true));
				    if (event.anchor.isCarouselRoom()) {
					    if (talentShowPosition < 0) {
						    if (talentShowFragment == null) {
							    talentShowFragment = (TalentShowFragment) Go.talentShowDialog().navigation();
						    }
						    // Inserting at index 0 shifts every other tab right by one; for
						    // example, the audience tab moves from 0 to 1.
						    audienceTitles.add(0, new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_talent_show), 0, true));
						    fragments.add(0, talentShowFragment);
						    refreshAdapters();
					    }
				    } else {
					    if (talentShowPosition > -1) {
						    audienceTitles.remove(talentShowPosition);
						    fragments.remove(talentShowPosition);
						    refreshAdapters();
					    }
				    }
			    }
		    }

		    if (viewModel != null) {
			    // Carousel rooms use the second title string; the header then shows the title
			    // without any count.
			    viewModel.setTitle(event.anchor.isCarouselRoom() ? LanguageUtils.getString(R.string.anchor_info_audience_title2) : LanguageUtils.getString(R.string.anchor_info_audience_title));
			    if (mTitleContentTv != null) {
				    mTitleContentTv.setText(viewModel.getTitle());
			    }
		    }
		    // Tab strip visibility is worked out again because the number of tabs may have
		    // changed.
		    if (mMagicIndicator != null) {
			    if (audienceTitles != null && audienceTitles.size() > 1) {
				    mMagicIndicator.setVisibility(View.VISIBLE);
			    } else {
				    mMagicIndicator.setVisibility(View.GONE);
			    }
		    }
	    }
    }

    /**
     * Talent status 2 or 3 resets the audience tab's count to 0 and redraws the tab strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(final LiveEvent.TalentShowStatusChange event) {
        if (event.talentStatus == 2 || event.talentStatus == 3) {
            if (viewModel == null) return;
            List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
            if (audienceTitles == null || navigatorAdapter == null)
                return;
            int position = audienceTitles.indexOf(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_audience), 0, true));
            if (position > -1) {
                audienceTitles.get(position).setLevel(0);
            }
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Orientation 1 with layout 2 removes the mic tab; orientation 2 with layout 1 appends it
     * again at the end for rooms that are not studio rooms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveModeChange(final LiveEvent.LiveModeChange event) {
        if (event == null || viewModel == null) {
            return;
        }
        List<AudienceTitle> audienceTitles = viewModel.getAudienceTitles();
        List<Fragment> fragments = viewModel.getFragments();

        if (event.modeOrientation == 1 && event.modeLayout == 2 && fragments != null) {
            int microIndex = fragments.indexOf(microphoneOrderFragment);
            if (fragments != null && audienceTitles != null && microIndex != -1 && navigatorAdapter != null && mParent != null) {
                // The title and the fragment are removed at the same index so the two lists stay
                // parallel.
                audienceTitles.remove(microIndex);
                fragments.remove(microIndex);
                refreshAdapters();
            }
        } else if (event.modeOrientation == 2 && event.modeLayout == 1) {
            LiveActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (LiveAppUtil.isStudioRoom(activity)) {
                return;
            }
            // The mic tab is appended only while link mic is open, the panel and adapters exist,
            // and the tab is not already present. The fragment is created on demand if lazy init
            // had none.
            if (LiveShareData.getInstance().isLinkmicEnabled() && audienceTitles != null && navigatorAdapter != null && fragments != null && mParent != null && !fragments.contains(microphoneOrderFragment)) {
                if (microphoneOrderFragment == null)
                    microphoneOrderFragment = (MicrophoneOrderFragment2) Go.microphoneOrderDialog().navigation();
                // The level comes from the last link-mic count saved by updateLinkMic.
                audienceTitles.add(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_mic), viewModel.getTabIndex()));
                fragments.add(microphoneOrderFragment);
                refreshAdapters();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the panel is on screen, back is consumed and the controls are restored; otherwise
        // the base class decides.
        if (null != mParent && mParent.isShown()) {
            showLiveControls();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void clear() {
        super.clear();
    }

    public MicrophoneOrderFragment2 getMicrophoneOrderFragment() {
        return microphoneOrderFragment;
    }

    public LiveAudienceFragment2 getAudienceView() {
        return audienceFragment;
    }


}
