/*
 * Plays big-gift effects one at a time from the shared queue, in one of two modes picked by
 * Properties.isEnabled(). In Lottie mode, onAnimStart prepares a header LottieAnimationView, and
 * loadAndPlayGift loads a JSON composition from LiveGiftManager2.bigGiftDir and draws its text
 * assets at run time. In the other mode, a view layout runs a fixed chain: slide-in, sweep, fire
 * scale and fade, an optional marquee hold, then slide-out. Every path ends in playNext. That
 * method sets the shared idle flag, empties the container and sends handler message 2 after 500
 * ms, the same message enqueueGift sends to start playback when idle. The idle flag is what every
 * delayed callback checks before it moves the chain on.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.MyAnimatorUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayHelper;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.BigGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.widget.ScrollTextView;
import com.cydero.m95xiu.live2.widget.StartSweepView;
import com.cydero.m95xiu.live2.zstudio.view.abs.ILiveStudioRoom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

/**
 * 大礼物动画播放
 */
public class BigGiftAnimManager2 extends BaseAnimManager<BigGiftBean> {

    /**
     * 圆形火焰
     */
    private ImageView fireImage;

    /**
     * 礼物图片
     */
    private ImageView giftImage;

    /**
     * 光芒层
     */
    private StartSweepView sweepView;

    /**
     * 跑马灯TextView
     */
    private ScrollTextView marqueeTextView;

    /**
     * activity的弱引用
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(activity);

    /**
     * Built in initLottieHeader; it is attached only once a composition is ready and is removed
     * again when the Lottie animation ends.
     */
    private View.OnClickListener lottieClickListener;
    /**
     * 大礼物布局
     */
    private RelativeLayout rootLayout;

    /**
     * 滑入动画
     */
    private ObjectAnimator slideInAnimator;

    /**
     * 缩放动画
     */
    private ObjectAnimator scaleAnimator;

    /**
     * 淡出动画
     */
    private ObjectAnimator fadeAnimator;

    /**
     * 滑出动画
     */
    private ObjectAnimator slideOutAnimator;

    /**
     * Lottie 大礼物动画效果
     */
    private LottieAnimationView lottieView;

    /**
     * 当前播放的大礼物Bean，点击 Lottie 动画时使用
     */
    private BigGiftBean currentGift;

    /**
     * 点击 Lottie 动画时使用
     */
    private int targetId;

    /**
     * 点击 Lottie 动画时使用
     */
    private String targetName;

    /**
     * Adds no setup of its own; the Lottie header is built later, in onAnimStart.
     */
    public BigGiftAnimManager2(Activity activity, int containerId, String tag, ILiveAnimaListener animaListener) {
        super(activity, containerId, tag, animaListener);
    }

    @Override
    protected void onAnimStart() {
        // Only Lottie mode needs the header view; the other mode inflates its views for each gift
        // in bindGiftInfo.
        if (Properties.isEnabled()) {
            initLottieHeader();
        }
    }

