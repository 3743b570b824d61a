/*
 * Runs an automatic red-packet grab loop for one account in debug builds. Rooms are queued, the
 * client is sent to the room at the head of the queue, and a queued room is removed when its grab
 * result arrives or its timer runs out. One shared instance holds the queue, a Handler for the
 * timers, and a state value that blocks a second jump while a room is still pending. A grab stores
 * the red-packet id on its wrapper, and the result is handled two seconds later. The timeout path
 * and the result path both end by trying the next room.
 */
package com.cydero.m95xiu.live2.util;

import android.os.Handler;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.data.WSRedPackUnprizeBean;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 自动开抢辅助类
 *
 */
public class RodAssist {
    /** 是否是可开枪用户 */
    private static final int validUid = AppEnviron.useDebugEnv ? 57292239 : 28035509;

    /**
     * Created on the first getInstance call; its Handler is bound to the Looper of that calling
     * thread, so timeouts and delayed results run on that thread.
     */
    private static RodAssist instance;
    /**
     * Set to 1 only by tryNextRoom after a jump, and back to 0 when the head leaves, the head
     * changes or the queue empties.
     */
    private int state = 0;      // 状态  0空闲 1等待抢消息
    private Handler handler;
    /**
     * Sorted by deadline after every enqueue, so the head is the room whose timer ends first; it
     * is created as a LinkedList, which logSortedQueue relies on.
     */
    private Queue<RedPackWrapper> redPackQueue;

    /**
     * Used only to format deadlines in log lines.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");

    private RodAssist() {
        handler = new Handler();
        redPackQueue = new LinkedList<>();
    }

    public static RodAssist getInstance() {
        if (instance == null) {
            synchronized (RodAssist.class) {
                if (instance == null) {
                    instance = new RodAssist();
                }
            }
        }
        return instance;
    }

    /**
     * Reorders the live queue in place, not just the log: a bubble sort by deadline, earliest
     * first, which keeps insertion order for equal deadlines. enqueueRoom relies on this
     * reordering to detect a new head.
     */
    private void logSortedQueue() {
        if (redPackQueue.size() > 1) {
            LinkedList<RedPackWrapper> sortedQueue = (LinkedList) redPackQueue;
            // 冒泡
            for (int i = 0; i < sortedQueue.size() - 1; i++) {
                for (int j = 0; j < sortedQueue.size() - 1 - i; j++) {
                    if (sortedQueue.get(j).deadline > sortedQueue.get(j + 1).deadline) {
                        RedPackWrapper tmp = sortedQueue.get(j);
                        sortedQueue.set(j, sortedQueue.get(j + 1));
                        sortedQueue.set(j + 1, tmp);
                    }
                }
            }
        }

        StringBuilder orderBuilder = new StringBuilder();
        for (RedPackWrapper item : redPackQueue) {
            orderBuilder.append("\n房间：" + item.anchorId + "，开枪时间：" + dateFormat.format(new Date(item.deadline)));
        }

        XiuLog.info("auto_red", "排序后所有红包队列:" + orderBuilder.toString());
    }

    /**
     * 统计当前队列中指定房间内的红包包数量
     */
    private int countRoomWrappers(int anchorId) {
        int count = 0;
        if (!redPackQueue.isEmpty()) {
            for (RedPackWrapper item : redPackQueue) {
                if (item != null && item.anchorId == anchorId) {
                    count++;
                }
            }
        }
        XiuLog.info("auto_red", "当前房间：" + anchorId + "，红包数量：" + count);
        return count;
    }

    /**
     * 计算等待时间
     * @return 毫秒
     */
    private long calcWaitTime(int anchorId) {
        // The count is taken before the new wrapper is added, so successive wrappers for one room
        // get 65, 95, 125, 155 seconds and so on; for example, a third entry sees count 2 and
        // waits 65 + 2 * 30 = 125 seconds.
        int count = countRoomWrappers(anchorId);
        if (count == 0) {
            return 65 * 1000;
        } else if (count == 1) {
            return 95 * 1000;
        } else {
            return 65 * 1000 + count * 30 * 1000;
        }
    }

    /**
     * 是否满足无效条件（所有入口必须先调用）
     * @return true表示无效，不执行自动抢红包功能
     */
    private boolean isInvalidCondition() {
        // UID不等于UID或者不是测试版，不工作
        boolean isInvalid = AppEnviron.isDebugBuild() ? AppUser.getInstance().getUser().getuId() != validUid : true;
        // The condition is valid only in a debug build with the current user id equal to validUid,
        // so a release build is always invalid.
        XiuLog.info("auto_red", "是否有效条件：" + (isInvalid ? "无效" : "有效"));
        return isInvalid;
    }

    /**
     * 判断是否是当前正在抢的任务
     */
    private boolean isQueueHead(RedPackWrapper item) {
        // Compares identity with the head, so another wrapper for the same room does not count as
        // the head.
        return item != null && redPackQueue.peek() == item;
    }

