/*
 * Rotates the room's non-PK activities on the ILiveActs view. loadActivites copies eligible
 * entries from the shared activity list and starts with the first. Each dispatched activity queues
 * a delayed message after its play time, and handleMessage then advances to the next entry modulo
 * the list size, so the views cycle on. The flags and current activity are plain state that the
 * view layer reads and sets.
 */
package com.cydero.m95xiu.live2.vm;

import android.os.Message;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.m95xiu.live2.view.abs.ILiveActs;

import java.util.ArrayList;

public class LiveActsViewModel extends BaseViewModel<ILiveActs> {

    private LiveViewModel liveViewModel;
    /**
     * Filtered copy that loadActivites rebuilds in place; playActivite and handleMessage index
     * into it.
     */
    private ArrayList<ActiviteJSON.LiveActiviteBean> activites;
    /**
     * Delay in milliseconds before the message that follows the current activity, taken from its
     * play time in seconds.
     */
    private long lastPlayTime = 0;
    private int activeIndex = 0;
    private ActiviteJSON.LiveActiviteBean currentActivite;
    private boolean displayed = false;
    private boolean autoPlay = false;
    private boolean moreVisible = false;

    public LiveActsViewModel(LiveViewModel liveViewModel, ILiveActs iActs) {
        super(iActs);
        this.liveViewModel = liveViewModel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // activeIndex keeps growing and wraps by modulo; with 3 activities, counts 3 and 4 replay
        // entries 0 and 1. Any message reaching this handler advances the rotation, whether it is
        // 2002 or 2003.
        activeIndex++;
        playActivite(activeIndex % activites.size());
        return super.handleMessage(msg);
    }

    public ActiviteJSON.LiveActiviteBean getCurrentActivite() {
        return currentActivite;
    }

    public void setCurrentActivite(ActiviteJSON.LiveActiviteBean currentActivite) {
        this.currentActivite = currentActivite;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isMoreVisible() {
        return moreVisible;
    }

    public void setMoreVisible(boolean moreVisible) {
        this.moreVisible = moreVisible;
    }

    public void loadActivites() {
        if (activites == null) {
            activites = new ArrayList<>();
        }
        activites.clear();
        ArrayList<ActiviteJSON.LiveActiviteBean> activity = LiveActsControlManager.getInstance().getActivityList();
        if (activity != null && activity.size() > 0) {
            for (ActiviteJSON.LiveActiviteBean bean : activity) {
                if (bean == null) {
                    continue;
                }
                // Ids 1 and 2 are left out of the rotation; LiveActionViewModel.findPkActivite
                // selects among those.
                if (bean.getActivity_id() == 1 || bean.getActivity_id() == 2) {
                    continue;
                }
                if (liveViewModel != null) {
                    // When the room is restored, id 4 is excluded as well; with no liveViewModel,
                    // nothing is added at all.
                    if (!liveViewModel.isRestored() || (liveViewModel.isRestored() && bean != null && bean.getActivity_id() != 4)) {
                        activites.add(bean);
                    }
                }
            }
        }
        // The test is on the unfiltered source list, so the view is shown even when every entry
        // was filtered out; playActivite(0) then does nothing because of its bounds check.
        if (activity != null && activity.size() > 0) {
            view.showActions();
            //开始播放
            playActivite(0);
        }
    }

    public void reloadActivites() {
        // Runs before the reload, which restarts the rotation at index 0.
        removeCallbacks(null);
        loadActivites();
    }

    public void playActivite(int i) {
        if (activites != null && i >= 0 && i < activites.size()) {
            //获取即将播放的
            currentActivite = activites.get(i);
            // Example: a play time of 15 gives a 15000 ms delay before the next entry.
            lastPlayTime = currentActivite.getPlay_time() * 1000;
            dispatchActivite(currentActivite);
        }
    }

    private void dispatchActivite(ActiviteJSON.LiveActiviteBean bean) {
        // With no view attached, nothing is shown and no next message is queued, so the rotation
        // stops here.
        if (view == null) {
            return;
        }
        // Ids 1 and 2 queue no message, so reaching one would end the rotation. Id 4 hides the
        // view and other ids show it, and each of these then queues its own message code after
        // lastPlayTime.
        switch (bean.getActivity_id()) {
            case 1:
            case 2:
                break;
            case 4:
                view.hideActiviteView(bean);
                sendEmptyMessageDelayed(2003, lastPlayTime);
                break;
            default:
                view.showActiviteView(bean);
                sendEmptyMessageDelayed(2002, lastPlayTime);
                break;
        }
    }


}
