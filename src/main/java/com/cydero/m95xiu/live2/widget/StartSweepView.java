/*
 * Plays a one-shot horizontal sweep of bitmap layers. For each Layer it adds a SubSweepView and
 * animates that view's bitmapX property through the layer's Stages one after another; when a set
 * ends, all children are removed. isAnimating turns true when a set starts and false when one
 * ends, and while it is true, start, setLayers and setListener are ignored. Factory builds the
 * single default layer.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.combo.SubSweepView;

import java.util.ArrayList;
import java.util.List;

public class StartSweepView extends FrameLayout{
    private Layer[] layers;
    private boolean isAnimating;
    private OnSweepListener listener;

    /**
     * Only onSweepStart must be implemented; onSweepEnd defaults to doing nothing.
     */
    public static abstract class OnSweepListener {
        public abstract void onSweepStart(StartSweepView view, Layer[] layers);
        public void onSweepEnd(StartSweepView view, Layer[] layers) {}
    }

    public static class Factory {
        public static Layer[] createLayers(Context context) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_big_gift_flash);
            // Stage positions are in dp converted to px: at density 3, the first stage runs from
            // -680 to 600 px in 200 ms and the second from 600 to 777 px in 440 ms.
            Layer layer1 = new Layer("彩带", bitmap1, new Stage[]{
                    new Stage("fast move", dpToPx(context, -227), dpToPx(context, 200), 200),
                    new Stage("disappear", dpToPx(context, 200), dpToPx(context, 259), 440)
            });
            return new Layer[]{layer1};
        }
    }

    public static class Layer {
        String name = "";
        Bitmap bitmap;
        /**
         * If set, the child width becomes bounds.right plus this view's width; while null, the
         * child fills the parent.
         */
        Rect bounds;

        Stage[] stages;
        public Layer(String name, Bitmap bitmap, Stage[] stages) {
            this.name = name;
            this.bitmap = bitmap;
            this.stages = stages;
        }
    }

    public static class Stage {
        String type = "";
        int order = 1;
        float fromX;
        float toX;
        long duration;

        public Stage(String type, float fromX, float toX, long duration) {
            this.type = type;
            this.fromX = fromX;
            this.toX = toX;
            this.duration = duration;
        }
    }

    public StartSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartSweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isAnimating = false;
    }

    public void start() {
        startWithDelay(0);
    }

    public void startWithDelay(int delay) {
        // Nothing runs when no layers are set or while a sweep is in progress.
        if (hasNoLayers(layers) || isAnimating) {
            return;
        }
        for (Layer layer : layers) {
            SubSweepView subView = new SubSweepView(getContext(), layer.bitmap, 1);
            int w = LayoutParams.MATCH_PARENT;
            if (layer.bounds != null) {
                w = layer.bounds.right + getWidth();
            }
            addView(subView, new LayoutParams(w, LayoutParams.MATCH_PARENT));

            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            for (Stage stage : layer.stages) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(subView, "bitmapX", stage.fromX, stage.toX);
                animator.setDuration(stage.duration);
                // The stage type strings are matched exactly here, so renaming them in Factory
                // drops the interpolator and the delay.
                if (stage.type.equals("fast move")) {
                    animator.setInterpolator(new DecelerateInterpolator());
                }
                if (stage.type.equals("disappear")) {
                    // Inside the sequence this adds a 320 ms pause before fading out, so the
                    // default layer lasts 200 + 320 + 440 = 960 ms after delay.
                    animator.setStartDelay(320);
                }
                animators.add(animator);
            }

            animatorSet.playSequentially(animators);
            // delay is in milliseconds, and notifyStarted, which sets isAnimating, fires only
            // after it has passed.
            animatorSet.setStartDelay(delay);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    notifyStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    notifyEnded();
                    // Removes every child, including sweeps of other layers, once any one set
                    // ends.
                    removeAllViews();
                }

                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            animatorSet.start();
        }
    }

    public void setLayers(Layer[] layers) {
        if (isAnimating) {
            return;
        }
        this.layers = layers;
    }

    public void setListener(OnSweepListener listener) {
        if (isAnimating) {
            return;
        }
        this.listener = listener;
    }

    public void notifyStarted() {
        isAnimating = true;
        if (listener != null) {
            listener.onSweepStart(this, layers);
        }
    }

    public void notifyEnded() {
        isAnimating = false;
        if (listener != null) {
            listener.onSweepEnd(this, layers);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    private boolean hasNoLayers(Object[] obs) {
        // Treats a null array and an empty array alike.
        return obs == null || obs.length == 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 and casting rounds to the nearest whole number for positive values; negatives
        // truncate toward zero, so -227 dp at density 2.75 gives -623.
        return (int)(dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