    private void initLottieHeader() {
        // A ViewStub leaves the hierarchy once inflated, so later calls find null and skip
        // inflate, while the inflated view is still found by its own id below.
        ViewStub vsLottieHeader = activity.findViewById(R.id.vs_lottie_header);
        if (vsLottieHeader != null) {
            vsLottieHeader.inflate();
        }
        lottieView = activity.findViewById(R.id.lottie_animation_view_header);
        lottieClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click target must be a LiveActivity, because targetId, targetName and
                // currentGift are passed to a dialog that takes one.
                if (activity == null) {
                    return;
                }
                if (activity instanceof ILiveStudioRoom) {
                    // Inside a studio room a click on the effect does nothing.
                    if (LiveAppUtil.isStudioRoom(activity)) {
                        return;
                    }
                }
                // targetId holds the bean's count and targetName the sender name; loadAndPlayGift
                // set both just before the composition started.
                LiveAppUtil.showToAnchorRoomDialogWithGift((LiveActivity) activity, targetId, targetName,currentGift);
            }
        };
        // Each finished Lottie play hides the view, drops the click handler and advances the
        // queue; the start, cancel and repeat callbacks do nothing.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (lottieView != null) {
                    lottieView.setVisibility(View.INVISIBLE);
                    lottieView.setOnClickListener(null);
                    playNext();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // With a top offset the header gets a top margin of ScreenUtils.dp2px(18);
        // onEventAnchorChanged keeps this margin in step later.
        if (activity instanceof LiveActivity) {
            // The header's params are changed in place; onEventAnchorChanged is the method that
            // later reapplies them with setLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lottieView.getLayoutParams();
            if (((LiveActivity) activity).vm().isTopOffsetEnabled()) {
                layoutParams.setMargins(layoutParams.leftMargin, ScreenUtils.dp2px(18), layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
    }

    /**
     * Inflates with attachToRoot true into the shared container, so each gift gets a fresh copy;
     * playNext's removeAllViews throws the previous one away.
     */
    private void initGiftViews() {
        View giftLayout = LayoutInflater.from(activity).inflate(R.layout.layout_big_gift_anim, container, true);
        rootLayout = (RelativeLayout) giftLayout.findViewById(R.id.rl_big_gift_anim_root);
        fireImage = (ImageView) giftLayout.findViewById(R.id.iv_fire);
        giftImage = (ImageView) giftLayout.findViewById(R.id.iv_big_gift_anim);
        sweepView = (StartSweepView) giftLayout.findViewById(R.id.sv_sweep);
        marqueeTextView = (com.cydero.m95xiu.live2.widget.ScrollTextView) giftLayout.findViewById(R.id.marqueeview);
        // The fire ring starts fully transparent and becomes visible only when playScaleAnimation
        // sets alpha 1.
        fireImage.setAlpha(0.0f);
        sweepView.setLayers(StartSweepView.Factory.createLayers(activity));
        sweepView.setListener(new StartSweepView.OnSweepListener() {
            @Override
            public void onSweepStart(final StartSweepView sweepView, final StartSweepView.Layer[] layers) {
                // When the sweep starts, the scale step is queued 200 ms later; without a handler
                // the chain stops here.
                if (handler == null) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = activityRef.get();
                        // idle is true once clear or playNext has run, so a late callback must not
                        // restart effects on views that are gone.
                        if (activity == null || idle) {
                            return;
                        }
                        playScaleAnimation();
                    }
                }, 200);

            }

            @Override
            public void onSweepEnd(StartSweepView sweepView, StartSweepView.Layer[] layers) {
                super.onSweepEnd(sweepView, layers);
            }
        });

        // Same 18 dp top offset as the Lottie header, here applied to the view-mode root; the cast
        // means the root's parent is expected to be a FrameLayout.
        if (activity instanceof LiveActivity) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            if (((LiveActivity) activity).vm().isTopOffsetEnabled()) {
                layoutParams.setMargins(layoutParams.leftMargin, ScreenUtils.dp2px(18), layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        }
    }

    /**
     * 入队
     *
     * @param bean 大礼物Bean
     */
    public void enqueueGift(BigGiftBean bean) {
        // A gift is dropped when the queue is gone or paused, when the user turned gift animations
        // off, or on a low-end device.
        if (queue == null || paused) {
            return;
        }

        if (!AppUser.getInstance().getSettings().isGiftAnimOn()) {
            return;
        }

        if (Properties.isLowEndDevice()) {
            return;
        }
        // Listeners hear about the start before the gift is queued, even for a level that adds
        // nothing.
        if (animListener != null) {
            animListener.onAnimationStart();
        }
        // The bean is queued once per level, so level 3 plays three times; a level of 0 or less
        // queues nothing.
        for (int i = 0; i < bean.getLevel(); i++) {
            queue.offer(bean);
        }

        // Only an idle manager needs a kick; a running chain reaches the next item through
        // playNext.
        if (handler != null && idle) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void playItem(BigGiftBean item) {
        // Queue items go through displayGift, which also makes the container visible.
        displayGift(item);
    }

    @Override
    protected void showAnim(Activity activity, BigGiftBean item, ViewGroup container) {
        // Unlike playItem, this goes straight to loading and does not change the container's
        // visibility.
        loadAndPlayGift(activity, item, container);
    }

    /**
     * 播放礼物动画
     *
     * @param bean 大礼物Bean
     */
    protected void displayGift(BigGiftBean bean) {
        // Bad input still calls playNext so the queue keeps moving instead of stalling.
        if (activity == null || container == null || bean == null) {
            playNext();
            return;
        }
        if (activity instanceof LiveActivity) {
            // The container stays hidden while the soft keyboard is showing.
            if (!((LiveActivity) activity).isKeyboardShowing()) {
                container.setVisibility(View.VISIBLE);
            }
        }
        loadAndPlayGift(activity, bean, container);
    }

    /**
     * 加载并且播放礼物动画
     */
    protected void loadAndPlayGift(final Activity activity, final BigGiftBean bean,
                                   ViewGroup container) {
        if (handler == null || bean == null) {
            playNext();
            return;
        }
        // The loading work is posted to the handler, and it reads the activity from the weak
        // reference rather than from the parameter.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = activityRef.get();

                if (activity == null) {
                    playNext();
                    return;
                }

                if (BigGiftAnimManager2.this.container == null) {
                    playNext();
                    return;
                }

                // Gift data comes from LiveGiftManager2 by type; a gift not found or priced below
                // 30000 (29999 is skipped, 30000 plays) is skipped.
                final GiftBean giftBean = LiveGiftManager2.getInstance().getGift(bean.getType());

                if (giftBean == null || giftBean.getPrice() < 30000) {
                    playNext();
                    return;
                }

                // Lottie mode only works on a LiveActivity; any other activity falls through
                // without playing anything.
                if (Properties.isEnabled()) {
                    try {
                        if (activity instanceof LiveActivity) {
                            if (lottieView == null) {
                                return;
                            }
                            // These values are kept for the click handler built in
                            // initLottieHeader.
                            currentGift = bean;
                            targetId = bean.getCount();
                            targetName = bean.getSenderName();
                            // The bean's nickname is overwritten with the gift name, and the
                            // giftname.png asset below reads it back.
                            bean.setNickname(giftBean.getName());
                            // Plain concatenation, so bigGiftDir must already end with a separator
                            // for both paths to point inside it.
                            String mFilePath = LiveGiftManager2.bigGiftDir.concat("android_biggift.json");
                            final File file = new File(mFilePath);
                            final File imagesFile = new File(LiveGiftManager2.bigGiftDir.concat("images").concat(File.separator));
                            // If the JSON or the images folder is missing, the view-mode animation
                            // is used instead.
                            if (!file.exists() || !imagesFile.exists()) {
                                bindGiftInfo(giftBean, bean);
                                return;
                            }
                            try {
                                FileInputStream inputStream = new FileInputStream(file);
                                final String imagesPath = imagesFile.getAbsolutePath();
                                // 重新设置要显示的图片
                                lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                                    @Override
                                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                                        //获取本地字符串生成图片
                                        if (asset.getFileName().endsWith("nickname.png")) {
                                            // The string from asset.getFileName() carries color, size, width
                                            // and height separated by underscores. For example,
                                            // "ff3300_24_300_60_nickname.png" gives color #ff3300,
                                            // size 24, width 300 and height 60.
                                            String[] ps = asset.getFileName().split("_");
                                            String mColor = "#".concat(ps[0]);
                                            int mSize = Integer.parseInt(ps[1]);
                                            int width = Integer.parseInt(ps[2]);
                                            int height = Integer.parseInt(ps[3]);
                                            String icon = bean.getIcon();
                                            //判断 icon 是否为空，为空直接返回
                                            if (TextUtils.isEmpty(icon)) {
                                                return null;
                                            }
                                            return AnimationPlayHelper.createTextBitmap(icon, width, height, mColor, mSize);
                                        }
                                        // Uses the same underscore file-name format as the
                                        // nickname asset, but draws the gift name stored on the
                                        // bean earlier.
                                        if (asset.getFileName().endsWith("giftname.png")) {
                                            String[] ps = asset.getFileName().split("_");
                                            String mColor = "#".concat(ps[0]);
                                            int mSize = Integer.parseInt(ps[1]);
                                            int width = Integer.parseInt(ps[2]);
                                            int height = Integer.parseInt(ps[3]);
                                            //礼物名称
                                            String giftName = bean.getNickname();
                                            return AnimationPlayHelper.createTextBitmap(giftName, width, height, mColor, mSize);
                                        }
                                        // Any other asset is a plain image read from the images
                                        // folder, decoded with the density marked as 320.
                                        BitmapFactory.Options opts = new BitmapFactory.Options();
                                        opts.inScaled = true;
                                        opts.inDensity = 320;
                                        Bitmap bitmap = BitmapFactory.decodeFile(imagesPath + File.separator + asset.getFileName(), opts);
                                        return bitmap;
                                    }
                                });
                                // The cache key is icon + gift name + count. When the composition
                                // is ready it is played once, shown unless the keyboard is up, and
                                // its end reaches playNext through the listener from
                                // initLottieHeader.
                                LottieCompositionFactory.fromJsonInputStream(inputStream, bean.getIcon() + giftBean.getName() + bean.getCount()).addListener(new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition result) {
                                        if (lottieView != null) {
                                            {
                                                lottieView.setComposition(result);
                                                lottieView.setOnClickListener(lottieClickListener);
                                                if (BigGiftAnimManager2.this.activity instanceof LiveActivity) {
                                                    if (!((LiveActivity) BigGiftAnimManager2.this.activity).isKeyboardShowing()) {
                                                        lottieView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                lottieView.loop(false);
                                                lottieView.playAnimation();
                                            }
                                        }
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Any other failure is reported to analytics, and the queue moves on so
                        // one bad gift does not block the rest.
                        e.printStackTrace();
                        UmengSDKUtil.reportError(DobyApp.app(), e);
                        playNext();
                    }

                } else {
                    // With Lottie mode off, every gift at or above the price limit uses the view
                    // animation.
                    bindGiftInfo(giftBean, bean);
                }
            }
        });
    }

    /**
     * 绑定礼物信息并播放滑入动画
     */
    private void bindGiftInfo(GiftBean giftBean, BigGiftBean bean) {
        // Views must be inflated before use, because playNext removed the previous gift's views.
        initGiftViews();

        // A gift with no image URL hides the picture instead of showing an empty slot.
        if (TextUtils.isEmpty(giftBean.getImage())) {
            giftImage.setVisibility(View.GONE);
        } else {
            ImageHelper.loadImage(activity, giftBean.getImage(), giftImage, 0);
            giftImage.setVisibility(View.VISIBLE);
        }

        if (marqueeTextView != null) {
            // The marquee text is the bean's icon string, then "送出了一个", then the gift name.
            marqueeTextView.setTextProperty(bean.getIcon() + "送出了一个" + giftBean.getName());
        }

        slideInGift();
    }

    /**
     * 滑入动画
     */
    private void slideInGift() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // When slide-in ends, the sweep starts, unless the chain was cleared first; a cancel moves
        // the queue on.
        slideInAnimator = MyAnimatorUtils.createTranslateFadeAnimator(rootLayout, 200, ScreenUtils.dp2px(360), 10, 0, 1, false);
        slideInAnimator.setInterpolator(new DecelerateInterpolator());
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                if (idle) return;
                sweepView.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        slideInAnimator.start();
    }

    /**
     * 缩放动画
     */
    private void playScaleAnimation() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Scale runs from 0.54 to 1 over 440 ms. The fade starts at 320 ms and lasts 120 ms, so
        // both end together at 320 + 120 = 440 ms.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.54f, 1.0f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.54f, 1.0f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(fireImage, scaleXHolder, scaleYHolder);
        scaleAnimator.setDuration(440);
        fadeAnimator = ObjectAnimator.ofFloat(fireImage, "alpha", new float[]{1f, 0f});
        fadeAnimator.setStartDelay(320);
        fadeAnimator.setDuration(120);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                if (idle) return;
                // Long text is scrolled once, and the view holds for one scroll cycle before
                // sliding out; short text holds for 5000 ms.
                if (marqueeTextView.needsScroll()) {
                    marqueeTextView.resetScroll();
                    marqueeTextView.startScroll();
                    slideOutGift(marqueeTextView.getScrollCycle());
                } else {
                    slideOutGift(5000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        // Alpha is restored here because initGiftViews left the fire at 0.
        fireImage.setAlpha(1f);
        scaleAnimator.start();
        fadeAnimator.start();
    }

    /**
     * 滑出动画
     */
    private void slideOutGift(int delay) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The start delay is the hold time from playScaleAnimation; the AnticipateInterpolator
        // pulls the layout back slightly before it leaves.
        slideOutAnimator = MyAnimatorUtils.createTranslateFadeAnimator(rootLayout, 480, 0, -ScreenUtils.dp2px(315), 1, 0, false);
        slideOutAnimator.setInterpolator(new AnticipateInterpolator());
        slideOutAnimator.setStartDelay(delay);
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                // A normal end advances the queue, but not after clear has already set idle.
                if (idle) return;
                playNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        slideOutAnimator.start();
    }

    @Override
    public void release() {
        // The Lottie view is not part of the base container, so it is stopped and hidden here too.
        super.release();
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void clear() {
        // idle is set before the animators are cancelled: cancel() runs while listeners are still
        // attached, and the end callbacks must see idle and return.
        idle = true;

        if (slideInAnimator != null) {
            slideInAnimator.cancel();
            slideInAnimator.removeAllListeners();
        }

        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
        }

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
        }

        if (slideOutAnimator != null) {
            slideOutAnimator.cancel();
            slideOutAnimator.removeAllListeners();
        }

        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.INVISIBLE);
        }

        // The base clear runs last, after every effect this class owns has been stopped.
        super.clear();
    }

    @Override
    protected void playNext() {
        // Marking idle first lets delayed callbacks still pending for the old item bail out.
        idle = true;
        if (container != null) {
            container.removeAllViews();
        }
        // The end callback is sent only when nothing more is queued, so listeners see one end for
        // a whole run of gifts.
        if (animListener != null && (queue == null || queue.isEmpty())) {
            animListener.onAnimationEnd();
        }

        if (handler != null) {
            // The 500 ms delay leaves a gap between gifts before message 2 starts the next one.
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    @Override
    protected void hideView() {
        // The Lottie header sits outside the base container, so it is hidden separately.
        super.hideView();
        if (lottieView != null) {
            lottieView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void showView() {
        super.showView();
        if (lottieView != null) {
            // Only a Lottie play that is still running is shown again; a finished or idle header
            // stays hidden.
            if (lottieView.isAnimating()) {
                lottieView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus handler: the top margin is 18 dp when the new anchor has a tag and 0 when it does
     * not, applied to whichever view the current mode uses.
     */
    @Subscribe
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        if (Properties.isEnabled()) {
            if (lottieView == null) {
                return;
            }
            // This cast expects the header's parent to be a RelativeLayout, while initLottieHeader
            // reads the same params only as margin params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
            if (event.anchor.isHasTag()) {
                layoutParams.setMargins(layoutParams.leftMargin, ScreenUtils.dp2px(18), layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            lottieView.setLayoutParams(layoutParams);
        } else {
            // In view mode nothing is changed until a gift has inflated the layout.
            if (rootLayout == null) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            if (event.anchor.isHasTag()) {
                layoutParams.setMargins(layoutParams.leftMargin, ScreenUtils.dp2px(18), layoutParams.rightMargin, layoutParams.bottomMargin);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            rootLayout.setLayoutParams(layoutParams);
        }
    }

}
