/*
 * Runs a looping border animation over a split-screen PK during its baping phase and swaps it with
 * the static split border. onBapingChanged picks startBaping or showBaping, and each of those
 * drives setVisibleAnim with 2 (show) or 3 (hide). lazyInitView must inflate the stub first,
 * because it makes the animation view mParent and until then setVisibleAnim stops after the base
 * call. isEnd is shared with subclasses, which also override canShowBorder and getRatio. A
 * main-thread event that reports a split view going GONE hides both the border and the animation.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILivePkScreen;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LivePkScreen<T extends ViewDataBinding> extends BaseFeature<T> implements ILivePkScreen {
    private static final String TAG = LivePkScreen.class.getSimpleName();

    /**
     * Inflated from vs_baping_border in lazyInitView; it stays null until then, which is why every
     * use is null-checked.
     */
    LottieAnimationView bapingView;
    LiveActivity activity;


    @BindView(R.id.fl_split_parent)
    FrameLayout fl_split_parent;
    @BindView(R.id.v_split_border)
    View v_split_border;
    @BindView(R.id.vs_baping_border)
    ViewStub vs_baping_border;

    /**
     * Set to true on an end update or in showBaping and to false on a start; subclasses read it to
     * drop late updates once the phase has ended.
     */
    protected boolean isEnd;

    @Override
    protected void initViews(T databinding) {

    }

    /**
     * Passes nulls to the base constructor; the animation view becomes mParent only in
     * lazyInitView.
     */
    protected LivePkScreen() {
        super(null, null, null);
    }

    @Override
    public void setVisibleAnim(int visible, int styleAnim, Object data, long delay) {
        // 2: 显示 baping 动画，3: 隐藏 baping 动画
        if ((visible == 2 && isOnShowing()) || (visible == 3 && !isOnShowing())) {
            // Already in the requested state according to isOnShowing, so a repeated show does not
            // restart the animation and a repeated hide does nothing.
            return;
        }
        super.setVisibleAnim(visible, styleAnim, data, delay);
        // The base call has already run, so its state changes even while the animation view is not
        // yet inflated.
        if (mParent == null) return;
        // Cancels any view animation still running on the parent before the new state is applied.
        mParent.clearAnimation();

        if (visible == 2) {
            if (bapingView != null) {
                bapingView.playAnimation();
                bapingView.setVisibility(View.VISIBLE);
            }
            // Passing false asks about the show case. The base rule and the playing subclass both
            // return true for it, so the split border is hidden while the animation plays. data
            // must be a WSSplitpkBean or null, or the cast throws.
            boolean isBorderShow = canShowBorder(false, (WSSplitpkBean) data);
            XiuLog.info("border_unshown", "pkscreen set INVISIBLE, isBorderShow=" +isBorderShow +",isSplitPkUIvisible="+activity.isSplitPkUIvisible());
            if (isBorderShow) {
                if (v_split_border != null) {
                    v_split_border.setVisibility(View.INVISIBLE);
                }
            }
        } else if (visible == 3) {
            if (bapingView != null) {
                bapingView.setVisibility(View.GONE);
                bapingView.cancelAnimation();
            }
            // On hide, the border comes back only if the subclass rule allows it and the activity
            // reports the split PK UI as visible; otherwise it keeps its current visibility.
            boolean isBorderShow = canShowBorder(true, (WSSplitpkBean) data);
            boolean isSplitPkUIvisible = activity.isSplitPkUIvisible();
            XiuLog.info("border_unshown", "pkscreen set VISIBLE, isBorderShow=" +isBorderShow +",isSplitPkUIvisible="+isSplitPkUIvisible);
            if (isBorderShow && isSplitPkUIvisible) {
                if (v_split_border != null) {
                    v_split_border.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        if (vs_baping_border != null) {
            // inflate puts the animation view where the stub was, using the stub's layout params,
            // which setRatio later casts to RelativeLayout.LayoutParams.
            bapingView = (LottieAnimationView) vs_baping_border.inflate();
            // As mParent, the animation view is what the base show and hide logic and the
            // clearAnimation call in setVisibleAnim act on.
            mParent = bapingView;
            if (bapingView != null) {
                bapingView.setAnimation("json_anim/split_pk/baping/phone.json");
                bapingView.setImageAssetsFolder("json_anim/split_pk/baping/images");
                bapingView.enableMergePathsForKitKatAndAbove(true);
                // Loops until cancelAnimation runs on hide or when a split view goes GONE.
                bapingView.setRepeatCount(ValueAnimator.INFINITE);
                bapingView.addAnimatorListener(new Animator.AnimatorListener() {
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

                    }
                });
                bapingView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator anim) {

                    }
                });
            }
        }
    }


    public void onBapingChanged(WSSplitpkBean splitpkBean, boolean isBaping, boolean bapingEnd, float ratio) {
        XiuLog.info(TAG, "bapingChanged execute from LivePkScreen, ratio=" + ratio
                + ",start=" + isBaping + ",end=" + bapingEnd+",status=" + splitpkBean.getStatus() +",bp_status=" + splitpkBean.getBpStatus());
        // Start wins when both flags are set. With neither flag set, a bean still marked active
        // while nothing is shown starts the animation, which covers updates that arrive mid-phase.
        // ratio is only logged here, and splitpkBean must not be null.
        if (isBaping) {
            startBaping(splitpkBean);
        } else if (bapingEnd) {
            showBaping(splitpkBean);
        } else {
            if (splitpkBean.isBpActive() && !isOnShowing()) {
                startBaping(splitpkBean);
            }
        }
    }

    /**
     * Hook for subclasses; isShow is true when asked on hide and false when asked on show.
     */
    protected boolean canShowBorder(boolean isShow, WSSplitpkBean splitpkBean) {
        return true;
    }


    protected void startBaping(WSSplitpkBean splitpkBean) {
        isEnd = false;
        // Shows first, then positions at getRatio (0.5 here, the screen centre), then toasts;
        // setRatio does nothing if the view was never inflated.
        setVisibleAnim(2, 0, splitpkBean);
        setRatio(getRatio());
        ApplicationUtil.showResToast(R.string.baping_start_tips);
    }

    protected float getRatio() {
        return 0.5f;
    }

    protected void showBaping(WSSplitpkBean splitpkBean) {
        // isEnd is set before hiding so subclasses see the phase as finished.
        isEnd = true;
        setVisibleAnim(3,0,splitpkBean);
    }

    /**
     * With neither flag set, isEnd keeps its value; ratio and splitpkBean are only logged.
     */
    protected void checkIsEnd(WSSplitpkBean splitpkBean, boolean isBaping, boolean bapingEnd, float ratio) {
        if (isBaping) {
            isEnd = false;
        } else if (bapingEnd) {
            isEnd = true;
        }
        XiuLog.info("---分屏pk信息返回---", "checkIsEnd, start=" + isBaping+ ",end=" + bapingEnd + ",ratio=" +ratio +",isEnd="+ isEnd);
    }

    protected void setRatio(float ratio) {
        if (bapingView != null) {
            //使边框的中心落在 ratio 对应的屏幕位置
            int width = getActivity().getResources().getDimensionPixelOffset(R.dimen.baping_border_width);
            // Example: a value of 1080 from ScreenUtils.getAppScreenWidth, ratio 0.5 and a 40px width give 540 -
            // 20 = 520. The product is truncated, and a ratio near 0 gives a negative margin.
            int margin = Float.valueOf(ScreenUtils.getAppScreenWidth(getActivity()) * ratio).intValue() - width/2;
            // Only the left margin changes; top, right and bottom are kept. The cast relies on the
            // stub having sat in a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bapingView.getLayoutParams();
            params.setMargins(margin, params.topMargin, params.rightMargin, params.bottomMargin);
            bapingView.setLayoutParams(params);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplitPkViewVisibilityChanged(LiveEvent.SplitPkViewVisibilityChanged checkEvent ) {
        XiuLog.info("border_unshown", "pkscreen.onEventSplitPkViewVisibilityChanged visibility="+checkEvent.visibility+",changedView="+checkEvent.view);
        if (v_split_border != null) {
            // Only GONE is handled; a later VISIBLE restores nothing, so re-showing the border is
            // left to the hide path of setVisibleAnim.
            if (checkEvent.visibility == View.GONE) {
                XiuLog.info("border_unshown", "pkscreen set v_split_border gone");
                v_split_border.setVisibility(View.GONE);
            }
        }
        if (bapingView != null) {
            if (checkEvent.visibility == View.GONE) {
                // Cancelling also stops the infinite loop, not just the drawing.
                bapingView.setVisibility(View.GONE);
                bapingView.cancelAnimation();
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
    }


}
