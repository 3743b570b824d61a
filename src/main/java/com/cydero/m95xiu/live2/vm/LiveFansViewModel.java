/*
 * Holds the tabs of the fans panel: the host adds a fans-ranking tab and a weekly-ranking tab,
 * each with a matching title, and the panel reads back fragments, titles and their count.
 * refreshLiveView forwards to the owning LiveViewModel.
 */
package com.cydero.m95xiu.live2.vm;

import androidx.fragment.app.Fragment;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.fragment.WeekRankingFragment;
import com.cydero.m95xiu.live2.view.abs.ILiveFans;

import java.util.ArrayList;
import java.util.List;

public class LiveFansViewModel extends BaseViewModel<ILiveFans> {

    protected String title;
    private LiveViewModel liveViewModel;

    /**
     * Kept index-aligned with audienceTitles: each add method appends one title and one fragment,
     * so title i names fragment i.
     */
    protected List<Fragment> fragments;
    protected List<AudienceTitle> audienceTitles;

    public LiveFansViewModel(LiveViewModel liveViewModel, ILiveFans iView) {
        super(iView);
        this.liveViewModel = liveViewModel;
        fragments = new ArrayList<>();
        audienceTitles = new ArrayList<>();
    }

    public void refreshLiveView() {
        // No-op when no parent model was given.
        if (null != liveViewModel) {
            liveViewModel.refreshModelState();
        }
    }

    public void addFragment(Fragment fragment) {
        // Tab order is the order of the add calls; this one uses the fans-ranking title.
        audienceTitles.add(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_fans_ranking), 0, true));
        fragments.add(fragment);
    }

    public void addWeekRankingFragment(WeekRankingFragment fragment) {
        // Same as addFragment but titled as the weekly ranking.
        audienceTitles.add(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_fans_week), 0, true));
        fragments.add(fragment);
    }

    public int getTitleCount() {
        return audienceTitles != null ? audienceTitles.size() : 0;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<AudienceTitle> getAudienceTitles() {
        return audienceTitles;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
