/*
 * Plays a looping Lottie festival animation for lucky gifts, one gift id at a time in queue order.
 * postFestival posts a LiveEvent.Festival on the EventBus, and onEventFestival keeps a per-gift
 * count in an insertion-ordered queue and then calls playNextFestival, which loads the head's JSON
 * from disk asynchronously and plays it. Each loop repeat checks the head's count, and once it is
 * no longer positive, reset drops the head, hides the view and moves on to the next entry. The
 * isConstructive flag and the animating check keep at most one load or playback going, and the
 * animation view is inflated from its ViewStub on first use.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.welraro.android.sdk.LinkedHashMapQueue;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.io.File;
import java.io.FileInputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节日气氛
 * <p>
 * 以队列形式，播动画
 */

public class LiveFestivalAtmo<T extends ViewDataBinding> extends LiveBaseFeature<T> {

    private static final String TAG = LiveFestivalAtmo.class.getSimpleName();

    private LiveActivity mActivity;

    //和礼物相关的消息播放队里
    private LinkedHashMapQueue<Integer, Integer> mFestivalQueueList;

    /**
     * The stub is looked up once in initViews. laFestival stays null until prepareViews inflates
     * the stub, and after that the non-null laFestival keeps the stub from being inflated a second
     * time.
     */
    private ViewStub vs_festival;
    private LottieAnimationView laFestival;

    //动画是否正在加载中
    private boolean isConstructive;
    public LiveFestivalAtmo(LiveActivity activity, T dataBinding, View mainLayout) {
        super(activity, dataBinding, mainLayout);
        this.mActivity = activity;

        initViews(dataBinding);
    }

    @Override
    protected void initViews(T dataBinding) {
        // If the layout has no such id this stays null, prepareViews then returns false, and every
        // festival event is dropped.
        vs_festival =  dataBinding.getRoot().findViewById(R.id.vs_festival);
    }

