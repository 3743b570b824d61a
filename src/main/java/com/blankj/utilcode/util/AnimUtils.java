/*
 * Builds view animations with shared defaults. Some methods return a configured Animation or
 * Animator for the caller to start, and others start it on the view themselves. View Animations
 * here use RELATIVE_TO_SELF units, so 1f moves a view by its own width or height;
 * createTranslateAnimation and floatText work in pixels instead. The Y shortcuts go through
 * translateY, the fades through alpha, and the X shortcuts through startTranslateXDelayed.
 * stopAnimations halts the view-level work.
 */
package com.blankj.utilcode.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Description: 动画相关。位移的 from/to 以 View 自身尺寸为单位：0 为原位，1/-1 为移出一个自身宽（高）。
 */
public class AnimUtils {

    /**
     * Milliseconds. createScaleUpFadeOutAnimation doubles it to 600, while createFadeAnimator,
     * createTranslateAnimation and floatText take a duration argument instead.
     */
    private static final long DURATION = 300;

    /**
     * 吸引注意的图标摆动（无限循环）
     */
    public static Animation createSwingAnimation() {
        // Swings between -15 and 15 degrees about the view's centre, which is 0.5 of its own width
        // and height.
        RotateAnimation animation = new RotateAnimation(-15f, 15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        // REVERSE with INFINITE repeats plays -15 to 15, then 15 to -15, and so on, 300 ms each
        // way, until the animation is cleared, for example by stopAnimations.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * 列表条目依次从下方淡入
     */
    public static LayoutAnimationController createItemSlideInLayoutAnimation(Context context) {
        // true makes the set's interpolator apply to both child animations.
        AnimationSet set = new AnimationSet(true);
        // Each item starts half its own height below its slot and rises into place while fading
        // in.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        // A delay of 0.1 staggers the children by 0.1 × 300 ms = 30 ms each, so the fourth item
        // starts 90 ms after the first.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }

    /**
     * 点赞数等的弹出：放大并淡出
     */
    public static AnimationSet createScaleUpFadeOutAnimation(Context context) {
        // Grows to 1.5 times its size about the centre while fading out over 2 × 300 = 600 ms.
        // With no fill-after, the view shows at full size and opacity again once it ends.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION * 2);
        return set;
    }

    /**
     * 淡入/淡出的属性动画（不启动）；淡入开始时显示 View
     */
    public static ObjectAnimator createFadeAnimator(final View view, boolean isFadeIn, int duration) {
        // This changes the View's real alpha property, so the end value stays after the animator
        // finishes.
        ObjectAnimator animator = isFadeIn ? ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                : ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(duration);
        // Only a fade-in touches visibility: a hidden view is made VISIBLE when the animator
        // starts. A fade-out leaves the view visible at alpha 0.
        if (isFadeIn) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
        return animator;
    }

    /**
     * 位移动画（像素）
     */
    public static TranslateAnimation createTranslateAnimation(float fromYDelta, float toYDelta, float fromXDelta, float toXDelta, int duration, boolean fillAfter) {
        // The arguments are reordered because this method takes Y before X while
        // TranslateAnimation takes X first; this constructor reads all four as absolute pixels.
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        return animation;
    }

    /**
     * 从下方滑入（设到 View 上，由调用方 start）
     */
    public static Animation applySlideInFromBottom(View view, Animation.AnimationListener listener) {
        // Starts one own height below (1f) and settles in place (0f). setAnimation only attaches
        // the animation, so nothing moves until the caller starts it.
        Animation animation = translateY(1f, 0f, new DecelerateInterpolator(), listener);
        view.setAnimation(animation);
        return animation;
    }

    /**
     * 向下方滑出（设到 View 上，由调用方 start）
     */
    public static Animation applySlideOutToBottom(View view, Animation.AnimationListener listener) {
        Animation animation = translateY(0f, 1f, new AccelerateInterpolator(), listener);
        // Keeps the view at its off-screen offset after the end; without this the view would jump
        // back into place.
        animation.setFillAfter(true);
        view.setAnimation(animation);
        return animation;
    }

    /**
     * 竖直方向位移 from -> to，加速（用于收起）
     */
    public static void startTranslateYAccelerate(View view, float from, float to, Animation.AnimationListener listener) {
        // from and to are fractions of the view's own height; 0 to 1, for example, moves the view
        // down by its full height. The animation starts at once.
        view.startAnimation(translateY(from, to, new AccelerateInterpolator(), listener));
    }

    /**
     * 竖直方向位移 from -> to，减速（用于展开）
     */
    public static void startTranslateYDecelerate(View view, float from, float to, Animation.AnimationListener listener) {
        view.startAnimation(translateY(from, to, new DecelerateInterpolator(), listener));
    }

    /**
     * 淡入并显示
     */
    public static void fadeInAndShow(View view, boolean fillAfter, Animation.AnimationListener listener) {
        // The view is made visible first, because a view that is not VISIBLE is not drawn and the
        // fade would not be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(alpha(0f, 1f, fillAfter, listener));
    }

    /**
     * 淡出
     */
    public static void fadeOut(View view, boolean fillAfter, Animation.AnimationListener listener) {
        // Visibility is left unchanged. With fillAfter false, the view shows at full opacity again
        // once the fade ends.
        view.startAnimation(alpha(1f, 0f, fillAfter, listener));
    }

    /**
     * 文字飘移到 (x, y) 并淡出，启动并返回
     */
    public static AnimatorSet floatTextFadeOut(TextView textView, float x, float y, Animator.AnimatorListener listener, long duration) {
        // x and y are pixel offsets, not fractions of the view's size.
        return floatText(textView, x, y, 1f, 0f, listener, duration);
    }

    /**
     * 文字飘移到 (x, y) 并淡入，启动并返回
     */
    public static AnimatorSet floatTextFadeIn(TextView textView, float x, float y, Animator.AnimatorListener listener, long duration) {
        return floatText(textView, x, y, 0f, 1f, listener, duration);
    }

    /**
     * 停止这些 View 上的动画
     */
    public static void stopAnimations(View... views) {
        // A null array is ignored here, and null entries are skipped below.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // clearAnimation stops a view Animation and animate().cancel() stops the view's
                // ViewPropertyAnimator. The AnimatorSet that floatText returns must be cancelled
                // through that returned reference.
                view.clearAnimation();
                view.animate().cancel();
            }
        }
    }

    /**
     * 水平方向位移 from -> to
     */
    public static void startTranslateX(View view, float from, float to) {
        // The default X move: no fill-after, no delay, decelerating and no listener.
        startTranslateXDelayed(view, from, to, false, 0, new DecelerateInterpolator(), null);
    }

    /**
     * 水平方向位移 from -> to，减速
     */
    public static void startTranslateXDecelerate(View view, float from, float to, Animation.AnimationListener listener, boolean fillAfter) {
        startTranslateXDelayed(view, from, to, fillAfter, 0, new DecelerateInterpolator(), listener);
    }

    /**
     * 水平方向位移 from -> to，加速
     */
    public static void startTranslateXAccelerate(View view, float from, float to, Animation.AnimationListener listener, boolean fillAfter) {
        startTranslateXDelayed(view, from, to, fillAfter, 0, new AccelerateInterpolator(), listener);
    }

    /**
     * 水平方向位移 from -> to，延迟 delayMillis 开始
     */
    public static void startTranslateXDelayed(View view, float from, float to, boolean fillAfter, long delayMillis,
                         Interpolator interpolator, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        // from and to are fractions of the view's own width; -1 to 0, for example, slides the view
        // in from one width to the left.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(fillAfter);
        // The delay is a start offset: the animation is started now and its movement begins
        // delayMillis later.
        animation.setStartOffset(delayMillis);
        // A null interpolator keeps the animation's default one.
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Moves only vertically, in units of the view's own height, always over DURATION; the listener
     * may be null.
     */
    private static Animation translateY(float from, float to, Interpolator interpolator, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(DURATION);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(listener);
        return animation;
    }

    /**
     * Shared by fadeInAndShow and fadeOut; fillAfter decides whether the end alpha holds after the
     * animation ends.
     */
    private static Animation alpha(float from, float to, boolean fillAfter, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        animation.setFillAfter(fillAfter);
        animation.setAnimationListener(listener);
        return animation;
    }

    private static AnimatorSet floatText(TextView textView, float x, float y, float fromAlpha, float toAlpha,
                                         Animator.AnimatorListener listener, long duration) {
        AnimatorSet set = new AnimatorSet();
        // Translation runs from 0, so a view already shifted by translationX or translationY jumps
        // back to its laid-out position first.
        set.playTogether(ObjectAnimator.ofFloat(textView, "translationX", 0f, x),
                ObjectAnimator.ofFloat(textView, "translationY", 0f, y),
                ObjectAnimator.ofFloat(textView, "alpha", fromAlpha, toAlpha));
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        // The set is started here, so floatTextFadeIn and floatTextFadeOut hand back a running
        // set.
        set.start();
        return set;
    }
}
