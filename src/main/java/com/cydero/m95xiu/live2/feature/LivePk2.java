/*
 * Drives the PK panel and the PK win/lose animation in a live room. The panel is a LivePkView
 * inflated from a ViewStub only when the display enum last recorded by setVisibleAnim is 44;
 * setLivePkInfos requests that enum from the activity until inflation has happened, then forwards
 * each info to the view. setVisibleAnim either defers a show/hide request into pendingDisplayEnum
 * or runs one of two X-translation animations on the panel. Outcome animations go through
 * playPkOutcome, which picks downloaded Lottie files or bundled assets and hides the Lottie view
 * when playback ends, while EventBus handlers reset both views on anchor change and toggle the
 * Lottie view on layout changes.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.animationplayer.AnimationPlayHelper;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.LivePkBean;
import com.cydero.m95xiu.live2.data.LivePkInfo;
import com.cydero.m95xiu.live2.data.SplitPkResultBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILivePk;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.ToAnchorRoomDialog2;
import com.cydero.m95xiu.live2.widget.pkview.LivePkView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePk2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILivePk, LivePkView.onPkViewListener {
    /**
     * Dialog opened from onBottomBeanClick, kept so clear can dismiss it.
     */
    private ToAnchorRoomDialog2 anchorRoomDialog;

    /**
     * Keeps a LiveActivity-typed reference and the activity's view model, then calls initViews,
     * which calls root() only while pkView is unset.
     */
    public LivePk2(LiveActivity mActivity, T mBinding, View mParent) {
        super(mActivity, mBinding, mParent);
        this.activity = mActivity;
        mViewModel = activity.vm();
        initViews(mBinding);
    }

    protected LivePkView pkView;
    private LiveViewModel mViewModel;
    //pkview是否初始化过了
    private boolean pkViewInflated;
    private LiveActivity activity;
    /**
     * Display enum of the last request that setVisibleAnim deferred; the next call reads it to
     * decide whether a panel shown for an enum accepted by LiveUtil.isTypeSixteenToNineteen should
     * stay when 44 follows.
     */
    private int pendingDisplayEnum;
    private LottieAnimationView lottieView;
    /**
     * Display enum of the last request setVisibleAnim actually ran; lazyInitView inflates the
     * panel only when it is 44.
     */
    private int displayEnum;

    @Override
    public void setVisibleAnim(int type, int displayEnum, Object o, long delayMillis) {
        //上一个
        boolean  lastShow = LiveUtil.isTypeSixteenToNineteen(pendingDisplayEnum);

        // Before the panel exists only requests for enum 44 get through, so that value can be
        // recorded as displayEnum for lazyInitView.
        if(displayEnum != 44 && pkView == null){
            return;
        }
        // Type 2 while already showing, or type 3 while not showing, changes nothing now: the enum
        // is remembered as pending, super is not called and displayEnum keeps its last value.
        if ((type == 2 && isOnShowing())
                || (type == 3 && !isOnShowing())) {
            pendingDisplayEnum = displayEnum;
            return;
        } else {
            this.displayEnum = displayEnum;
        }
        super.setVisibleAnim(type, displayEnum, o, delayMillis);
        // This switch runs after super, so isOnShowing inside shouldShowPk sees the state as super
        // left it.
        switch (type){
            case 2:
                // Type 2 plays fadeOutPkView unless the panel should stay: shouldShowPk is true,
                // or the previous pending enum passed isTypeSixteenToNineteen and this one is 44.
                if((!shouldShowPk(displayEnum)) &&
                        !(lastShow && displayEnum == 44)){
                    fadeOutPkView(delayMillis);
                }
                break;
            case 3:
                fadeInPkView(delayMillis,false);
                break;
        }

    }

    /**
     * True while the feature is showing, or when LiveUtil.isTypeSixteenToNineteen accepts the
     * enum.
     */
    private boolean shouldShowPk(int displayEnum){
        return isOnShowing() || LiveUtil.isTypeSixteenToNineteen(displayEnum);
    }

    /**
     * Does nothing until the panel exists and reports open; otherwise runs a delayed, decelerating
     * X translation from 1.0 to 0.0 that makes the panel visible and not hidden as it starts, and
     * clears the animation when it ends.
     */
    private void fadeOutPkView(long delayMillis) {
        if (pkView == null || !pkView.getOpen()) {
            return;
        }
        AnimUtils.startTranslateXDelayed(pkView, 1.0F, 0.0F, false, delayMillis, new DecelerateInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Only a panel that is not shown is switched, so an already visible one keeps its
                // hidden flag.
                if (pkView != null && !pkView.isShown()) {
                    pkView.setVisibility(View.VISIBLE);
                    pkView.setHidden(false);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (pkView != null) {
                    pkView.clearAnimation();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs the reverse X translation, 0.0 to 1.0. At start the panel is VISIBLE only when it is
     * not shown and hidden is false, otherwise INVISIBLE; at the end a shown panel becomes GONE
     * and is flagged hidden.
     */
    private void fadeInPkView(long delayMillis, boolean hidden) {
        if (pkView == null) {
            return;
        }
        AnimUtils.startTranslateXDelayed(pkView, 0.0F, 1.0F, false, delayMillis, new DecelerateInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                pkView.setVisibility((pkView != null && !pkView.isShown() && !hidden) ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears mParent's animation, which after lazyInitView is the same view as pkView.
                mParent.clearAnimation();
                if (pkView != null && pkView.isShown()) {
                    pkView.setVisibility(View.GONE);
                    pkView.setHidden(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Called by the panel through the listener set in lazyInitView; opens the room dialog for the
     * clicked bean's uid and nickname and keeps it so clear can dismiss it.
     */
    @Override
    public void onBottomBeanClick(LivePkBean bean) {
        if (mActivity instanceof LiveActivity) {

            anchorRoomDialog = LiveAppUtil.showToAnchorRoomDialog((LiveActivity) mActivity, bean.getUid(), bean.getNickname());
        }
    }

    /**
     * Also reached through the panel listener; plays the outcome with no result bean, so neither
     * the streak-count image nor a streak cache key is used on this path.
     */
    @Override
    public void onWinSide(boolean isLeft) {
        playPkOutcome(null, isLeft);
    }

    @Override
    protected void initViews(T binding) {
        if (pkView == null) {
            root();
        }

    }

    /**
     * Does work only when displayEnum is 44. It creates the Lottie view first, then inflates the
     * panel stub, points both mParent and pkView at the result and sets this feature as the
     * panel's listener; setting pkViewInflated then stops setLivePkInfos from requesting enum 44.
     */
    @Override
    protected void lazyInitView() {
        if (displayEnum == 44) {
            initLottieViews();

            View vs_pk = mActivity.findViewById(R.id.vs_pk);
            // Returns with nothing inflated and pkViewInflated still false when the activity has
            // no view with this id.
            if (vs_pk == null) {
                return;
            }
            mParent = pkView = (LivePkView) ((ViewStub) vs_pk).inflate();
            // Starts the zero-delay translation of fadeInPkView, marks the panel open when the
            // stored PK info has status 1, then flags it hidden.
            if (LiveUtil.isTypeSixteenToNineteen(displayEnum) && pkView != null) {
                fadeInPkView(0L, false);
                if (livePkInfo.getStatus() == 1) {
                    pkView.setOpen(true);
                }
                pkView.setHidden(true);

            }
            pkView.setmLiveActivity((LiveActivity) mActivity);
            pkView.setPkViewListener(this);
            pkViewInflated = true;

        }
    }

    /**
     * Inflates the Lottie stub only when it is found, then looks the animation view up by id
     * either way, so later calls find the view that already exists.
     */
    public void initLottieViews() {
        View vs_lottie_pk = mActivity.findViewById(R.id.vs_lottie_pk);
        if (vs_lottie_pk != null) {
            ((ViewStub) vs_lottie_pk).inflate();
        }
        lottieView = (LottieAnimationView) mActivity.findViewById(R.id.lottie_animation_view_pk);

    }

    /**
     * Releases the panel and dismisses any open room dialog, dropping the reference.
     */
    @Override
    public void clear() {
        super.clear();
        if (pkView != null) {
            pkView.release();
        }
        if(anchorRoomDialog != null){
            anchorRoomDialog.dismiss();
            anchorRoomDialog = null;
        }

    }

    private LivePkInfo livePkInfo;

    /**
     * Keeps the info for the status check in lazyInitView. Until the panel is inflated, each call
     * sets the activity's display enum to 44, the only value for which lazyInitView inflates; an
     * existing panel gets the info at once.
     */
    @Override
    public void setLivePkInfos(LivePkInfo livePkInfos) {
        this.livePkInfo = livePkInfos;
        if (!pkViewInflated) {
            activity.setDisplayEnum(44);
        }
        if (pkView != null) {
            pkView.updateInfo(livePkInfos);
        }

    }

    /**
     * On anchor change resets the panel and, when an outcome animation is running, cancels it and
     * hides the Lottie view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChanged) {
        if (pkView != null) {
            pkView.reset();
        }
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPkAnimEnum(int type) {
        if (pkView != null) {
            pkView.setLive2AnimEnum(type);
        }
    }

    /**
     * Plays an outcome from downloaded files under LiveGiftManager2.pkDir: a win uses
     * win_streak/win_streak.json with images in win_streak, a loss fail/fail.json with images in
     * fail. Returns false if either path is missing or the JSON cannot be opened, true once
     * loading has started; the composition loads asynchronously and plays in the listener.
     */
    private boolean playLottieOutcome(final SplitPkResultBean outcome, final boolean win) {
        String cacheKey = win ? "win" : "fail";

        String filePath =  LiveGiftManager2.pkDir + File.separator +  (win ? "win_streak" + File.separator+"win_streak.json" : "fail" + File.separator+"fail.json");
         String imgPath = LiveGiftManager2.pkDir + File.separator + (win ? "win_streak" : "fail" );
        // The cache key is "win" or "fail", but a win with 3 or more wins becomes "winStreak" plus
        // the count, e.g. 5 wins gives "winStreak5", so each count is cached as its own
        // composition.
        if(win && outcome !=null&&outcome.getSplitPk().getWinNum() >= 3) {
            cacheKey = "winStreak" + outcome.getSplitPk().getWinNum();
        }

        File filePath_t = new File(filePath);
        File imgPath_t = new File(imgPath);
        if (filePath_t.exists() && imgPath_t.exists()) {
            try {
                final FileInputStream fileInputStream = new FileInputStream(filePath_t);
                final String absoluteFilePath = imgPath_t.getAbsolutePath();
                lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        // An image asset ending in winstreak.png is drawn at run time: its name
                        // split on underscores gives colour, stroke, size and angle, e.g.
                        // "ff0000_2_30_10_winstreak.png" yields "#ff0000", stroke 2, size 30 and
                        // angle 10, and the win count is rendered as stroked text. Without a
                        // streak of 3 or more the image is null.
                        if (asset.getFileName().endsWith("winstreak.png")){
                            if (win && outcome != null && outcome.getSplitPk() != null && outcome.getSplitPk().getWinNum() >= 3) {
                                String[] splits = asset.getFileName().split("_");
                                String colorStr = "#" + splits[0];
                                int stroke = Integer.valueOf(splits[1]);
                                int size = Integer.valueOf(splits[2]);
                                int angle = Integer.valueOf(splits[3]);
                                return AnimationPlayHelper.createStrokedTextBitmap(outcome.getSplitPk().getWinNum() + "", size, angle, colorStr, stroke,  17, true, -1, ScreenUtils.dp2px(1.0F));
                            } else {
                                return null;
                            }
                        }
                        // Any other image is decoded from the downloaded image folder by its file
                        // name, with the source density set to 320.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inScaled = true;
                        options.inDensity = 320;
                        return BitmapFactory.decodeFile(absoluteFilePath + File.separator + asset.getFileName(), options);
                    }
                });
                LottieCompositionFactory.fromJsonInputStream(fileInputStream, cacheKey).addListener(new LottieListener<LottieComposition>() {
                                                                            @Override
                                                                            public void onResult(LottieComposition composition) {
                                                                                // An end listener is added on each result; it hides
                                                                                // the Lottie view once playback finishes.
                                                                                lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                                                                                    @Override
                                                                                    public void onAnimationStart(Animator animation) {
                                                                                    }

                                                                                    @Override
                                                                                    public void onAnimationEnd(Animator animation) {
                                                                                        lottieView.setVisibility(View.INVISIBLE);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAnimationCancel(Animator animation) {
                                                                                    }

                                                                                    @Override
                                                                                    public void onAnimationRepeat(Animator animation) {
                                                                                    }
                                                                                });
                                                                                lottieView.setComposition(composition);
                                                                                // While the keyboard shows, the view is set
                                                                                // INVISIBLE, yet playback still starts.
                                                                                if (!activity.isKeyboardShowing()) {
                                                                                    lottieView.setVisibility(View.VISIBLE);
                                                                                } else {
                                                                                    lottieView.setVisibility(View.INVISIBLE);
                                                                                }
                                                                                lottieView.enableMergePathsForKitKatAndAbove(true);
                                                                                lottieView.playAnimation();
                                                                            }
                                                                        }
                );
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            return false;
        }
        return false;
    }

    /**
     * Plays an outcome bundled in the app assets under json_anim/pk_outcome, win or fail, with the
     * same winstreak text rule as playLottieOutcome. Any exception during setup returns false;
     * otherwise true after playAnimation is called.
     */
    private boolean playAssetOutcome(final SplitPkResultBean outcome, final boolean win) {
        try {
            final String assetJsonPath = "json_anim/pk_outcome/" + (win ? "win/win.json" : "fail/fail.json");
            final String assetsFolder = "json_anim/pk_outcome/" + (win ? "win/images/" : "fail/images/");
            lottieView.setAnimation(assetJsonPath);
            lottieView.setImageAssetsFolder(assetsFolder);
            lottieView.enableMergePathsForKitKatAndAbove(true);
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    if (asset.getFileName().endsWith("winstreak.png")) {
                        if (win && outcome != null && outcome.getSplitPk() != null && outcome.getSplitPk().getWinNum() >= 3) {
                            String[] splits = asset.getFileName().split("_");
                            String colorStr = "#" + splits[0];
                            int stroke = Integer.valueOf(splits[1]);
                            int size = Integer.valueOf(splits[2]);
                            int angle = Integer.valueOf(splits[3]);
                            return AnimationPlayHelper.createStrokedTextBitmap(outcome.getSplitPk().getWinNum() + "", size, angle, colorStr, stroke,  17, true, -1, ScreenUtils.dp2px(1.0F));
                        } else {
                            return null;
                        }
                    }
                    // Other images are read from the asset folder, the stream closed by
                    // try-with-resources; a read failure yields a null bitmap.
                    try (InputStream assetStream = DobyApp.app().getAssets().open(assetsFolder + asset.getFileName())) {
                        return BitmapFactory.decodeStream(assetStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            if (!activity.isKeyboardShowing()) {
                lottieView.setVisibility(View.VISIBLE);
            } else {
                lottieView.setVisibility(View.INVISIBLE);
            }
            lottieView.playAnimation();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 播放胜负动效
     *
     * @param outcome 胜负结果
     * @param win 是否胜利
     */
    public boolean playPkOutcome(final SplitPkResultBean outcome, final boolean win) {
        // Creates the Lottie view on first use. Returns false without playing when gift animations
        // are off in the user settings or no Lottie view could be found; otherwise
        // Properties.isEnabled picks downloaded files over bundled assets and that path's result
        // is returned.
        if (lottieView == null) {
            initLottieViews();
        }
        if (!AppUser.getInstance().getSettings().isGiftAnimOn() || lottieView == null) {
            return false;
        }
        if(Properties.isEnabled()){
            return playLottieOutcome(outcome,win);
        }else {
            return playAssetOutcome(outcome,win);
        }

    }

    /**
     * Layout statuses 1 and 2 hide the Lottie view; any other status shows it again only while an
     * animation runs, so a finished animation stays hidden.
     */
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        switch (event.status) {
            case 1:
            case 2:
                if (lottieView != null) {
                    lottieView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (lottieView != null && lottieView.isAnimating()) {
                    lottieView.setVisibility(View.VISIBLE);

                }
                break;
        }

    }


}
