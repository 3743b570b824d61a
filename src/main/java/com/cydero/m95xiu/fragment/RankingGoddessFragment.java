/*
 * An anchor ranking page on RankingFragment, with a RankingGoddessViewModel and a
 * RankingStarAdapter over the shared data list. A tap records a Umeng event and opens the anchor's
 * live room with a bundle carrying the list, the selected chart's type, the position and a new
 * UUID saved in requestUuid. When LiveRoomOut arrives on the main thread, refreshAnchorList gets
 * the list, page index 0, the base adapter, the layout manager and that UUID.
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
import com.cydero.m95xiu.vm.RankingGoddessViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingGoddessFragment extends RankingFragment {

    /**
     * Replaced on each tap; it stays null until the first room is opened from this page.
     */
    private String requestUuid;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected RankingGoddessViewModel getAssist() {
        return new RankingGoddessViewModel(this);
    }



    @Override
    protected BaseQuickAdapter<AnchorBean, ? extends BaseViewHolder> createAdapter() {
        RankingStarAdapter rankingFamilyAdapter = new RankingStarAdapter(getSafeActivity(), getDatas(), false);
        rankingFamilyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_goddess");
                // getSelectedChart is dereferenced, so a chart must be selected before any tap.
                // The UUID is assigned while the bundle arguments are built.
                LiveAppUtil.openAnchorRoomWithBundle(activity, (BaseAnchorBean) getDatas().get(position),
                        LivePlayingViewModel.Factory.newGuardRankBundle(
                                getDatas(), ((RankingGoddessViewModel) getViewModel()).getSelectedChart().getChartsType(), position,
                                requestUuid = UUID.randomUUID().toString()));
            }
        });
        rankingFamilyAdapter.a(false);
        return rankingFamilyAdapter;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        AppUtil.refreshAnchorList(getDatas(), 0, event, getBaseAdapter(), getLayoutManager(), requestUuid);
    }
}
