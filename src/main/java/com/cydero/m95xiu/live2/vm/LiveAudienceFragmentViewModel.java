/*
 * Backs the audience list and seat row of a live room fragment. Audience beans from either the
 * normal or the game socket replace the chater list wholesale, followed by two empty WSChater
 * entries that click handling relies on. Reloads and seat clicks reach the activity's
 * LiveAudienceViewModel through getAudienceModel, which returns null unless the host is a
 * LiveActivity, so every caller checks for null. Seat and mute updates are matched by uid in the
 * current list before being passed to the IFragmentAudience view.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.m95xiu.live2.abs.IFragmentAudience;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSSeatBean;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;

import java.util.ArrayList;
import java.util.List;

public class LiveAudienceFragmentViewModel extends BaseFrgRecyclerViewModle<WSChater, IFragmentAudience> {

    /**
     * Total reported by the last audience bean; it differs from the list size, which also holds
     * the two trailing entries.
     */
    private int audienceCount;
    private List<WSSeatBean> seatList = new ArrayList<>();

    public LiveAudienceFragmentViewModel(IFragmentAudience iFragmentAudience) {
        super(iFragmentAudience);
    }

    @Override
    protected void loadData(boolean isRecreate, RecyclerViewModleAssist.Condition.Builder condition) {
        // Requests fresh audience data, then forwards state 1 with position 0 to the shared
        // model's seat request.
        updateAudienceList();
        LiveAudienceViewModel liveVm = getAudienceModel();
        if (liveVm != null) {
            liveVm.updateLiveState(1, 0);
        }
    }

    @Override
    public void refresh() {
        if (viewInflated) {
            viewInflated = false;
        }
        super.refresh();
    }

    @Override
    public String getTag2() {
        return "暂无数据";
    }

    public void onAudienceList(WSAudienceListBean audienceList) {
        if (audienceList == null || audienceList.getAudiences() == null) {
            return;
        }
        // Example: 3 audiences give a list of 5, with positions 3 and 4 holding the empty entries.
        audienceCount = audienceList.getAudienceCount();
        getDataList().clear();
        getDataList().addAll(audienceList.getAudiences());
        getDataList().add(new WSChater());
        getDataList().add(new WSChater());
        if (view != null) {
            // The reported total, not the list size, is handed to the view.
            view.onSeatClicked(audienceCount);
        }
    }

    public void onGameAudienceList(LiveGameBaseAudienceListBean audienceList) {
        if (audienceList == null || audienceList.getAudiences() == null) {
            return;
        }
        audienceCount = audienceList.getAudienceCount();
        getDataList().clear();
        getDataList().addAll(audienceList.getAudiences());
        getDataList().add(new WSChater());
        getDataList().add(new WSChater());
        if (view != null) {
            view.onSeatRemoved(audienceCount);
        }

    }

    public List<WSSeatBean> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<WSSeatBean> seatList) {
        // A null list keeps the previous seats, but they are still pushed to the view.
        if (seatList != null) {
            this.seatList = seatList;
        }

        if (view != null) {
            view.setSeats(this.seatList);
        }
    }

    public void scrollToChater(int pos) {
        // The argument is matched against each chater's uid, not a list index, and non-positive
        // values are ignored. The first matching index goes to the view's onSeatAdded.
        if (pos <= 0) {
            return;
        }
        int scrollPos = -1;
        getDataList();
        for (int i = 0; i < getDataList().size(); i++) {
            WSChater ws = getDataList().get(i);
            if (ws != null && ws.getUid() == pos) {
                scrollPos = i;
                break;
            }
        }
        if (scrollPos > -1 && view != null) {
            view.onSeatAdded(scrollPos);
        }

    }

    public void updateChaterStatus(int uid, boolean isStopSpeak) {
        if (uid <= 0) {
            return;
        }
        // Only whether the uid is present matters; the view receives the uid and flag, not the
        // index found.
        int updatePos = -1;
        getDataList();
        for (int i = 0; i < getDataList().size(); i++) {
            WSChater ws = getDataList().get(i);
            if (ws != null && ws.getUid() == uid) {
                updatePos = i;
                break;
            }
        }
        if (updatePos > -1 && view != null) {
            view.setSeatMuted(uid, isStopSpeak);
        }
    }

    public void onSeatClick(View view, WSSeatBean item, int position) {
        if (getView2() == null) {
            return;
        }
        LiveActivity liveActivity = getView2().getLiveActivity();
        if (liveActivity == null) {
            return;
        }
        // Nothing happens unless the user passes checkLogin and the activity allows grabbing this
        // seat. Only then is the view told and state 2 with the seat position sent.
        boolean isLogin = liveActivity.vm().checkLogin();
        if (isLogin && liveActivity.isCanGrubSeat(item)) {
            LiveAudienceViewModel liveVm = getAudienceModel();
            if (liveVm != null) {
                getView2().onSeatItemClick(view, item, position);
                liveVm.updateLiveState(2, position);
            }
        }
    }


    private void updateAudienceList() {
        if (getDataList().size() < 1) {
            // A game room uses the activity itself when it implements ILiveGame; otherwise, and in
            // every non-game room, the shared audience model is notified instead.
            if (ThemeController.isGameLive(getActivity2())) {
                ILiveGame gameInterface = getGameView();
                if (gameInterface == null) {
                    LiveAudienceViewModel liveVm = getAudienceModel();
                    if (liveVm != null) {
                        liveVm.notifyAudienceChanged();
                    }
                } else {
                    gameInterface.updateAudiences();
                }
            } else {
                LiveAudienceViewModel liveVm = getAudienceModel();
                if (liveVm != null) {
                    liveVm.notifyAudienceChanged();
                }
            }
        } else {
            if (ThemeController.isGameLive(getActivity2())) {
                ILiveGame gameInterface = getGameView();
                if (gameInterface == null) {
                    LiveAudienceViewModel liveVm = getAudienceModel();
                    if (liveVm != null) {
                        liveVm.notifyAudienceChanged();
                    }
                } else {
                    gameInterface.updateAudiences();
                }
            } else {
                LiveAudienceViewModel liveVm = getAudienceModel();
                if (liveVm != null) {
                    liveVm.notifyAudienceChanged();
                }
            }
        }
    }

    public void onChaterItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Positions at or past size - 2 are the placeholder entries appended by onAudienceList, so
        // clicks on them are ignored; with two or fewer entries every click returns early. The
        // chosen chater is stored on the activity before display mode 9 is set.
        if (pos >= getDataList().size() - 2) {
            return;
        }
        if (getActivity2() instanceof LiveActivity) {
            ((LiveActivity) getActivity2()).setClickWSChater(getDataList().get(pos));
            ((LiveActivity) getActivity2()).setDisplayEnum(9);
        }
    }

    private LiveAudienceViewModel getAudienceModel() {
        // Any exception while resolving the model is printed and turned into a null result, which
        // callers already handle.
        try {
            if (getActivity2() != null) {
                if (getActivity2() instanceof LiveActivity) {
                    return ((LiveActivity) getActivity2()).vm().getAudienceViewModel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ILiveGame getGameView() {
        try {
            if (getActivity2() != null) {
                if (getActivity2() instanceof ILiveGame) {
                    return (ILiveGame) getActivity2();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
