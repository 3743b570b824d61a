/*
 * Plays gift animations for a live room one at a time from a queue inherited from BaseAnimManager.
 * enqueueGift filters incoming gifts and splits them into single entries, and playItem and
 * showAnim hand each entry to playGift or runGift. runGift picks one of three players: a local
 * animation, a JSON-configured animation driven by AnimationPlayHelper, or a bitmap frame
 * animation through BigAnimFrame2. Every path returns to the queue through playNext, called
 * directly, from the player's onMainEnd callback, or after the bitmap fade-out. playNext clears
 * the container, marks the manager idle and schedules the next entry 500 ms later.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.animationplayer.AnimationLayout;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayHelper;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayer;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveFestivalAtmo;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.resource.AppResource;
import com.cydero.m95xiu.live2.util.GiftAnimUtil2;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftAnimManager2 extends BaseAnimManager {
    private BigAnimFrame2 bigAnimFrame;
    /**
     * Field initializers run after the superclass constructor, so this lookup uses the activity
     * value held at that point. It is null when the layout has no animation_layout view.
     */
    private AnimationLayout animationLayout = (AnimationLayout) activity.findViewById(R.id.animation_layout);
    private AnimationPlayHelper playHelper;
    private AnimationPlayer.AnimationLister animationListener;

    @Override
    protected void showAnim(Activity activity, Object obj, ViewGroup container) {
        runGift(activity, (GiftSendData) obj, container);
    }

    @Override
    protected void playItem(Object o) {
        playGift((GiftSendData) o);
    }

    /**
     * An entry may play only once its animation resources are ready, as decided by checkResources.
     */
    @Override
    public boolean canPlay(Object obj) {
        return checkResources((GiftSendData) obj);
    }

    public GiftAnimManager2(Activity activity, int guardBreachAnimTime, String tagFlagGiftA, ILiveAnimaListener animListener
            , AnimationPlayer.WebProgressListener webProgressListener) {
        super(activity, guardBreachAnimTime, tagFlagGiftA, animListener);
        // If the layout is missing or its player cannot be attached, a toast is shown and
        // playHelper and animationListener stay null.
        if (animationLayout == null || !animationLayout.attachPlayer()) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            return;
        }
        animationLayout.getAnimationPlayer().setWebProgressListener(webProgressListener);

        playHelper = new AnimationPlayHelper();
        // Shared by every local and JSON animation played through playHelper.
        animationListener = new AnimationPlayer.AnimationListerAdapter() {
            @Override
            public void onMainEnd(final int giftId) {
                // hide festival
                LiveFestivalAtmo.postFestival(giftId, false);
                // After the main animation ends, waits 300 ms before marking idle and playing the
                // next entry; with no handler the queue is not advanced from here.
                if (handler == null) return;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idle = true;
                        playNext();
                    }
                }, 300);

            }

            @Override
            public void onDrawStart(int giftId) {
                // show festival
                LiveFestivalAtmo.postFestival(giftId, true);
                // The festival atmosphere is shown and the "gs_03" sound played as drawing begins;
                // onMainEnd hides the atmosphere again.
                GiftAnimUtil2.playGiftSound(giftId, "gs_03");
            }
        };
    }

    /**
     * @return true:通过;false:通过失败
     */
    public boolean checkResources(GiftSendData data) {
        // Special gift ids skip the check. Other gifts pass once gift tags are extracted;
        // otherwise a version check of the gift zip is started, zipListener is registered, and
        // false is returned.
        if (data != null && LiveGiftManager2.getInstance().isSpecialGiftId(data.giftId)) {
            return true;
        }
        if(LiveFileManager2.getInstance().isGiftTagExtracted()){
            return true;
        }
        LiveGiftManager2.getInstance().getZipManager().checkVersionComplete();
        LiveGiftManager2.getInstance().getZipManager().setAdapter(zipListener);
        return false;
    }

    public void enqueueGift(final GiftSendData data) {
        // Gifts unknown to LiveGiftManager2, and all gifts on low-end devices, are ignored unless
        // they are guard entries. Guard entries are queued when gift animations are enabled, and
        // they wake the handler whenever it is idle, even if the queue was not empty.
        if(LiveGiftManager2.getInstance().getGift(data.giftId) == null || Properties.isLowEndDevice()){
            if(data.guard){
                if(queue != null) {
                    if (AppUser.getInstance().getSettings().isGiftAnimOn()) {
                        queue.offer(data);
                        if (handler != null && idle) {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
            }
            return;
        }
        if (queue != null) {
            if (AppUser.getInstance().getSettings().isGiftAnimOn()) {
                // as the other players do: only entries reaching an empty queue wake the handler, so two
                // gifts queued before it runs are not both started at once
                boolean wake = queue.isEmpty();
                if (data.isGift) {
                    // split into single gifts, one animation each
                    for(int i = 0; i < data.giftCount; i++){
                        GiftSendData sendData = new GiftSendData();
                        sendData.giftCount = 1;
                        sendData.giftId=data.giftId;
                        sendData.receiverAvatar=data.receiverAvatar;
                        sendData.senderAvatar=data.senderAvatar;
                        sendData.senderUid=data.senderUid;
                        sendData.senderName=data.senderName;
                        sendData.isGift=data.isGift;
                        sendData.sendType=data.sendType;
                        sendData.receiverName=data.receiverName;
                        sendData.silent=data.silent;
                        queue.offer(sendData);
                    }
                } else {
                    // Non-gift entries go in whole, keeping their count.
                    queue.offer(data);
                }

                if (handler != null && idle && wake) {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    protected void playGift(GiftSendData data) {
        // Invalid input is skipped by moving straight to the next entry rather than stopping the
        // queue.
        if (activity == null || container == null || data == null) {
            playNext();
            return;
        }
        if (activity instanceof LiveActivity && !((LiveActivity) activity).isKeyboardShowing()) {
            container.setVisibility(View.VISIBLE);
        }
        // Stops sounds still playing from the previous gift.
        AppResource.getInstance().stopAllSounds();
        runGift(activity, data, container);
    }

    protected void runGift(Activity activity, GiftSendData data, ViewGroup container) {
        // Guard entries always use the local animation. Other entries use it only when they are
        // not gifts; gifts use the JSON animation if its config file exists, and bitmap frames
        // otherwise.
        if (data.guard) {
            try {

                // The context check reads the field while the parameter is passed on; a context
                // that is not a LiveActivity jumps straight to the catch block.
                if (!(this.activity instanceof LiveActivity))
                    throw new Exception("illegal context when running gift animation");
                playLocalAnim(activity, data);

            } catch (Exception e) {
                // Any failure is logged and reported, then playNext keeps the queue moving.
                XiuLog.error("Exception", "runSendOrOtherSendGitf()-->" + e.getMessage());
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
                playNext();
            }
        } else {
            try {

                if (!(this.activity instanceof LiveActivity))
                    throw new Exception("illegal context when running gift animation");
                if (!data.isGift) {
                    playLocalAnim(activity, data);
                } else {
                    if (hasLocalAnimFile(data))
                        playNetAnim(activity, data);
                    else
                        loadBigAnim(activity, data, container);
                }
            } catch (Exception e) {
                XiuLog.error("Exception", "runSendOrOtherSendGitf()-->" + e.getMessage());
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
                playNext();
            }
        }
    }

    private boolean hasLocalAnimFile(GiftSendData data) {
        GiftBean bean = LiveGiftManager2.getInstance().getGift(data.giftId);
        // Special gifts use the custom JSON path; others use giftsDir + id + separator + id +
        // ".json". For example, giftId 1024 gives giftsDir followed by "1024/1024.json".
        String configPath = LiveGiftManager2.getInstance().isSpecialGift(bean)
                ? LiveFileManager2.getInstance().getCustomGiftJsonPath(bean.getGiftIdInt())
                : LiveGiftManager2.giftsDir.concat(String.valueOf(data.giftId)).concat(File.separator)
                .concat(String.valueOf(data.giftId)).concat(".json");
        return FileUtils.isFileExists(configPath);
    }

    private void playLocalAnim(Activity activity,  GiftSendData data) {
        AnimationPlayHelper.AnimationItem animationItem = new AnimationPlayHelper.AnimationItem();
        animationItem.giftId = data.giftId;
        animationItem.userNickname = data.senderName;
        animationItem.userName = data.senderAvatar;
        animationItem.anchorNickname = data.receiverName;
        animationItem.anchorName = data.receiverAvatar;
        animationItem.knight = data.guard;
        animationItem.fromFile = LiveGiftManager2.getInstance().isSpecialGiftId(data.giftId);
        // Names are limited to 6 characters here and to 11 in playNetAnim. Here the count is
        // passed as a string name to playByName, while playNetAnim passes it as a number to
        // playById.
        animationItem.maxNameLength = 6;
        playHelper.playByName(String.valueOf(data.giftCount), activity, animationItem, animationListener);
    }

    private void playNetAnim(Activity activity, GiftSendData data) {
        AnimationPlayHelper.AnimationItem animationItem = new AnimationPlayHelper.AnimationItem();
        animationItem.giftId = data.giftId;
        animationItem.userNickname = data.senderName;
        animationItem.userName = data.senderAvatar;
        animationItem.anchorNickname = data.receiverName;
        animationItem.anchorName = data.receiverAvatar;
        animationItem.knight = data.guard;
        animationItem.fromFile = LiveGiftManager2.getInstance().isSpecialGiftId(data.giftId);
        animationItem.maxNameLength = 11;
        playHelper.playById(data.giftCount, activity, animationItem, animationListener);
    }

    private void loadBigAnim(Activity activity, GiftSendData data, ViewGroup container) {
        // Unlike the other paths, this one signals onAnimationStart itself and plays the "gs_02"
        // sound unless the entry is silent.
        if (animListener != null) animListener.onAnimationStart();
        final int giftId = data.giftId;
        if (!data.silent) GiftAnimUtil2.playGiftSound(giftId, "gs_02");
        LiveGiftManager2.getInstance().loadGiftBitmaps(giftId, new LiveGiftManager2.OnGetBitmapListener() {
            @Override
            public void onBitmapsLoaded(final List<Bitmap> bitmaps) {
                if (handler != null) {
                    // The frame animation is built and started on the handler, so with no handler
                    // it never starts.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bigAnimFrame = new BigAnimFrame2(activity, container, data, bitmaps, new BigAnimListener() {
                                @Override
                                public void onAnimFinished(final ImageView view) {
                                    if (handler != null) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (view == null) {
                                                    return;
                                                }
                                                // On finish, the frame view fades from fully opaque
                                                // to transparent over 500 ms before the container is
                                                // cleared and the next entry played.
                                                view.setAlpha(1.0f);
                                                view.animate().alpha(0f)
                                                        .setDuration(500)
                                                        .setListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);
                                                                if (container != null) container.removeAllViews();
                                                                playNext();
                                                            }
                                                        });
                                            }
                                        });
                                    }
                                }
                            });
                            bigAnimFrame.startAnim();
                        }
                    });
                }
            }
        });
    }

    public interface BigAnimListener {
        void onAnimFinished(ImageView view);
    }

    @Override
    protected void playNext() {
        if (container != null) container.removeAllViews();
        idle = true;
        // onAnimationEnd is reported only when nothing is left queued.
        if (animListener != null && (queue == null || queue.isEmpty())) {
            animListener.onAnimationEnd();
        }
        // The 500 ms delay leaves a gap between consecutive animations.
        if (handler != null) handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void clear() {
        // The player's animation is stopped before the base clear runs.
        if (animationLayout != null && animationLayout.getAnimationPlayer() != null) {
            animationLayout.stopAnimation();
        }
        super.clear();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void release() {
        super.release();
        if (animationLayout != null) {
            animationLayout.release();
        }
        animationListener = null;
        if (bigAnimFrame != null) bigAnimFrame.stopAnim();
        if (playHelper != null) {
            playHelper.release();
        }
    }

    public boolean hasPendingGifts() {
        return getQueue() != null && !getQueue().isEmpty();
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Delivered on the main thread; on an anchor change it stops the player's animation and
        // runs the base clear.
        clear();
    }

    public boolean isPlaying() {
        // False when the layout or its player is missing; otherwise the result of the player's
        // hideProgressBar().
        return animationLayout != null &&
                animationLayout.getAnimationPlayer() != null &&
                animationLayout.getAnimationPlayer().hideProgressBar();
    }
}
