/*
 * Shows a refreshable list of link-mic entries in a live room and lets the viewer open an entry's
 * user card or tap a button to apply. Rows are kept in linkMicList, which updateLinkMicList
 * refills in place and LinkMicAdapter2 renders, while refreshData asks the host LiveActivity's
 * LiveAudienceViewModel to load the list again. A sticky AnchorLinkmicSwitch event sets micOpened,
 * which picks the apply button's background and decides whether a tap calls setDisplayEnum(5) or
 * shows a toast. onActivityCreated runs setupViews before refreshData, because refreshData reads
 * linkMicList.size() and only setupViews makes sure the list exists.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentMicrophoneOrderBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.adapter.LinkMicAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseMvvmFragment;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.vm.LiveAudienceViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicrophoneOrderFragment2 extends LiveBaseMvvmFragment {
    /**
     * These three views are set by MicrophoneOrderFragment2_ViewBinding from the fragment's view
     * and set back to null by its unbind.
     */
    @BindView(R.id.smart_recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.smart_header)
    protected IRefreshView mClassicsHeader;
    @BindView(R.id.smart_refreshlayout)
    protected MySmartRefreshLayout mSmartRefreshLayout;

    /**
     * The list is cleared and refilled rather than replaced, so the instance handed to
     * LinkMicAdapter2 in setupViews stays the one that gets updated.
     */
    private List<LinkMicListBean.MlinkmicListBean> linkMicList;
    private LinkMicAdapter2 adapter;
    /**
     * Stored even while no views exist, so setupViews can apply the last state later.
     */
    private boolean micOpened;
    private FragmentMicrophoneOrderBinding binding;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        binding = (FragmentMicrophoneOrderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_microphone_order, null, false);
        return binding;
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        // No fragment-level view model; loading goes through the activity's LiveAudienceViewModel
        // instead.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        refreshData();
    }

    private void setupViews() {
        applyTheme();
        // updateLinkMicList may already have created and filled the list before the views exist,
        // so it is kept if present.
        if (linkMicList == null)
            linkMicList = new ArrayList<>();

        // The hint text is hidden only when at least one row is present.
        if (linkMicList.size() > 0)
            binding.orderText.setVisibility(View.GONE);

        // Repeats the background choice from onEventAnchorLinkmicSwitch, which skips the views
        // when the event arrived before binding existed.
        if (micOpened)
            binding.applyButton.setBackground(ContextCompat.getDrawable(DobyApp.app(), R.drawable.opend_knight_selector));
        else
            binding.applyButton.setBackground(ContextCompat.getDrawable(DobyApp.app(), R.drawable.opend_knight_selector2));

        mSmartRefreshLayout.setPadding(0, 0, 0, ScreenUtils.dp2px(40.0F));
        mClassicsHeader.setBgColorRes(R.color.transparent);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LinkMicAdapter2(R.layout.link_mic_layout_item2, linkMicList);
        // A tap copies the tapped row into a WSChater and hands it to the audience details dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveActivity liveActivity = obtainLiveActivity();
                if (liveActivity == null)
                    return;

                WSChater entity = new WSChater();
                LinkMicListBean.MlinkmicListBean mlinkmicListBean = linkMicList.get(position);
                entity.setUid(mlinkmicListBean.getUid());
                entity.setType(mlinkmicListBean.getType());
                entity.setWealthLevel(mlinkmicListBean.getWealth_level());
                entity.setStarLevel(mlinkmicListBean.getStar_level());
                entity.setAvatarUrl(mlinkmicListBean.getHeadimg());
                entity.setNickName(mlinkmicListBean.getNickname());
                // Example: sid 0 gives flag 0, any sid above 0 gives flag 1.
                entity.setLiangFlag(mlinkmicListBean.getSid() > 0 ? 1 : 0);
                entity.setSid(mlinkmicListBean.getSid());
                entity.setVipType(mlinkmicListBean.getVip());
                entity.setBadges(mlinkmicListBean.getBadge());

                // Experience values are taken from AppUser only for the row of the current user;
                // other rows leave them unset.
                if (AppUser.isCurrentUserId(mlinkmicListBean.getUid())) {
                    entity.setCurStarExps(AppUser.getInstance().getUser().getuCurStarExps());
                    entity.setStarLevNextExps(AppUser.getInstance().getUser().getuStarLevNextExps());
                    entity.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                    entity.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
                }

                entity.setGuard(mlinkmicListBean.getGuard() == 1);
                // Nothing is shown unless the activity has both the details object and its dialog
                // fragment; display mode 9 is set before the audience is passed.
                if (liveActivity.getLiveAudienceDetails() != null && liveActivity.getLiveAudienceDetails().getDialogFragment() != null) {
                    liveActivity.setDisplayEnum(9);
                    liveActivity.getLiveAudienceDetails().getDialogFragment().setAudience(entity, false);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Only pull-to-refresh is wired; each pull reloads the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivity liveActivity = obtainLiveActivity();
                if (liveActivity == null)
                    return;

                // With the mic off the tap only shows a toast and the display mode stays
                // unchanged.
                if (micOpened)
                    liveActivity.setDisplayEnum(5);
                else
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_not_open_mic));
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * A null bean or null list is ignored and keeps the current rows, while an empty list clears
     * them. Before setupViews the adapter is null, so rows are only stored and picked up when the
     * adapter is created.
     */
    public void updateLinkMicList(LinkMicListBean bean) {
        if (bean == null || bean.getMlinkmicList() == null)
            return;

        if (linkMicList == null)
            linkMicList = new ArrayList<>();

        linkMicList.clear();
        linkMicList.addAll(bean.getMlinkmicList());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // 只有位置存在的时候才不会显示提示语
            if (linkMicList.size() > 0)
                binding.orderText.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        // Ends the refresh animation after 1000 ms, whether or not the load has finished.
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishRefresh(1000);

        // In either branch the load is requested only when the activity supplies a view model;
        // without one nothing is loaded.
        LiveAudienceViewModel viewModel = getAudienceViewModel();
        if (linkMicList.size() < 1) {
            if (viewModel != null) {
                viewModel.loadLinkMicList();
            }
        } else {
            if (viewModel != null)
                viewModel.loadLinkMicList();
        }
    }

    /**
     * Returns null unless the current activity is a LiveActivity.
     */
    private LiveAudienceViewModel getAudienceViewModel() {
        LiveAudienceViewModel liveAudienceViewModel = null;
        if (getCurrentActivity() != null && getCurrentActivity() instanceof LiveActivity) {
            liveAudienceViewModel = ((LiveActivity) getActivity()).vm().getAudienceViewModel();
        }
        return liveAudienceViewModel;
    }

    /**
     * Only the apply button is themed, and nothing happens until binding, the activity and its vm
     * all exist.
     */
    public void applyTheme() {
        LiveActivity activity = obtainLiveActivity();
        if (null != binding && binding.applyButton != null && activity != null && activity.vm() != null) {
            ThemeController.applyThemeToViews(activity.vm(), new View[]{binding.applyButton});
        }

    }

    // 麦克风开启
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAnchorLinkmicSwitch(LiveEvent.AnchorLinkmicSwitch event) {
        // EventBus delivers the last posted sticky event on registration and calls this on the
        // main thread; the flag is saved before the binding check so it survives until setupViews.
        micOpened = event.enabled;

        if (binding == null)
            return;

        if (micOpened)
            binding.applyButton.setBackground(ContextCompat.getDrawable(DobyApp.app(), R.drawable.opend_knight_selector));
        else
            binding.applyButton.setBackground(ContextCompat.getDrawable(DobyApp.app(), R.drawable.opend_knight_selector2));
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void finish() {

    }

    @Override
    public String getPageName() {
        return "连麦列表";
    }
}