    /**
     * 通过红包id找到对应的红包item
     */
    private RedPackWrapper findByRedPackId(int redPackId) {
        // Wrappers that have not been grabbed keep redPackId 0, so an id of 0 would match any of
        // them; it is rejected instead.
        if (redPackId == 0) {
            return null;
        }
        for (RedPackWrapper item : redPackQueue) {
            if (item != null && item.redPackId == redPackId) {
                return item;
            }
        }
        return  null;
    }

    /**
     * 通过房间id找到红包item
     */
    private RedPackWrapper findByAnchorId(int anchorId) {
        // Returns the first match in queue order, which after sorting is the entry for that room
        // with the earliest deadline.
        for (RedPackWrapper item : redPackQueue) {
            if (item != null && item.anchorId == anchorId) {
                return item;
            }
        }
        return null;
    }

    /**
     * A head timeout removes the head and starts the next jump. A timeout of any other entry
     * removes it through finish and leaves state alone, since a different room is still pending.
     * The head is polled without finish because its timer has already run.
     */
    private void onWrapperTimeout(RedPackWrapper item) {
        XiuLog.info("auto_red", "超时：" + item);
        if (isQueueHead(item)) {
            redPackQueue.poll();    // 移出队列
            state = 0;
            tryNextRoom();          // 尝试抢下个房间
        } else {
            if (item != null) {
                item.finish();
            }
        }
    }

    /**
     * 加入待抢队列
     * @param anchorId 主播id
     */
    public void enqueueRoom(int anchorId) {
        if (isInvalidCondition()) {
            return;
        }

        // Emptiness is checked before the offer, so the first entry triggers a jump right
        // away. Later entries wait for the head to end, unless sorting makes them the new head.
        RedPackWrapper oldHead = redPackQueue.peek();
        boolean redPackQueueEmpty = redPackQueue.isEmpty();
        redPackQueue.offer(new RedPackWrapper(anchorId));
        logSortedQueue();

        // 如果是空队列，立即后台跳转直播间
        if (redPackQueueEmpty || redPackQueue.peek() != oldHead) {
            // Resetting state lets tryNextRoom jump to the new head even while it was still
            // waiting on the old head, which stays queued with its own timer.
            state = 0;
            tryNextRoom();
        }
    }

