/*
 * Plays a sweeping light effect. For each layer it adds a child view that draws the layer's
 * bitmap, then runs the layer's stages in sequence, each stage moving the bitmap's x from a start
 * value to an end value. Callers give it layers (usually from Factory.createLayers) and a
 * listener, then call play. Each layer's animator set reports start and end through notifyStart
 * and notifyEnd, which flip the running flag and call the listener.
 */
package com.cydero.m95xiu.live2.widget.combo;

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

import java.util.ArrayList;
import java.util.List;

public class SweepView extends FrameLayout {

    /**
     * Becomes true when an animator set actually starts, after its delay, and false when any set
     * ends. While it is true, playWithDelay, setLayers and setListener do nothing.
     */
    private boolean running;
    private Layer[] layers;
    private OnSweepListener listener;

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.running = false;
    }

    public void play() {
        playWithDelay(0);
    }

    /**
     * playDelay is in milliseconds and is given to every layer's set, so all layers begin
     * together.
     */
    public void playWithDelay(int playDelay) {

        if (isEmpty(layers)) {
            return;
        }

        if (running) {
            return;
        }

        for (Layer layer : layers) {

            // Each layer gets its own SubSweepView. The stage animators drive its bitmapX
            // property, which ObjectAnimator reaches through a setBitmapX(float) setter.
            SubSweepView mSweepView = new SubSweepView(getContext(), layer.bitmap, 1);
            int width = LayoutParams.MATCH_PARENT;
            int height = LayoutParams.MATCH_PARENT;

            // offsetRect.right makes the child wider than this view. For example, the star layer's
            // 20 dp is 40 px at density 2, so a 300 px view gets a 340 px child. Before layout
            // getWidth() is 0, so the child is only as wide as the offset.
            if (layer.offsetRect != null) {
                width = getWidth() + layer.offsetRect.right;
            }

            addView(mSweepView, new LayoutParams(width, height));

            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animList = new ArrayList<>();

            for (Stage stage : layer.stages) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSweepView, "bitmapX", stage.startX, stage.endX);
                objectAnimator.setDuration(stage.duration);

                // Only the exact type "fast move" decelerates; every other type keeps the
                // animator's default interpolator.
                if (stage.type.equals("fast move")) {
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                }

                animList.add(objectAnimator);
            }

            // Each stage starts when the one before it ends. In the factory layers each startX
            // equals the previous endX, so the bitmap never jumps.
            animatorSet.playSequentially(animList);
            animatorSet.setStartDelay(playDelay);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    notifyStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    notifyEnd();
                    // removeAllViews clears the children of every layer, not only this one's.
                    removeAllViews();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorSet.start();
        }
    }

    public void setLayers(Layer[] layers) {
        if (running) {
            return;
        }

        this.layers = layers;
    }

    public void setListener(OnSweepListener listener) {
        if (running) {
            return;
        }

        this.listener = listener;
    }

    public void notifyStart() {
        running = true;
        if (listener != null) {
            listener.onStart(SweepView.this, layers);
        }
    }

    public void notifyEnd() {
        running = false;
        if (listener != null) {
            listener.onEnd(SweepView.this, layers);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    private boolean isEmpty(Object[] objs) {
        return objs == null || objs.length == 0;
    }

    /**
     * onStart must be implemented, while onEnd is empty unless overridden. Both run once per
     * layer's set and receive the current layers array.
     */
    public abstract static class OnSweepListener {
        public abstract void onStart(SweepView sweepView, Layer[] layers);

        public void onEnd(SweepView sweepView, Layer[] layers) {

        }
    }

    public static class Layer {

        String name;
        Bitmap bitmap;
        Stage[] stages;

        /**
         * Only its right value is read: extra width in pixels added to the layer's child.
         */
        Rect offsetRect;

        {
            name = "";
        }

        public Layer(String name, Bitmap bitmap, Stage[] stages) {
            this.name = name;
            this.bitmap = bitmap;
            this.stages = stages;
        }

        public Layer(String name, Bitmap bitmap, Stage[] stages, Rect offsetRect) {
            this.name = name;
            this.bitmap = bitmap;
            this.stages = stages;
            this.offsetRect = offsetRect;
        }
    }

    public static class Stage {

        String type;
        float startX;
        float endX;
        long duration;
        int order;

        {
            type = "";
            order = 1;
        }

        public Stage(String type, float startX, float endX, long duration) {
            this.type = type;
            this.startX = startX;
            this.endX = endX;
            this.duration = duration;
        }

        public Stage(String type, float startX, float endX, long duration, int order) {
            this.type = type;
            this.startX = startX;
            this.endX = endX;
            this.duration = duration;
            this.order = order;
        }
    }

    public static class Factory {

        /**
         * Both layers last 440 ms in total. The ribbon moves from -206 to 132 dp in 200 ms, then 5
         * dp more in 240 ms. The star holds for 40 ms, moves from -56 to 169 dp in 160 ms, then 2
         * dp more in 240 ms.
         */
        public static SweepView.Layer[] createLayers(Context context) {
            Bitmap colorRibbonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.effect_live2_compose_light);
            Bitmap starBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.effect_live2_compose_star);

            SweepView.Layer[] layers = new SweepView.Layer[]{new SweepView.Layer("彩带", colorRibbonBitmap, new SweepView.Stage[]{
                    new SweepView.Stage("fast move", dpToPx(context, -206), dpToPx(context, 132), 200),
                    new SweepView.Stage("disappear", dpToPx(context, 132), dpToPx(context, 137), 240)
            }), new SweepView.Layer("星星", starBitmap, new SweepView.Stage[]{
                    new SweepView.Stage("hold", dpToPx(context, -56), dpToPx(context, -56), 40),
                    new SweepView.Stage("fast move", dpToPx(context, -56), dpToPx(context, 169), 160),
                    new SweepView.Stage("disappear", dpToPx(context, 169), dpToPx(context, 171), 240, 2)
                    }, new Rect(0, 0, dpToPx(context, 20), 0))
            };

            return layers;
        }

    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 and casting truncates toward zero, which rounds positive values. For -206 dp
        // at density 2, -412 + 0.5 = -411.5, which becomes -411.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
