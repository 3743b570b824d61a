/*
 * Game room version of the audience panel. On first use it inflates its layout from a stub, builds
 * one audience tab backed by a fragment from the router, and shows the title with the game
 * audience count. Kick and gag actions update the seat state in that fragment and then restore the
 * live controls. updateAudienceList pushes a game audience list into the fragment and refreshes
 * the count in the first tab and the title text. The regular audience, seat and link-mic updates
 * are overridden with empty bodies, so the base handling does not run here.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.adapter.AudienceGameNavigatorAdapter;
import com.cydero.m95xiu.live2.adapter.FragmentAudienceAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.feature.LiveAudien2;
import com.cydero.m95xiu.live2.fragment.LiveAudienceFragment2;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameAudience;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LiveGameAudience2<T extends ViewDataBinding> extends LiveAudien2 implements View.OnClickListener, ILiveGameAudience {

    public LiveGameAudience2(LiveActivity liveActivity, ViewDataBinding activityBinding, View mParent) {
        super(liveActivity, activityBinding, mParent);
    }

    @Override
    protected void initViews(ViewDataBinding mBinding) {
        // The cast to T is unchecked and erased at runtime; it only passes the binding on to the
        // base class.
        super.initViews((T) mBinding);
    }

    @Override
    protected void lazyInitView() {
        // Stops before anything is inflated if activityRef no longer yields an activity.
        LiveActivity liveActivity = (LiveActivity) activityRef.get();
        if (liveActivity == null) {
            return;
        }
        ViewStub audienceVS = mActivity.findViewById(R.id.vs_audien);
        // A ViewStub can be inflated only once because inflation removes it from the hierarchy, so
        // a second run of this method would find no stub.
        audienceVS.inflate();
        mParent = mActivity.findViewById(R.id.rl_live_audience);
        audienceFragment = (LiveAudienceFragment2) Go.liveAudienceDialog()
                .withBoolean("", false)
                .navigation();

        // Without a view model the layout is inflated and the fragment is created, but no tab,
        // pager or title is set up.
        if (viewModel != null) {
            viewModel.setTitle("");
            viewModel.addAudienceTab("", audienceFragment);
            mTitleContentTv = mParent.findViewById(R.id.tv_dialog_title_content);
            String title = viewModel.getTitle();
            List<AudienceTitle> titles = viewModel.getAudienceTitles();
            List<Fragment> fragments = viewModel.getFragments();
            navigatorAdapter = new AudienceGameNavigatorAdapter(titles);
            navigatorAdapter.setFeatureRef(this);
            mTitleTv = mParent.findViewById(R.id.tv_dialog_title);
            // Appends the game audience count to the title only when the activity's view model
            // already holds a game audience list.
            mTitleContentTv.setText(liveActivity.vm().getGameAudienceList() != null ? title + "" + liveActivity.vm().getGameAudienceList().getAudienceCount() + "" : title);
            if (TextUtils.isEmpty(title)) {
                mTitleTv.setVisibility(View.GONE);
            } else {
                mTitleTv.setVisibility(View.VISIBLE);
            }
            mMagicIndicator = mParent.findViewById(R.id.dialog_magic_indicator);
            // The tab indicator is hidden but is still bound to the pager below, so its selection
            // follows page changes.
            mMagicIndicator.setVisibility(View.GONE);
            mMagicIndicator.setPadding(ScreenUtils.dp2px(10.0F), 0, ScreenUtils.dp2px(10.0F), 0);
            mViewPager = mParent.findViewById(R.id.dialog_viewpager);
            fragmentAdapter = new FragmentAudienceAdapter(mActivity.getSupportFragmentManager(), null, fragments);
            mViewPager.setAdapter(fragmentAdapter);
            // 创建CommonNavigator工具
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(navigatorAdapter);
            mMagicIndicator.setNavigator(commonNavigator);
            // Tapping the title restores the live controls.
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLiveControls();
                }
            });
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
    }

    /**
     * 踢人，刷新坐席
     */
    @Override
    public void checkKickedUserId(int userId) {
        // The fragment refreshes the kicked user's seat before the controls come back.
        if (audienceFragment != null) {
            audienceFragment.refreshSeat(userId);
        }
        showLiveControls();
    }


    /**
     * 禁言
     */
    @Override
    public void checkGagUserId(int uid, boolean isgag) {
        // Passes that user's gag flag to the fragment's seat state.
        if (audienceFragment != null) {
            audienceFragment.setSeatState(uid, isgag);
        }
        showLiveControls();
    }

    /**
     * 游戏用的
     * 更新观众
     */
    public void updateAudienceList(LiveGameBaseAudienceListBean bean) {
        if (audienceFragment != null) {
            audienceFragment.updateGameAudienceList(bean);
        }
        if (viewModel == null) {
            return;
        }
        List<AudienceTitle> titles = viewModel.getAudienceTitles();

        // The count goes into the level field of the first tab title. With no titles or a null
        // bean, only the fragment is updated.
        if (titles != null && titles.size() > 0 && bean != null) {
            titles.get(0).setLevel(bean.getAudienceCount());
            //更新
            if (mTitleContentTv != null) {
                mTitleContentTv.setText(viewModel.getTitle() + "" + bean.getAudienceCount() + "");
            }
            // Redraws the tabs so the new count appears.
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isOnShowing() {
        // View.isShown also requires every ancestor to be visible.
        return mParent != null && mParent.isShown();
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void updateAudience(WSAudienceListBean WSBean) {
    }


    @Override
    public void updateSeats(WSSeatsBean bean) {
    }

    @Override
    public void updateLinkMic(LinkMicListBean data) {
    }

    @Override
    public void onClick(View v) {
    }

}
