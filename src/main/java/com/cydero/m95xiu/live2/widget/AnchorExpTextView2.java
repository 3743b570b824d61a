/*
 * Shows how much experience is still needed for the next star level, drawn over a rounded progress
 * fill that grows by animation. setWSChater sets the text and calls animateProgress.
 * animateProgress runs an ObjectAnimator from lastProgress to the new fraction, and each frame
 * goes through setProgressRectF to resize progressRect. onDraw fills that rect, or the full view
 * at the top level, before super.onDraw draws the text on top. isAnimating is shared by
 * animateProgress, onSizeChanged and the listener, so that only one animation drives the rect at a
 * time.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSChater;

/**
 * Text view that shows the experience still needed for the next level,
 * drawn over an animated rounded progress bar.
 */
public class AnchorExpTextView2 extends AppCompatTextView {
    /**
     * Target fraction of current to next-level experience, set in animateProgress; onDraw draws
     * the bar only while it lies strictly between 0 and 1.
     */
    private float progress = 0;
    /**
     * Fraction the next animation starts from; it is updated only when an animation ends, not when
     * it is cancelled.
     */
    private float lastProgress;
    private boolean isAnimating;

    public AnchorExpTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnchorExpTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        progressRect = new RectF();
        setGravity(Gravity.CENTER_VERTICAL);
        int flags = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG;
        drawFilter = new PaintFlagsDrawFilter(0, flags);
    }

    private RectF progressRect;
    private PaintFlagsDrawFilter drawFilter;

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        if (chater != null) {
            // Both gradient stops use the same colour, so the fill is one flat colour across the
            // view.
            LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), new int[]{Color.parseColor("#EC716C"), Color.parseColor("#EC716C")}, null, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // At or past the last entry of LevelRes.starLevels, the whole view is filled whatever
            // the progress.
            if (chater.getStarLevel() >= LevelRes.starLevels.size() - 1) {
                progressRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                canvas.drawRoundRect(progressRect, ScreenUtils.dp2px(6.5f), ScreenUtils.dp2px(6.5f), paint);
            } else if (0 < progress && progress < 1) {
                // progressRect holds the animated width from setProgressRectF or onSizeChanged,
                // while progress is the target fraction.
                canvas.drawRoundRect(progressRect, ScreenUtils.dp2px(6.5f), ScreenUtils.dp2px(6.5f), paint);
            }
        }
        super.onDraw(canvas);
    }

    private Paint paint;
    private WSChater chater;

    public void setWSChater(WSChater chater) {
        this.chater = chater;
        setGravity(Gravity.CENTER_VERTICAL);
        // Uses the same top-level test as onDraw, so the text and the full bar agree.
        if (chater.getStarLevel() >= LevelRes.starLevels.size() - 1) {
            setText(R.string.audience_detail_experience_tip4);
        } else {
            // The number shown is next-level experience minus current experience.
            setText(getResources().getString(R.string.audience_detail_need, chater.getStarLevNextExps() - chater.getCurStarExps()));
        }
        // If an animation is already running, this call is ignored, but the text above has still
        // been updated.
        animateProgress(chater);
        invalidate();
    }

    // Called by the ObjectAnimator through the "progressRectF" property
    public void setProgressRectF(float progress) {
        // The animated value is a 0 to 1 fraction scaled by the measured width, e.g. 0.5 on a 300
        // px view gives a 150 px wide rect.
        progressRect.set(0, 0, getMeasuredWidth() * progress, getMeasuredHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A running animation sets the rect on its next frame; otherwise it is set here.
        if (!isAnimating) {
            progressRect.set(0, 0, w * progress, h);
        }
    }

    private void animateProgress(final WSChater chater) {
        if (isAnimating) return;
        // Duration is taken from progress before it is reassigned below, so it depends on the
        // previous fraction: the first run from 0 lasts 0 ms, and a previous 0.4 gives 600 ms.
        long animTime = (long) (progress * 1500);
        if (animTime < 0) animTime = 0;
        // e.g. 30 current and 120 needed gives 0.25; the float cast keeps the division fractional.
        progress = (float) chater.getCurStarExps() / chater.getStarLevNextExps();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progressRectF", lastProgress, progress);
        animator.setDuration(animTime);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Recomputes from the captured chater, so the next animation starts where this one
                // finished.
                lastProgress = (float) chater.getCurStarExps() / chater.getStarLevNextExps();
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled run clears the flag but keeps the old lastProgress, so the next run
                // starts from the old value.
                isAnimating = false;
            }
        });
        // Set before start() so that a re-entrant call made while starting is rejected by the
        // guard above.
        isAnimating = true;
        animator.start();
    }
}
