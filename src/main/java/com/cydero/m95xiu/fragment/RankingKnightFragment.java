/*
 * An anchor ranking page on RankingFragment's grid, with a RankingKnightViewModel and a
 * RankingStarAdapter over the shared data list. A tap opens the anchor's live room through
 * openAnchorRoom with no list bundle or request id. Unlike RankingGoddessFragment, it has no
 * LiveRoomOut handler.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.adapter.RankingStarAdapter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.vm.RankingKnightViewModel;

public class RankingKnightFragment extends RankingFragment {
    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected RankingKnightViewModel getAssist() {
        return new RankingKnightViewModel(this);
    }


    @Override
    protected BaseQuickAdapter<AnchorBean, ? extends BaseViewHolder> createAdapter() {
        RankingStarAdapter rankingFamilyAdapter = new RankingStarAdapter(getSafeActivity(), getDatas(), false);
        rankingFamilyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is cast to BaseAnchorBean, so the data list must hold anchor
                // beans.
                LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) getDatas().get(position));
            }
        });
        rankingFamilyAdapter.a(false);
        return rankingFamilyAdapter;
    }
}
