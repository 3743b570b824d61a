/*
 * Draws its drawable clipped to the largest circle that fits the padded content area, scaled to
 * cover that circle and centred, plus an optional ring stroked on the circle's edge. Each setter
 * repaints only when its value changes. Every onDraw pass builds a new BitmapShader from the
 * current drawable, rasterising non-bitmap drawables through toBitmap, and positions it with the
 * shared shaderMatrix. With the transformation disabled, AppCompatImageView does all the drawing.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cropped to a centred circle, with an optional border ring
 * (width 0 by default). With the circular transformation disabled it draws like a plain
 * ImageView.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset first, so scales from earlier passes don't pile up.
     */
    private final Matrix shaderMatrix = new Matrix();
    private int borderColor = Color.BLACK;
    /**
     * Zero by default, which skips the ring and lets the image fill the whole radius.
     */
    private int borderWidth;
    private boolean disableCircularTransformation;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
    }

    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            invalidate();
        }
    }

    public void setDisableCircularTransformation(boolean disable) {
        if (this.disableCircularTransformation != disable) {
            this.disableCircularTransformation = disable;
            invalidate();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 2
        // pixels before a bitmap is made.
        int width = Math.max(2, drawable.getIntrinsicWidth());
        int height = Math.max(2, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when the padding takes up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        float diameter = Math.min(width, height);
        // Centres a square of side diameter in the content area; a 100x60 view without padding
        // gives diameter 60, bounds from (20,0) to (80,60), centre (50,30) and radius 30.
        RectF bounds = new RectF(getPaddingLeft() + (width - diameter) / 2f, getPaddingTop() + (height - diameter) / 2f,
                getPaddingLeft() + (width + diameter) / 2f, getPaddingTop() + (height + diameter) / 2f);
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        float radius = diameter / 2f;

        Bitmap bitmap = toBitmap(getDrawable());
        // With no drawable or an empty bitmap only the ring, if any, is drawn.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Centre-crop the bitmap into the circle's square.
            float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            // In that 60-pixel circle, a 200x100 bitmap scales by max(0.3, 0.6) = 0.6 to 120x60
            // and shifts to x = 50 - 60 = -10, y = 30 - 30 = 0, so its centre meets the circle's
            // and the overflowing sides fall outside.
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            // The image stops at radius minus borderWidth, inside the ring, so the border does not
            // cover it.
            canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
        }
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so with radius 30 and borderWidth 4 the circle of
            // radius 28 yields a ring from 26 to 30, its outer edge on the circle's edge.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
