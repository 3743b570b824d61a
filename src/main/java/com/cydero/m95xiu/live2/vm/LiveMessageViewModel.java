/*
 * Parses live-room chat items in the background and feeds them to the chat view at a controlled
 * pace. addMessage passes each bean to LiveMessageParser. Parsed results come back through
 * onResult, which queues them, puts the official message at the head, and posts counting messages
 * to the handler. A MessageRun loop shows one queued result per pass, but only after the official
 * message has been parsed and while the view is ready. It sleeps cacheTime between passes.
 * handleMessage uses the counts to switch between normal and high-speed mode every check window,
 * and it also repeats the follow and whisper notices. resetForAnchor stops the loop and starts a
 * new one with cleared state.
 */
package com.cydero.m95xiu.live2.vm;

import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.IChunkStatus;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.IMessageParseFilter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSOfficerData;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.LiveMessageParser;
import com.cydero.m95xiu.live2.view.abs.ILiveChatMessage;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class LiveMessageViewModel extends BaseViewModel<ILiveChatMessage> implements LiveMessageParser.ParseCallBack {
    private static final String TAG6 = LiveMessageViewModel.class.getName();
    /**
     * Number of enter notices added in the current room. It is passed to shouldShowFollowToast and
     * set back to 0 on an anchor change or reset.
     */
    private int enterCount;
    /**
     * Number of follow notices added in the current room. It is passed to shouldShowWhisperToast
     * and reset together with enterCount.
     */
    private int followCount;
    private LiveViewModel liveViewModel;
    private long startTime;
    private MessageRun messageRun;
    private boolean highSpeed;
    /**
     * Sleep in ms between MessageRun passes: 100 in normal mode and 10 in high-speed mode.
     */
    private long cacheTime = 100;
    private LiveMessageParser messageParser;
    private LiveModel liveModel;
    /**
     * Results of item type 2 counted through handler what 1 since the last speed check.
     * ticksInWindow counts every result, from both what 1 and what 2.
     */
    private int messagesInWindow = 0;
    private int ticksInWindow;
    /**
     * True until the first speed check. That first check uses a 3000 ms window and a threshold of
     * 7.
     */
    private boolean initialLoad = true;
    /**
     * Gates the display loop: nothing is shown until a type -4 result has arrived, so the official
     * message always comes first.
     */
    protected boolean officialMessageParsed;
    /**
     * Prevents adding the official message a second time in the same room.
     */
    protected boolean officialMessageAdded;
    /**
     * Shared between onResult, which adds results, and the MessageRun loop, which reads and
     * removes them. That is why it is a synchronized list.
     */
    private List<ParseResult2> pendingMessages = Collections.synchronizedList(new LinkedList<>());

    /**
     * The loop starts at once, but it shows nothing until the official message has been parsed.
     */
    public LiveMessageViewModel(LiveViewModel liveViewModel, ILiveChatMessage chatMessage) {
        super(chatMessage);
        this.liveViewModel = liveViewModel;
        this.liveModel = liveViewModel.getLiveModel();
        this.messageParser = new LiveMessageParser(liveViewModel.getRoomView().getContext(), liveViewModel, chatMessage.getParseOnClickListener(), this);
        this.startTime = 0;
        startMessageRun();
    }

    @Override
    public boolean handleMessage(Message m) {
        try {
            switch (m.what) {
                case 1:
                    // What 1 counts a type 2 item, both as a message and as a tick. What 2 counts
                    // only a tick. Either one makes sure a speed check is pending.
                    messagesInWindow++;
                    ticksInWindow++;
                    scheduleSpeedCheck();
                    break;
                case 2:
                    ticksInWindow++;
                    scheduleSpeedCheck();
                    break;
                case 3:
                    // First window: high speed is on when more than 7 type 2 items arrived in the
                    // 3 s warm-up; for example, 8 items turn it on.
                    if (initialLoad) {
                        int warmupThreshold = 7;
                        highSpeed = messagesInWindow > warmupThreshold;
                    } else {
                        // Later windows need both limits exceeded. In normal mode that means more
                        // than 60 type 2 items and more than 180 results within 60 s. In
                        // high-speed mode it means more than 300 and more than 900 within 300 s.
                        // For example, 200 items and 500 results in a high-speed window turn high
                        // speed off.
                        int msgLimit = highSpeed ? 300 : 60;
                        int msgTimeLimit = highSpeed ? 900 : 180;
                        highSpeed = messagesInWindow > msgLimit && ticksInWindow > msgTimeLimit;
                    }
                    messagesInWindow = 0;
                    ticksInWindow = 0;
                    view.setHighSpeedMode(highSpeed);
                    cacheTime = highSpeed ? 10 : 100;
                    if (AppEnviron.isDebugBuild()) {
                        String desc = "isHigh：" + highSpeed + " cacheTime:" + cacheTime;
                        XiuLog.info(TAG6, desc);
                    }
                    if (initialLoad) {
                        initialLoad = false;
                    }
                    // Scheduling again keeps the check repeating even when no new results arrive.
                    scheduleSpeedCheck();
                    break;
                case 4:
                    // Repeats the enter notice while the user is logged out or not following the
                    // anchor. The next repeat is posted only if the config still allows it for the
                    // new count and none is already pending.
                    boolean needTip = needsAttentionTip();
                    if (needTip) {
                        addEnterNotice();
                        if (canShowEnterNotice() && !hasPendingMessage(4)) {
                            sendEmptyMessageDelayed(4, ChatConfigManager.getInstance().getFollowToastDuration());
                        }
                    }
                    break;
                case 5:
                    // Repeats the follow notice while the user is logged out, using the whisper
                    // toast duration as the interval.
                    boolean isNotLogin = isNotLogin();
                    if (isNotLogin) {
                        addFollowNotice();
                        if (canShowFollowNotice() && !hasPendingMessage(5)) {
                            sendEmptyMessageDelayed(5, ChatConfigManager.getInstance().getWhisperToastDuration());
                        }
                    }
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void dispatchNetworkChange(boolean connected, boolean isWifi) {
        super.dispatchNetworkChange(connected, isWifi);
    }

    /**
     * Only one speed check is pending at a time. Its window is 3000 ms during the first load,
     * 60000 ms in normal mode and 300000 ms in high-speed mode.
     */
    public void scheduleSpeedCheck() {
        if (!hasMessagesWhat(3)) {
            long update = (initialLoad ? 3000L : (highSpeed ? 300000L : 60000L));
            sendEmptyMessageDelayed(3, update);
        }
    }

    /**
     * The official message is added on each socket open, but only if the chat is still empty.
     * Notices are scheduled only for a room that is not restored, not a studio or game room, and
     * whose anchor is not playing. The enter notice is for users who are logged out or not
     * following; the follow notice is only for logged-out users.
     */
    public void onSocketOpen() {
        XiuLog.info(TAG6 + "offical_msg", "onSocketOpen add!");
        addOfficialMessage();
        if (!liveViewModel.isRestored() && !liveViewModel.getRoom().isStudio() && !liveViewModel.getRoom().isGame() && !liveViewModel.isAnchorPlaying()) {
            if (needsAttentionTip() && canShowEnterNotice()) {
                if (!hasPendingMessage(4)) {
                    sendEmptyMessageDelayed(4, ChatConfigManager.getInstance().getFollowToastDelay());
                }
            }
            if (isNotLogin()) {
                if (canShowFollowNotice() && !hasPendingMessage(5)) {
                    sendEmptyMessageDelayed(5, ChatConfigManager.getInstance().getWhisperToastDelay());
                }
            }
        }
    }

    /**
     * A new anchor starts a new chat: waiting lines of the old room are dropped and the official
     * message and the notices count again for the new room.
     */
    public void onAnchorChanged(AnchorBean anchor, boolean fromSwitch) {
        // Unlike resetForAnchor, this keeps the loop and officialMessageParsed as they are, so new
        // results can be shown without waiting for a new official message to be parsed.
        pendingMessages.clear();
        officialMessageAdded = false;
        enterCount = 0;
        followCount = 0;
        removeMessagesOf(4);
        removeMessagesOf(5);
    }

    public void setParseClickListener(View.OnClickListener listener) {
        if (messageParser != null) {
            messageParser.setClickListener(listener);
        }
    }

    public void setParseFilter(IMessageParseFilter filter) {
        if (messageParser != null) {
            messageParser.addFilter(filter);
        }
    }

    /**
     * Adds the official message only if it has not been added and the view holds zero messages. It
     * is an item of type -4 with an officer payload at level 0. It goes through the parser like
     * any other item, and onResult places it at the head of the queue.
     */
    public void addOfficialMessage() {
        if (officialMessageAdded) {
            return;
        }
        int messageCount = view.messageCount();
        int EMPTY_COUNT = 0;
        if (messageCount != EMPTY_COUNT) {
            return;
        }
        XiuLog.info(TAG6 + "offical_msg", "addOfficerBean add success");
        officialMessageAdded = true;
        ChatAdapterBean chatAdapterBean = new ChatAdapterBean();
        chatAdapterBean.setItemType(-4);
        WSOfficerData officer = new WSOfficerData();
        officer.level = 0;
        chatAdapterBean.setPayload(officer);
        addMessage(chatAdapterBean);
    }

    /**
     * The login check comes first, so the anchor is only read when the user is logged in, and then
     * it must be non-null.
     */
    private boolean needsAttentionTip() {
        return !AppUser.getInstance().isLoggedIn() || !AppUser.getInstance().getUser().isAttenId(liveViewModel.getAnchor().getUid());
    }

    private boolean isNotLogin() {
        return !AppUser.getInstance().isLoggedIn();
    }

    private boolean canShowEnterNotice() {
        return ChatConfigManager.getInstance().shouldShowFollowToast(liveViewModel.getAnchor(), this.enterCount);
    }

    private boolean canShowFollowNotice() {
        return ChatConfigManager.getInstance().shouldShowWhisperToast(followCount);
    }

    /**
     * The notice goes through the parser like any other item. The count rises before parsing, so
     * the next canShowEnterNotice already sees it.
     */
    public void addEnterNotice() {
        enterCount++;
        ChatAdapterBean chatAdapterBean = new ChatAdapterBean();
        chatAdapterBean.setItemType(2147483646);
        addMessage(chatAdapterBean);
    }

    public void addFollowNotice() {
        followCount++;
        ChatAdapterBean chatAdapterBean = new ChatAdapterBean();
        chatAdapterBean.setItemType(2147483645);
        addMessage(chatAdapterBean);
    }

    /**
     * A new loop starts only when none exists or the previous one was stopped. resetForAnchor
     * stops and clears the old one first, so two loops never run from this method.
     */
    private void startMessageRun() {
        if (messageRun == null || messageRun.stopped) {
            messageRun = new MessageRun();
            execute(messageRun);
        }
    }

    public void addMessage(ChatAdapterBean chatAdapterBean) {
        if (messageParser != null && chatAdapterBean != null) {
            messageParser.parseAsync(chatAdapterBean);
        }
    }

    public void parseMessages(List<ChatAdapterBean> chatAdapterBeans, LiveMessageParser.ParseCollectionCallback callback) {
        if (messageParser != null) {
            messageParser.parseListAsync(chatAdapterBeans, callback);
        }
    }

    /**
     * Compares the current time with the stored fast chat time by calendar day, so any earlier day
     * counts as not today.
     */
    public boolean isNotToday() {
        Date curDate = new Date();
        Date oldDate = new Date(AppUser.getInstance().getFastChatTime());
        return !TimeUtils.isSameDay(curDate, oldDate);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Runs until it is stopped, its chunk status is no longer alive, or the room ends. Each pass
     * looks at the head of the queue without taking it, shows it, and only then removes that same
     * result. A stop during the pass therefore leaves the result in the queue.
     */
    private class MessageRun implements Run {
        private boolean stopped;

        @Override
        public void execute(IChunkStatus status) {
            while (!stopped && status != null && status.isAlive() && liveViewModel.isRoomAlive()) {
                if (!pendingMessages.isEmpty() && officialMessageParsed && view.displayReady() && !view.isOnParsing()) {
                    ParseResult2 result = null;
                    ParseResult2 head = null;
                    try {
                        result = head = pendingMessages.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        // If the theme changed since parsing, the chat bean is parsed again, so
                        // the shown text matches the current theme.
                        if (!result.isThemeUnchanged(liveViewModel.getContext2()) && messageParser != null) {
                            result = messageParser.parse(result.chatBean);
                        }
                        if (!stopped) {
                            view.displayMessage(result.chatBean.getItemType(), result);
                        }
                    }
                    if (!stopped && head != null) {
                        pendingMessages.remove(head);
                    }
                }
                // The loop sleeps on every pass, even when there is nothing to show. cacheTime
                // therefore sets both the display pace and the polling rate.
                SystemClock.sleep(cacheTime);
            }
        }

        public void setStopped(boolean stopped) {
            this.stopped = stopped;
        }
    }

    /**
     * Studio rooms keep their state. For any other room, the old loop is stopped, the queue and
     * handler work are cleared, and speed goes back to normal with the warm-up window. Both
     * official flags and both notice counts are reset before a new loop starts.
     */
    public void resetForAnchor(AnchorBean anchor, boolean isStudio) {
        if (!isStudio) {
            if (messageRun != null) {
                messageRun.setStopped(true);
                messageRun = null;
            }
            pendingMessages.clear();
            removeCallbacks((Object) null);
            setHighSpeed(false, true);
            officialMessageParsed = false;
            officialMessageAdded = false;
            enterCount = 0;
            followCount = 0;
            startMessageRun();
        }
    }

    public void setHighSpeedMode(boolean isHighSpeedMode) {
        setHighSpeed(isHighSpeedMode, false);
    }

    /**
     * Does nothing when no view is attached. When firstLoad is true, the 3 s warm-up window runs
     * again. The counters are cleared, cacheTime is set for the chosen mode, and a new speed check
     * is scheduled.
     */
    public void setHighSpeed(boolean highSpeed, boolean firstLoad) {
        if (view != null) {
            this.initialLoad = firstLoad;
            view.setHighSpeedMode(this.highSpeed = highSpeed);
            removeCallbacks((Object) null);
            messagesInWindow = 0;
            ticksInWindow = 0;
            cacheTime = this.highSpeed ? 10 : 100;
            scheduleSpeedCheck();
        }
    }

    public boolean isHighSpeed() {
        return highSpeed;
    }

    /**
     * Detaches the parser's click listener and clears the view's web view before the base class
     * detaches.
     */
    @Override
    public void dispatchDetach() {
        XiuLog.info("bilibili", "onDestroy");
        if (messageParser != null) {
            messageParser.setClickListener(null);
        }
        if (view != null) {
            view.onWebViewClear();
        }
        super.dispatchDetach();
    }

    /**
     * Results with empty text are dropped without being counted. The official message goes to
     * index 0, so it is shown before anything queued earlier, and it also opens the gate for the
     * display loop.
     */
    @Override
    public void onResult(ParseResult2 result) {
        if (result != null && !TextUtils.isEmpty(result.builder)) {
            if (result.chatBean != null) {
                // what 1 counts item type 2, what 2 counts all other items for the speed check
                sendEmptyMessageDelayed(result.chatBean.getItemType() == 2 ? 1 : 2, 0);
            }
            if (result.chatBean.getItemType() == -4) {
                XiuLog.info(TAG6 + "offical_msg", "parseOk");
                pendingMessages.add(0, result);
                officialMessageParsed = true;
            } else {
                pendingMessages.add(result);
            }
        }
    }


}
