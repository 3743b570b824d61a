/*
 * Draws a rounded progress bar in an offscreen layer. First it paints a rounded background, then a
 * full-size rounded progress bitmap with SRC_ATOP, shifted left so that only the progress part
 * shows and is clipped to the background's rounded shape. setmProgress turns a 0 to 100 percentage
 * into a pixel width. Before the view is measured it uses the initialWidth attribute. The bitmap
 * is cached and rebuilt only when the measured size changes.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.welraro.android.sdk.img.ImageCompress;
import com.cydero.library.baselive.R;

public class CircleCornerProgressBar extends AppCompatImageView {

    private float cornerRadius;
    private int bgColor;
    private int progressColor;
    private RectF bounds;
    private Paint paint;
    private PorterDuffXfermode xfermode;

    public CircleCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        bounds = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);


        // Defaults: 10 dp radius, green background, blue progress and 100 dp initial width, each
        // used when the attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircliCornerProgressBar, 0, 0);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.CircliCornerProgressBar_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        bgColor = typedArray.getColor(R.styleable.CircliCornerProgressBar_bgColor, Color.GREEN);
        progressColor = typedArray.getColor(R.styleable.CircliCornerProgressBar_pgColor, Color.BLUE);
        initialWidth = typedArray.getDimensionPixelSize(R.styleable.CircliCornerProgressBar_initialWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
        typedArray.recycle();
    }

    private int initialWidth;

    public CircleCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer keeps SRC_ATOP compositing against the background drawn here only, not against
        // what is already on the canvas.
        int saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint, Canvas.ALL_SAVE_FLAG);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());


        paint.setColor(bgColor);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // The progress bitmap is shifted left so that only progressWidth of it shows over the background
        paint.setXfermode(xfermode);
        // The bitmap is rebuilt whenever the measured size changes, and is skipped at zero size.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            if (progressBitmap == null || progressBitmap.getWidth() != getMeasuredWidth()
                    || progressBitmap.getHeight() != getMeasuredHeight())
                progressBitmap = createProgressBitmap(getMeasuredWidth(), getMeasuredHeight());
            // e.g. width 200 and progressWidth 50 draw the bitmap at x = -150, so only columns 0
            // to 50 land on the background.
            canvas.drawBitmap(progressBitmap, -getMeasuredWidth() + progressWidth, 0, paint);
        }
        // Cleared so the paint draws normally on the next frame's background pass.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    private int progressWidth;

    /**
     * Clamps to 0 to 100, then scales, e.g. 40 on a 250 px view gives a 100 px progressWidth.
     */
    public void setmProgress(int progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;
        int width = getMeasuredWidth();
        // The pixel width is fixed at call time and is not recomputed when the view is resized
        // later.
        progressWidth = progress * (width == 0 ? initialWidth : width) / 100;
        invalidate();
    }

    private Bitmap progressBitmap;

    private Bitmap createProgressBitmap(int width, int height) {
        Bitmap bitmap = ImageCompress.createBlankBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(progressColor);
        RectF rect = new RectF(0, 0, width, height);
        // Uses the same corner radius as the background, so the end of a full bar matches its
        // rounded edge.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, p);
        return bitmap;
    }
}
