/*
 * View contract for split-screen PK. startSplitPk and splitPkPunish take both sides' LivePkBean
 * data together with a SplitPkCountDownTimer, the type nested in LiveSplitPkViewModel. Other calls
 * deliver results, coin additions, sent tools and tool queues, fun-game effects, punishment
 * subjects and time limits with an error message. The rest show or hide the PK view, run the last
 * countdown animation, and report whether the UI is visible.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;

import java.util.List;

/**
 * Description: 分屏PK
 */

public interface ILiveSplitPk extends IBaseView {
    void startSplitPk(WSSplitpkBean peer, LivePkBean pkBean, LivePkBean wsFunGameBean,
                      SplitPkResultBean splitPkResultBean, boolean isSeizeOrSnatch,
                      boolean isResume, LiveSplitPkViewModel.SplitPkCountDownTimer splitPkCountDown);

    void splitPkPunish(WSSplitpkBean ws, LivePkBean mSplitOwner, LivePkBean mSplitPkPeer,
                       LiveSplitPkViewModel.SplitPkCountDownTimer splitPkCountDown);

    void setSplitPkResult(SplitPkResultBean mSplitPkResultBean);

    void endImmediately();

    void addSplitPkCoint(WSSplitpkBean ws, LivePkBean mSplitOwner, int mCoinCount);

    void onSplitPkSendedTool(WSSendPkToolBean ws);

    void onSplitPkToolsQueue(List<WSUserPkToolItemBean> listBeans);

    void onFunGameEffect(WSFunGameEffect ws);

    void onPunishSubject(String subjectTitle);
    
    void onSplitPkLimited(int limitedTime,String errMsg);
    
    void showSplitPkView(boolean isTalentPk, boolean isGame, LivePkBean pkOwner, LivePkBean pkPeer);
    
    void hideSplitPk();
    
    /**
     * The callback type belongs to LiveSplitPkView, so the caller is notified through that view's
     * own interface when the animation reports back.
     */
    void startLastReciprAnim(int res,LiveSplitPkView.ReciprCallback callback);

    boolean isSplitPkUIvisible();
}
