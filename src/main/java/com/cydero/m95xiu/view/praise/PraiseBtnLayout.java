/*
 * Builds a praise button from two stacked images and switches between them by scale rather than by
 * visibility. setState and toggle are the entry points. State 0 snaps the normal image to full
 * size and the praised one to zero. Any other value runs a 200 ms shrink of the normal image that
 * overlaps a delayed grow of the praised one. The animating flag and animatorSet are shared, so
 * each state change first cancels a running animation.
 */
package com.cydero.m95xiu.view.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.application.LokApp;

public class PraiseBtnLayout extends FrameLayout{

    //正常背景图
    private ImageView normalImage;

    //点赞背景图
    private ImageView praiseImage;

    private Drawable normalDrawable;
    private Drawable praiseDrawable;

    /**
     * A nonzero request is stored as 1 by playAnimation, so toggle only ever sees 0 or 1.
     */
    private int state = 0;

    private AnimatorSet animatorSet;

    private boolean animating;

    private Context context;

    public PraiseBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public PraiseBtnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context){
        // Both drawables are loaded through the application context rather than the context passed
        // in.
        normalDrawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.bg_praise_normal_selector);
        praiseDrawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.bg_praise_praise_selector);

        //加入normal背景图
        normalImage = new ImageView(context);
        normalImage.setImageDrawable(normalDrawable);
        ViewGroup.LayoutParams normalParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        normalImage.setLayoutParams(normalParam);
        addView(normalImage);

        //加入praise背景图
        praiseImage = new ImageView(context);
        praiseImage.setImageDrawable(praiseDrawable);
        ViewGroup.LayoutParams praiseParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        praiseImage.setLayoutParams(praiseParam);
        // Added second, so the praised image draws over the normal one whenever both have a
        // nonzero scale.
        addView(praiseImage);

        // Runs while animating is still false, so it only applies the state 0 scales.
        setState(state);
    }

    /**
     * 在正常与点赞状态之间切换
     */
    public void toggle(){
        if(state == 0){
            setState(1);
        }else{
            setState(0);
        }
    }

    /**
     * 设置状态：0为正常，其他值为点赞并播放动画
     */
    public void setState(int state){
        if(animating){
            // Cancelling the set also delivers onAnimationEnd, which clears animating; without
            // that, playAnimation would return at its guard.
            cancelAnimation();
        }
        if(state == 0){
            this.state = state;
            // Scales are set outright because a cancelled animation leaves both images at whatever
            // scale it had reached.
            normalImage.setScaleX(1.0f);
            normalImage.setScaleY(1.0f);
            praiseImage.setScaleX(0.0f);
            praiseImage.setScaleY(0.0f);
        }else{
            playAnimation();
        }
    }

    private void playAnimation(){
        if(animating) return;
        animating = true;
        state = 1;
        //点赞时
        praiseImage.setScaleX(0.0f);
        praiseImage.setScaleY(0.0f);

        ObjectAnimator normalScaleXAnimator = ObjectAnimator.ofFloat(normalImage, "scaleX", 1.0f, 0.0f).setDuration(200);
        ObjectAnimator normalScaleYAnimator = ObjectAnimator.ofFloat(normalImage, "scaleY", 1.0f, 0.0f).setDuration(200);

        ObjectAnimator praiseScaleXAnimator = ObjectAnimator.ofFloat(praiseImage, "scaleX", 0.0f, 1.0f).setDuration(200);
        // The praised image grows from 80 ms to 280 ms, overlapping the normal image that shrinks
        // from 0 to 200 ms.
        praiseScaleXAnimator.setStartDelay(80);
        ObjectAnimator praiseScaleYAnimator = ObjectAnimator.ofFloat(praiseImage, "scaleY", 0.0f, 1.0f).setDuration(200);
        praiseScaleYAnimator.setStartDelay(80);

        animatorSet = new AnimatorSet();
        animatorSet.play(normalScaleXAnimator).with(normalScaleYAnimator).with(praiseScaleXAnimator).with(praiseScaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also reached when the set is cancelled, so the flag does not stay set after an
                // interrupted run.
                animating = false;
            }
        });
        animatorSet.start();
    }

    private void cancelAnimation(){
        if(animatorSet != null){
            animatorSet.cancel();
        }
    }

}
