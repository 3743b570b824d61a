/*
 * Plays one sender's gift combo in a list row. A shared LinkedList of hit events is consumed one
 * at a time through a handler, and the channel reports show, hide and finish to its
 * OnComboListener. The expected order is create, bind to a ComboHolder, setListener and show;
 * flush and resume nudge the handler while it runs, and release tears it down. Each MSG_SHOW hands
 * the next queued hit to the subclass's animateGift. Once the queue is empty, hideAfter posts
 * MSG_HIDE or MSG_DELAY_HIDE, and either one ends in notifyFinish.
 */
package com.cydero.m95xiu.live2.combo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.animation.ViewHelper;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 用途：礼物连击通道
 */

public abstract class Channel implements Handler.Callback {

    /**
     * MSG_SHOW plays the next queued hit. MSG_HIDE and MSG_DELAY_HIDE both finish the channel, but
     * they are kept apart so hasScheduledWait and resume can tell the shortened wait from the
     * normal hide.
     */
    protected static final int MSG_SHOW             = 0x7B;
    protected static final int MSG_HIDE             = 0x7C;
    protected static final int MSG_DELAY_HIDE       = 0x7D;

    protected static final int TYPE_NORMAL = 1;
    protected static final int TYPE_COMPOSE= 2;
    /**
     * typeOf returns this only for a null gift, which makes create choose BlankChannel.
     */
    protected static final int TYPE_OTHERS = 3; // 空礼物

    protected Context context;
    /**
     * True from show until hideAfter runs; ComboChannel also clears it at the end of each hit
     * animation.
     */
    protected boolean animating;
    protected boolean blank;
    protected boolean resident;
    protected boolean exclusive;
    protected int giftType;

    /**
     * The same list object the caller passed in, not a copy: hits the caller appends later are
     * played, and release clears the caller's list too. It stays null when the given queue was
     * null or empty.
     */
    protected Queue<WSGiftBean> queue;
    /**
     * The first event of the queue, kept after it has been polled. It supplies the image, sender
     * and text bound into the row, and it carries the latest position.
     */
    protected WSGiftBean gift;

    protected ComboHolder holder;

    protected OnComboListener listener;

    /**
     * Set each time a normal MSG_HIDE is posted; resume measures the elapsed wait from it.
     */
    private long lastShowTime;
    protected XiuWeakHandler handler;

    {
        // Created for each instance with this channel as its callback, so messages reach
        // handleMessage; release sets it to null.
        handler = new XiuWeakHandler<>(this);
    }

    public Channel(Context context, LinkedList<WSGiftBean> queue){
        this.context = context;
        // An empty queue leaves both queue and gift null, so typeOf returns TYPE_OTHERS and the
        // channel is blank.
        if (ObjectUtils.isNotEmpty(queue)) {
            this.gift = queue.getFirst();
            this.queue = queue;
        }
        giftType = typeOf(gift);
        blank = giftType == TYPE_OTHERS;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_SHOW:
                if (queue != null && !queue.isEmpty()){
                    if (gift != null){
                        // Before playing, the anchor gift's position is set to the valid hit count
                        // of the newest queued event, so the row carries the latest total even
                        // while older hits animate.
                        gift.setPosition(((LinkedList<WSGiftBean>) queue).getLast().getValidHits());
                    }
                    // poll removes the head, so each hit is animated once. The subclass must then
                    // call dispatchNext or notifyFinish to keep the flow moving.
                    animateGift(queue.poll());
                } else {
                    // Once the queue is drained, the hide countdown starts with the show delay,
                    // for example 3000 ms for ComboChannel.
                    hideAfter(getShowDelay());
                }
                break;
            case MSG_HIDE:
                notifyFinish();
                break;
            case MSG_DELAY_HIDE:
                notifyFinish();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, as the
        // Handler.Callback contract defines.
        return false;
    }

    protected abstract long getShowDelay();

    protected abstract long getHideDelay();

