/*
 * Shows live-room broadcast banners one at a time. Beans are queued through addBroadcast or handed
 * over by the base manager, filtered in playBroadcast, and drawn on a banner view kept for each
 * broadcast type in viewsByType. buildAnimatorSet fills in the banner text and chains slide,
 * optional scroll and hold animators. Its end listener clears the animating flag and calls
 * playNext to move on to the next bean. The animating flag, slideAnimatorSet and the inherited
 * queue, handler and idle flag are shared across these steps, and clear and setPlayerEnabled reset
 * them. EventBus layout events reposition the container through the LiveActivity.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.manager.anim.BaseAnimManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 功能说明：直播间广播条管理与布局动画播放
 * <p>
 */
public class LiveSlidePlayer2 extends BaseAnimManager {

    /**
     * Entry point from the base manager for a broadcast to show now. The cast means any object
     * other than a WSBaseBroatcastBean throws ClassCastException here.
     */
    @Override
    protected void showAnim(Activity activity, Object broadcastInfo, ViewGroup container) {
        WSBaseBroatcastBean bean = (WSBaseBroatcastBean)broadcastInfo;
        tryPlay(activity, bean, container);
    }

    /**
     * Uses the same cast as showAnim but goes through showBroadcast. That method checks activity,
     * container and the bean for null and moves on to the next item instead of playing.
     */
    @Override
    protected void playItem(Object broadcastInfo) {
        WSBaseBroatcastBean bean = (WSBaseBroatcastBean)broadcastInfo;
        showBroadcast(bean);
    }

    /**
     * Scroll speed for overlong text, in pixels per millisecond. At 0.1 (100 px per second), a 200
     * px overflow scrolls for 200 / 0.1 = 2000 ms.
     */
    private float scrollSpeed = 0.1f;

    /**
     * When false, addBroadcast drops incoming broadcasts. Only setPlayerEnabled changes it.
     */
    private boolean enabled = true;

    /**
     * The single animation sequence currently built. It is replaced each time buildAnimatorSet
     * runs and is cancelled by clear.
     */
    private AnimatorSet slideAnimatorSet;
    private ObjectAnimator holdAnimator;

    /** 动画是否在执行 */
    private boolean animating;

    /**
     * Cache of banner views keyed by broadcast type. Each type's view is inflated and added to the
     * container once, then reused for every later broadcast of that type.
     */
    private SparseArray<View> viewsByType;

    /**
     * Creates an empty view cache and places the container through the activity before any
     * broadcast arrives.
     */
    public LiveSlidePlayer2(Activity activity, int roomId, String matchResultChannel, ILiveAnimaListener listener) {
        super(activity, roomId, matchResultChannel, listener);
        viewsByType = new SparseArray<>();
        refresh();
    }

    /**
     * Only the shared container is repositioned here; each cached banner view was located once,
     * when it was created.
     */
    private void refresh() {
        locateView(container);
    }

    /**
     * Null broadcasts, and any that arrive while the player is disabled, are dropped. Otherwise
     * the bean is queued. Message 2 is sent only if a handler exists and the base manager reports
     * itself idle; while it is busy, the bean waits in the queue.
     */
    public void addBroadcast(WSBaseBroatcastBean broadcastInfo) {
        if (broadcastInfo == null || !enabled) {
            return;
        }
        queue.offer(broadcastInfo);
        if (null != handler && idle) {
            handler.sendEmptyMessage(2);
        }
    }

    protected void showBroadcast(WSBaseBroatcastBean broadcastInfo) {
        if (activity == null || container == null || broadcastInfo == null) {
            playNext();
            return;
        }
        tryPlay(activity, broadcastInfo, container);
    }

    /**
     * The activity and container parameters are not read, because playBroadcast works with the
     * inherited fields. If a banner is animating, the call returns and this bean is not kept.
     */
    protected void tryPlay(Activity activity, WSBaseBroatcastBean broadcastInfo, ViewGroup container) {
        if (animating) {
            return;
        }
        playBroadcast(broadcastInfo);
    }

