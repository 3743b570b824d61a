/*
 * Keeps a circular list of anchors and picks which one to move to next. isEligible is the single
 * filter: it rejects an empty slot, the same anchor as the reference one, an anchor not playing, a
 * wrong live mode, and one shown within the last 30 minutes. findNextAnchor and hasAtLeastNext
 * walk the list through that filter, while buildIds collects raw uids and nodes with no filtering.
 * refreshAfterIdsChange takes a comma-separated uid list and the nodes a buildIds walk produced,
 * checks that the list still walks the same way, and rewrites each of those anchors' playing flag
 * from the uids. It posts an event when that moves the next eligible anchor.
 */
package com.cydero.m95xiu.live2;

import android.text.TextUtils;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 存放主播信息的循环列表
 */

public class LiveCloseAnchorLinkList extends LiveCloseRoleLinkList<AnchorBean> {
    public final static String TAG = LiveCloseAnchorLinkList.class.getSimpleName();

    /**
     * Set only by the constructor and read only by isEligible, where a value of 15 admits only
     * anchors whose live mode is 2.
     */
    private int mode;

    public LiveCloseAnchorLinkList(int mode) {
        // Passing true makes the list circular, so forward walks wrap from the tail back to first.
        super(true);
        this.mode = mode;
    }

    /**
     * 后面的有效主播是否不足count个
     * @param start 起始节点
     * @param count 主播个数
     * @return true 不足count个
     */
    public boolean hasMoreAfter(Node<AnchorBean> start, int count) {
        // True means fewer than count eligible anchors follow start, and also whenever start is
        // null.
        return !hasAtLeastNext(start, count);
    }

