/*
 * Frame that holds one inner web view and gives it rounded top corners over the bg_rank_pk
 * background. On API 23 and above, the inner CircleWebView3 clips its own drawing with a
 * rounded-rectangle path. Below that, this frame draws its children into an offscreen layer and
 * erases the two top corners with DST_OUT paint. isClipSupported picks the branch in both places,
 * so the two never both run. URL loading, the client, the dispatcher and release are passed on to
 * the inner view only when it exists.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;

public class CornerWebViewV2 extends FrameLayout {

  private Context context;
  private Paint layerPaint;
  /**
   * DST_OUT erases destination pixels wherever this paint covers, so the corner paths become holes
   * in the offscreen layer.
   */
  private Paint maskPaint;
  private float rightRadius = 0f;
  private float leftRadius = 0f;
  private RectF rect;
  private Path path;

  private CircleWebView3 webView = null;

  public CornerWebViewV2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    this.context = context;
  }

  public CornerWebViewV2(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    maskPaint = new Paint();
    maskPaint.setColor(Color.WHITE);
    maskPaint.setAntiAlias(true);
    maskPaint.setStyle(Paint.Style.FILL);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    rect = new RectF();

    layerPaint = new Paint();
    layerPaint.setXfermode(null);
    // The inner web view reads leftRadius when it is created, so the radius must be set before
    // createWebView runs.
    leftRadius = ScreenUtils.dp2px(25f);
    rightRadius = ScreenUtils.dp2px(25f);
    path = new Path();
    createWebView();

    this.setBackground(ContextCompat.getDrawable(DobyApp.app(),R.drawable.bg_rank_pk));
  }

  /**
   * 创建WebView
   */
  public void createWebView() {

    // The constructor sets context before calling this method, and the created view fills the
    // whole frame.
    if (context == null) {
      return;
    }
    webView = new CircleWebView3(context);
    if (webView == null) {
      ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.create_webview_fail));
      return;
    }
    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(lp1);
    addView(webView);
  }

  public void setWebViewClient(WebViewClient client) {
    if (webView != null) {
      webView.setWebViewClient(client);
    }
  }

  public void setDispatcher(XiuWebView.AllocJsCallDispatcher dispatcher) {
    if (webView != null) {
      webView.setDispatcher(dispatcher);
    }
  }

  public CircleWebView3 getWebView() {
    return webView;
  }

  public void loadUrl(String url) {
    if (webView != null) {
      webView.loadUrl(url);
    }
  }

  public void destroyWebView() {
    if (webView != null) {
      webView.release();
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // clipPath api 支持优先使用canvas api切圆角，否则离屏缓冲切圆角
    if (isClipSupported()) {
      super.dispatchDraw(canvas);
    } else {
      // Below API 23, saveLayer gives the children their own buffer, the corner masks erase pixels
      // only in that buffer, and restore composites it back. The cut corners therefore show what
      // the canvas already held, such as this frame's background. The masks must be drawn after
      // super.dispatchDraw, or there is nothing in the layer to erase.
      RectF bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
      canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG);
      super.dispatchDraw(canvas);
      drawTopLeftCorner(canvas);
      drawTopRightCorner(canvas);
      canvas.restore();
    }
  }
  private void drawTopLeftCorner(Canvas canvas) {
    // Builds the sliver between the top-left corner and a quarter circle. Example with radius 75:
    // start at (0,75), go up to (0,0) and across to (75,0), then arc from the oval's top point
    // (75,0) back 90 degrees to its left point (0,75); close seals the shape.
    if (leftRadius > 0 && path != null) {
      path.reset();
      path.moveTo(0, leftRadius); // 左上角竖线顶点
      path.lineTo(0, 0); // 左上角横线顶点
      path.lineTo(leftRadius, 0); // 画一条线到圆角顶点
      RectF oval = new RectF(0, 0, leftRadius * 2, leftRadius * 2);
      path.arcTo(oval, -90, -90); // 画圆弧
      path.close(); // 连接圆弧开始点
      canvas.drawPath(path, maskPaint);
    }
  }

  // 右上角
  private void drawTopRightCorner(Canvas canvas) {
    if (rightRadius > 0 && path != null) {
      // Mirror image at the right edge. Example with width 1080 and radius 75: go from (1005,0) to
      // (1080,0) to (1080,75), then arc from the oval's right point (1080,75) back 90 degrees to
      // its top point (1005,0), where close ends the shape.
      final int width = getWidth();
      path.reset();
      path.moveTo(width - rightRadius, 0); // 右上角横线顶点
      path.lineTo(width, 0); // 右上角竖线顶点
      path.lineTo(width, rightRadius); // 画一条线到圆角顶点
      RectF oval = new RectF(width - rightRadius * 2, 0, width, rightRadius * 2);
      path.arcTo(oval, 0, -90); // 画圆弧
      path.close(); // 连接圆弧开始点
      canvas.drawPath(path, maskPaint);
    }
  }

  /**
   * WebView that clips its top corners with clipPath when supported
   */
  public class CircleWebView3 extends XiuWebView {
    private Paint maskPaint;
    private Paint layerPaint;
    /**
     * This is an inner class, so these initialisers read the outer leftRadius at construction
     * time. setCornerRadii then gives that radius to both top corners and 0 to the bottom two.
     */
    private float topRadius = leftRadius;
    private float bottomRadius = leftRadius;
    private float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private Path path;

    public CircleWebView3(Context context) {
      super(context);
      initSettings();
    }

    private void initSettings() {
      maskPaint = new Paint();
      maskPaint.setColor(Color.WHITE);
      maskPaint.setAntiAlias(true);
      maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      layerPaint = new Paint();
      layerPaint.setXfermode(null);
      path = new Path();
      setCornerRadii(topRadius, bottomRadius, 0, 0);
    }

    /**
     * 设置圆角(最多可设置四个圆角，传 0为直角)
     *
     * @param topLRadius  左上角第一个圆角的半径
     * @param topRRadius  右上角第二个圆角的半径
     * @param bottomRRadius 右下角第三个圆角的半径
     * @param bottomLRadius 左下角第四个圆角的半径
     */
    private void setCornerRadii(float topLRadius, float topRRadius, float bottomRRadius, float bottomLRadius) {
      cornerRadii[0] = topLRadius; // 左上角第一个圆角的半径
      cornerRadii[1] = topLRadius;
      cornerRadii[2] = topRRadius; // 右上角第二个圆角的半径
      cornerRadii[3] = topRRadius;
      cornerRadii[4] = bottomRRadius; // 右下角第三个圆角半径
      cornerRadii[5] = bottomRRadius;
      cornerRadii[6] = bottomLRadius; // 左下角第四个圆角半径
      cornerRadii[7] = bottomLRadius;
      invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
      try {
        // Clips only on API 23 and above, the mirror of the outer frame's fallback below that. The
        // path reuses the outer frame's rect, shifted by the scroll offset so the corners stay on
        // screen. A failure while clipping is printed, and the content then draws unclipped.
        if (this.path != null && isClipSupported()) {
          this.path.reset();
          rect.set(getScrollX(), getScrollY(), getScrollX() + getMeasuredWidth(), getScrollY() + getMeasuredHeight());
          this.path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
          canvas.clipPath(this.path);
        }
      } catch (Exception e){
        e.printStackTrace();
      }
      super.onDraw(canvas);
    }
  }

  /**
   * API 23 (M) is the threshold that both the frame and the inner view use to choose between
   * canvas clipping and the offscreen mask.
   */
  public boolean isClipSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
