/*
 * Holds guard data for the guard panel and the three tab titles whose level numbers show member
 * counts. The host sets a GuardBean, calls initTitles to create the knights, fans-group and
 * manager titles, and adds the matching fragments. Later calls to updateTitleCounts or
 * updateFirstTitle rewrite the counts from the current bean.
 */
package com.cydero.m95xiu.live2.vm;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.view.abs.ILiveGuard;

import java.util.ArrayList;
import java.util.List;

public class LiveGuardViewModel extends BaseViewModel<ILiveGuard> {

    private GuardBean guardBean;
    private LiveViewModel liveViewModel;

    private List<Fragment> fragments;
    private List<AudienceTitle> audienceTitles;

    public LiveGuardViewModel(LiveViewModel liveViewModel, ILiveGuard iView) {
        super(iView);
        this.liveViewModel = liveViewModel;
        fragments = new ArrayList<>();
        audienceTitles = new ArrayList<>();
    }

    public void refreshLive() {
        // Asks the live model to suspend its model; the fans-group list uses this as its load
        // action.
        liveViewModel.suspendModel();
    }

    public void initTitles() {
        if (audienceTitles == null) {
            fragments = new ArrayList<>();
        }
        // Reads the bean set by setGuardBean; with none yet, all three titles start at level 0.
        GuardBean guardBean = this.guardBean;
        int titleGuardLevel = 0;// 守护条目显示等级
        int titleFansLevel = 0;// 粉丝团和管理员条目显示等级
        if (guardBean != null) {
            int knightCount = 0;
            int loveFansCount = 0;
            int managerCount = 0;
            // 守护
            if (guardBean.getKnights() != null && guardBean.getKnights().size() > 0) {
                knightCount += guardBean.getKnights().size();
            }
            titleGuardLevel = knightCount;
            // 管理
            if (guardBean.getManagers() != null && guardBean.getManagers().size() > 0) {
                managerCount += guardBean.getManagers().size();
            }
            // 爱情粉丝
            if (guardBean.getLoveFans() != null && guardBean.getLoveFans().size() > 0) {
                loveFansCount += guardBean.getLoveFans().size();
            }
            // Here the fans-group and manager titles both get managers plus love fans, for example
            // 3 + 4 = 7; updateTitleCounts later gives the fans-group title the anchor-fans count
            // instead.
            titleFansLevel = managerCount + loveFansCount;
        }

        // Each call appends three titles in knights, fans group, manager order; updateTitleCounts
        // relies on that order.
        audienceTitles.add(
                new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_knight), titleGuardLevel));
        audienceTitles.add(
                new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_fans_group), titleFansLevel));
        audienceTitles.add(
                new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_manager), titleFansLevel));
    }

    public void addFragment(Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        fragments.add(fragment);
    }

    public boolean hasGuards() {
        GuardBean guardBean = this.guardBean;
        return guardBean != null && guardBean.getKnights() != null && guardBean.getKnights().size() > 0;
    }

    public void updateFirstTitle() {// 守护数量发生变化
        if (audienceTitles != null && audienceTitles.size() > 0) {
            // With no knights the first title keeps its previous level rather than dropping to 0.
            if (hasGuards()) {
                audienceTitles.get(0).setLevel(guardBean.getKnights().size());
            }
        }
    }

    public void updateTitleCounts() {// 标题中网络数据改变，刷新数据
        // Writes indexes 0 to 2, so it expects the three titles from initTitles; this guard only
        // checks that the list is non-empty.
        if (!hasTitles()) {
            return;
        }
        GuardBean guardBean = this.guardBean;
        int titleGuardLevel = 0;// 守护条目显示等级
        int titleFansLevel = 0;// 粉丝团和管理员条目显示等级
        int titleAnchorFansLevel = 0;// 粉丝团条目显示等级

        int knightCount = 0;
        int lvManager = 0;
        int fansGroupCount = 0;
        if (guardBean != null) {
            // 守护
            if (ObjectUtils.isNotEmpty(guardBean.getKnights())) {
                knightCount += guardBean.getKnights().size();
            }
            titleGuardLevel = knightCount;

            // 管理
            if (ObjectUtils.isNotEmpty(guardBean.getManagers())) {
                lvManager += guardBean.getManagers().size();
            }

            // 爱情粉丝
            if (ObjectUtils.isNotEmpty(guardBean.getLoveFans())) {
                lvManager += guardBean.getLoveFans().size();
            }
            titleFansLevel = lvManager;

            // 普通粉丝
            if (ObjectUtils.isNotEmpty(guardBean.getAnchorFans())) {
                fansGroupCount += guardBean.getAnchorFans().size();
            }
            titleAnchorFansLevel = fansGroupCount;
        }

        // For 2 knights, 3 managers, 4 love fans and 10 anchor fans the levels become 2, 10 and 7;
        // a null bean gives 0, 0 and 0.
        audienceTitles.get(0).setLevel(titleGuardLevel);
        audienceTitles.get(1).setLevel(titleAnchorFansLevel);
        audienceTitles.get(2).setLevel(titleFansLevel);
    }

    public boolean hasTitles() {
        return ObjectUtils.isNotEmpty(audienceTitles);
    }

    public void setGuardBean(GuardBean guardBean) {
        this.guardBean = guardBean;
    }

    public List<AudienceTitle> getAudienceTitles() {
        return audienceTitles;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

}