    /**
     * 下一个还有至少这么多个主播
     * @param start 起始节点
     * @param count 主播个数
     * @return true 还有至少count个
     */
    public boolean hasAtLeastNext(Node<AnchorBean> start, int count) {
        AnchorBean value1;
        if(start != null) {
            Node<AnchorBean> last = start;
            while (true) {
                last = next(last);
                // Stops on wrapping round to first, after the tail has been counted. A null start
                // returns false.
                if(last == null || last == first)
                    break;
                // Each later node is judged against start's anchor, so nodes carrying the same uid
                // and carousel flag as start are not counted.
                value1 = getValue(start);
                if(isEligible(value1, getValue(last)))
                    count--;
                // count is tested only after a step, so even a count of 0 needs one node after
                // start to return true.
                if(count <= 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 找到下一个有效的主播
     * @param start 找这下面的主播，为null时从第一个开始
     * @param positive 是否是正向查找，正向：查找下一个，否：查找上一个
     * @return 找到的节点，找不到为null
     */
    public LiveCloseRoleLinkList.Node<AnchorBean> findNextAnchor(LiveCloseRoleLinkList.Node<AnchorBean> start, boolean positive) {
        // With no start, first itself is a candidate, checked with no reference anchor; if it
        // fails, the walk continues from first and compares against first's anchor.
        if(start == null) {
            start = first;
            if(isEligible(null, getValue(first))) {
                return first;
            }
        }

        AnchorBean current;
        if(start != null) {
            Node<AnchorBean> node = start;
            while (true) {
                if(positive) {
                    node = next(node);
                } else {
                    // Backward steps never wrap, because first has no previous link, so a backward
                    // search that reaches first ends with null.
                    node = previous(node);
                }

                if(node == null || node == start/*回到起点，仍然找不到，不再找*/)
                    return null;
                current = getValue(node);

                // Eligibility is judged against start's anchor, so the same anchor appearing again
                // further along is skipped.
                if(isEligible(getValue(start), current))
                    return node;

                XiuLog.info(TAG, "主播：" + current.getNickname() + "，已下播/被踢，跳过");
            }
        }
        return null;
    }

    // 与previous不是同一主播、在线、符合模式要求，且不在30分钟内的展示限制中
    private boolean isEligible(AnchorBean previous, AnchorBean current) {
        if(current == null ||
                (previous != null && previous.getUid() == current.getUid() && previous.isCarouselRoom() == current.isCarouselRoom()) ||
                !current.isPlaying()) {
            return false;
        }
        if(mode == 15 && current.getLiveMode() != 2)
            return false;
        // 30 * 60 * 1000 is 1,800,000 ms: a flagged anchor last shown 10 minutes ago (600,000 ms)
        // is rejected, while one shown 31 minutes ago passes.
        if(current.isShowFlag() && System.currentTimeMillis() - current.getLastTime() <= 30 * 60 *1000) {
            return false;
        }
        return true;
    }

    /**
     * 从当前主播开始创建参数，当前主播不会包括在内
     * @param start 从这个主播的下一个开始
     * @param positive 是否是正向查找，正向：查找下一个，否：查找上一个
     * @param count 数量
     * @param nodes 对应的node列表
     * @return 以逗号分隔的主播id
     */
    public String buildIds(LiveCloseRoleLinkList.Node<AnchorBean> start, boolean positive,
                           int count /*请求个数*/,
                           List<LiveCloseRoleLinkList.Node<AnchorBean>> nodes) {
        if(start == null)
            return "";
        StringBuilder sb = new StringBuilder();
        AnchorBean anchorBean;
        LiveCloseRoleLinkList.Node<AnchorBean> node = start;

        // There is no eligibility check here, so offline or repeated anchors are included; for a
        // circular list A, B, C walked forward from A with count 5, the steps reach B and C, then
        // meet A and stop, giving B's and C's uids.
        for (int i = 0; i < count; i++) {
            if(positive) {
                node = next(node);
            } else {
                node = previous(node);
            }
            if(node == null) // 连node都找不到,更不用说主播了
                break;
            if(node == start) // 从起点开始，只是走了一圈
                break;
            anchorBean = getValue(node);
            // A null value still uses up one of the count steps, so fewer than count ids may come
            // back.
            if(anchorBean == null)
                continue;
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(anchorBean.getUid() + "");
            // Nodes are appended to the caller's list without clearing it first;
            // refreshAfterIdsChange later compares against exactly these entries.
            if(nodes != null) {
                nodes.add(node);
            }

            XiuLog.info(TAG, "主播：" + anchorBean.getNickname() + "，已添加到参数ids");
        }
        return sb.toString();
    }

    /**
     * from, positive and count must match the walk that filled nodes, or the check below finds a
     * mismatch and nothing is updated; start is used only for the event's first flag.
     */
    public void refreshAfterIdsChange(String newIds, LiveCloseRoleLinkList.Node<AnchorBean> start, LiveCloseRoleLinkList.Node<AnchorBean> from, boolean positive, int count, List<LiveCloseRoleLinkList.Node<AnchorBean>> nodes, boolean notify) {
        if(TextUtils.isEmpty(newIds)) {
            return;
        }
        List<String> idList = Arrays.asList(newIds.split(","));
        if(idList == null || idList.isEmpty()) {
            return;
        }

        if(nodes == null)
            return;

        /** 判断id是否过期了，依据：比对"nodes列表对应的当前主播"与"最新的id中的主播"，
         * 主要看"第一个"及成对"之间"的主播是否相同！ */

        boolean isChanged = true;
        try {
            int index = 0;
            Node<AnchorBean> node = from;
            // This repeats buildIds' walk and requires each non-null node to equal
            // nodes.get(index) in order; only matching the last entry clears isChanged. An empty
            // nodes list makes get(0) throw, which the catch absorbs, so nothing is updated.
            for (int i = 0; i < count/*请求的个数*/; i++) {
                if (positive) {
                    node = next(node);
                } else {
                    node = previous(node);
                }
                if (node == null) // 连node都找不到,更不用说主播了
                    break;
                if (node == from) // 从起点开始，只是走了一圈
                    break;
                AnchorBean anchorBean = getValue(node);
                if (anchorBean == null)
                    continue;
                if (node == nodes.get(index)) {
                    if (index == nodes.size() - 1) { // 判断结束
                        isChanged = false;
                        break;
                    }
                    index++;
                    continue;
                }
                XiuLog.info(TAG, "主播：" + anchorBean.getNickname() + "，导致参数改变，无视返回结果");
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!isChanged) {
            // The next eligible anchor is taken before and after the flags change, so the event
            // fires only when the update really moves the next target.
            LiveCloseRoleLinkList.Node<AnchorBean> start2 = findNextAnchor(from, positive);
            // 根据uid是否在ids中，重置状态，亦即在此刷新一遍状态
            AnchorBean anchorBean;
            for (LiveCloseRoleLinkList.Node<AnchorBean> node : nodes) {
                anchorBean = getValue(node);
                if(anchorBean != null) {
                    // Anchors whose uid is absent from newIds become not playing, which makes
                    // isEligible skip them from then on.
                    anchorBean.setPlaying(idList.contains(anchorBean.getUid() + ""));
                }
            }
            LiveCloseRoleLinkList.Node<AnchorBean> start3 = findNextAnchor(from, positive);
            XiuLog.info(TAG, "原来的下一个：" + (getValue(start2) == null ? "无" : getValue(start2).getNickname()) + "现在的下一个：" + (getValue(start3) == null ? "无" : getValue(start3).getNickname()));

            if(!notify)
                XiuLog.info(TAG, "不是同一事件范畴，不发出通知");

            if(start2 != start3 && notify/*是同一事件范畴，即结果有效*/) {
                XiuLog.info(TAG, "下一个主播改变，发出通知：isChanged" + (start != from) + ",isNext:" + positive);
                EventBus.getDefault().post(new LiveEvent.CheckLivingResult(start != from, positive));
            }
        }
    }

}
