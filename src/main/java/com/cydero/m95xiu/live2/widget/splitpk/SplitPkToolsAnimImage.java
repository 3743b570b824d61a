/*
 * Draws a tool image with a ring bitmap beneath it and a white arc on top whose length shows the
 * share of time left. playWithFade prepares a 320ms ring fade followed by a linear sweep that
 * shrinks the arc to nothing over the remaining milliseconds; startFade later sets them going.
 * playSweep starts the sweep at once instead. The caller's end listener goes on the sweep, and
 * cancelAnim drops both animators, the listener and the reverse flag.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydero.library.baselive.R;

public class SplitPkToolsAnimImage extends AppCompatImageView {

    private Paint bitmapPaint;

    private Paint arcPaint;

    private float strokeWidth = 10.0f;

    /**
     * Field initializers run after the superclass constructor, so getResources() is already usable
     * here.
     */
    private int strokeColor = getResources().getColor(android.R.color.white);

    private ValueAnimator sweepAnim;

    /**
     * Degrees passed to drawArc: -360 draws a full ring, 0 draws nothing.
     */
    private float sweepAngle = -360f;

    private ValueAnimator fadeAnim;

    private AnimatorListenerAdapter endListener;

    /**
     * Both constructors turn the ring on; only playSweep changes it afterwards.
     */
    private boolean showRing;

    /**
     * When set, onDraw skips the ring bitmap; setupSweep sets it and cancelAnim clears it.
     */
    private boolean reverse;

    public SplitPkToolsAnimImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        showRing = true;
        initPaint();
    }

    public SplitPkToolsAnimImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showRing = true;
        initPaint();
    }

    private void initPaint() {
        bitmapPaint = new Paint();
        arcPaint = new Paint();
        arcPaint.setColor(strokeColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     *
     * @param showRing 是否绘制圆环
     * @param leftDuration 剩余时间，毫秒
     * @param duration 总时间，毫秒
     * @param endListener 动画结束监听
     */
    public void playSweep(boolean showRing, long leftDuration, long duration, AnimatorListenerAdapter endListener) {
        // showRing is stored even when the time check below rejects the call.
        this.showRing = showRing;
        if (leftDuration < 0 || leftDuration > duration)
            return;
        this.endListener = endListener;
        // The sweep uses the reverse field left by an earlier setup. endListener is assigned first
        // so setupSweep attaches it to the new animator.
        setupSweep(reverse, leftDuration, duration);
        if (sweepAnim != null)
            sweepAnim.start();
    }

    /**
     * @param reverse     为true时不绘制圆环
     * @param leftDuration 剩余时间，毫秒
     * @param duration 总时间，毫秒
     * @param endListener 动画结束监听
     */
    public void playWithFade(boolean reverse, long leftDuration, long duration, AnimatorListenerAdapter endListener) {
        if (leftDuration < 0 || leftDuration > duration) {
            return;
        }
        this.endListener = endListener;
        // The fade only changes bitmapPaint, which paints the ring bitmap alone, so the tool image
        // keeps full opacity.
        fadeAnim = ValueAnimator.ofInt(0xff, 0);
        fadeAnim.setDuration(320);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bitmapPaint.setAlpha((Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //播放扫过动画
                if (sweepAnim != null)
                    sweepAnim.start();
            }
        });
        //设置默认角度
        setupSweep(reverse, leftDuration, duration);
    }

    private void setupSweep(boolean reverse, long leftDuration, long duration) {
        if (leftDuration > duration)
            return;
        this.reverse = reverse;
        // Outside reverse the arc shows a full ring until the sweep starts, which covers the fade
        // step.
        if (!reverse)
            sweepAngle = -360f;
        // 15000ms left of 30000ms gives 180, so the arc starts as a half ring and shrinks linearly
        // to 0 over those 15000ms.
        float angle = (float)leftDuration / duration * 360f;
        sweepAnim = ValueAnimator.ofFloat(-angle, 0);
        sweepAnim.setDuration(leftDuration);
        sweepAnim.setInterpolator(new LinearInterpolator());
        sweepAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float)animation.getAnimatedValue();
                invalidate();
            }
        });
        if (endListener != null) {
            sweepAnim.addListener(endListener);
        }
        // A last redraw paints the final angle of 0.
        sweepAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invalidate();
            }
        });
    }

    /**
     * 播放淡出动画
     */
    public void startFade() {
        if (fadeAnim != null) {
            fadeAnim.start();
        }
    }

    public void cancelAnim() {
        reverse = false;
        if (sweepAnim != null) {
            sweepAnim.cancel();
            sweepAnim.removeAllListeners();
            sweepAnim = null;
        }
        if (fadeAnim != null) {
            fadeAnim.cancel();
            fadeAnim.removeAllListeners();
            fadeAnim = null;
        }
        if (endListener != null) {
            endListener = null;
        }
        // Restores full ring opacity after a fade so the next play starts visible.
        bitmapPaint.setAlpha(0xff);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn before super.onDraw so it sits under the image; the arc comes after so
        // it sits on top.
        if (!reverse && showRing) { //倒序时不绘制圆环
            drawRing(canvas);
        }
        super.onDraw(canvas);
        drawSweep(canvas);
    }

    private void drawSweep(Canvas canvas) {
        // The arc box is the drawable's minimum size, centred and inset by half the stroke so the
        // whole stroke fits inside. A 120 by 120 view with a 100 by 100 drawable gives (15, 15) to
        // (105, 105). A drawable must be set before drawing.
        RectF rectF = new RectF((getWidth() - getDrawable().getMinimumWidth()) / 2 + strokeWidth / 2, (getHeight() - getDrawable().getMinimumHeight()) / 2 + strokeWidth / 2,
            (getWidth() + getDrawable().getMinimumWidth()) / 2 - strokeWidth / 2, (getHeight() + getDrawable().getMinimumHeight()) / 2 - strokeWidth / 2);
        // Starts at -90, the top, and a negative sweep runs counter-clockwise from there.
        canvas.drawArc(rectF, -90, sweepAngle, false, arcPaint);
    }

    private void drawRing(Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_split_pk_anim_ring);
        // Drawn at the view's top-left with bitmapPaint, so its alpha follows the fade.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }
}