    /**
     * 当抢红包成功时
     */
    public void onRedPackGrab(final LiveViewModel vm, final WSRedPackBean bean) {
        if (isInvalidCondition()) {
            return;
        }

        if (vm != null) {
            vm.grabRedPack(bean.getRedId() + "", bean.getGiftId() + "");

            // Marks the first queued entry for the receiver's room and stores the red id, which is
            // what lets onRodResult find it later.
            RedPackWrapper item  = findByAnchorId(bean.getReceiver().getUid());
            if (item != null) {
                item.roded = true;
                item.redPackId = bean.getRedId();
            }
            XiuLog.info("auto_red", "抢红包：" + bean.getRedId());
        }
        // The result is handled two seconds after the grab even when vm was null; in that case no
        // wrapper was marked, so the call finds a wrapper only if an earlier grab stored the same
        // id.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRodResult(bean.getRedId());
            }
        }, 2 * 1000);
    }

    /**
     * 抢到拆弹结果（成功或者失败的，中奖未中奖的）
     * @param redId 红包id
     */
    public void onRodResult(int redId) {
        if (isInvalidCondition()) {
            return;
        }

        RedPackWrapper item = findByRedPackId(redId);
        if (item != null) {
            if (isQueueHead(item)) {
                // 成功，或失败，都是拿到红包结果，移出队列销毁
                redPackQueue.poll().finish();
                state = 0;
                XiuLog.info("auto_red", "抢：" + redId + "的结果，为当前任务，结束");
            } else {
                // A result for an entry that is not the head removes that entry and cancels its
                // timer but leaves state unchanged.
                item.finish();
                XiuLog.info("auto_red", "抢：" + redId + "的结果，不是当前任务，结束");
            }
        } else {
            XiuLog.info("auto_red", "rodResult：" + redId + "，无结果wrapper==null");
        }

        // Runs on every path but does nothing while state is 1, so a result for a non-head entry
        // or with no wrapper starts no new jump.
        tryNextRoom();
    }


    /** 执行跳转房间 */
    private void jumpToRoom(int anchorId) {
        if (isInvalidCondition()) {
            return;
        }

        // Moves only when the current room is a LiveActivity showing another anchor; otherwise no
        // jump happens, yet tryNextRoom still sets state to 1 afterwards.
        ILiveRoom room = LiveShareData.RoomManager.getCurrentRoom();
        if (room instanceof LiveActivity) {
            if (((LiveActivity) room).getAnchorV2().getAnchorUid() != anchorId) {
                LiveAppUtil.enterRoomById(DobyApp.app(), anchorId);
                XiuLog.info("auto_red", "跳转直播间完成：" + anchorId);
                // Called only for its log line with the queued count for that room.
                countRoomWrappers(anchorId);
            }
        }
    }

    /**
     * 尝试进入下一个房间
     */
    private void tryNextRoom() {
        if (isInvalidCondition()) {
            return;
        }

        if (redPackQueue.isEmpty()) {
            state = 0;
            return;
        }

        // 执行跳转过程中
        if (state == 1) {
            return;
        }

        RedPackWrapper item = redPackQueue.peek();
        if (item != null) {
            XiuLog.info("auto_red", "next：跳转到直播间-" + item.anchorId);
            jumpToRoom(item.anchorId);
            // Set after the jump attempt, so later calls return early until a timeout, a head
            // result or an enqueue that changes the head resets it.
            state = 1;
        }
    }


    /**
     * Writes the status code to the debug log only, with no validity check and no change to the
     * queue or state.
     */
    public void onRedPackStatus(ILiveRoom room, WSRedPackBean bean) {
        if (bean == null || room == null) {
            return;
        }

        switch (bean.getStatus()) {
            case 1:
                 // For a packet whose sender is the current user, gold above 0 is logged as a win
                 // and anything else as a pending draw.
                 if (bean.getSender() != null && AppUser.isCurrentUserId(bean.getSender().getUid())) {
                     if (bean.getGold() > 0) {
                         XiuLog.debug("auto_red", "成功抢到红包：" + bean.getGold());
                     } else {
                         XiuLog.debug("auto_red", "准备开奖，记录数据，isCoinPublish:" + room.isCoinPublish());
                     }
                 }
                break;
            case 2:
                XiuLog.debug("auto_red", "红包位置已抢完，这里表示已经失败");
                break;
            case 3:
                XiuLog.debug("auto_red", "还没开抢哟，小伙伴请耐心等候");
                break;
            case 4:
                XiuLog.debug("auto_red", "抢红包已过期");
                break;
            case 5:
                XiuLog.debug("auto_red", "红包已抢完，此状态已取消");
                break;
            default:
                XiuLog.debug("auto_red", "未知状态：" + bean.getStatus());
                break;
        }
    }

    /**
     * Logs the excluded uid list and whether the current user is in it; nothing else changes.
     */
    public void onBlacklistResult(final WSRedPackUnprizeBean bean) {
        if (bean == null) {
            return;
        }

        XiuLog.debug("auto_red", "红包黑名单：" + bean.getUnprizeUidList());
        XiuLog.debug("auto_red", AppUser.getInstance().getUser().getuId() + "是否在黑名单中：" + bean.isUnprizeUser());
    }

    /** 红包包装抽象 */
    private class RedPackWrapper {
        int anchorId;
        int redPackId;
        /**
         * Set when a grab is sent for this room; only toString reads it.
         */
        boolean roded;
        Runnable timeoutTask;
        long waitTime;
        /**
         * Absolute time in milliseconds that orders the queue; with no handler, waitTime stays 0
         * and this equals the creation time.
         */
        long deadline;
        boolean finished;

        public RedPackWrapper(int anchorId) {
            this.anchorId = anchorId;

            if (handler != null) {
                // calcWaitTime and the timer use the outer queue and handler and run before this
                // wrapper is offered, so the wrapper does not count itself.
                waitTime = calcWaitTime(anchorId);
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        onWrapperTimeout(RedPackWrapper.this);
                    }
                };
                handler.postDelayed(timeoutTask, waitTime);
            }

            // 这里增加记录结束时间
            deadline = waitTime + System.currentTimeMillis();
            XiuLog.info("auto_red", "加入红包：" + anchorId + "，等待时间：" + waitTime + "，开抢时间：" + dateFormat.format(new Date(deadline)));
        }

        /**
         * 开抢的任务结束了
         */
        public void finish() {
            XiuLog.info("auto_red", "红包结束：" + anchorId + "，当前队列数量：" + redPackQueue.size());
            finished = true;
            // The first call removes this entry if it is still queued and cancels its timer, then
            // clears timeoutTask so later calls only set the flag and log; when no timer was
            // scheduled, finish does not remove the entry at all.
            if (timeoutTask != null && handler != null) {
                if (redPackQueue.contains(this)) {
                    try {
                        redPackQueue.remove(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
        }

        @Override
        public String toString() {
            return "anchorId:" + anchorId +
                    "\nredPackId:" + redPackId +
                    "\nroded:" + roded +
                    "\nisFinished:" + finished +
                    "\nwaitTime:" + waitTime +
                    "\nrunnable:" + (timeoutTask == null ? "null" : timeoutTask);
        }
    }
}
