/*
 * Paints a bitmap shifted sideways by offsetX and cut to a pill or a rectangle, so animating
 * setBitmapX sweeps the image across the view. With no bitmap, or a clip mode other than 1 or 2,
 * nothing is drawn.
 */
package com.cydero.m95xiu.live2.widget.combo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SubSweepView extends View {

    private Paint paint;
    private Bitmap bitmap;
    /**
     * Horizontal shift in pixels applied to the shader; positive values move the image right.
     */
    private float offsetX = 0.0f;
    private Matrix matrix;

    /**
     * The AttributeSet constructors leave this at 0 and the bitmap null, so those views draw
     * nothing until both are set.
     */
    private int clipMode = 0;
    private Rect clipRect;
    private RectF clipRectF;

    public SubSweepView(Context context, Bitmap bitmap, int clipMode) {
        super(context);
        this.bitmap = bitmap;
        this.clipMode = clipMode;

        initPaint();
    }

    public SubSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public SubSweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);

        matrix = new Matrix();
        clipRect = new Rect();
        clipRectF = new RectF();
    }

    /**
     * This setter and setClipMode do not invalidate, so a new bitmap or mode shows on the next
     * redraw; only setBitmapX requests one.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setClipMode(int clipMode) {
        this.clipMode = clipMode;
    }

    public void setBitmapX(float offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // CLAMP repeats the edge pixels beyond the bitmap, so a shifted image leaves no gaps
        // inside the shape.
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        matrix.setTranslate(offsetX, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        getDrawingRect(clipRect);
        clipRectF.set(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);

        switch (clipMode) {
            // The corner radius is half the drawing rect's bottom; for a 40 px tall view with no
            // scroll that is 20, which gives semicircular ends.
            case 1:
                // 圆
                canvas.drawRoundRect(clipRectF, clipRect.bottom / 2.0f, clipRect.bottom / 2.0f, paint);
                break;
            case 2:
                // 矩形
                canvas.drawRect(clipRectF, paint);
                break;
            case 0:
            default:
                break;
        }

    }
}
