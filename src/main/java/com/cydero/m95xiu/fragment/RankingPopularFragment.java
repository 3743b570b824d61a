/*
 * Shows the popularity ranking of anchors on top of RankingFragment. A tap opens that anchor's
 * live room with a bundle built from the whole list, the selected chart type, the flag and the
 * tapped position. Each tap also stores a fresh random id in uuid and passes it in the bundle.
 * When a LiveRoomOut event arrives on the main thread, that id goes to AppUtil.refreshAnchorList
 * together with the list, adapter and layout manager.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.adapter.RankingStarAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.vm.RankingPopularViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人气排行
 */
public class RankingPopularFragment extends RankingFragment {

    /**
     * Set from the isFromRanking argument by the ARouter injector. It is read once when the view
     * model is built and again on every tap.
     */
    boolean isFromRanking;

    /**
     * Id of the latest tap; it stays null until the first tap.
     */
    private String uuid;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected RankingPopularViewModel getAssist() {
        return new RankingPopularViewModel(this, isFromRanking);
    }

    @Override
    protected BaseQuickAdapter<AnchorBean, ? extends BaseViewHolder> createAdapter() {
        RankingStarAdapter mAdapter = new RankingStarAdapter(getSafeActivity(), getDatas(), false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int adapterPosition) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_popularity");
                // The cast to RankingPopularViewModel holds because createViewModel builds that
                // type. The tapped position indexes getDatas directly.
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(adapterPosition),
                        LivePlayingViewModel.Factory.newPopularityBundle(getDatas(),
                                ((RankingPopularViewModel) getViewModel()).getSelectedChart().getChartsType(),
                                isFromRanking, adapterPosition,
                                uuid = UUID.randomUUID().toString()));
            }
        });
        mAdapter.a(false);
        return mAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut resultControl) {
        AppUtil.refreshAnchorList(getDatas(), 0, resultControl, getBaseAdapter(), getLayoutManager(), uuid);
    }

}
