/*
 * Emits a burst of star images that fly across this layout along randomized cubic Bezier paths.
 * startAnim begins a self-reposting tick that, every 80 ms, fills the shared point fields with
 * fresh start, control and end points and then adds one star. Each star's ValueAnimator reads
 * those fields when it is built, and ticks continue until the count set by setStartNum runs out.
 * The stopped flag, the animators list and the pending tick runnable are shared by the tick, the
 * per-star listeners and stopAnim, which halts ticks, cancels flights and clears the children.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.manager.anim.BezierEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StartView extends RelativeLayout {

    /**
     * Endpoints and controls for the next star. scheduleNextStar replaces all four with new
     * objects before each addStar, so later assignments never touch points already handed to
     * earlier stars' animators.
     */
    protected PointF startPoint;//起始点
    protected PointF control1;//贝塞尔曲线的第一个控制点
    protected PointF control2;//第二个控制点
    protected PointF endPoint;//结束点

    private Runnable tickRunnable;
    protected Random random;
    /**
     * Stars still to emit. It is decremented once per tick and zeroed by stopAnim, so setStartNum
     * must be called again before each startAnim.
     */
    private int startNum;
    /**
     * Flight time in milliseconds. It is read when each animator is built, so a change affects
     * only stars created afterwards.
     */
    private long duration = 2000;

    public StartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPoints();
    }

    public StartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPoints();
    }

    /**
     * Every animator started since the last stopAnim, kept so that stopAnim can cancel them.
     */
    private List<ValueAnimator> animators = new ArrayList<>();

    private void initPoints() {
        startPoint = new PointF();
        control1 = new PointF();
        control2 = new PointF();
        endPoint = new PointF();
        random = new Random();
    }

    /**
     * Scale is clamped to [0.25, 0.5] and alpha to at least 0.2 from random draws in [0, 1). A
     * draw of 0.7 gives scale 0.5, 0.1 gives 0.25, and 0.3 stays 0.3. The star is vertically
     * centered by its layout rule, then its flight overrides X and Y frame by frame.
     */
    public void addStar() {
        final ImageView star = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        star.setImageResource(R.drawable.yellow_start);

        float scale = random.nextFloat();
        if (scale >= 0.5f) {
            scale = 0.5f;
        } else if (scale <= 0.25f) {
            scale = 0.25f;
        }

        star.setScaleX(scale);
        star.setScaleY(scale);

        float alpha = random.nextFloat();
        if (alpha <= 0.2f) {
            alpha = 0.2f;
        }

        star.setAlpha(alpha);

        layoutParams.addRule(CENTER_VERTICAL);

        addView(star, layoutParams);
        animateStar(star);

    }

    /**
     * Captures the current point fields, so it must run right after scheduleNextStar has set them
     * for this star.
     */
    private void animateStar(final ImageView star) {
        PointF pointF1 = control1;
        PointF pointF2 = control2;
        PointF start = startPoint;
        PointF end = endPoint;

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), start, end);
        animators.add(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // After stopAnim, frames that still arrive are ignored, so no star moves while it
                // is being torn down.
                if (stopped) {
                    return;
                }
                PointF pointF = (PointF) animation.getAnimatedValue();
                star.setX(pointF.x);
                star.setY(pointF.y);
            }
        });
        // Both normal completion and cancellation detach the star, so finished stars do not pile
        // up as children.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(star);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeView(star);
            }
        });


        valueAnimator.setDuration(duration);

        valueAnimator.start();
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private boolean stopped;

    /**
     * Clears the stop flag before the first tick. The first star is emitted synchronously and the
     * rest follow 80 ms apart.
     */
    public void startAnim() {
        stopped = false;
        scheduleNextStar();
    }

    /**
     * With startNum 10, stars appear at 0, 80, ..., 720 ms, and each flies for duration. It reads
     * the measured size, so before layout both width and height are 0 and every point collapses
     * toward the left edge.
     */
    private void scheduleNextStar() {
        if(stopped){
            return;
        }
        if (startNum > 0) {
            startNum--;
            startPoint = new PointF();
            control1 = new PointF();
            control2 = new PointF();
            endPoint = new PointF();

            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_start);


            startPoint.x = 0;
            // Integer halves center the star's start vertically: with height 300 and bitmap height
            // 40, start y is 150 - 20 = 130.
            startPoint.y = (getMeasuredHeight() / 2) - (bitmap1.getHeight() / 2);
            endPoint.x = getMeasuredWidth();

            // Picks one of three equally likely curve shapes, each covered by two indices. With
            // height 100, cases 0–1 put control1.y in (-150, -50] above the view and control2.y in
            // [100, 200) below it, and cases 4–5 swap those ranges. Cases 2–3 keep control1 inside
            // a height-sized square and put control2.y in (-100, 0]. Control x values are scaled
            // by height, not width.
            int randomIndex = random.nextInt(6);
            switch (randomIndex) {
                case 0:
                case 1:
                    control1.x = random.nextFloat() * getMeasuredHeight() / 2;
                    control1.y = (-random.nextFloat()) * getMeasuredHeight() - (getMeasuredHeight() / 2);
                    control2.x = random.nextFloat() * getMeasuredHeight() / 2 + (getMeasuredHeight() / 2);
                    control2.y = random.nextFloat() * getMeasuredHeight() + getMeasuredHeight();
                    endPoint.y = random.nextFloat() * getMeasuredHeight();
                    break;
                case 2:
                case 3:
                    control1.x = random.nextFloat() * getMeasuredHeight();
                    control1.y = random.nextFloat() * getMeasuredHeight();
                    control2.x = random.nextFloat() * getMeasuredHeight();
                    control2.y = (-random.nextFloat()) * getMeasuredHeight();
                    endPoint.y = random.nextFloat() * getMeasuredHeight();
                    break;
                case 4:
                case 5:
                    control1.x = random.nextFloat() * getMeasuredHeight() / 2;
                    control1.y = random.nextFloat() * getMeasuredHeight() + getMeasuredHeight();
                    control2.x = random.nextFloat() * getMeasuredHeight() / 2 + (getMeasuredHeight() / 2);
                    control2.y = (-random.nextFloat()) * getMeasuredHeight() - (getMeasuredHeight() / 2);
                    endPoint.y = random.nextFloat() * getMeasuredHeight();
                    break;

            }

            addStar();

            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    scheduleNextStar();
                }
            };

            // The next tick is posted only after this star is added, so one tick is pending at a
            // time, and that is the one stopAnim removes.
            postDelayed(tickRunnable, 80);

        }
    }

    /**
     * Sets stopped first so that any tick or frame already queued returns at once. Cancelling each
     * animator fires its cancel listener, which removes that star.
     */
    public void stopAnim(){
        stopped = true;
        startNum = 0;
        final int N = animators.size();
        if(ObjectUtils.isNotEmpty(animators) ){
            for(int i = 0;i<N;i++){
                if(animators.get(i) != null){
                    animators.get(i).cancel();
                }
            }
            animators.clear();
        }
        removeAllViews();
        removeCallbacks(tickRunnable);
        tickRunnable = null;
    }
}