    /**
     * 绑定ViewHolder
     *
     * @param holder
     */
    public void bind(ComboHolder holder){
        // The holder and the channel point at each other until detachHolder. The gift image starts
        // as the default drawable, and the URL is stored as the view tag before loading, which
        // lets the callback drop a bitmap that arrives after the row was rebound.
        this.holder = holder;
        this.holder.setChannel(this);
        if (this.holder != null && getGift() != null){
            final WSGiftBean gift = getGift();

            if (this.holder.iv_gift != null){
                final GiftBean needGift = LiveGiftManager2.getInstance().getGift(this.gift.getGiftId());
                this.holder.iv_gift.setImageResource(com.cydero.library.baselive.R.drawable.show_result_gift_default);
                if (null != needGift && !TextUtils.isEmpty(needGift.getImage())) {
                    this.holder.iv_gift.setTag(needGift.getImage());
                    ImageHelper.loadImage(context, needGift.getImage(), new ImageHelper.ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // 只在图片仍对应当前礼物时才设置，避免复用错位
                            if (loadedImage != null && Channel.this.holder != null && Channel.this.holder.iv_gift != null) {
                                Object tagger = Channel.this.holder.iv_gift.getTag();
                                if(null != tagger && tagger instanceof String){
                                    String tag = (String)tagger;
                                    if (!TextUtils.isEmpty(tag) && tag.equals(needGift.getImage())){
                                        Channel.this.holder.iv_gift.setImageBitmap(loadedImage);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            final WSChater chater = gift.getSender();
            if (chater != null){

                // Without a sender, the avatar falls back to the default user icon.
                ImageHelper.loadImage(context,chater.getAvatarUrl(),this.holder.iv_header,com.cydero.library.baselive.R.drawable.img_user_icon);
            } else {
                if (this.holder.iv_header != null) {
                    this.holder.iv_header.setImageResource(com.cydero.library.baselive.R.drawable.img_user_icon);
                }
            }
            this.holder.tv_whosendwhat.setText(Live2ComboNumUtil.buildGiftInfo(context, gift));

            // Kept hidden until the first hit animation starts; ComboChannel makes it visible in
            // onAnimationStart.
            this.holder.tv_hit_count.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the holder's back reference, so a reused holder no longer points at this channel.
     */
    private void detachHolder(){
        if (holder != null){
            holder.setChannel(null);
        }
        holder = null;
    }

    /**
     * 展示礼物
     */
    public void show(){
        // Marks the channel busy and tells the listener before the first MSG_SHOW is posted, so
        // onShow always comes before any animation.
        animating = true;
        if (listener != null)
            listener.onShow(this, holder);
        dispatchNext();
    }

    /**
     * 动画显示（连击）
     * @param gift
     */
    protected abstract void animateGift(WSGiftBean gift);

    /**
     * 礼物显示后，结束通道
     */
    protected void notifyFinish(){
        if (null != listener) {
            listener.onFinish(this, holder);
        }
    }

    /**
     * 延迟隐藏连击动画
     *
     * @param delay
     */
    protected void hideAfter(long delay){
        animating = false;
        if (listener != null)
            listener.onHide(this, holder);

        // Suppose the parent view is ready, reports that it cannot add a channel and already shows
        // something. The channel then waits only the shorter hide delay through MSG_DELAY_HIDE,
        // for example 960 ms instead of 3000 for ComboChannel, and posts no second wait if one is
        // already pending.
        if (handler != null){
            LiveComboView comboView = getComboView();
            if (isViewReady(comboView)) {
                int showCount = comboView.getDataSize();
                if (!comboView.canAddChannel() && showCount > 0){
                    if (!hasScheduledWait()) {
                        scheduleDefaultWait();
                    }
                    return;
                }
            }
            // Otherwise every pending message is dropped and a single MSG_HIDE is posted after the
            // given delay, with its start time saved for resume.
            lastShowTime = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(MSG_HIDE, delay);
        }
    }

    protected abstract boolean isViewReady(LiveComboView view);

    protected boolean hasScheduledWait(){
        return handler != null && handler.hasMessages(MSG_DELAY_HIDE);
    }

    protected void scheduleWait(long delay){
        // Clears every pending message, MSG_SHOW and MSG_HIDE included, so only this delayed hide
        // remains.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_DELAY_HIDE, delay);
    }

    protected void scheduleDefaultWait(){
        scheduleWait(getHideDelay());
    }

    public void setListener(OnComboListener listener) {
        this.listener = listener;
    }

    public int getGiftType() {
        return giftType;
    }

    public boolean isResident() {
        return resident;
    }

    public void setResident(boolean resident) {
        this.resident = resident;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isBlankType() {
        return giftType == TYPE_OTHERS;
    }

    public WSGiftBean getGift() {
        return gift;
    }

    public boolean isBlank() {
        return blank;
    }

    public void setBlank(boolean blank) {
        this.blank = blank;
    }

    protected void dispatchNext() {
        // After release the handler is null. hideAfter then only clears animating and calls
        // onHide, because its posting step is skipped.
        if (handler == null) {
            hideAfter(getShowDelay());
            return;
        }
        // Skips posting while a MSG_SHOW is already pending, so repeated calls still play one hit
        // per message.
        if (!handler.hasMessages(MSG_SHOW)) {
            handler.sendEmptyMessage(MSG_SHOW);
        }
    }

    public boolean isSameGift(WSGiftBean gift){
        // Gifts match only by a non-empty oid; a null gift or an empty oid never matches.
        return this.gift != null && gift != null && !TextUtils.isEmpty(this.gift.getOid()) && this.gift.getOid().equals(gift.getOid());
    }

    /**
     * Called after new hits are appended. It refreshes the position and, if the channel is
     * counting down to hide with no show pending, cancels the countdown and plays at once.
     */
    public void flush() {
        if (queue != null && !queue.isEmpty()){
            if (gift != null){
                gift.setPosition(((LinkedList<WSGiftBean>) queue).getLast().getValidHits());
            }
        }
        if (handler != null && !handler.hasMessages(MSG_SHOW)
                && (handler.hasMessages(MSG_HIDE) || handler.hasMessages(MSG_DELAY_HIDE))){
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_SHOW);
        }
    }

    public boolean resume(){
        LiveComboView view = getComboView();
        // Only a channel waiting on a normal MSG_HIDE while the view has no room is shortened.
        // With a hideDelay of 960 ms, 400 ms already elapsed leaves a 560 ms wait, and 1200 ms
        // elapsed gives 0. Returns true when it rescheduled.
        if (isViewReady(view) && !view.canAddChannel() && handler != null && !hasScheduledWait()
                && handler.hasMessages(MSG_HIDE)){
            long elapse = System.currentTimeMillis() - lastShowTime;
            long wait = elapse >= getHideDelay() ? 0 : (getHideDelay() - elapse);
            scheduleWait(wait);
            return true;
        }
        return false;
    }

    public int getQueueSize() {
        return queue != null ? queue.size() : 0;
    }

    public boolean hasQueued(){
        return getQueueSize() > 0;
    }

    /**
     * Returns null when no holder is bound or when the row is not inside a LiveComboView;
     * ComboChannel's isViewReady treats that as not ready.
     */
    public LiveComboView getComboView(){
        if (holder != null){
            ViewParent parent = holder.itemView.getParent();
            if (parent instanceof LiveComboView){
                return (LiveComboView) parent;
            }
        }
        return null;
    }

    /**
     * Removes itself from the caller's list, cancels all messages, clears the shared queue and
     * resets every view the holder collected, then unlinks the holder. Afterwards handler and
     * queue are null, so a later show only reaches hideAfter.
     */
    public void release(List<Channel> channels){
        if (channels != null){
            channels.remove(this);
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (queue != null){
            queue.clear();
            queue = null;
        }
        if (holder != null){
            for(View view : holder.getViews()){
                ViewHelper.reset(view);
            }
        }
        detachHolder();
    }

    public interface OnComboListener {

        void onShow(Channel channel, ComboHolder holder);

        void onFinish(Channel channel, ComboHolder holder);

        void onHide(Channel channel, ComboHolder holder);

    }

    /**
     * 获取礼物类型
     *
     * @param gift
     * @return 1-普通礼物； 2-合成礼物
     */
    public static int typeOf(WSGiftBean gift){
        // A null gift maps to 3 (TYPE_OTHERS), beyond the two values the doc lists. For a non-null
        // gift, a compose grade above 0 gives TYPE_COMPOSE and anything else gives TYPE_NORMAL.
        if (gift == null)
            return TYPE_OTHERS;
        return gift.getComposeGrade() > 0 ? TYPE_COMPOSE : TYPE_NORMAL;
    }

    /**
     * The type comes from the first queued event, and a null or empty queue gives BlankChannel.
     * typeOf returns only the three handled constants, so the switch always assigns a channel.
     */
    public static Channel create(Context context, LinkedList<WSGiftBean> queue){
        int type = TYPE_OTHERS;
        if (queue != null && queue.size() > 0){
            type = typeOf(queue.getFirst());
        } else {
            type = TYPE_OTHERS;
        }
        Channel channel = null;
        switch (type){
            case TYPE_NORMAL:
                channel = new ComboChannel(context, queue);
                break;
            case TYPE_COMPOSE:
                channel = new ComposeChannel(context, queue);
                break;
            case TYPE_OTHERS:
                channel = new BlankChannel(context, queue);
                break;
        }
        return channel;
    }

    /**
     * Same as create, but marks the channel resident; this class only stores the flag.
     */
    public static Channel createResident(Context context, LinkedList<WSGiftBean> queue){
        Channel channel = create(context, queue);
        if (channel != null){
            channel.setResident(true);
        }
        return channel;
    }
}
