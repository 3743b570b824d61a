/*
 * Shows four upgrade reward rows, one per family level range, each marked against the current
 * user's family level. The root view is inflated in inflateView and filled once the activity is
 * created.
 */
package com.cydero.m95xiu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.view.FamilyRewardSJView;

public class FamilySJRewardFragment extends BaseFragment {

    /**
     * Slots 0 to 3 map to item_1 to item_4 in the layout.
     */
    private FamilyRewardSJView[] rewardViews = new FamilyRewardSJView[4];
    private int familyLevel;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sj, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after inflateView, which has set rootView, so the findViewById calls have a view to
        // search.
        initRewardItems();
    }

    private void initRewardItems() {
        rewardViews[0] = (FamilyRewardSJView) rootView.findViewById(R.id.item_1);
        rewardViews[1] = (FamilyRewardSJView) rootView.findViewById(R.id.item_2);
        rewardViews[2] = (FamilyRewardSJView) rootView.findViewById(R.id.item_3);
        rewardViews[3] = (FamilyRewardSJView) rootView.findViewById(R.id.item_4);
        // If any step of the user or family lookup throws, the error is printed and familyLevel
        // keeps its current value, which is 0 on first use.
        try {
            familyLevel = AppUser.getInstance().getUser().getUserFamily().getFamilyLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each row gets the same grey color, its level range, an upper text, an optional lower
        // text, the current level and its 1-based index; the first two rows have no lower text.
        rewardViews[0].setReward(0xFF666666, "0-39",
                getString(R.string.sj_1_u),null,familyLevel,1);

        rewardViews[1].setReward(0xFF666666, "40-59",
                getString(R.string.sj_2_u),null,familyLevel,2);

        rewardViews[2].setReward(0xFF666666, "60-79",
                getString(R.string.sj_3_u),
                getString(R.string.sj_3_d),familyLevel,3);

        rewardViews[3].setReward(0xFF666666, "80-99",
                getString(R.string.sj_4_u),
                getString(R.string.sj_3_d),familyLevel,4);
    }

    @Override
    public String getPageName() {
        return "升级奖励";
    }
}
