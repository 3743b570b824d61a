/*
 * Routes live-room animation data to a set of sub-managers and controls them together.
 * addAnimation picks a sub-manager by the object's type, creating it on first use with its layout
 * container, and drops the object when animations are disabled. pause, resume, stop and clear call
 * through to whichever sub-managers already exist. Gifts take a longer path: the first gift
 * creates the gift manager, and gifts are buffered in giftQueue until its web page reports full
 * progress or the manager is already playing; the buffer is then drained on the handler. Special
 * gifts go through LiveGiftManager2.sendGift and are queued only after their zip finishes
 * successfully.
 */
package com.cydero.m95xiu.live2.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.webkit.WebView;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.AdvancedUser;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayer;
import com.cydero.m95xiu.live2.bean.BigGiftBean;
import com.cydero.m95xiu.live2.bean.CollectionAnimaBean;
import com.cydero.m95xiu.live2.data.CarSendData;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.MedalSendData;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSSeatBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.anim.AdvancedUserAnimManager2;
import com.cydero.m95xiu.live2.manager.anim.BigGiftAnimManager2;
import com.cydero.m95xiu.live2.manager.anim.ChairAnimManager2;
import com.cydero.m95xiu.live2.manager.anim.FamilyCollectionManager2;
import com.cydero.m95xiu.live2.manager.anim.GiftAnimManager2;
import com.cydero.m95xiu.live2.resource.AppResource;
import com.cydero.m95xiu.live2.widget.LiveSlidePlayer2;

import java.util.LinkedList;
import java.util.Queue;

public class LiveAnimManager2 implements ILiveAnimaListener {
    private Activity activity;
    private boolean queueFlushed = false;//缓存的礼物队列是否已开始播放
    /**
     * Created together with the gift manager and null before the first gift. It only buffers gifts
     * until queueFlushed is set, and queueFlushed is never set back to false in this class.
     */
    protected Queue<GiftSendData> giftQueue;

    private ChairAnimManager2 chairAnimManager;
    private GiftAnimManager2 giftAnimManager;
    private FamilyCollectionManager2 familyCollectionManager;
    private AdvancedUserAnimManager2 advancedUserAnimManager;
    private BigGiftAnimManager2 bigGiftAnimManager;
    private LiveSlidePlayer2 slidePlayer;
    /**
     * Created with the first gift and set to null by stopAnimations, which also drops any pending
     * flush. The progress listener does nothing once the handler is null.
     */
    private XiuWeakHandler handler;
    /**
     * Read by addAnimation to drop new data. clearAnimations sets it to false and enableAnimations
     * sets it to true; the constructor and resumeAnimations copy the gift animation setting into
     * it.
     */
    public boolean animEnabled = true;

    public LiveAnimManager2(Activity activity) {
        this.activity = activity;
        //初始化动画开关
        animEnabled = AppUser.getInstance().getSettings().isGiftAnimOn();
    }
    //暂停动画
    public void pauseAnimations() {
        // Only the sub-managers created so far are paused.
        if (chairAnimManager != null) {
            chairAnimManager.pause();
        }
        if (giftAnimManager != null) {
            giftAnimManager.pause();
        }
        if (familyCollectionManager != null) {
            familyCollectionManager.pause();
        }
        if (advancedUserAnimManager != null) {
            advancedUserAnimManager.pause();
        }
        if (bigGiftAnimManager != null) {
            bigGiftAnimManager.pause();
        }
        if (slidePlayer != null) {
            slidePlayer.pause();
        }
    }
    //恢复显示动画
    public void resumeAnimations() {
        XiuLog.info("yxh", new Object[]{"resume animation"});
        if (chairAnimManager != null) {
            chairAnimManager.resume();
        }
        if (giftAnimManager != null) {
            giftAnimManager.resume();
        }
        if (familyCollectionManager != null) {
            familyCollectionManager.resume();
        }
        if (advancedUserAnimManager != null) {
            advancedUserAnimManager.resume();
        }
        if (bigGiftAnimManager != null) {
            bigGiftAnimManager.resume();
        }
        if (slidePlayer != null) {
            slidePlayer.resume();
        }
        // Unlike enableAnimations, resume restores the stored setting instead of forcing
        // animations on, so a user who turned gift animations off stays off.
        animEnabled = AppUser.getInstance().getSettings().isGiftAnimOn();
    }

