/*
 * When AppEnviron.isOfflineProduction() is true and the drawable is a BitmapDrawable with a
 * bitmap, the view draws that bitmap itself. It scales the bitmap so its width equals the screen
 * width and pins it to the top-left corner. Every other case falls back to normal
 * AppCompatImageView drawing.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;

/**
 * 渲染时，直接占满屏幕宽度，默认填充方式是img是图片居中缩放，会上下截取
 */
public class FillHozTopImageView extends AppCompatImageView {
    /**
     * Paint and Matrix are created once in init and reused by every onDraw.
     */
    private Paint paint;
    private Matrix matrix;

    public FillHozTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FillHozTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = this.getDrawable();
        if (!AppEnviron.isOfflineProduction() || !(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
        } else {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) super.onDraw(canvas);
            else {
                // One factor for both axes keeps the aspect ratio. Example: a 540 x 300 bitmap on
                // a 1080 px wide screen gives sw = 2.0 and is drawn 1080 x 600 from the top, so
                // anything past the view's height is cut at the bottom. Padding and scaleType are
                // not applied on this path.
                float sw = ScreenUtils.getScreenWidth(getContext()) / (float) bitmap.getWidth();
                paint.setColor(Color.BLACK);
                matrix.setScale(sw, sw);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }
}
