/*
 * Draws a bitmap cut to a circle by filling a circle with a clamped bitmap shader. The diameter is
 * the bitmap's shorter side, which is also the intrinsic width and height.
 */
package com.welraro.android.sdk.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleImageDrawable extends Drawable {

    private int size;
    private Paint paint;

    private Bitmap bitmap;

    public CircleImageDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        BitmapShader bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        size = Math.min(this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // The circle fits the bitmap's top-left square. A 200x100 bitmap gives size 100, centre
        // (50,50) and radius 50, so only its left 100x100 part shows. Integer division rounds odd
        // sizes down: 101 gives 50.
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the circle stay transparent, so the drawable is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
