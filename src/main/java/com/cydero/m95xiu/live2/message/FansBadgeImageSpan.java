/*
 * Image span that draws a badge drawable with two text labels on it: a smaller label centred in
 * the left 43% of the image and a larger one centred in the remaining 57%. getSize sets the line
 * metrics from the drawable's height. draw paints nothing, the image included, unless both labels
 * are non-null.
 */
package com.cydero.m95xiu.live2.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.ref.SoftReference;

public class FansBadgeImageSpan extends ImageSpan {
    private int alignMode;
    private Context context;
    private String bottomText;
    private String topText;
    private SoftReference<Drawable> cachedDrawable;

    public FansBadgeImageSpan(Drawable drawable, Context context, String topText, String bottomText, int alignMode) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
        this.context = context;
        this.alignMode = alignMode;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int rtext = drHeight / 2;
            int rbase = drHeight / 2 - fontHeight / 4;
            // Ascent reaches a third of the font height above half the drawable, and descent a
            // quarter below it, so the line is taller than the image: drawable 40 and font 24 give
            // ascent -28 and descent 14.
            fm.ascent = -(rtext + fontHeight / 3);
            fm.top = fm.ascent;
            fm.bottom = rbase;
            fm.descent = rbase;
        }
        return rect.right;
    }

    /**
     * Reuses the drawable through a soft reference and asks getDrawable again once the reference
     * has been cleared.
     */
    private Drawable getCachedDrawable() {
        SoftReference<Drawable> wr = cachedDrawable;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new SoftReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (topText == null || bottomText == null) {
            return;
        }
        Drawable d = getCachedDrawable();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        int offsetY;
        if (alignMode == 1) {
            offsetY = (int) ((y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - d.getBounds().bottom / 2);
        } else {
            // Any mode other than 1 puts the image at canvas y 0, whatever the line's baseline is.
            offsetY = 0;
        }

        canvas.save();
        canvas.translate(x, offsetY);
        d.draw(canvas);

        int imgWidth = getDrawable().getBounds().width();
        int imgHeight = getDrawable().getBounds().height();
        // With a 100px-wide image, bottomLeftWidth is 43. The top label is centred in x 0–43 via
        // (43 - w)/2, and the bottom label in x 43–100 via (57 - w)/2 + 43.
        double leftWidth = imgWidth * 0.43;
        int bottomLeftWidth = (int) leftWidth;
        Rect rect = new Rect();

        // Text sizes and the white colour are set on the paint passed in and stay on it after draw
        // returns; the bottom label reuses the white.
        paint.setTextSize(ScreenUtils.dp2px(10));
        paint.getTextBounds(topText, 0, topText.length(), rect);
        int textTopWidth = imgWidth - bottomLeftWidth;
        int textTopX = (imgWidth - textTopWidth - rect.width()) / 2 + ScreenUtils.dp2px(0);
        // A baseline at (textHeight + imgHeight)/2 puts each label about mid-height in the image;
        // the bottom label is raised a further 1.2dp.
        int textTopY = (rect.height() + imgHeight) / 2 - ScreenUtils.dp2px(0);
        paint.setColor(Color.rgb(255, 255, 255));
        canvas.drawText(topText, textTopX, textTopY, paint);


        paint.setTextSize(ScreenUtils.dp2px(12));
        paint.getTextBounds(bottomText, 0, bottomText.length(), rect);
        int textBottomLeftWidth = bottomLeftWidth;
        int textBottomX = (imgWidth - textBottomLeftWidth - rect.width()) / 2 + textBottomLeftWidth;
        int textBottomY = (imgHeight + rect.height()) / 2 - ScreenUtils.dp2px(1.2f);

        canvas.drawText(bottomText, textBottomX, textBottomY, paint);


        canvas.restore();
    }


}
