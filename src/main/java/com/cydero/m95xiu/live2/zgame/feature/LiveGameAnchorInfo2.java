/*
 * Drives the anchor info panel of a game room, sliding it in or out with a combined move and fade.
 * It switches the activity to display state 38 a fixed time later. Both the 1.5 s timer started in
 * initViews and the 3 s timer started after the show animation cast the activity to
 * Live2GameBaseActivity, and they skip the switch when its getLiveGameAnchorInfo2() returns null.
 * The close button ends the activity through finishV2.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGameAnchorInfo2<T extends ViewDataBinding> extends BaseFeature<T> {

    protected RelativeLayout infoLayout;
    protected ImageView closeButton;
    private LiveActivity liveActivity;

    /**
     * initViews runs inside the constructor after liveActivity is stored, so its click handler and
     * delayed task can use it.
     */
    public LiveGameAnchorInfo2(LiveActivity liveActivity, T mBinding, View mLiveParent) {
        super(liveActivity, mBinding, mLiveParent);
        this.liveActivity = liveActivity;
        initViews(mBinding);
    }

    @Override
    public void setVisibleAnim(int toState, int mode, Object obj, long delay) {
        // 2 为显示，3 为隐藏
        if ((toState == 2 && isOnShowing()) || (toState == 3 && !isOnShowing()))
            return;

        super.setVisibleAnim(toState, mode, obj, delay);
        // Clears any view animation left on the parent before the property animation starts.
        mParent.clearAnimation();

        if (toState == 3) {
            // Hiding moves the panel from its place to 23 dp upward while it fades from opaque to
            // transparent over 400 ms.
            ObjectAnimator animator = createTranslateAlphaAnimator(infoLayout, 400, 0, -ScreenUtils.dp2px(23.0F),
                    1, 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The panel is set to GONE only when the fade ends, so it stays visible while
                    // it animates out.
                    infoLayout.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else if (toState == 2) {
            // The panel is made visible before animating; otherwise the slide-in from 23 dp above
            // with its fade-in would run on an invisible view.
            infoLayout.setVisibility(View.VISIBLE);
            ObjectAnimator animator = createTranslateAlphaAnimator(infoLayout, 400, -ScreenUtils.dp2px(23.0F), 0, 0, 1);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Stops if the activity or the panel was cleared while the animation ran.
                    if (liveActivity == null || infoLayout == null) {
                        return;
                    }
                    //3秒后切换显示状态
                    infoLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (liveActivity == null) {
                                return;
                            }
                            // The cast requires the activity to be a Live2GameBaseActivity; a null
                            // result leaves the display state unchanged.
                            if (((Live2GameBaseActivity)liveActivity).getLiveGameAnchorInfo2() == null) {
                                return;
                            }
                            liveActivity.setDisplayEnum(38);
                        }
                    }, 3000);
                }
            });
            animator.start();
        }
    }

    /**
     * 获取 平移 + 透明动画 的ObjectAnimator
     */
    private ObjectAnimator createTranslateAlphaAnimator(View view, int duration, int yFrom, int yTo, int alphaFrom, int alphaTo) {

        // The integer offsets and alpha values are widened to float; the two callers pass alpha
        // values of only 0 and 1.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", yFrom, yTo);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", alphaFrom, alphaTo);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translationY, alpha);
        animator.setDuration(duration);
        return animator;
    }

    @Override
    protected void initViews(T mBinding) {
        // Uses the parent view when one was passed, otherwise the feature root; with neither, no
        // listener or timer is set.
        View view = mParent == null ? root() : mParent;
        if (view == null) {
            return;
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveActivity != null) {
                    liveActivity.finishV2();
                }
            }
        });
        //1.5秒后执行
        closeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveActivity == null) {
                    return;
                }
                if (((Live2GameBaseActivity)liveActivity).getLiveGameAnchorInfo2() == null) {
                    return;
                }
                liveActivity.setDisplayEnum(38);
            }
        }, 1500);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public boolean isShown() {
        // View.isShown also requires every ancestor to be visible, so a hidden parent makes this
        // false.
        return infoLayout != null && infoLayout.isShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange liveuichange) {
    }

    public void onClick(View v) {
    }
}
