/*
 * Shows floating praise icons. addPraise creates an icon at a touch point and tags it with an
 * ImageViewInfo holding that point. animatePraise then flies the icon upward along a
 * BizerPointEvaluator curve while scaling and fading it, and removes it when done. onMeasure takes
 * the full size offered, onSizeChanged caches it, and onLayout uses it to place untagged or
 * centred children at the bottom centre and other tagged ones on their point. The animation then
 * overrides that layout position through setX and setY.
 */
package com.cydero.m95xiu.view.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.application.LokApp;

public class PraiseLayout extends ViewGroup {

    private Context context;

    private int viewWidth, viewHeight;

    /**
     * Tag data for a spawned icon: position is the touch point, and centered moves the icon to the
     * bottom-centre slot in onLayout.
     */
    static class ImageViewInfo{
        public boolean centered;
        public Point position = new Point();
    }

    /**
     * Total flight time in ms; the scale, fade-in and fade-out steps each take a fifth of it.
     */
    private int duration = 1000;
    private Drawable praiseDrawable;

    public PraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDrawable(context);
    }

    public PraiseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDrawable(context);
    }

    /**
     * 初始化点赞图片
     */
    private void initDrawable(Context context){
        praiseDrawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.ic_praise);
    }

    /**
     * 加入点赞icon
     */
    public void addPraise(MotionEvent event){
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(praiseDrawable);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        icon.setLayoutParams(param);

        ImageViewInfo info = new ImageViewInfo();
        info.position.x = (int)event.getX();
        info.position.y = (int)event.getY();

        // The tag must be set before addView so onLayout can find the point, and before
        // animatePraise, which reads it back.
        icon.setTag(info);
        addView(icon);
        //animate it
        animatePraise(icon);
    }


    public void animatePraise(View target){

        // The flight starts 146 px left of and 138 px above the touch point and ends 450 px above
        // that start; for example a tap at (500,1200) flies from (354,1062) to (354,612) through
        // control points (204,912) and (504,762).
        ValueAnimator valAnimator = ValueAnimator.ofObject(new BizerPointEvaluator(),
                new PointF(((ImageViewInfo)target.getTag()).position.x - 146, ((ImageViewInfo)target.getTag()).position.y - 138),
                new PointF(((ImageViewInfo)target.getTag()).position.x - 146, ((ImageViewInfo)target.getTag()).position.y - 138 - 450));
        valAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF)animation.getAnimatedValue();
                // setX and setY put the icon's left and top edges on the curve, replacing the
                // position onLayout gave it.
                target.setX(point.x);
                target.setY(point.y);
            }
        });
        valAnimator.setDuration(duration);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1f).setDuration(duration/5);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1f).setDuration(duration/5);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f).setDuration(duration/5);
        ObjectAnimator disappearAnim = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f).setDuration(duration/5);
        // The fade-out is chained after the 200 ms fade-in and waits a further 600 ms, so it runs
        // from 800 to 1000 ms and ends with the flight.
        disappearAnim.setStartDelay(duration/5*3);

        AnimatorSet set = new AnimatorSet();
        set.play(valAnimator).with(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);

        set.play(disappearAnim).after(alphaAnimator);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(target != null){
                    // Removes the finished icon so spent icons do not pile up as children; this
                    // also runs when the set is cancelled.
                    removeView(target);
                }
            }
        });
        set.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Cached for onLayout, which centres children from these values.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get this layout's own specs, so wrap-content icons measure at their drawable
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int wantedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wantedHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the offered sizes whatever the spec mode is.
        setMeasuredDimension(wantedWidth, wantedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < this.getChildCount(); i++){
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            if(child.getTag() == null || !(child.getTag() instanceof ImageViewInfo)){
                // Bottom centre, with the child's bottom 150 px above this layout's bottom.
                child.layout((viewWidth - width) / 2, viewHeight - height - 150, (viewWidth - width) / 2 + width, viewHeight - 150);
            }else {
                ImageViewInfo info = ((ImageViewInfo)child.getTag());
                if(info.centered){
                    child.layout((viewWidth - width) / 2, viewHeight - height - 150, (viewWidth - width) / 2 + width, viewHeight - 150);
                }else{
                    // Centres the child on the recorded point, using halves of its measured size.
                    child.layout(info.position.x - width / 2,
                            info.position.y - height / 2,
                            info.position.x + width / 2,
                            info.position.y + height / 2);
                }
            }
        }

    }
}
