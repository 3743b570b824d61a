/*
 * Draws three colored dots that shuttle left and right across the view. A one-shot global layout
 * listener waits until the size is known, builds dots at the left edge, the center and the right
 * edge, then starts an endless 900 ms animator whose "sX" and "xS" properties move slots 0 and 2
 * toward opposite ends. draw paints every dot, and once the dot in slot 2 covers the middle dot it
 * swaps into slot 1 and snaps to the center. Each animation repeat swaps slots 0 and 2 and clears
 * swapped.
 */
package com.cydero.m95xiu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class LoadingView extends View {
  /**
   * Static, so every instance and every Circle share it; each constructor resets it to 5 dp for
   * its own display metrics.
   */
  private static float circleRadius;
  private Circle[] circles = new Circle[3];

  private ObjectAnimator animator;
  /**
   * Limits the middle swap in draw to once per animation cycle; cleared on each repeat.
   */
  private boolean swapped;
  private RectF trackBounds;
  private Paint paint;

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);

    circleRadius = dpToPx(5);
    // The size is zero in the constructor, so dot placement waits for the first layout; the
    // listener removes itself so that initCircles runs once.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16; older devices use the older method
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        initCircles();
      }
    });
  }

  private void initCircles() {
    trackBounds = new RectF(0, 0, getWidth(), getHeight());
    Circle left = new Circle(Color.parseColor("#42bfff"), circleRadius, (float) getPaddingLeft() );
    circles[0] = left;

    Circle center = new Circle(Color.parseColor("#db2f87"), circleRadius, trackBounds.centerX());
    circles[1] = center;

    // The right dot's left edge sits one diameter in from the right padding, e.g. width 200, no
    // padding and radius 10 gives 180.
    Circle right = new Circle(Color.parseColor("#ffa827"), circleRadius, trackBounds.width() - getPaddingRight() -circleRadius * 2);
    circles[2] = right;

    startAnimation();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  private float dpToPx(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  public void startAnimation() {
    // With width 200, no padding and radius 10, sX runs from 20 to 180 while xS runs from 180 to
    // 20; ObjectAnimator finds setSX and setXS from these names.
    animator = ObjectAnimator.ofPropertyValuesHolder(this,
      PropertyValuesHolder.ofFloat("sX", circleRadius * 2 + getPaddingLeft(), getWidth() - circleRadius * 2 - getPaddingRight()),
      PropertyValuesHolder.ofFloat("xS",
        getWidth() - circleRadius * 2 - getPaddingRight(), circleRadius * 2 + getPaddingLeft()))
      .setDuration(900);
    animator.setRepeatCount(ObjectAnimator.INFINITE);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);

        // At the end of a cycle, slot 0 has reached the right end and slot 2 the left. Swapping
        // lets the restarted values (sX from 20 again) drive the dot already there, so nothing
        // jumps.
        Circle temp = circles[0];
        circles[0] = circles[2];
        circles[2] = temp;
        swapped = false;
      }
    });
    animator.start();
  }

  public void stopAnimation() {
    // animator is null until initCircles has run.
    if (animator != null) {
      animator.cancel();
    }
  }

  public void setSX(float sX) {
    circles[0].setLeftEdge(sX);
    invalidate();
  }

  public void setXS(float sX) {
    circles[2].setLeftEdge(sX);
    invalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    for (Circle circle : circles) {
      circle.drawDot(canvas);
    }

    // Checked after drawing; the former middle dot moves to slot 2 and is driven by xS from the
    // next frame, while the arriving dot becomes the fixed middle one at the center.
    if (!swapped && circles[2].containsCenterOf(circles[1])) {
      Circle temp = circles[1];
      circles[1] = circles[2];
      circles[2] = temp;
      circles[1].setLeftEdge(trackBounds.centerX());
      swapped = true;
    }
  }

  //圆点，stem 为判断是否重叠用的中间窄条区域
  private static class Circle {
    /**
     * body is the dot's bounding square, spanning 2r to 4r vertically.
     */
    private RectF body;
    private RectF stem;
    private Paint paint;

    public Circle(int color, float radius, float initialX) {
      body = new RectF(initialX, radius * 2, initialX + radius * 2, radius * 4);
      // The stem is half a radius wide, r/4 on each side of the body's center, so containsCenterOf
      // holds only near full overlap.
      stem = new RectF(body.centerX() - radius / 4, body.top, body.centerX() + radius / 4, body.bottom);
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(color);
    }

    public void drawDot(Canvas canvas) {
      // The dot is drawn one radius left of the body's center, e.g. a body with left 20 and radius
      // 10 is drawn centered at 20.
      canvas.drawCircle(body.centerX() - circleRadius, body.centerY(), body.width() / 2, paint);
    }

    public void setLeftEdge(float edge) {
      // right is set first because it needs the old width; setting left first would change width()
      // before it is read.
      body.right = body.width() + edge;
      body.left = edge;

      float stemWidth = stem.width();
      stem.right = body.centerX() + stemWidth / 2;
      // The stem keeps its width and follows the body's new center.
      stem.left = body.centerX() - stemWidth / 2;
    }

    public boolean containsCenterOf(Circle circle) {
      return stem.contains(circle.body.centerX(), circle.body.centerY());
    }
  }
}
