/*
 * Holds the tab setup for the room's audience panel and forwards audience, seat and list requests
 * to the shared LiveViewModel. Each add method appends a fragment and its AudienceTitle to two
 * parallel lists. Tab order is therefore the order of the calls, and an index in one list names
 * the same tab in the other. Each add method checks its own condition and may add nothing.
 */
package com.cydero.m95xiu.live2.vm;

import androidx.fragment.app.Fragment;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.fragment.LiveAudienceFragment2;
import com.cydero.m95xiu.live2.fragment.MicrophoneOrderFragment2;
import com.cydero.m95xiu.live2.fragment.TalentShowFragment;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.abs.ILiveAudien;

import java.util.ArrayList;
import java.util.List;

public class LiveAudienceViewModel extends BaseViewModel<ILiveAudien> {

    private LiveViewModel liveViewModel;
    protected String title;
    protected int tabIndex;
    /**
     * 存放页签对应的fragment
     * 如：观众Fragment，排麦中Fragment。才艺直播Fragment
     */
    protected List<Fragment> fragments;
    /**
     * 标签切换内容
     * 如：观众，排麦，才艺直播
     */
    protected List<AudienceTitle> audienceTitles;

    public LiveAudienceViewModel(LiveViewModel liveViewModel, ILiveAudien iAudience) {
        super(iAudience);
        this.liveViewModel = liveViewModel;
        fragments = new ArrayList<>();
        audienceTitles = new ArrayList<>();
    }

    /**
     * The forwarding methods below use liveViewModel without a null check, so it must be supplied
     * to the constructor.
     */
    public void notifyAudienceChanged() {
        liveViewModel.onModelLeave();
    }

    public void notifyRankChanged() {
        liveViewModel.disconnectModel();
    }

    /**
     * Asks the chat server for the link-mic (mic order) list again.
     */
    public void loadLinkMicList() {
        liveViewModel.resetModelState();
    }

    /**
     * state and pos pass through unchanged; the fragment model sends 1 with 0 on load, and 2 with
     * the seat position on a seat click.
     */
    public void updateLiveState(int state, int pos) {
        liveViewModel.sendSeatRequest(state, pos);
    }

    public void addTalentShowTab(TalentShowFragment talentShowFragment) {
        // Added only for a restored room.
        if (liveViewModel != null && liveViewModel.isRestored()) {
            audienceTitles.add(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_talent_show), 0, true));
            fragments.add(talentShowFragment);
        }
    }

    public void addAudienceTab(String title, LiveAudienceFragment2 audienceFragment) {
        if (liveViewModel != null) {
            fragments.add(audienceFragment);
            // The count stored with the title comes from the current audience bean, or is 0 when
            // none has arrived yet.
            audienceTitles.add(new AudienceTitle(title, liveViewModel.getAudienceList() != null ? liveViewModel.getAudienceList().getAudienceCount() : 0));
        }
    }

    public void addMicrophoneTab(boolean isSplitAnchor, MicrophoneOrderFragment2 microphoneOrderFragment) {
        // Needs both the caller's flag and the model's own split-anchor flag to be false, plus
        // link mic enabled in LiveShareData. The title stores the tabIndex value current at that
        // moment.
        if (liveViewModel != null && !isSplitAnchor) {
            if (LiveShareData.getInstance().isLinkmicEnabled() && !liveViewModel.isSplitAnchor()) {
                audienceTitles.add(new AudienceTitle(LanguageUtils.getString(R.string.anchor_info_mic), tabIndex));
                fragments.add(microphoneOrderFragment);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Both getters return the live lists, so changes made by callers alter the tabs directly.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<AudienceTitle> getAudienceTitles() {
        return audienceTitles;
    }
}
