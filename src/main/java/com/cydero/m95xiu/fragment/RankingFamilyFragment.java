/*
 * A family ranking page that reuses RankingFragment's grid setup and supplies a
 * RankingFamilyViewModel and a RankingFamilyAdapter over the shared data list. Tapping a row opens
 * the family detail screen through Go, with the family's id under family_id.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.RankingFamilyAdapter;
import com.cydero.m95xiu.vm.RankingFamilyViewModel;

public class RankingFamilyFragment extends RankingFragment {

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected RankingFamilyViewModel getAssist() {
        return new RankingFamilyViewModel(this);
    }


    @Override
    protected BaseQuickAdapter<FamilyBean, ? extends BaseViewHolder> createAdapter() {
        RankingFamilyAdapter rankingFamilyAdapter = new RankingFamilyAdapter(getDatas());
        rankingFamilyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyBean family = (FamilyBean) getDatas().get(position);
                // A null entry at the tapped position is skipped, so that tap does nothing.
                if (family != null) {
                    Go.familyDetailActivity(getCurrentActivity())
                            .put("family_id", family.getId()).navigate();
                }
            }
        });
        rankingFamilyAdapter.a(false);
        return rankingFamilyAdapter;
    }
}
