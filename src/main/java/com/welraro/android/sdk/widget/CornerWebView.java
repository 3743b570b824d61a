/*
 * Web view that rounds its corners by clipping the canvas to a rounded rectangle before the web
 * content draws. The radii default to 25dp on the top two corners and square bottom corners.
 * setCornerRadii can change all four and schedules a redraw.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ScreenUtils;

public class CornerWebView extends XiuWebView {

  private float topLeftRadius = ScreenUtils.dp2px(25f);
  private float topRightRadius = ScreenUtils.dp2px(25f);
  /**
   * Eight values, an x and a y radius for each corner in the order top-left, top-right,
   * bottom-right, bottom-left, as Path.addRoundRect expects.
   */
  private float[] cornerRadii = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
  private RectF clipRect;

  private Path clipPath;

  public CornerWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initSettings();
  }

  public CornerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initSettings();
  }
  
  private void initSettings() {
    clipRect = new RectF();
    clipPath = new Path();
    setCornerRadii(topLeftRadius, topRightRadius, 0f, 0f);
  }

  /**
   * 设置圆角(最多可设置四个圆角，传 0为直角)
   * @param topLeftRadius 左上角第一个圆角的半径
   * @param topRightRadius 右上角第二个圆角的半径
   * @param bottomRightRadius 右下角第三个圆角的半径
   * @param bottomLeftRadius 左下角第四个圆角的半径
   */
  public void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
    cornerRadii[0] = topLeftRadius; // 左上角第一个圆角的半径
    cornerRadii[1] = topLeftRadius;
    cornerRadii[2] = topRightRadius; // 右上角第二个圆角的半径
    cornerRadii[3] = topRightRadius;
    cornerRadii[4] = bottomRightRadius; // 右下角第三个圆角半径
    cornerRadii[5] = bottomRightRadius;
    cornerRadii[6] = bottomLeftRadius; // 左下角第四个圆角半径
    cornerRadii[7] = bottomLeftRadius;
    // postInvalidate lets this be called from outside the UI thread.
    postInvalidate();
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    // clipPath stays null until initSettings runs after the superclass constructor; any draw
    // before then is not clipped.
    if (clipPath != null) {
      clipPath.reset();
      // The clip rectangle is shifted by the scroll offset, so the rounded corners stay on the
      // visible area instead of scrolling away with the content.
      clipRect.set(getScrollX(), getScrollY(), getScrollX() + getMeasuredWidth(), getScrollY() + getMeasuredHeight());
      clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
      canvas.clipPath(clipPath);
    }
    super.onDraw(canvas);
  }  
}