    /**
     * 准备收到Bean后要使用的对象
     */
    private boolean prepareViews() {
        // Returns false only when there is no stub. Otherwise it inflates the view once and
        // creates the queue once, so repeated calls from each event do little work.
        if (vs_festival == null) {
            return false;
        }

        if (laFestival == null) {
            laFestival = (LottieAnimationView) vs_festival.inflate();
            // The inflated view also becomes mParent, the view that setVisibleAnim and
            // onEventLiveLayoutStatus show and hide.
            mParent = laFestival;
            // Looping is what drives the queue: the animation never ends by itself, and each
            // repeat calls isQueueFinished, which resets and advances once the head's count is no
            // longer positive.
            laFestival.loop(true);
            laFestival.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    isQueueFinished();
                }
            });

            laFestival.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Logs the whole-number percentage on each frame, e.g. a fraction of 0.456 is
                    // logged as 45%.
                    XiuLog.info("json_anim", " 动画进度" + (int) (animation.getAnimatedFraction() * 100) + "%");
                }
            });
        }

        if (mFestivalQueueList == null) {
            mFestivalQueueList = new LinkedHashMapQueue<>();
        }

        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFestival(LiveEvent.Festival festival) {
        // Only lucky gifts take part; any other id returns before the views are touched.
        if (festival == null || !LiveGiftManager2.getInstance().isLuckGift(festival.festivalId)) {
            return;
        }
        int giftId = festival.festivalId;

        if (!prepareViews()){
            return;
        }

        if (mFestivalQueueList == null || laFestival == null) {
            return;
        }

        // Each gift id keeps a running count: a start adds one and an end takes one away. The
        // entry is dropped at zero or below, e.g. two starts and one end leave 1, except the head,
        // which is kept at 0 until reset polls it. An end for an id that is not queued is ignored.
        if (mFestivalQueueList.containsKey(giftId)) {
            int count;
            if (festival.festivalActive) {
                count = mFestivalQueueList.get(giftId) + 1;
            } else {
                count = mFestivalQueueList.get(giftId) - 1;
            }
            if (count <= 0 && !Integer.valueOf(giftId).equals(mFestivalQueueList.peekFirstKey())) {
                mFestivalQueueList.remove(giftId);
            } else {
                mFestivalQueueList.put(giftId, Math.max(count, 0));
            }
        } else {
            if (festival.festivalActive) {
                mFestivalQueueList.put(giftId, 1);
            }
        }

        // Called after every event, but it returns early while a composition is loading or the
        // view is animating. In those cases the load callback or the repeat listener picks up the
        // changed count.
        playNextFestival();
    }

    private void playNextFestival() {
        // isConstructive stays true while LottieCompositionFactory loads asynchronously, so an
        // event that arrives during the load does not start a second load.
        if (isConstructive) {
            return;
        }

        if (laFestival == null || laFestival.isAnimating()) {
            return;
        }

        if (mFestivalQueueList == null || mFestivalQueueList.isEmpty()) {
            return;
        }

        // A null value at the head means the key has no count; reset drops it and tries the next
        // entry.
        Integer lastGiftCount = mFestivalQueueList.getFirstValue();
        if (lastGiftCount == null) {
            reset();
            return;
        }
        // When the head's count is 0, e.g. a gift that ended before it could play, isQueueFinished
        // itself resets and polls it, so the chain moves past such entries.
        if (isQueueFinished()) {
            return;
        }

        // The head key is read again here because isQueueFinished may have polled entries; a gift
        // the manager does not know is dropped.
        GiftBean festivalBean = LiveGiftManager2.getInstance().getGift(mFestivalQueueList.peekFirstKey());

        if (festivalBean == null) {
            reset();
            return;
        }

        final File jsonFile = LiveFileManager2.getInstance().getFestivalJsonFile(festivalBean.getGiftIdInt());
        final File dirFile = LiveFileManager2.getInstance().getFestivalFolder(festivalBean.getGiftIdInt());
        // Both the JSON and its image folder must already be on disk; if either is missing the
        // gift is dropped from the queue rather than waited for.
        if (!jsonFile.exists() || !dirFile.exists()) {
            reset();
            return;
        }

        isConstructive = true;
        try {
            FileInputStream stream = new FileInputStream(jsonFile);

            // Lottie caches compositions by this key, "festival" plus the gift id, so repeated
            // plays of the same gift can reuse the parsed result.
            LottieCompositionFactory.fromJsonInputStream(stream, "festival" + festivalBean.getGiftIdInt()).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // The flag is cleared first so that later playNextFestival calls, including
                    // the one inside reset, are not blocked.
                    isConstructive = false;
                    if (composition == null) {
                        reset();
                        return;
                    }

                    // The head may have been ended while the JSON was loading, and in that case it
                    // is dropped here instead of being shown.
                    if (isQueueFinished()) {
                        return;
                    }

                    if (laFestival != null) {
                        laFestival.setComposition(composition);
                        // Image assets are read by their file name from the gift's folder; a
                        // decode failure gives null for that asset only.
                        laFestival.setImageAssetDelegate(new ImageAssetDelegate() {
                            @Override
                            public Bitmap fetchBitmap(LottieImageAsset asset) {
                                try {
                                    String path = dirFile.getAbsolutePath();
                                    String fileName = asset.getFileName();

                                    return BitmapFactory.decodeFile(path.concat(File.separator).concat(fileName));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return null;
                                }

                            }
                        });
                        laFestival.setVisibility(View.VISIBLE);
                        laFestival.enableMergePathsForKitKatAndAbove(true);
                        laFestival.playAnimation();
                    }

                }
            }).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    // A failed load drops the head and moves on, the same as a missing file.
                    reset();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        }
    }

    /**
     * 检查节日气氛动画是否播完
     */
    private boolean isQueueFinished() {
        // The head counts as finished when there is none, when its count is null, or when its
        // count is 0 or less. A finished head also triggers reset, so callers must not reset
        // again.
        boolean isFinished = true;

        if (mFestivalQueueList != null && mFestivalQueueList.getFirstValue() != null && mFestivalQueueList.getFirstValue() > 0) {
            isFinished = false;
        }

        if (isFinished) {
            reset();
        }

        return isFinished;
    }

    /**
     * Drops the head entry, clears the loading flag, stops and hides the view, then calls
     * playNextFestival. That recursion stops once an entry starts loading or the queue is empty.
     */
    private void reset() {
        if (mFestivalQueueList != null) {
            mFestivalQueueList.pollFirstKey();
        }
        isConstructive = false;

        if (laFestival != null) {
            laFestival.cancelAnimation();
            laFestival.setVisibility(View.GONE);
        }

        playNextFestival();
    }

    /***
     * 清除中间消息
     *  @param exceptFirst
     */
    public void clearQueue(boolean exceptFirst) {
        // With exceptFirst false this empties the whole queue and then resets, which hides and
        // stops the view; a true argument leaves everything as it is.
        if (!exceptFirst) {
            if (mFestivalQueueList != null) {
                mFestivalQueueList.clear();
            }
            reset();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Only events marked fromSwitch flush the queue and hide the view.
        if (event.fromSwitch) {
            clearQueue(false);
        }
    }


    @Override
    public void setVisibleAnim(int visibleAnim, int priority, Object tag, long delayMillis) {
        //已处于目标显示状态时不处理
        if (visibleAnim == 3 && !isOnShowing() || visibleAnim == 2 && isOnShowing()) {
            return;
        }

        // 2 shows and 3 hides. mParent is null until prepareViews has inflated the stub, so before
        // the first festival only the base call runs.
        super.setVisibleAnim(visibleAnim, priority, tag, delayMillis);

        if (mParent == null) {
            return;
        }

        mParent.clearAnimation();
        switch (visibleAnim) {
            case 2: //显示
                if (!AppUser.getInstance().getSettings().isGiftAnimOn()) {
                    //礼物开关没开启
                    return;
                }

                // The view is shown after 200 ms; the runnable reads mParent at the moment it
                // runs.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.VISIBLE);
                    }
                }, 200);
                break;
            case 3: //隐藏
                mParent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        switch (event.status) {
            // Statuses 1 and 2 hide the view with INVISIBLE. Any other status shows it again after
            // 200 ms, but only if the gift animation setting is on and an animation is playing.
            case 1:
            case 2:
                if (mParent != null) {
                    mParent.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (AppUser.getInstance().getSettings().isGiftAnimOn()) {
                    if (laFestival != null){
                        if (laFestival.isAnimating() && mParent != null){
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mParent.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        }
                    }
                }
                break;
        }
    }


    /***
     * 对外提供抛出节日气氛消息的方法
     */
    public static void postFestival(int giftId, boolean isStart) {
        // The event is posted only for a lucky gift while Properties.isEnabled() is true and the
        // gift animation setting is on, so onEventFestival sees no events at all while that
        // setting is off.
        if (LiveGiftManager2.getInstance().isLuckGift(giftId) && Properties.isEnabled()) {
            if (AppUser.getInstance().getSettings().isGiftAnimOn()) {
                EventBus.getDefault().post(new LiveEvent.Festival(giftId, isStart));
            }
        }
    }

}
