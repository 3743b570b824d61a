/*
 * Shows the wealth ranking on top of RankingFragment, using RankingWealthAdapter and a view model
 * that takes only this fragment. A tap opens the anchor's room through LiveAppUtil.openAnchorRoom
 * with no bundle, no analytics event and no tap id. For that reason this class subscribes to no
 * room-exit event.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.adapter.RankingWealthAdapter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.vm.RankingWealthViewModel;

/**
 * 财富排行
 */
public class RankingWealthFragment extends RankingFragment {

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }


    protected RankingWealthViewModel getAssist() {
        // Unlike the popularity and star lists, this view model receives no isFromRanking flag.
        return new RankingWealthViewModel(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.ranking_tip_send;
    }

    @Override
    protected BaseQuickAdapter<AnchorBean, ? extends BaseViewHolder> createAdapter() {
        RankingWealthAdapter mAdapter = new RankingWealthAdapter(getDatas());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int adapterPosition) {
                // The tapped row is cast to BaseAnchorBean, and the position must be within
                // getDatas.
                LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) getDatas().get(adapterPosition));
            }
        });
        mAdapter.a(false);
        return mAdapter;
    }

}
