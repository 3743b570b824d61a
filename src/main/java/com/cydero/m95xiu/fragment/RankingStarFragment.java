/*
 * Shows the star ranking of anchors on top of RankingFragment, with R.string.ranking_tip_receive
 * as its title resource. A tap opens the anchor's room with a hall-of-fame bundle holding the
 * list, the selected chart type, the flag, the tapped position and a fresh random id. That id is
 * kept in uuid so that a LiveRoomOut event, handled on the main thread, can pass it to
 * AppUtil.refreshAnchorList along with the list, adapter and layout manager.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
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
import com.cydero.m95xiu.vm.RankingStarViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 明星排行
 */
public class RankingStarFragment extends RankingFragment {

    /**
     * Injected from the isFromRanking argument. The view model keeps the value it had at
     * construction, since a primitive is passed.
     */
    boolean isFromRanking;
    /**
     * Overwritten on each tap. Before any tap it is null, and the exit-event handler passes null.
     */
    private String uuid;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }


    protected RankingStarViewModel getAssist() {
        return new RankingStarViewModel(this, isFromRanking);
    }

    @Override
    protected int getTitleRes() {
        return R.string.ranking_tip_receive;
    }

    @Override
    protected BaseQuickAdapter<AnchorBean, ? extends BaseViewHolder> createAdapter() {
        RankingStarAdapter mAdapter = new RankingStarAdapter(getSafeActivity(), getDatas(), false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int adapterPosition) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_star");
                // The cast to RankingStarViewModel relies on createViewModel building that type.
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(adapterPosition),
                        LivePlayingViewModel.Factory.newHallFameBundle(getDatas(), ((RankingStarViewModel) getViewModel()).getSelectedChart().getChartsType(), isFromRanking, adapterPosition,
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
