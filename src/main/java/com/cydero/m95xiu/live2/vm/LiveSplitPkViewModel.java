/*
 * Turns split-PK (two-anchor battle) socket messages into view calls and a small state machine.
 * onSplitPkData looks at each message's status and decides whether to update the running battle or
 * start a new one. To decide, it compares the message's pk id with the stored splitPkBean.
 * startSplitPk2 and startSplitPkPunish each hand the view a new SplitPkCountDownTimer before
 * starting it, and that timer's finish moves the state onward. setState is the single place where
 * timers are cancelled, battle data is cleared and SplitPkStateChanged events are posted. After
 * release() the state is stopped, and every later setState call does nothing.
 */
package com.cydero.m95xiu.live2.vm;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSplitPkLimitBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveSplitPk;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSplitPkViewModel<T extends ILiveSplitPk> extends BaseViewModel<T> {
    private static final String TAG8 = LiveSplitPkViewModel.class.getSimpleName();
    private LiveViewModel liveViewModel;
    /**
     * 连麦状态
     * 0 - 无状态
     * 1 - 进行中
     * 2 - 惩罚中
     * 3 - 等待结果消息
     * 4 - 已结束
     */
    protected int state = 0;
    /**
     * Passed to getRemainingTime so the remaining battle or punish time can be worked out from the
     * message.
     */
    protected InitOpenData initOpenData;

    /**
     * 连麦对象1
     */
    protected WSSplitpkBean splitPkBean;
    /**
     * 对方主播的PK数据
     */
    protected LivePkBean anotherPkBean;
    /**
     * Only stored, through setFunGameEvent.
     */
    protected WSFunGameEvent funGameEvent;
    /**
     * Set from the message's isStarted() when a battle is opened. It is cleared when the state
     * returns to 0 or 4, or when the UI switches to horizontal.
     */
    protected boolean resultShown;
    protected SplitPkCountDownTimer pkTimer;
    protected SplitPkCountDownTimer punishTimer;
    protected XCountDownTimer reciprTimer;
    /**
     * A tools message whose pk id did not match splitPkBean when it arrived. startSplitPk2 replays
     * it once that battle has been opened.
     */
    protected WSUserPkToolBean pendingToolBean;
    /**
     * Set to false while a battle opened from a status 1/3 message is in progress. Set back to
     * true when the status 4 message for the same pk arrives.
     */
    protected boolean ready = true;

    public LiveSplitPkViewModel(LiveViewModel liveViewModel, T view) {
        super(view);
        this.liveViewModel = liveViewModel;
    }

    public static boolean canStartSplitPk(ILiveRoom mView, LiveViewModel mViewModel) {
        // A split PK is allowed only when both references exist and the room is not in game mode.
        return mView != null && mViewModel != null && !mView.isGame();
    }

    public void setOpenData(InitOpenData openData) {
        this.initOpenData = openData;
    }

    /**
     * Statuses: 0 resets the state. 1 (running) and 3 (punishing) either update the shown battle
     * or open a new one. 5 shows the punish subject. 4 ends the battle. Messages with any other
     * status only get the anchor reset below.
     */
    public void onSplitPkData(WSSplitpkBean bean) {
        if (bean == null || !isActive()) {
            return;
        }
        // Runs for every accepted message, before the status is looked at, so the anchor's rival
        // id, PK end time, pull id and full-screen flag are always cleared.
        liveViewModel.getAnchor().setRivalId(0);
        liveViewModel.getAnchor().setPkEndTime(0L);
        liveViewModel.getAnchor().setPullId("");
        liveViewModel.getAnchor().setAllScreen(0);

        switch (bean.getStatus()) {
            case 0:
                setState(0);
                break;
            case 1:
            case 3:
                // Same pk id and UI already showing: update in place instead of restarting the
                // timers and view.
                if (isSamePk(splitPkBean, bean) && isSplitPkShowing()) {
                    if (bean.getStatus() == 1) {
                        //花币动画
                        if (splitPkBean.getAnchor1().getTotalsInt() != bean.getAnchor1().getTotalsInt()) {
                            // Example: old total 120, new total 150 gives addCoin = 30. The old
                            // anchor bean is passed along with the new message.
                            int addCoin = bean.getAnchor1().getTotalsInt() - splitPkBean.getAnchor1().getTotalsInt();
                            addSplitPkCoin(bean, splitPkBean.getAnchor1(), addCoin);
                        }
                        if (splitPkBean.getAnchor2().getTotalsInt() != bean.getAnchor2().getTotalsInt()) {
                            int addCoin = bean.getAnchor2().getTotalsInt() - splitPkBean.getAnchor2().getTotalsInt();
                            addSplitPkCoin(bean, splitPkBean.getAnchor2(), addCoin);
                        }
                    } else if (bean.getStatus() == 3) {
                        // Type 2 shows the result without firing the pk timer's onFinish, because
                        // the punish phase starts right after.
                        tryShowResult(bean, 2);
                        startSplitPkPunish(bean, bean.getAnchor1(), bean.getAnchor2(),
                                bean.getRemainingTime(initOpenData));
                    }
                    // Replaced only after the totals have been compared, so the comparison uses
                    // the previous message's values.
                    splitPkBean = bean;
                } else {
                    XiuLog.info(TAG8 + "_pull_id", "split onData bean.pull_id=" + bean.getPullId());
                    ready = false;
                    // Must be set before startSplitPk2, because that method passes splitPkBean to
                    // the view and checks the pending tool message against it.
                    splitPkBean = bean;
                    // A status 3 message comes with a result bean, so startSplitPk2 opens the
                    // battle straight into state 2. resultShown is assigned inside the argument
                    // list.
                    startSplitPk2(bean.getAnchor1(), bean.getAnchor2(),
                            bean.getStatus() == 3 ? new SplitPkResultBean(getAnchorBean(), bean) : null,
                            resultShown = bean.isStarted(), splitPkBean.getRemainingTime(initOpenData));
                    AppEnviron.extraTag = bean.getPullId();
                    // When the pull id points to a room other than the current anchor, debug info
                    // is shown.
                    if (bean.getPullIdNumber() != liveViewModel.getAnchor().getUid()) {
                        LiveAppUtil.showDebugInfo(view.getActivity(), "(72)返回了错误的pull_id=" + bean.getPullId()
                                + "(当前直播间id=" + liveViewModel.getAnchor().getUid() + ")");
                    }
                }
                break;
            case 5:
                if (isSamePk(splitPkBean, bean)) {
                    view.onPunishSubject(bean.getPunishName());
                }
                break;
            case 4:
                if (isSamePk(splitPkBean, bean)) {
                    // If the stored battle is already punishing (status 3), it simply stops.
                    // Otherwise the final result is shown with type 3, which also runs the pk
                    // timer's finish.
                    ready = true;
                    if (splitPkBean != null && splitPkBean.getStatus() == 3) {
                        stopSplitPk();
                    } else {
                        tryShowResult(bean, 3);
                    }
                }
                break;
        }
    }

    public void onUserPkTools(WSUserPkToolBean bean) {
        // Also true when there is no current battle or its pk id is 0. The message is kept until a
        // matching battle starts.
        if (!isSameToolPk(splitPkBean, bean)) {
            pendingToolBean = bean;
            return;
        }
        if (bean != null) {
            if (ObjectUtils.isNotEmpty(bean.getTools())) {
                List<WSUserPkToolItemBean> items = bean.getTools();
                // Null entries are removed from the list returned by getTools before it is queued.
                // An empty or missing list queues null.
                items.removeAll(Collections.singleton(null));
                view.onSplitPkToolsQueue(items);
            } else {
                view.onSplitPkToolsQueue(null);
            }
        }
    }

    public void onSendPkTool(WSSendPkToolBean bean) {
        if (bean != null) {
            // Status 1 (success) and 4 both store the user's new tool count. Only 1 notifies the
            // view and shows a toast, and only 4 refreshes the room's tools. Statuses 2 and 3 only
            // show a toast. Each toast uses the server text when it is not empty, and the matching
            // local string otherwise.
            switch (bean.getStatus()) {
                case 1:
                    MyToolsManager.getInstance().setLiveToolValue(bean.getTootId(), bean.getUserToolCount());
                    view.onSplitPkSendedTool(bean);
                    ApplicationUtil.showShortToast(TextUtils.isEmpty(bean.getMsgContent()) ? LanguageUtils.getString(R.string.live_use_success) : bean.getMsgContent());
                    break;
                case 2:
                    ApplicationUtil.showShortToast(TextUtils.isEmpty(bean.getMsgContent()) ? LanguageUtils.getString(R.string.live_num_not_enough) : bean.getMsgContent());
                    break;
                case 3:
                    ApplicationUtil.showShortToast(TextUtils.isEmpty(bean.getMsgContent()) ? LanguageUtils.getString(R.string.common_operation_failed) : bean.getMsgContent());
                    break;
                case 4:
                    MyToolsManager.getInstance().setLiveToolValue(bean.getTootId(), bean.getUserToolCount());
                    liveViewModel.getRoom().onToolsUpdate();
                    break;
            }
        }
    }

    public void onSplitPkLimit(WSSplitPkLimitBean bean) {
        if (bean != null) {
            view.onSplitPkLimited(bean.getEndTime(), bean.getContent());
        }
    }

    /**
     * Opens a battle's view and pk countdown. ms is the remaining time given to the timer, which
     * ticks every 1000. With a result bean the state goes to 2 (punish) instead of 1.
     */
    public void startSplitPk2(LivePkBean anchorBean1, LivePkBean anchorBean2,
                              final SplitPkResultBean resultBean, final boolean starApp,
                              final int ms) {
        if (anchorBean1 == null || anchorBean2 == null || !isActive()) {
            return;
        }
        anotherPkBean = anchorBean2;
        final boolean hasResult = resultBean != null;
        final boolean isHorizontal = liveViewModel.getUiMode() == 1;
        // In horizontal mode, a battle that is already started has resultShown cleared.
        if (isHorizontal && starApp) {
            resultShown = false;
        }
        cancelAllTimers();
        setState(hasResult ? 2 : 1);
        view.startSplitPk(splitPkBean, anchorBean1, anchorBean2, resultBean, isHorizontal,
                starApp, pkTimer = new SplitPkCountDownTimer(
                        ms, 1000) {
                    @Override
                    public void onTick(int second) {
                        // The super call forwards the tick to the callback set on the timer,
                        // before this method's own logic.
                        super.onTick(second);
                        if (!isActive()) {
                            return;
                        }
                        // The last-seconds countdown animation plays only at 10 seconds or fewer,
                        // and only for a battle that has no result yet.
                        if (second <= 10 && resultBean == null) {
                            playLastReciprAnim(second, new LiveSplitPkView.ReciprCallback() {});
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared first so that cancelAllTimers in later state changes does not
                        // touch the finished timer.
                        cancelPkTimer();
                        if (!isActive()) {
                            return;
                        }
                        if (!hasResult) {
                            // Must come before the wait timer is created. setState cancels all
                            // timers, so a timer made earlier would be cancelled at once.
                            setState(3);
                            // Waits in state 3 for a result message. When it runs out, the battle
                            // stops.
                            reciprTimer = new XCountDownTimer(10, 1000L) {
                                @Override
                                public void onTick(int second) {

                                }

                                @Override
                                public void onFinish() {
                                    stopSplitPk();
                                    cancelReciprTimer();
                                }
                            };
                            reciprTimer.start();
                        } else {
                            cancelAllTimers();
                            stopSplitPk();
                        }
                    }

                });
        // 收到过工具消息
        if (isSameToolPk(splitPkBean, pendingToolBean)) {
            // Replayed after view.startSplitPk, so the view already exists when the tool queue
            // arrives.
            onUserPkTools(pendingToolBean);
        }
        pkTimer.start();
    }

    /**
     * Enters state 2 and gives the view a punish countdown of ms, ticking every 1000. Each tick
     * value passes through adjustPunishTime, and the finish stops the battle.
     */
    public void startSplitPkPunish(final WSSplitpkBean bean,
                                   LivePkBean anchorBean1, LivePkBean anchorBean2,
                                   final int ms) {
        cancelAllTimers();
        setState(2);
        view.splitPkPunish(bean, anchorBean1, anchorBean2, (punishTimer = new SplitPkCountDownTimer(
                ms, 1000) {
            @Override
            public void onTick(int second) {
                super.onTick(adjustPunishTime(bean, second));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopSplitPk();
                cancelPunishTimer();
            }
        }));
        punishTimer.start();
    }

    /**
     * Shows the result only if the split-PK UI is visible and the message is for the stored pk.
     * Otherwise it resets to state 0 and returns false.
     */
    public boolean tryShowResult(WSSplitpkBean bean, int type) {
        if (isSplitPkShowing() && isSamePk(this.splitPkBean, bean)) {
            showSplitPkResult(new SplitPkResultBean(getAnchorBean(), bean), type);
            return true;
        }
        setState(0);
        return false;
    }

    public void showSplitPkResult(SplitPkResultBean bean, int type) {
        if (bean != null && isActive() && isSplitPkShowing()) {
            view.setSplitPkResult(bean);
            if (this.pkTimer != null) {
                // The running countdown is stopped and forced to show 0. For types other than 2
                // its onFinish then runs. With no result that means state 3 and the wait timer.
                // With a result the battle stops.
                this.pkTimer.cancel();
                this.pkTimer.onTick(0);
                if (type != 2) {
                    this.pkTimer.onFinish();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        setState(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        if (event != null) {
            // Counted as horizontal only when a battle exists and the new UI value is 1.
            boolean isHorizontal = splitPkBean != null
                    && event.uiValue == 1;
            boolean isSplitPk = resultShown && isPkStarted();
            view.showSplitPkView(isHorizontal, isSplitPk,
                    splitPkBean != null ? splitPkBean.getAnchor1() : null,
                    splitPkBean != null ? splitPkBean.getAnchor2() : null);
            if (resultShown && isHorizontal) {
                resultShown = false;
            }
        }
    }

    public void stopSplitPk() {
        setState(0);
        if (view != null) {
            view.hideSplitPk();
        }
    }

    public void playLastReciprAnim(int time, LiveSplitPkView.ReciprCallback callback) {
        if (isActive()) {
            view.startLastReciprAnim(time, callback);
        }
    }

    public void addSplitPkCoin(WSSplitpkBean pkBean, LivePkBean anchorBean, int coin) {
        if (isActive()) {
            view.addSplitPkCoint(pkBean, anchorBean, coin);
        }
    }

    public AnchorBean getAnchorBean() {
        return liveViewModel != null ? liveViewModel.getAnchor() : null;
    }

    public int getPkType() {
        // Uses the rival's uid while a battle is open. Otherwise it falls back to the anchor's
        // rival id, which onSplitPkData sets to 0 on every accepted message.
        return anotherPkBean != null ? anotherPkBean.getUid() : liveViewModel.getAnchor().getRivalId();
    }

    public String getPullId() {
        return splitPkBean != null ? splitPkBean.getPullId() : "";
    }

    public int getSplitPkId() {
        return splitPkBean != null ? splitPkBean.getPk() : 0;
    }

    public boolean isReady() {
        return ready;
    }

    public void setFunGameEvent(WSFunGameEvent bean) {
        this.funGameEvent = bean;
    }

    protected boolean isSamePk(WSSplitpkBean localPkBean, WSSplitpkBean bean) {
        // A pk id of 0 never matches. A new battle with id 0 is therefore always treated as
        // different.
        return localPkBean != null && bean != null && localPkBean.getPk() != 0 && localPkBean.getPk() == bean.getPk();
    }

    protected boolean isSameToolPk(WSSplitpkBean localPkBeans, WSUserPkToolBean bean) {
        return localPkBeans != null && bean != null && localPkBeans.getPk() != 0 && localPkBeans.getPk() == bean.getPk();
    }

    public boolean isSplitPkShowing() {
        // States 1–3 count as showing only when the view also reports the split-PK UI as visible.
        return (isPkStarted() || isPunishing() || isResultPhase())
                && view.isSplitPkUIvisible();
    }

    public boolean isPkStarted() {
        return state == 1;
    }

    public boolean isPunishing() {
        return state == 2;
    }

    public boolean isResultPhase() {
        return state == 3;
    }

    private boolean isStopped() {
        return state == 4;
    }

    private boolean isActive() {
        return !isStopped();
    }

    private void finishPk() {
        setState(4);
    }

    /**
     * Ignored once the state is 4, which makes release final. Returning to 0 or 4 cancels the
     * timers, ends the view if the room is alive, and drops the battle data. States 1–3 only
     * cancel the timers. The event post and UI-mode update happen on every call, even when the
     * state does not change.
     */
    protected void setState(int newState) {
        if (!isActive()) {
            return;
        }
        final int oldState = this.state;
        this.state = newState;
        // 状态改变
        final boolean isStateChanged = newState != oldState;
        if (isStateChanged) {
            switch (this.state) {
                case 0:
                case 4:
                    cancelAllTimers();
                    if (liveViewModel.isRoomAlive()) {
                        view.endImmediately();
                    }
                    splitPkBean = null;
                    anotherPkBean = null;
                    resultShown = false;
                    break;
                case 3:
                case 2:
                case 1:
                    cancelAllTimers();
                    break;
            }
        }
        EventBus.getDefault().post(new LiveEvent.SplitPkStateChanged(isStateChanged,
                splitPkBean != null && splitPkBean.isQualifying(),
                this.state, oldState));
        liveViewModel.updateUiModeDefault();
    }

    private void cancelAllTimers() {
        cancelReciprTimer();
        cancelPkTimer();
        cancelPunishTimer();
    }

    private void cancelPunishTimer() {
        if (punishTimer != null) {
            punishTimer.cancel();
            punishTimer = null;
        }
    }

    private void cancelReciprTimer() {
        if (reciprTimer != null) {
            reciprTimer.cancel();
            reciprTimer = null;
        }
    }

    private void cancelPkTimer() {
        if (pkTimer != null) {
            pkTimer.cancel();
            pkTimer = null;
        }
    }

    /**
     * Hook for subclasses. The base version passes the tick unchanged.
     */
    protected int adjustPunishTime(WSSplitpkBean bean, int second) {
        return second;
    }

    @Override
    public void release() {
        super.release();
        // Moves to state 4 while still active, so the reset for state 4 runs once and every later
        // setState is ignored.
        finishPk();
    }

    public void dispatchFunGameEffect(WSFunGameEffect bean) {
        if (view != null) {
            view.onFunGameEffect(bean);
        }
    }

    /**
     * True for states 1, 2 and 3, and for any value other than 0 and 4.
     */
    public static boolean isActiveState(int state) {
        return state != 0
                && state != 4;
    }

    /**
     * Forwards each tick and finish to an optional callback. The subclasses above call super
     * first, so the callback runs before their own handling.
     */
    public static class SplitPkCountDownTimer extends XCountDownTimer {

        public SplitPkCountDownTimer(int millisInFuture, int countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        private Callback callback;

        @Override
        public void onTick(int second) {
            if (callback != null) {
                callback.onTick(second);
            }
        }

        @Override
        public void onFinish() {
            if (callback != null) {
                callback.onFinish();
            }
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public interface Callback {
            public void onTick(int second);

            public void onFinish();
        }

    }
}
