/*
 * Queues AdvancedUser entries and shows them one at a time as a banner in container, with
 * nickname, wealth level and car image. The banner runs through four chained ObjectAnimators (in,
 * bounce, fade, out), with particle and star effects, and rank-3 cars also play a Lottie animation
 * loaded from the unzipped car directory. The flags finished, stopped and cleared are shared by
 * the animator chain, the Lottie callbacks, pause and clear. Whichever of the chain end or the
 * Lottie end happens last calls playNext through, because playNext returns early until finished is
 * true. onAnimStart must build the views first, because the posted display work returns early
 * while itemView is null.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.lenoids.ParticleSystem;
import com.welraro.android.sdk.lenoids.modifiers.AlphaModifier;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.MyAnimatorUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.AdvancedUser;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.widget.StartView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvancedUserAnimManager2 extends BaseAnimManager {

    private TextView nameText;
    private TextView levelText;
    private LottieAnimationView carAnim;

    private LinearLayout levelLayout;
    private ImageView carImage;
    private ParticleSystem particles;

    /**
     * Computed once when the class loads and ends with a separator, so a car id appends directly;
     * for car id 7 the JSON is read from carDir + "7/7.json".
     */
    private static final String carDir = LiveFileManager2.getInstance().getCarUnzipDir() + File.separator;

    private ObjectAnimator inAnimator;

    private ObjectAnimator bounceAnim;
    private ObjectAnimator fadeAnim;
    private ObjectAnimator slideOutAnimator;

    private View itemView;
    private StartView startView;
    /**
     * Set when the current item's Lottie work is done or skipped; playNext returns at once while
     * this is false.
     */
    private boolean finished;
    /**
     * Set when the animator chain has ended or playback was stopped; a later Lottie end uses it to
     * decide whether it must call playNext itself.
     */
    private boolean stopped;
    /**
     * Set only by clear and reset by showCarItem; chain callbacks return early while it is true.
     */
    private boolean cleared;

    /**
     * Stage timings and offsets, rewritten for each item by applyLayoutSizes before slideInCar
     * reads them.
     */
    private int inFrom;
    private int inTo;
    private int inDuration;
    private int bounceFrom;
    private int bounceOffset;
    private int bounceDuration;
    private int fadeFrom;
    private int fadeOffset;
    private int fadeDuration;
    private int outFrom;
    private int outDistance;
    private int outDuration;
    private int particleDelay;
    private int particleLife;
    private float rotateMin;
    private float rotateMax;
    private int fadeDelay;

    @Override
    protected void showAnim(Activity activity, Object item, ViewGroup container) {
        // The cast means only AdvancedUser items may reach this manager; any other type throws
        // ClassCastException.
        showCarItem(activity, (AdvancedUser) item, container);
    }

    @Override
    protected void playItem(Object item) {
        // Goes through showUser so null activity, container or item are skipped rather than
        // dereferenced.
        showUser((AdvancedUser) item);
    }

    public AdvancedUserAnimManager2(Activity activity, int queueSize, String category, ILiveAnimaListener animaListener) {
        super(activity, queueSize, category, animaListener);
    }

    @Override
    protected void onAnimStart() {
        // ViewStub.inflate replaces the stub in the hierarchy, so a later call finds null here and
        // keeps the views built the first time.
        ViewStub vsLottieCar = (ViewStub) activity.findViewById(R.id.vs_lottie_car);
        if (vsLottieCar != null) {
            vsLottieCar.inflate();

            carAnim = (LottieAnimationView) activity.findViewById(R.id.lottie_animation_view_car);
            initViews();
        }
    }

    private void initViews() {
        // Inflated with container only for layout parameters and not attached; showCarItem
        // attaches it again for every item.
        itemView = LayoutInflater.from(activity).inflate(R.layout.layout_height_level_anim, container, false);
        nameText = (TextView) itemView.findViewById(R.id.tv_name_car_anim);
        carImage = (ImageView) itemView.findViewById(R.id.iv_car_anim);
        levelLayout = (LinearLayout) itemView.findViewById(R.id.ll_level);
        startView = (StartView) itemView.findViewById(R.id.startview);
        levelText = (TextView) itemView.findViewById(R.id.tv_level_car_anim);
    }

    /**
     * Each check below drops the item silently; a dropped item does not trigger the listener's
     * start callback.
     */
    public void enqueue(AdvancedUser item) {
        if (queue == null || paused) {
            return;
        }

        if (!AppUser.getInstance().isAdvancedUserOn2()) {
            return;
        }

        if (Properties.isLowEndDevice()) {
            return;
        }

        if (AppUser.getInstance().getUser().getHideStatus() == 1) {
            return;
        }

        if (!AppUser.getInstance().getSettings().isGiftAnimOn()) {
            return;
        }

        if (animListener != null) {
            animListener.onAnimationStart();
        }

        // With an empty queue the new item is the only entry, so ordering does not matter; message
        // 2 is sent only if the manager is idle, otherwise the running item's playNext will reach
        // it.
        if (queue.isEmpty()) {
            queue.offer(item);

            if (handler != null && idle) {
                handler.sendEmptyMessage(2);
            }
            return;
        }

        // Priority rule: wealth level above 10 (11 qualifies, 10 does not) together with car rank
        // 3 jumps to the head via offerFirst, which requires queue to be a LinkedList. Unknown car
        // ids go to the tail.
        CarBean bean = CarAessetManager2.getInstance().getCarMap().get(item.getCarId());
        if (bean != null) {
            if (item.getWealthLev() > 10 && bean.getCarRank() == 3) {
                ((LinkedList<AdvancedUser>) queue).offerFirst(item);
            } else {
                queue.offer(item);
            }
        } else {
            queue.offer(item);
        }
    }

    protected void showUser(AdvancedUser item) {
        // Setting both flags makes playNext pass its finished check, so the bad entry is skipped
        // and the queue keeps moving.
        if (activity == null || container == null || item == null) {
            finished = true;
            stopped = true;
            playNext();
            return;
        }

        // In a LiveActivity the container is shown only while the keyboard is hidden; otherwise
        // its visibility is left unchanged.
        if (activity instanceof LiveActivity) {
            if (!((LiveActivity) activity).isKeyboardShowing()) {
                container.setVisibility(View.VISIBLE);
            }
        }

        showCarItem(activity, item, container);
    }

    protected void showCarItem(final Activity activity, final AdvancedUser item, final ViewGroup container) {
        // Reset before any early return so callbacks of the new item are not blocked by an earlier
        // clear.
        cleared = false;

        if (handler == null || item == null) {
            return;
        }

        // The viewer's own entry is skipped in a studio room, with the flags set so playNext
        // advances.
        if (AppUser.isCurrentUserId(item.getUid()) && LiveAppUtil.isStudioRoom(activity)) {
            finished = true;
            stopped = true;
            playNext();
            return;
        }

        // View changes run on the handler, and the flags are reset inside the runnable, so they
        // apply only when the item is really displayed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdvancedUserAnimManager2.this.container == null || itemView == null) {
                    return;
                }

                // finished stays false here only for rank 3 with a bean; every other branch below
                // sets it true at once, because no Lottie end will follow.
                finished = false;
                stopped = false;

                AdvancedUserAnimManager2.this.container.removeAllViews();
                AdvancedUserAnimManager2.this.container.addView(itemView);

                updateLocation();

                final CarBean bean = CarAessetManager2.getInstance().getCarMap().get(item.getCarId());
                if (bean == null) {
                    applyLayoutSizes(false);

                    carImage.setVisibility(View.GONE);
                    finished = true;
                } else {

                    ImageHelper.loadImage(AdvancedUserAnimManager2.this.activity, bean.getUrl(), carImage, 0);
                    carImage.setVisibility(View.VISIBLE);

                    int carRank = bean.getCarRank();
                    // Ranks 1, 2 and unknown ranks use the small timings and differ only in
                    // background; only rank 3 uses the large timings and the Lottie car.
                    switch (carRank) {
                        case 1:
                            applyLayoutSizes(false);
                            finished = true;
                            levelLayout.setBackgroundResource(R.drawable.low_level_bg);
                            break;
                        case 2:
                            applyLayoutSizes(false);
                            finished = true;
                            levelLayout.setBackgroundResource(R.drawable.mid_level_bg);
                            break;
                        case 3:
                            applyLayoutSizes(true);
                            loadLottieCar(item);
                            levelLayout.setBackgroundResource(R.drawable.heigh_level_bg);
                            break;
                        default:
                            applyLayoutSizes(false);
                            finished = true;
                            levelLayout.setBackgroundResource(R.drawable.low_level_bg);
                            break;
                    }
                }

                // Names of 9 or more characters are cut to the first 8 plus "...", so "abcdefghij"
                // shows as "abcdefgh..." while an 8-character name shows whole.
                if (item.getNickName().length() >= 9) {
                    nameText.setText(item.getNickName().substring(0, 8).concat("..."));
                } else {
                    nameText.setText(item.getNickName());
                }
                levelText.setText("Lv." + item.getWealthLev());

                // Runs even when bean is null, so cars without data still get the banner;
                // bounceCar then skips the effects.
                slideInCar(bean);
            }
        });
    }

    /**
     * Total stage time for large is 200 + 1800 + 1560 delay + 240 + 200 = 4000 ms. For small it is
     * 200 + 1500 + 0 + 200 + 200 = 2100 ms. Pixel values go through ScreenUtils.dp2px.
     */
    private void applyLayoutSizes(boolean large) {
        // The two sets share inTo, fadeFrom, fadeOffset, outFrom, outDistance and the rotate
        // range, and differ in durations, start offsets, fadeDelay and the particle values.
        if (large) {
            inDuration = 200;
            inTo = ScreenUtils.dp2px(360.0F);
            inFrom = ScreenUtils.dp2px(18.0F);
            bounceDuration = 1800;
            bounceFrom = ScreenUtils.dp2px(18.0F);
            bounceOffset = ScreenUtils.dp2px(10.0F);
            fadeDuration = 240;
            fadeFrom = ScreenUtils.dp2px(10.0F);
            fadeOffset = ScreenUtils.dp2px(18.0F);
            fadeDelay = 1560;
            outDuration = 200;
            outFrom = ScreenUtils.dp2px(18.0F);
            outDistance = ScreenUtils.dp2px(255.0F);
            // particleLife sets the ParticleSystem lifetime and alpha fade span, particleDelay is
            // the third emit argument, and rotateMin and rotateMax are passed as the first two
            // values of setSpeedModuleAndAngleRange.
            particleDelay = 2900;
            particleLife = 966;
            rotateMin = 0.0175f;
            rotateMax = 0.035f;
        } else {
            inDuration = 200;
            inTo = ScreenUtils.dp2px(360.0F);
            inFrom = ScreenUtils.dp2px(10.0F);
            bounceDuration = 1500;
            bounceFrom = ScreenUtils.dp2px(10.0F);
            bounceOffset = ScreenUtils.dp2px(10.0F);
            fadeDuration = 200;
            fadeFrom = ScreenUtils.dp2px(10.0F);
            fadeOffset = ScreenUtils.dp2px(18.0F);
            fadeDelay = 0;
            outDuration = 200;
            outFrom = ScreenUtils.dp2px(18.0F);
            outDistance = ScreenUtils.dp2px(255.0F);
            particleDelay = 1350;
            particleLife = 675;
            rotateMin = 0.0175f;
            rotateMax = 0.035f;
        }
    }

    private void loadLottieCar(final AdvancedUser item) {
        final File json = new File(carDir + item.getCarId() + File.separator + item.getCarId() + ".json");
        final File dir = new File(carDir + item.getCarId());
        // Both the JSON file and its directory must exist; otherwise the car is treated as
        // finished with no Lottie playback.
        if (json.exists() && dir.exists()) {
            try {
                FileInputStream stream = new FileInputStream(json);
                final String carPath = dir.getAbsolutePath();
                // Image assets are decoded from the car directory by their file name in the
                // composition, with inDensity set to 320 on every decode.
                carAnim.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inScaled = true;
                        options.inDensity = 320;
                        return BitmapFactory.decodeFile(carPath + File.separator + asset.getFileName(), options);
                    }
                });

                // Parsing is asynchronous; the car id converted to a string is passed as the cache
                // key, and exactly one of the two listeners below settles finished.
                LottieCompositionFactory.fromJsonInputStream(stream, item.getCarId() + "").addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition result) {
                        // The early return keeps this from acting twice when pause or clear
                        // already set finished. Otherwise finished is set, and playNext is called
                        // here only if the animator chain already ended or clear ran; if the chain
                        // is still running, stopEffects calls playNext later and passes because
                        // finished is now true.
                        carAnim.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                if (finished) {
                                    return;
                                }

                                finished = true;

                                if (stopped || cleared) {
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

                        carAnim.setComposition(result);

                        // A composition that loads while the view is hidden stays invisible.
                        // showView reveals it later if carAnim.isAnimating() is true.
                        if (!isHidden) {
                            carAnim.setVisibility(View.VISIBLE);
                        }

                        // Plays once, so onAnimationEnd fires and can settle the item.
                        carAnim.loop(false);
                        carAnim.playAnimation();
                    }
                }).addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        // A parse failure ends the Lottie part; if the chain has already stopped
                        // nothing else will call playNext, so it is called here.
                        finished = true;
                        if (stopped) {
                            playNext();
                        }
                    }
                });
            } catch (FileNotFoundException e) {
                // Same settlement as a parse failure when the JSON cannot be opened.
                e.printStackTrace();

                finished = true;
                if (stopped) {
                    playNext();
                }
            }
        } else {
            // Missing files: only the banner plays, and the chain's end will advance the queue
            // unless it already has.
            finished = true;
            if (stopped) {
                playNext();
            }
        }
    }

    private void slideInCar(final CarBean bean) {
        if (container == null) {
            return;
        }
        // First stage, moving from inTo to inFrom (360 dp to 10 dp for small cars). Each stage
        // starts the next from onAnimationEnd unless stopped or cleared. ValueAnimator.cancel also
        // delivers onAnimationEnd, which returns early because pause and clear set stopped before
        // cancelling.
        inAnimator = MyAnimatorUtils.createTranslateFadeAnimator(container, inDuration, inTo, inFrom, 0, 1, false);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                if (stopped || cleared) {
                    return;
                }

                bounceCar(bean);
            }

            public void onAnimationCancel(Animator animation) {
                // playNext advances only if finished is already set, as pause and clear do before
                // cancelling.
                playNext();
            }
        });
        inAnimator.start();
    }

    private void bounceCar(final CarBean bean) {
        if (container == null) {
            return;
        }
        // Second stage, from bounceFrom to bounceOffset; for large cars 18 dp to 10 dp over 1800
        // ms. The effects below start together with it.
        bounceAnim = MyAnimatorUtils.createTranslateFadeAnimator(container, bounceDuration, bounceFrom, bounceOffset, 1, 1, false);
        bounceAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopped || cleared) {
                    return;
                }

                fadeInCar();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        bounceAnim.start();

        // 启动光效
        if (bean != null && activity != null) {
            // Twelve white star particles, each fading in alpha from 255 to 75 over particleLife
            // (966 ms large, 675 ms small), emitted from levelText.
            particles = new ParticleSystem(container, 12,
                    ContextCompat.getDrawable(DobyApp.app(), R.drawable.white_start), particleLife)
                    .addModifier(new AlphaModifier(255, 75, 0, particleLife))
                    .setScaleRange(0.7F, 1.2F).setSpeedModuleAndAngleRange(rotateMin, rotateMax, 0, 360)
                    .setRotationSpeedRange(0.0F, 360.0F);

            // Configured for every rank but started only for rank 3. Ranks 1 and 2 get particles
            // only, and other ranks create the system without emitting.
            startView.setStartNum(65);
            startView.setDuration(3000);

            int carRank = bean.getCarRank();
            switch (carRank) {
                case 1:
                    particles.emit(levelText, 12, particleDelay);
                    break;
                case 2:
                    particles.emit(levelText, 12, particleDelay);
                    break;
                case 3:
                    startView.startAnim();
                    particles.emit(levelText, 12, particleDelay);
                    break;
                default:
                    break;
            }
        }
    }

    private void fadeInCar() {
        if (container == null) {
            return;
        }
        fadeAnim = MyAnimatorUtils.createTranslateFadeAnimator(container, fadeDuration, fadeFrom, fadeOffset, 1, 1, false);
        // fadeDelay is 1560 ms for large cars and 0 for small, which stretches the large sequence
        // to the 4000 ms total.
        fadeAnim.setStartDelay(fadeDelay);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopped || cleared) {
                    return;
                }

                slideOutCar();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        fadeAnim.start();
    }

    private void slideOutCar() {
        if (container == null) {
            return;
        }
        // Last stage, from outFrom to minus outDistance (18 dp to -255 dp), moving the banner away
        // in the opposite direction.
        slideOutAnimator = MyAnimatorUtils.createTranslateFadeAnimator(container, outDuration, outFrom, -outDistance, 1, 0, false);
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopped || cleared) {
                    return;
                }

                stopEffects();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playNext();
            }
        });
        slideOutAnimator.start();
    }

    private void stopEffects() {
        if (activity == null) {
            return;
        }

        // Marks the chain done before calling playNext. If a rank-3 Lottie is still playing,
        // playNext returns because finished is false, and the Lottie end then sees stopped and
        // advances.
        stopped = true;

        if (particles != null) {
            particles.stopEmitting();
            particles.cancel();
        }

        if (startView != null) {
            startView.stopAnim();
        }

        playNext();
    }

    @Override
    public void pause() {
        // Both flags are set before any cancel, so cancel callbacks reach playNext and end
        // callbacks return early.
        finished = true;
        stopped = true;

        // Only animators whose isRunning is true are cancelled and dropped; the others are left as
        // they are.
        if (inAnimator != null && inAnimator.isRunning()) {
            inAnimator.cancel();
            inAnimator = null;
        }

        if (bounceAnim != null && bounceAnim.isRunning()) {
            bounceAnim.cancel();
            bounceAnim = null;
        }

        if (fadeAnim != null && fadeAnim.isRunning()) {
            fadeAnim.cancel();
            fadeAnim = null;
        }

        if (slideOutAnimator != null && slideOutAnimator.isRunning()) {
            slideOutAnimator.cancel();
            slideOutAnimator = null;
        }

        if (particles != null) {
            particles.stopEmitting();
            particles.cancel();
            particles = null;
        }

        if (startView != null) {
            startView.stopAnim();
        }

        // carAnim is stopped only if it is visible and carAnim.isAnimating() is true; otherwise it is left
        // as it is.
        if (carAnim != null && carAnim.getVisibility() == View.VISIBLE && carAnim.isAnimating()) {
            carAnim.cancelAnimation();
            carAnim.setVisibility(View.INVISIBLE);
        }

        // The base class handles the rest of pausing after this item's effects are stopped.
        super.pause();
    }

    @Override
    public void clear() {
        // Unlike pause, sets cleared so chain callbacks stop and a later Lottie end calls
        // playNext. Each cancelled animator also loses its listeners before it is dropped.
        cleared = true;
        finished = true;
        stopped = true;

        if (inAnimator != null && inAnimator.isRunning()) {
            inAnimator.cancel();
            inAnimator.removeAllListeners();
            inAnimator = null;
        }

        if (bounceAnim != null && bounceAnim.isRunning()) {
            bounceAnim.cancel();
            bounceAnim.removeAllListeners();
            bounceAnim = null;
        }

        if (fadeAnim != null && fadeAnim.isRunning()) {
            fadeAnim.cancel();
            fadeAnim.removeAllListeners();
            fadeAnim = null;
        }

        if (slideOutAnimator != null && slideOutAnimator.isRunning()) {
            slideOutAnimator.cancel();
            slideOutAnimator.removeAllListeners();
            slideOutAnimator = null;
        }

        if (particles != null) {
            particles.stopEmitting();
            particles.cancel();
            particles = null;
        }

        if (startView != null) {
            startView.stopAnim();
        }

        if (carAnim != null && carAnim.getVisibility() == View.VISIBLE && carAnim.isAnimating()) {
            carAnim.cancelAnimation();
            carAnim.setVisibility(View.INVISIBLE);
        }

        // The base class finishes clearing after the local effects are stopped.
        super.clear();
    }

    private void updateLocation() {
        // Only a LiveActivity positions the Lottie view and container; in other activities both
        // stay where they are.
        if (carAnim != null && activity instanceof LiveActivity) {
            ((LiveActivity) activity).location(carAnim);
        }

        if (container != null && activity instanceof LiveActivity) {
            ((LiveActivity) activity).location(container);
        }
    }

    @Override
    protected void playNext() {
        // Both the animator chain and the Lottie part must be settled first; a null container also
        // stops here, leaving idle unchanged.
        if (!finished) {
            return;
        }

        if (container == null) {
            return;
        }

        container.removeAllViews();

        if (carAnim != null) {
            if (carAnim.isAnimating()) {
                carAnim.cancelAnimation();
            }
            // The Lottie view is hidden even when it is not animating, so a finished car does not
            // stay on screen.
            carAnim.setVisibility(View.INVISIBLE);
        }

        idle = true;

        // The end callback fires only when nothing is left queued; message 2 is always sent, 500
        // ms later, to pick up the next entry.
        if (animListener != null && (queue == null || queue.isEmpty())) {
            animListener.onAnimationEnd();
        }

        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // A new anchor drops the current item and its effects, then moves the views for the new
        // layout.
        clear();
        updateLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveChatListSizeChanged(LiveEvent.LiveChatListSizeChanged event) {
        updateLocation();
    }

    @Override
    protected void hideView() {
        // isHidden is also read when a Lottie composition arrives, so a car that loads while
        // hidden stays invisible.
        isHidden = true;

        if (carAnim != null) {
            carAnim.setVisibility(View.INVISIBLE);
        }

        if (container != null) {
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void showView() {
        isHidden = false;

        if (carAnim != null && carAnim.isAnimating()) {
            carAnim.setVisibility(View.VISIBLE);
        }

        if (container != null) {
            // The container is shown unconditionally here, without the keyboard check that
            // showUser applies.
            container.setVisibility(View.VISIBLE);
        }
    }
}