    /**
     * Filters the bean, marks the player busy and animates the banner view for its type. The end
     * listener clears the busy flag and calls playNext, which chains queued broadcasts one after
     * another. Every rejected bean also calls playNext so the chain keeps moving.
     */
    private void playBroadcast(final WSBaseBroatcastBean broadcastInfo) {
        if (animating) {
            return;
        }
        // A bean is rejected if isValid fails for its type or its content is empty. Content must
        // be non-empty even for types whose text is built from nicknames.
        if (broadcastInfo == null || !isValid(broadcastInfo)) {
            playNext();
            return;
        }
        if (TextUtils.isEmpty(broadcastInfo.getContent())) {
            playNext();
            return;
        }
        // 骑士广播：当前直播间主播的不显示
        if (broadcastInfo.getType() == 8) {
            // The check applies only when the host is a LiveActivity with a known anchor and the
            // bean has a receiver; otherwise the knight broadcast is shown.
            if (activity instanceof LiveActivity && broadcastInfo.getReceiver() != null && ((LiveActivity) activity).getAnchorV2() != null &&
                    ((LiveActivity) activity).getAnchorV2().getAnchorUid() == broadcastInfo.getReceiver().getUid()) {
                playNext();
                return;
            }
        }
        // The flag is set before the view lookup, so a second call during setup returns at the
        // animating check.
        animating = true;
        if (viewsByType == null) {
            return;
        }
        XiuLog.info("marqueeview", "-------------------> broatcastType:" + broadcastInfo.getType());
        // On a cache miss, the view is created, positioned and attached. createItemView returns
        // null for any type other than 2, 8, 9, 10 and 18, which leads to the else branch below.
        View itemView = viewsByType.get(broadcastInfo.getType());
        if (itemView == null) {
            itemView = createItemView(broadcastInfo.getType(), broadcastInfo);
            XiuLog.info("marqueeview", "-------------------> put type:" + broadcastInfo.getType());
            viewsByType.put(broadcastInfo.getType(), itemView);
        }
        XiuLog.info("marqueeview", "-------------------> layouts size:" + viewsByType.size());
        final View target = itemView;
        if (itemView != null) {
            // The build is posted to the view's message queue so it runs after a freshly added
            // view has been attached and laid out. This lets buildAnimatorSet read real widths
            // from the layout and the container.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    final ViewHolder tag = (ViewHolder) target.getTag();
                    AnimatorSet animatorSet = buildAnimatorSet(container, target, broadcastInfo, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Keeps the parked view invisible between uses; onAnimationStart shows
                            // it again when its type is next played.
                            tag.layout.setVisibility(View.INVISIBLE);
                            animating = false;
                            playNext();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (tag.layout.getVisibility() != View.VISIBLE) {
                                tag.layout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                }
            });
        } else {
            // No view exists for this type, so the busy flag set above is cleared and the next
            // broadcast is tried.
            animating = false;
            playNext();
        }
    }

    /**
     * Only types 10, 2 and 8 have requirements: 10 needs a sender, 2 needs a receiver, and 8 needs
     * both. Every other type passes, including types createItemView cannot draw.
     */
    private boolean isValid(WSBaseBroatcastBean broadcastInfo) {
        switch (broadcastInfo.getType()) {
            case 10:    // 用户升级
                if (broadcastInfo.getSender() == null) {
                    return false;
                }
                break;
            case 2:    // 主播升级
                if (broadcastInfo.getReceiver() == null) {
                    return false;
                }
                break;
            case 8:    // 购买骑士
                if (broadcastInfo.getSender() == null || broadcastInfo.getReceiver() == null) {
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Every supported type inflates the same item layout. Types differ only in background
     * drawable, left padding (37 dp for types 8 and 9, 18 dp otherwise, with right padding always
     * 18 dp) and text colour (text_333333 for type 18, white for the rest). Each view starts
     * invisible, is positioned through locateView, carries its ViewHolder as its tag and is added
     * to the container here. playBroadcast caches it so each type is added only once.
     */
    public View createItemView(int broatcastType, WSBaseBroatcastBean bean) {
        ViewHolder viewHolder;
        View itemView = null;
        final Activity temp = activity;
        if (broatcastType == 10) {
            XiuLog.info("marqueeview", "-------------------> getView:用户升级");
            itemView = LayoutInflater.from(temp).inflate(R.layout.view_live_chat_slide_item, container, false);
            TextView tvScroll = (TextView) itemView.findViewById(R.id.tv_scroll);
            FrameLayout layoutParent = (FrameLayout) itemView.findViewById(R.id.flyt_slide_parent);
            layoutParent.setBackgroundResource(R.drawable.bg_hint_user_upgrade);
            layoutParent.setPadding(ScreenUtils.dp2px(18f), 0, ScreenUtils.dp2px(18f), 0);
            // A single line makes overlong text overflow sideways instead of wrapping, so
            // buildAnimatorSet can scroll it.
            tvScroll.setMaxLines(1);
            tvScroll.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
            viewHolder = new ViewHolder();
            viewHolder.layout = layoutParent;
            viewHolder.textView = tvScroll;
            locateView(itemView);
            itemView.setVisibility(View.INVISIBLE);
            itemView.setTag(viewHolder);
            container.addView(itemView);
        } else if (broatcastType == 2) {
            XiuLog.info("marqueeview", "-------------------> getView:主播升级");
            itemView = LayoutInflater.from(temp).inflate(R.layout.view_live_chat_slide_item, container, false);
            TextView tvScroll = (TextView) itemView.findViewById(R.id.tv_scroll);
            FrameLayout layoutParent = (FrameLayout) itemView.findViewById(R.id.flyt_slide_parent);
            layoutParent.setBackgroundResource(R.drawable.bg_hint_anchor_upgrade);
            layoutParent.setPadding(ScreenUtils.dp2px(18f), 0, ScreenUtils.dp2px(18f), 0);
            tvScroll.setMaxLines(1);
            tvScroll.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
            viewHolder = new ViewHolder();
            viewHolder.layout = layoutParent;
            viewHolder.textView = tvScroll;
            locateView(itemView);
            itemView.setVisibility(View.INVISIBLE);
            itemView.setTag(viewHolder);
            container.addView(itemView);
        } else if (broatcastType == 8) {
            XiuLog.info("marqueeview", "-------------------> getView:购买骑士广播");
            itemView = LayoutInflater.from(temp).inflate(R.layout.view_live_chat_slide_item, container, false);
            TextView tvScroll = (TextView) itemView.findViewById(R.id.tv_scroll);
            FrameLayout layoutParent = (FrameLayout) itemView.findViewById(R.id.flyt_slide_parent);
            layoutParent.setBackgroundResource(R.drawable.bg_hint_knight);
            layoutParent.setPadding(ScreenUtils.dp2px(37f), 0, ScreenUtils.dp2px(18f), 0);
            tvScroll.setMaxLines(1);
            tvScroll.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
            viewHolder = new ViewHolder();
            viewHolder.layout = layoutParent;
            viewHolder.textView = tvScroll;
            locateView(itemView);
            itemView.setVisibility(View.INVISIBLE);
            itemView.setTag(viewHolder);
            container.addView(itemView);
        } else if (broatcastType == 9) {
            XiuLog.info("marqueeview", "-------------------> getView:购买dvip广播");
            itemView = LayoutInflater.from(temp).inflate(R.layout.view_live_chat_slide_item, container, false);
            TextView tvScroll = (TextView)itemView.findViewById(R.id.tv_scroll);
            FrameLayout layoutParent = (FrameLayout) itemView.findViewById(R.id.flyt_slide_parent);
            layoutParent.setBackgroundResource(R.drawable.bg_hint_buy_diamond);
            layoutParent.setPadding(ScreenUtils.dp2px(37f),0,ScreenUtils.dp2px(18f),0);
            tvScroll.setMaxLines(1);
            tvScroll.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.white));
            viewHolder = new ViewHolder();
            viewHolder.layout = layoutParent;
            viewHolder.textView = tvScroll;
            locateView(itemView);
            itemView.setVisibility(View.INVISIBLE);
            itemView.setTag(viewHolder);
            container.addView(itemView);
        }
        else if (broatcastType == 18) {
            XiuLog.info("marqueeview", "-------------------> getView:抢头条成功广播");
            itemView = LayoutInflater.from(temp).inflate(R.layout.view_live_chat_slide_item, container, false);
            TextView tvScroll = (TextView)itemView.findViewById(R.id.tv_scroll);
            FrameLayout layoutParent = (FrameLayout) itemView.findViewById(R.id.flyt_slide_parent);
            layoutParent.setBackgroundResource(R.drawable.bg_hint_headlines);
            layoutParent.setPadding(ScreenUtils.dp2px(18f),0,ScreenUtils.dp2px(18f),0);
            tvScroll.setMaxLines(1);
            tvScroll.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.text_333333));
            viewHolder = new ViewHolder();
            viewHolder.layout = layoutParent;
            viewHolder.textView = tvScroll;
            locateView(itemView);
            itemView.setVisibility(View.INVISIBLE);
            itemView.setTag(viewHolder);
            container.addView(itemView);
        }
        return itemView;
    }

    /**
     * 由 LiveActivity 为视图设置位置
     */
    private void locateView(View rootView) {
        // Positioning is delegated to LiveActivity.location. With any other activity, or a null
        // view, nothing is moved.
        if (activity == null || !(activity instanceof LiveActivity) || rootView == null) {
            return;
        }
        ((LiveActivity) activity).location(rootView);
    }

    /**
     * Sets the text, measures how far it overflows the padded banner, and chains translationX
     * animators on the banner layout. The banner moves from the container width to -10 dp over 200
     * ms, then back to 0 over 180 ms. An optional text scroll follows, then a 3000 ms pause and a
     * 180 ms nudge to +10 dp, then out to minus the container width over 200 ms. Without
     * scrolling, the sequence lasts 200+180+3000+180+200 = 3760 ms.
     */
    private AnimatorSet buildAnimatorSet(final View container, final View itemView, WSBaseBroatcastBean broadcastInfo, AnimatorListenerAdapter listenerAdapter) {
        ViewHolder item = (ViewHolder) itemView.getTag();
        SpannableStringBuilder spannableStringBuilder = buildText(broadcastInfo);
        item.textView.setText(spannableStringBuilder);

        // textWidth is the unconstrained single-line width, and realWidth is the space inside the
        // layout's padding. Example: 500 px of text in a 340 px layout with 20 px padding on each
        // side gives realWidth 300 and widthDifference 200, so the text scrolls.
        int textWidth = measureWidth(item.textView);
        int realWidth = item.layout.getWidth() - item.layout.getPaddingLeft() - item.layout.getPaddingRight();
        int widthDifference = textWidth - realWidth;

        if (activity == null) {
            return slideAnimatorSet;
        }
        //防止第二条广播的偏移量问题
        if (item.textView.getTranslationX() != 0) {
            item.textView.setTranslationX(0);
        }
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(item.layout, "translationX", container.getWidth(), -ScreenUtils.dp2px(10f)).setDuration(200);
        ObjectAnimator slideBackAnimator = ObjectAnimator.ofFloat(item.layout, "translationX", -ScreenUtils.dp2px(10f), 0).setDuration(180);
        // The start delay is how long the banner rests at 0, fully visible, before nudging right
        // and leaving.
        holdAnimator = ObjectAnimator.ofFloat(item.layout, "translationX", 0, ScreenUtils.dp2px(10f)).setDuration(180);
        holdAnimator.setStartDelay(3000);
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(item.layout, "translationX", ScreenUtils.dp2px(10f), -container.getWidth()).setDuration(200);

        ObjectAnimator scrollAnimator = null;
        // The text scrolls only when it is wider than the space. After a 1000 ms wait, it moves
        // left by exactly the overflow, taking overflow / scrollSpeed ms. With 200 px that is 2000
        // ms, which makes the whole sequence 3760 + 1000 + 2000 = 6760 ms. At 0 or less the text
        // fits and no scroll is added.
        if (widthDifference > 0) {
            scrollAnimator = ObjectAnimator.ofFloat(item.textView, "translationX", 0, -widthDifference).setDuration((long) (widthDifference / scrollSpeed));
            scrollAnimator.setStartDelay(1000);
        }

        // Only one set is kept. The previous set is cancelled and stripped of its listeners before
        // it is replaced.
        if (slideAnimatorSet != null) {
            slideAnimatorSet.cancel();
            slideAnimatorSet.removeAllListeners();
        }
        slideAnimatorSet = new AnimatorSet();
        // Each play(...).after(...) starts a step after the previous one, so the steps run
        // strictly in sequence. When present, the scroll runs between settling back to 0 and the
        // hold.
        if (scrollAnimator == null) {
            slideAnimatorSet.play(slideInAnimator);
            slideAnimatorSet.play(slideBackAnimator).after(slideInAnimator);
            slideAnimatorSet.play(holdAnimator).after(slideBackAnimator);
            slideAnimatorSet.play(slideOutAnimator).after(holdAnimator);
        } else {
            slideAnimatorSet.play(slideInAnimator);
            slideAnimatorSet.play(slideBackAnimator).after(slideInAnimator);
            slideAnimatorSet.play(scrollAnimator).after(slideBackAnimator);
            slideAnimatorSet.play(holdAnimator).after(scrollAnimator);
            slideAnimatorSet.play(slideOutAnimator).after(holdAnimator);
        }
        // The caller's listener clears the busy flag and advances the queue when the whole set
        // ends.
        slideAnimatorSet.addListener(listenerAdapter);
        return slideAnimatorSet;
    }

    /**
     * Types 2 and 10 get a level icon after the message: the receiver's star level for type 2 and
     * the sender's wealth level for type 10. A resId of 0 means no icon. A space is always
     * appended after the message.
     */
    private SpannableStringBuilder buildText(WSBaseBroatcastBean broadcastInfo) {
        int resId = 0;
        switch (broadcastInfo.getType()) {
            case 2: // 主播升级
                if (broadcastInfo.getReceiver() != null) {
                    resId = LevelRes.getStarByLevel(broadcastInfo.getReceiver().getStarLevel()).resId;
                }
                break;
            case 10: // 用户升级 显示级别标签
                if (broadcastInfo.getSender() != null) {
                    resId = LevelRes.getWealthByLevel(broadcastInfo.getSender().getWealthLevel()).resId;
                }
                break;
            default:
                break;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(buildMessage(broadcastInfo));
        ssb.append(" ");
        if (resId != 0) {
            // The icon span is created with a 15 dp size argument and appended only when it is
            // non-empty.
            SpannableString ss = SpannableUtil2.createDrawableSpan(activity, resId, ScreenUtils.dp2px(15f));
            if (!TextUtils.isEmpty(ss)) {
                ssb.append(ss);
            }
        }
        return ssb;
    }

    /**
     * Measuring with UNSPECIFIED gives the width the single-line text wants regardless of its
     * parent. Laying the view out at that size makes the TextView as wide as its text, so
     * translating it left reveals the overflowing end.
     */
    private int measureWidth(TextView textView) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return textView.getMeasuredWidth();
    }

    /**
     * Types 10 and 2 read tip1 + nickname + tip2, using the sender for type 10 and the receiver
     * for type 2. Type 8 joins the sender and receiver nicknames with tip3 and the knight string.
     * Type 9 uses the bean's content as is, and type 18 uses a fixed string. Any other type, or a
     * missing party, yields an empty message.
     */
    private StringBuilder buildMessage(WSBaseBroatcastBean broadcastInfo) {
        String msg = "";
        switch (broadcastInfo.getType()) {
            case 10: // 用户升级
                if (broadcastInfo.getSender() != null) {
                    msg = LanguageUtils.getString(R.string.live_slide_tip1) +
                            broadcastInfo.getSender().getNickName()
                            + LanguageUtils.getString(R.string.live_slide_tip2);
                }
                break;
            case 2:
                if (broadcastInfo.getReceiver() != null) {
                    msg = LanguageUtils.getString(R.string.live_slide_tip1) +
                            broadcastInfo.getReceiver().getNickName() + LanguageUtils.getString(R.string.live_slide_tip2);
                }
                break;
            case 8:
                if (broadcastInfo.getSender() != null && broadcastInfo.getReceiver() != null) {
                    msg = LanguageUtils.getString(R.string.live_slide_tip1) + broadcastInfo.getSender().getNickName()
                            + LanguageUtils.getString(R.string.live_slide_tip3) + broadcastInfo.getReceiver().getNickName()
                            + LanguageUtils.getString(R.string.live_slide_knight);
                }
                break;
            case 9:
                msg = broadcastInfo.getContent();
                break;
            case 18:
                msg = LanguageUtils.getString(R.string.live_slide_headlines);
                break;
            default:
                break;
        }
        return new StringBuilder(msg);
    }

    /**
     * Without a container, the call does nothing, not even change the flag. Disabling clears
     * pending work, blocks new broadcasts and hides the container. Enabling only lifts the block
     * and shows the container again; cleared broadcasts are not restored.
     */
    public void setPlayerEnabled(boolean enabled) {
        if (this.container == null) {
            return;
        }
        if (!enabled) {
            clear();
            this.enabled = false;
        } else {
            this.enabled = true;
        }
        this.container.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clear() {
        // Drops pending broadcasts, cancels the running set and removes every handler message and
        // callback. It then marks the base manager idle, so the next addBroadcast sends message 2
        // again.
        if (queue != null) {
            queue.clear();
        }
        if (slideAnimatorSet != null) {
            slideAnimatorSet.cancel();
            slideAnimatorSet.removeAllListeners();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        idle = true;
    }

    /**
     * These three subscribers reposition the container on the main thread when the video position,
     * the chat list size or the split PK view visibility changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoLocationChanged(LiveEvent.VideoLocationChanged event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveChatListSizeChanged(LiveEvent.LiveChatListSizeChanged event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkViewVisibilityChanged(LiveEvent.SplitPkViewVisibilityChanged event) {
        refresh();
    }

    /**
     * Holder stored as each item view's tag: layout is the animated banner frame, and textView is
     * the scrolling text inside it.
     */
    private static class ViewHolder {
        public TextView textView = null;
        public FrameLayout layout = null;
    }
}
