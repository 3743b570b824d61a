/*
 * Shows incoming gift combos as at most maxChannels animated rows in a bottom-stacked
 * RecyclerView, with one Channel behind each row. addGift groups gifts by their effective oid into
 * giftQueues. The first gift of a group also goes into pendingGifts, while later ones join the
 * existing list and flush the matching channel. A main-looper handler uses message 1 to try the
 * head of pendingGifts and message 2 to run queued adapter edits one at a time, 200 ms apart.
 * Item-animator callbacks set resident and exclusive flags that block new rows while a row enters
 * or leaves, and the hide and exit callbacks retry the pending queue. Registered OnComboListeners
 * hear about queued gifts, combo results and clears.
 */
package com.cydero.m95xiu.live2.widget.combo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.combo.Channel;
import com.cydero.m95xiu.live2.combo.ComboHolder;
import com.cydero.m95xiu.live2.combo.ComposeChannel;
import com.cydero.m95xiu.live2.combo.ComposeHolder;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.feature.LiveFestivalAtmo;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveComboView extends RecyclerView {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
    /**
     * Upper bound on rows: canAddChannel refuses to append once activeChannels reaches it, and
     * pruneChannels starts acting once this many live channels are non-blank.
     */
    public int maxChannels = 2;
    /**
     * When true, a finished bottom row that is not at position 0 is swapped for a placeholder
     * instead of being removed; see onFinish.
     */
    private boolean allowReplace = true;
    /**
     * This flag and queueEnabled are only reported by their getters; no logic in this class reads
     * them.
     */
    private boolean stackEnabled = true;
    private boolean queueEnabled = true;
    /**
     * Gifts are accepted only while this is true. It starts from the user's gift-animation setting
     * being 1, is overwritten by setActive and is forced false by release.
     */
    private boolean animEnabled = AppUser.getInstance().getSettings().getSet_gift_anim_switch() == 1;
    /**
     * Heads of new combo groups waiting for a row, in arrival order. Only the head is tried, and
     * it leaves the queue only once tryShowGift succeeds. Nulled by release.
     */
    private Queue<WSGiftBean> pendingGifts = new LinkedList<>();
    /**
     * Every gift received, grouped per effective oid. The list object is handed to the channel
     * when it is created, so gifts appended later feed the same row. An entry is dropped when its
     * channel finishes, so the next gift with that key starts a new group.
     */
    private Map<String, LinkedList<WSGiftBean>> giftQueues = new HashMap<>();

    /**
     * Channels backing the adapter rows, index for index; changed only inside tasks run by message
     * 2, each change paired with its notify call.
     */
    private List<Channel> activeChannels = new LinkedList<>();

    private LinearLayoutManager layoutManager = null;
    private LiveComboAnimator comboAnimator = null;
    private ComboAdapter adapter = null;

    /**
     * Adapter edits waiting to run; while any remain, tryShowGift refuses to start another row.
     */
    private Queue<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Gap in ms between two queued adapter edits, leaving the item animator time between changes.
     */
    private static long messageDelay = 200;

    /**
     * Channels created and not yet released; channel.release takes this list, and getActiveCount
     * counts its non-blank entries.
     */
    private List<Channel> liveChannels = new LinkedList<>();

    private List<OnComboListener> comboListeners = new LinkedList<>();

    public LiveComboView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public LiveComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Registers for EventBus events, which release undoes; a failed registration is only logged.
     */
    private void initView() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // stackFromEnd pins the rows to the bottom edge, so appended rows appear at the bottom.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);

        // The animator's add and remove listeners drive the resident and exclusive flags that
        // isBusy checks, so a new row waits until the previous entry or exit animation ends.
        comboAnimator = new LiveComboAnimator();
        comboAnimator.setAddListener(enterListener);
        comboAnimator.setRemoveListener(exitListener);
        setItemAnimator(comboAnimator);
        // Durations in ms: 160 for entry, 120 for moving rows, 40 for removal.
        getItemAnimator().setAddDuration(160);
        getItemAnimator().setMoveDuration(120);
        getItemAnimator().setRemoveDuration(40);

        adapter = new ComboAdapter();
        setAdapter(adapter);
        // animEnabled keeps the saved gift-effect setting it was initialised with.
    }

    /**
     * On an anchor change, tears down all queued and shown combos through setActive(false), then
     * restores the enabled flag it had before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged data) {
        boolean enabled = animEnabled;
        setActive(false);
        setActive(enabled);
    }

    /**
     * Passing true only sets the flag. Passing false also drops pending messages, tasks, queued
     * gifts and groups, releases every shown channel, refreshes the adapter and calls onCleared on
     * each listener.
     */
    public void setActive(boolean active) {
        animEnabled = active;
        if (!active) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (pendingTasks != null && !pendingTasks.isEmpty()) {
                pendingTasks.clear();
            }
            if (pendingGifts != null && !pendingGifts.isEmpty()) {
                pendingGifts.clear();
            }
            if (giftQueues != null && !giftQueues.isEmpty()) {
                giftQueues.clear();
            }
            if (activeChannels != null && !activeChannels.isEmpty()) {
                for (Channel channel : activeChannels) {
                    channel.release(liveChannels);
                }
                activeChannels.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (liveChannels != null && !liveChannels.isEmpty()) {
                liveChannels.clear();
            }
            if (comboListeners != null && !comboListeners.isEmpty()) {
                for (OnComboListener listener : comboListeners) {
                    listener.onCleared();
                }
            }
        }
    }

    /**
     * Ignored while disabled or for null. A gift whose key already has a group is appended to it
     * and flushes live channels for which isSameGift holds. A new key opens a group and queues the
     * gift as its head. Either way, message 1 is sent unless one is already pending.
     */
    public void addGift(WSGiftBean gift) {
        if (!animEnabled) {
            return;
        }
        if (gift != null) {
            if (giftQueues.containsKey(gift.getEffectiveOid())) {
                giftQueues.get(gift.getEffectiveOid()).add(gift);

                refreshChannels(gift);
            } else {
                LinkedList<WSGiftBean> queue = new LinkedList<>();
                queue.add(gift);
                giftQueues.put(gift.getEffectiveOid(), queue);
                if (pendingGifts != null) {
                    pendingGifts.offer(gift);
                    // A new group is now waiting, so when maxChannels non-blank channels are live,
                    // pruneChannels asks one of them to resume.
                    pruneChannels();
                }
            }
            // The hasMessages guard turns a burst of gifts into a single attempt instead of one
            // per gift.
            if (handler != null && !handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Returns true only when a row can start now: a slot is free or the bottom row is reusable, no
     * adapter edit is queued, and no shown row is entering, leaving or, for a compose channel,
     * animating. The channel is built and registered at once, but the adapter change is deferred
     * to the task queue. Example: with maxChannels 2 and rows [A], the channel is appended at
     * index 1.
     */
    private boolean tryShowGift(WSGiftBean gift) {
        pruneChannels();
        if (!canAddChannel()) {
            return false;
        }
        if (hasPendingTasks()) {
            return false;
        }
        if (isBusy()) {
            return false;
        }
        // createResident gets the group's shared list, so gifts added later to giftQueues under
        // this key reach this channel.
        final Channel channel = Channel.createResident(getContext(), giftQueues.get(gift.getEffectiveOid()));
        if (liveChannels != null) {
            liveChannels.add(channel);
        }
        if (comboListeners != null && !comboListeners.isEmpty()) {
            for (OnComboListener listener : comboListeners) {
                if (listener != null) {
                    listener.onGiftQueued(gift);
                }
            }
        }
        postTask(new Runnable() {
            @Override
            public void run() {
                if (activeChannels == null) {
                    return;
                }
                channel.setListener(channelListener);
                // Checked again when the task runs, because rows may have changed since
                // tryShowGift looked.
                int index = findReusableIndex();
                if (index != -1) {
                    activeChannels.get(index).release(liveChannels);
                    recordKill(activeChannels.get(index).getGift(), "kill-data");
                    activeChannels.set(index, channel);
                    adapter.notifyItemRemoved(index);
                } else {
                    activeChannels.add(channel);
                    adapter.notifyItemInserted(activeChannels.size() - 1);
                    // Scrolls so the newly appended bottom row is in view.
                    layoutManager.scrollToPosition(activeChannels.size() - 1);
                }
            }
        });
        return true;
    }

    /**
     * Flushes every non-blank live channel that isSameGift reports as showing the new arrival's
     * gift.
     */
    private void refreshChannels(WSGiftBean gift) {
        for (Channel channel : liveChannels) {
            if (channel == null) {
                continue;
            }
            if (channel.isBlank()) {
                continue;
            }
            if (channel.isSameGift(gift)) {
                channel.flush();
            }
        }
    }


    /**
     * Does nothing while fewer than maxChannels live channels are non-blank. Otherwise calls
     * resume on non-blank channels in creation order and stops at the first that returns true.
     */
    private void pruneChannels() {
        if (getActiveCount() < maxChannels) {
            return;
        }
        for (Channel channel : liveChannels) {
            if (channel == null) {
                continue;
            }
            if (channel.isBlank()) {
                continue;
            }
            if (channel.resume()) {
                return;
            }
        }
    }

    /**
     * Counts live channels that are neither null nor blank; onFinish marks a channel blank.
     */
    public int getActiveCount() {
        int count = 0;
        for (Channel channel : liveChannels) {
            if (channel == null) {
                continue;
            }
            if (channel.isBlank()) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Busy while any shown row is resident (set during its entry animation) or exclusive (set
     * while leaving or when removed in onFinish), or is a compose channel still animating.
     */
    private boolean isBusy() {
        if (activeChannels == null) {
            return false;
        }
        for (Channel channel : activeChannels) {
            if (channel.isResident() || channel.isExclusive()) {
                return true;
            }
            if (channel instanceof ComposeChannel && channel.isAnimating()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the bottom row is considered: it returns that row's index when it is blank-type, else
     * -1. Example: rows [A, B] with B blank-type give 1.
     */
    private int findReusableIndex() {
        if (activeChannels == null || activeChannels.isEmpty()) {
            return -1;
        }
        Channel channel = activeChannels.get(activeChannels.size() - 1);
        if (channel.isBlankType()) {
            return activeChannels.indexOf(channel);
        } else {
            return -1;
        }
    }

    /**
     * True when rows are below maxChannels or the bottom row can be reused. Example: with
     * maxChannels 2 and two non-placeholder rows, it returns false.
     */
    public boolean canAddChannel() {
        if (activeChannels == null) {
            return false;
        }
        return activeChannels.size() < maxChannels || findReusableIndex() != -1;
    }

    private boolean hasPendingTasks() {
        if (pendingTasks == null) {
            return false;
        }
        return !pendingTasks.isEmpty();
    }

    /**
     * Runs on the main looper. Message 1 tries the head of pendingGifts and removes it only on
     * success; on failure the head stays, and the retry comes from onHide or the exit animation
     * through scheduleGiftDisplay. Message 2 runs one queued task and re-sends itself after
     * messageDelay, stopping the first time it finds the queue empty.
     */
    XiuWeakHandler handler = new XiuWeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pendingGifts == null || pendingGifts.isEmpty()) {
                        return false;
                    }
                    WSGiftBean gift = pendingGifts.peek();
                    if (gift == null) {
                        pendingGifts.poll();
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    // A head gift stays put until a row accepts it, so later groups wait behind it
                    // in order.
                    if (tryShowGift(gift)) {
                        pendingGifts.poll();
                    }
                    break;
                case 2:
                    if (pendingTasks == null || pendingTasks.isEmpty()) {
                        return false;
                    }
                    Runnable task = pendingTasks.poll();
                    if (task != null) {
                        task.run();
                    }
                    if (handler != null) {
                        // Re-armed after every task. Three tasks queued at once therefore run at
                        // about 0, 200 and 400 ms, and the message at 600 ms finds the queue empty
                        // and ends the loop.
                        handler.sendEmptyMessageDelayed(2, messageDelay);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Sends message 1 only if none is pending, so repeated callbacks cause a single attempt.
     */
    private void scheduleGiftDisplay() {
        if (handler == null) {
            return;
        }
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Queues the task and starts the message-2 loop if no message is pending; a loop already
     * underway picks the task up in turn.
     */
    private void postTask(Runnable task) {
        if (task == null) {
            return;
        }
        if (pendingTasks != null) {
            pendingTasks.add(task);
        }
        if (handler == null) {
            return;
        }
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * True only when the gift exists, has this gift id, has a sender, and that sender's uid is the
     * logged-in user according to AppUser.isCurrentUserId.
     */
    private boolean isSameSender(WSGiftBean gift, int giftId) {
        if (gift == null) {
            return false;
        }
        if (giftId != gift.getGiftId()) {
            return false;
        }
        if (gift.getSender() == null) {
            return false;
        }
        AppUser.getInstance();
        return AppUser.isCurrentUserId(gift.getSender().getUid());
    }

    /**
     * Finds the most recent gift with this id sent by the current user. It first takes the group
     * key of the newest match in pendingGifts, else in liveChannels, and returns that group's last
     * gift if it also matches. Failing that, it scans shown rows from the bottom up and returns
     * the first matching channel gift. Any exception is logged and yields null.
     */
    public WSGiftBean findLatestGift(int giftId) {
        try {
            String key = "";
            if (pendingGifts != null && !pendingGifts.isEmpty()) {
                for (int k = pendingGifts.size() - 1; k >= 0; k--) {
                    // The cast works because pendingGifts is built as a LinkedList, which allows
                    // indexed access from the newest end.
                    WSGiftBean item = ((LinkedList<WSGiftBean>) pendingGifts).get(k);
                    if (isSameSender(item, giftId)) {
                        key = item.getEffectiveOid();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(key) && liveChannels != null && !liveChannels.isEmpty()) {
                for (int k = liveChannels.size() - 1; k >= 0; k--) {
                    Channel item = liveChannels.get(k);
                    if (item == null) {
                        continue;
                    }
                    WSGiftBean gift = item.getGift();
                    if (isSameSender(gift, giftId)) {
                        key = gift.getEffectiveOid();
                        break;
                    }
                }
            }
            if (giftQueues != null && !TextUtils.isEmpty(key)) {
                LinkedList<WSGiftBean> list = giftQueues.get(key);
                if (list != null && !list.isEmpty()) {
                    // Only the group's newest gift is checked; if it is not a match, the search
                    // moves on to the shown rows.
                    if (isSameSender(list.getLast(), giftId)) {
                        return list.getLast();
                    }
                }
            }
            if (activeChannels != null && !activeChannels.isEmpty()) {
                for (int k = activeChannels.size() - 1; k >= 0; k--) {
                    Channel item = activeChannels.get(k);
                    if (item == null) {
                        continue;
                    }
                    WSGiftBean item_gift = item.getGift();
                    if (isSameSender(item_gift, giftId)) {
                        return item_gift;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Callbacks from channels: onHide retries the pending queue, and onFinish retires the channel
     * and posts the row change and the listener report as one queued task.
     */
    private Channel.OnComboListener channelListener = new Channel.OnComboListener() {
        @Override
        public void onShow(Channel channel, final ComboHolder holder) {
        }

        @Override
        public void onHide(Channel channel, final ComboHolder holder) {
            scheduleGiftDisplay();
        }

        @Override
        public void onFinish(final Channel channel, final ComboHolder holder) {
            // Marking the channel blank drops it from getActiveCount. Removing the group means the
            // next gift with this key opens a new group through pendingGifts instead of extending
            // this finished one.
            channel.setBlank(true);
            if (channel.getGift() != null) {
                giftQueues.remove(channel.getGift().getEffectiveOid());
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (activeChannels == null) {
                        return;
                    }
                    if (channel.isBlankType()) {
                        return;
                    }
                    // Read when the task runs, after earlier queued edits may have moved rows.
                    int pos = holder.getAdapterPosition();
                    if (allowReplace) {
                        // Example: with rows [A, B], B finishing at pos 1 becomes a placeholder
                        // and the row count stays 2, so findReusableIndex lets the next gift take
                        // that slot. A finishing at pos 0 is removed instead, and B shifts to
                        // index 0.
                        if (pos > 0 && pos == activeChannels.size() - 1) {
                            Channel replace = Channel.create(getContext(), null);
                            if (liveChannels != null) {
                                liveChannels.add(replace);
                            }
                            channel.release(liveChannels);
                            recordKill(channel.getGift(), "kill-data");
                            activeChannels.set(pos, replace);
                            adapter.notifyItemRemoved(pos);
                        } else {
                            // Marked exclusive so isBusy blocks new rows until the exit animation
                            // clears the flag.
                            activeChannels.get(pos).setExclusive(true);
                            activeChannels.remove(pos);
                            adapter.notifyItemRemoved(pos);
                        }
                    } else {
                        activeChannels.get(pos).setExclusive(true);
                        activeChannels.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                    if (comboListeners != null && !comboListeners.isEmpty()) {
                        WSGiftBean combo_gift;
                        if (channel.getGift() != null) {
                            // If the current user still has another gift with this id queued or
                            // shown, listeners get onComboStarted with the finished gift;
                            // otherwise they get onComboEnded.
                            combo_gift = findLatestGift(channel.getGift().getGiftId());
                        } else {
                            combo_gift = null;
                        }
                        for (OnComboListener listener : comboListeners) {
                            if (listener != null) {
                                if (combo_gift != null) {
                                    listener.onComboStarted(channel.getGift());
                                } else {
                                    listener.onComboEnded(channel.getGift());
                                }
                            }
                        }
                    }
                }
            };
            postTask(task);
        }
    };

    /**
     * Entry animation: on start it turns the festival effect on for the gift id and marks the
     * channel resident, so isBusy blocks further rows. On end or cancel it shows the channel and
     * clears the flag.
     */
    private LiveComboAnimator.ComboAnimatorListener enterListener = new LiveComboAnimator.ComboAnimatorListener() {
        @Override
        public void onAnimationStart(RecyclerView.ViewHolder holder) {
            XiuLog.debug("ss", "add onAnimationStart");
            ComboHolder mHolder = (ComboHolder) holder;
            if (mHolder == null) {
                return;
            }
            Channel channel = mHolder.getChannel();
            if (channel == null) {
                return;
            }
            if (channel.getGift() != null) {
                LiveFestivalAtmo.postFestival(channel.getGift().getGiftId(), true);
            }

            channel.setResident(true);
        }

        @Override
        public void onAnimationEnd(RecyclerView.ViewHolder holder) {
            XiuLog.debug("ss", "add onAnimationEnd");
            finishHolder(holder);
        }

        @Override
        public void onAnimationCancel(RecyclerView.ViewHolder holder) {
            XiuLog.debug("ss", "add onAnimationCancel");
            finishHolder(holder);
        }

        public void resetHolder(RecyclerView.ViewHolder holder) {
            ComboHolder mHolder = (ComboHolder) holder;
            if (mHolder == null) {
                return;
            }
            Channel channel = mHolder.getChannel();
            if (channel == null) {
                return;
            }
            channel.show();
            channel.setResident(false);
        }

        public void finishHolder(RecyclerView.ViewHolder holder) {
            resetHolder(holder);
        }
    };

    /**
     * Exit animation: it marks the channel exclusive while running. On end or cancel it turns the
     * festival effect off, clears the flag, releases the channel from liveChannels and retries the
     * pending queue.
     */
    private LiveComboAnimator.ComboAnimatorListener exitListener = new LiveComboAnimator.ComboAnimatorListener() {
        @Override
        public void onAnimationStart(RecyclerView.ViewHolder holder) {
            ComboHolder mHolder = (ComboHolder) holder;
            if (mHolder == null) {
                return;
            }
            Channel channel = mHolder.getChannel();
            if (channel == null) {
                return;
            }
            channel.setExclusive(true);
        }

        @Override
        public void onAnimationEnd(RecyclerView.ViewHolder holder) {
            finishHolder(holder);
        }

        @Override
        public void onAnimationCancel(RecyclerView.ViewHolder holder) {
            finishHolder(holder);
        }

        public void resetHolder(RecyclerView.ViewHolder holder) {
            ComboHolder mHolder = (ComboHolder) holder;
            if (mHolder == null) {
                return;
            }
            Channel channel = mHolder.getChannel();
            if (channel == null) {
                return;
            }
            if (channel.getGift() != null) {
                LiveFestivalAtmo.postFestival(channel.getGift().getGiftId(), false);
            }

            channel.setExclusive(false);
            channel.release(liveChannels);
            recordKill(channel.getGift(), "kill-data");
        }

        public void finishHolder(RecyclerView.ViewHolder holder) {
            resetHolder(holder);

            scheduleGiftDisplay();
        }
    };

    /**
     * Counts only group heads waiting in pendingGifts, not gifts appended to existing groups;
     * returns 0 after release.
     */
    public int getDataSize() {
        if (pendingGifts == null) {
            return 0;
        }
        return pendingGifts.size();
    }

    public boolean isStackEnabled() {
        return stackEnabled;
    }

    public boolean isQueueEnabled() {
        return queueEnabled;
    }

    public int getChannelSize() {
        return maxChannels;
    }

    /**
     * Adds all given listeners without the duplicate check addListener applies; null or empty
     * input is ignored.
     */
    public void addListeners(Collection<OnComboListener> listeners) {
        if (comboListeners == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }
        comboListeners.addAll(listeners);
    }

    /**
     * Ignores null and listeners already registered, so each listener is notified once per event.
     */
    public void addListener(OnComboListener listener) {
        if (comboListeners == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (comboListeners.contains(listener)) {
            return;
        }
        comboListeners.add(listener);
    }

    /**
     * Leaving the window tears the view down for good through release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unregisters from EventBus, disables intake and drops queued gifts, handler messages, tasks,
     * channels, groups and listeners. pendingGifts and handler become null, and each use of them
     * checks for null, so later calls skip them. Unlike setActive(false), listeners are not told
     * onCleared.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        animEnabled = false;
        if (pendingGifts != null) {
            pendingGifts.clear();
            pendingGifts = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (pendingTasks != null) {
            pendingTasks.clear();
        }
        if (liveChannels != null) {
            liveChannels.clear();
        }
        if (activeChannels != null) {
            for (Channel channel : activeChannels) {
                channel.release(liveChannels);
            }
            activeChannels.clear();
        }
        if (giftQueues != null) {
            giftQueues.clear();
        }
        if (comboListeners != null) {
            comboListeners.clear();
        }
    }

    /**
     * The list never consumes touches itself, so it cannot be scrolled by hand, and unused events
     * pass on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Never intercepts, so touch events can still reach the row views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Maps each row to its channel: the view type comes from the channel's gift type, and binding
     * is done by the channel itself.
     */
    class ComboAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ComboHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            recycleHolder((ComboHolder) holder);
        }

        public void recycleHolder(ComboHolder holder) {
            super.onViewRecycled(holder);
            XiuLog.debug("111", "onViewRecycled ");
        }

        public ComboHolder createHolder(ViewGroup parent, int viewType) {
            // Type 2 gets a ComposeHolder, type 3 a separate layout, and any other value the
            // default layout.
            switch (viewType) {
                case 2:
                    return new ComposeHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_live_combo_item44, parent, false));
                case 3:
                    return new ComboHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_live_combo_item55, parent, false));
                default:
                    return new ComboHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_live_combo_item33, parent, false));
            }
        }

        public void bindHolder(ComboHolder holder, int position) {
            if (activeChannels == null) {
                return;
            }
            activeChannels.get(position).bind(holder);
        }

        @Override
        public int getItemCount() {
            if (activeChannels == null) {
                return 0;
            }
            return activeChannels.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (activeChannels == null) {
                return 0;
            }
            return activeChannels.get(position).getGiftType();
        }
    }

    /**
     * Notifications for outside observers of the combo rows.
     */
    public interface OnComboListener {
        /**
         * Called on each listener when setActive(false) clears everything, including during an
         * anchor change.
         */
        void onCleared();

        /**
         * Called when a gift's group gets a channel, before its row is added to the adapter.
         */
        void onGiftQueued(WSGiftBean gift);

        /**
         * Called when a channel finishes while the current user still has a later gift with the
         * same id; it receives the finished channel's gift.
         */
        void onComboStarted(WSGiftBean gift);

        /**
         * Called when a channel finishes and findLatestGift finds no such gift; the gift passed
         * may be null.
         */
        void onComboEnded(WSGiftBean gift);
    }

    // Intentionally a no-op.
    public static void recordKill(WSGiftBean gift, String msg) {
    }
}