    //启用动画播放
    public void enableAnimations() {
        if (chairAnimManager != null) {
            chairAnimManager.resume();
        }
        if (giftAnimManager != null) {
            giftAnimManager.resume();
        }
        if (familyCollectionManager != null) {
            familyCollectionManager.resume();
        }
        if (advancedUserAnimManager != null) {
            advancedUserAnimManager.resume();
        }
        if (bigGiftAnimManager != null) {
            bigGiftAnimManager.resume();
        }
        if (slidePlayer != null) {
            slidePlayer.resume();
        }
        // Both the gift and the advanced-user switches are written as 1 in the user settings.
        AppUser.getInstance().getSettings().setSet_gift_anim_switch(1);
        AppUser.getInstance().getSettings().setSet_advanced_user_switch(1);
        animEnabled = true;
    }
    //停止动画播放
    public void stopAnimations() {
        // Sub-managers are released rather than cleared. removeCallbacksAndMessages(null) drops
        // every pending post, including a queued gift flush.
        cancelVibration();
        if (chairAnimManager != null) {
            chairAnimManager.release();
        }
        if (giftAnimManager != null) {
            giftAnimManager.release();
        }
        if (familyCollectionManager != null) {
            familyCollectionManager.release();
        }
        if (advancedUserAnimManager != null) {
            advancedUserAnimManager.release();
        }
        if (bigGiftAnimManager != null) {
            bigGiftAnimManager.release();
        }
        if (slidePlayer != null) {
            slidePlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Besides emptying every sub-manager, this stops sounds, writes 0 to both settings switches
     * and sets animEnabled to false. Later data is then dropped until enableAnimations runs or
     * resume reads an enabled setting.
     */
    public  void clearAnimations() {
        XiuLog.info("yxh", new Object[]{"clear current anim"});
        cancelVibration();
        AppResource.getInstance().stopAllSounds();
        if (chairAnimManager != null) {
            chairAnimManager.clear();
        }
        if (giftAnimManager != null) {
            giftAnimManager.clear();
        }
        if (familyCollectionManager != null) {
            familyCollectionManager.clear();
        }
        if (advancedUserAnimManager != null) {
            advancedUserAnimManager.clear();
        }
        if (bigGiftAnimManager != null) {
            bigGiftAnimManager.clear();
        }
        if (slidePlayer != null) {
            slidePlayer.clear();
        }
        AppUser.getInstance().getSettings().setSet_gift_anim_switch(0);
        AppUser.getInstance().getSettings().setSet_advanced_user_switch(0);
        animEnabled = false;
    }

    public void addAnimation(Object obj) {
        XiuLog.info("yxh", new Object[]{"add animation " + animEnabled});
        // Null input is ignored; every non-null object is logged before the enabled check.
        if (obj != null) {
            XiuLog.info("bqt", new Object[]{"++++++" + obj.toString()});

            //动画为停止状态不处理动画数据加入
            if (!animEnabled) {
                return;
            }

            //高级用户要进场动画
            if (obj instanceof AdvancedUser) {
                // Advanced-user entries are dropped while CarAessetManager2.isDownloading is true.
                if (CarAessetManager2.isDownloading == false) {
                    if (advancedUserAnimManager == null) {
                        advancedUserAnimManager = new AdvancedUserAnimManager2(activity, R.id.fl_height_level_anim, "高级用户进场", this);
                    }
                    advancedUserAnimManager.enqueue((AdvancedUser) obj);
                } else {
                    return;
                }
            } else if (obj instanceof GiftSendData) {
                if (giftAnimManager == null) {
                    giftAnimManager = new GiftAnimManager2(activity, R.id.animation_layout, "礼物", this, new AnimationPlayer.WebProgressListener(){
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // The flush runs only once, and only when the page has reached 100,
                            // the handler exists, the buffer is non-empty, and the buffer has not
                            // already been flushed.
                            if (newProgress == 100 && handler != null && giftQueue != null && giftQueue.size() > 0 && !queueFlushed) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Set before draining so that gifts added after this point
                                        // skip the buffer and play directly.
                                        queueFlushed = true;
                                        // Drains every buffered gift in arrival order.
                                        while (!giftQueue.isEmpty()) {
                                            playGiftWithZip(giftQueue.poll());
                                        }
                                    }
                                });
                            }
                        }
                    });

                    // These are assigned after the manager is built, so any progress event before
                    // then fails the listener's null checks and is ignored.
                    handler = new XiuWeakHandler();
                    giftQueue = new LinkedList<>();
                    giftQueue.offer((GiftSendData) obj);
                    // If the manager already reports that it is playing, the flush is posted now
                    // instead of waiting for a progress event.
                    if (giftAnimManager.isPlaying()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                queueFlushed = true;
                                while (!giftQueue.isEmpty()) {
                                    playGiftWithZip(giftQueue.poll());
                                }
                            }
                        });
                    }
                } else if (!queueFlushed) {
                    //动画页面未加载完成前先缓存
                    giftQueue.offer((GiftSendData) obj);
                } else {
                    // After the flush, gifts bypass the queue.
                    playGiftWithZip((GiftSendData) obj);
                }
            } else if (obj instanceof BigGiftBean) {
                if (bigGiftAnimManager == null) {
                    bigGiftAnimManager = new BigGiftAnimManager2(activity, R.id.fl_big_gift_anim_parent, "大礼物动画", this);
                }
                bigGiftAnimManager.enqueueGift((BigGiftBean) obj);
            } else if (obj instanceof CarSendData) {
                //不处理
            } else if (obj instanceof WSSeatBean) {
                XiuLog.info("bqt", new Object[]{"++++++抢座---"});
                if (chairAnimManager == null) {
                    // Seat grabs go to a chair manager created on first use.
                    chairAnimManager = new ChairAnimManager2(activity, R.id.fl_chair_anim_parent, "抢座", this);
                }
                chairAnimManager.enqueueSeat((WSSeatBean) obj);
            } else if (obj instanceof MedalSendData || (obj instanceof String && obj.equals("free"))) {
                //不处理
            } else if (obj instanceof CollectionAnimaBean) {
                if (familyCollectionManager == null) {
                    familyCollectionManager = new FamilyCollectionManager2(activity, R.id.fl_collection_parent, "帮会集结成功动画", this);
                }
                familyCollectionManager.enqueue((CollectionAnimaBean) obj);
            } else if(obj instanceof WSBaseBroatcastBean){
                if (slidePlayer == null) {
                    slidePlayer = new LiveSlidePlayer2(activity, R.id.fl_slideParent, "提示对话框", this);
                }
                slidePlayer.addBroadcast((WSBaseBroatcastBean) obj);
            }
        }
    }

    /**
     * Looks up the gift by id. Special gifts need their custom zip first, so they go through
     * sendGift and are queued with the send data carried by the returned bean, but only when
     * onFinished reports success. Other gifts are queued directly. For example, a special gift
     * whose unzip fails is never shown.
     */
    private void playGiftWithZip(final GiftSendData giftObj) {
        GiftBean giftBean = LiveGiftManager2.getInstance().getGift(giftObj.giftId);
        if (LiveGiftManager2.getInstance().isSpecialGift(giftBean)) {
            LiveGiftManager2.getInstance().sendGift(giftBean, giftObj, new ZipFilesManager.OnZipFileAdapter<CustomZipManager.VoBean>() {
                @Override
                public void onFinished(boolean success, ZipBean result, CustomZipManager.VoBean callb) {
                    super.onFinished(success, result, callb);
                    if (success && (callb != null) && giftAnimManager != null) {
                        giftAnimManager.enqueueGift(callb.getSendData());
                    }
                }
            });
        } else {
            if (giftAnimManager != null) {
                giftAnimManager.enqueueGift(giftObj);
            }
        }
    }

    private void cancelVibration() {
        try {
            // Any failure in getting or cancelling the vibrator is caught and printed.
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the chair queue or the advanced-user queue still holds items, or when the
     * gift manager reports no pending gifts.
     */
    @Override
    public void onAnimationEnd() {
        if (chairAnimManager != null && chairAnimManager.getQueue() != null && !chairAnimManager.getQueue().isEmpty()) {
            return;
        }

        if (giftAnimManager != null && !giftAnimManager.hasPendingGifts()) {
            return;
        }

        if (advancedUserAnimManager != null && advancedUserAnimManager.getQueue() != null && !advancedUserAnimManager.getQueue().isEmpty()) {
            return;
        }

        if (bigGiftAnimManager != null && bigGiftAnimManager.getQueue() != null) {
            bigGiftAnimManager.getQueue().isEmpty();
        }
    }

    public void setSlideEnabled(boolean enabled) {
        // Ignored until the first broadcast has created the slide player.
        if (slidePlayer != null) {
            slidePlayer.setPlayerEnabled(enabled);
        }
    }
    @Override
    public void onAnimationStart() {
    }
}
