/*
 * An ImageSpan that sizes and places its drawable against the surrounding font so an inline image
 * lines up with the text. getSize widens the line's font metrics around the drawable's height and
 * reports the drawable's right edge as the span width. draw takes a drawable cached behind a soft
 * reference and either centres it on the text or seats it on the baseline. The base class always
 * gets ALIGN_BASELINE, so the alignment field alone picks the placement.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.SoftReference;

/**
 * 图片属性
 */
public class ImageSpanC extends ImageSpan {

    /**
     * A soft reference lets the drawable be reclaimed under memory pressure; getCachedDrawable
     * then fetches a new one through getDrawable.
     */
    private SoftReference<Drawable> drawableCache;
    /**
     * Only the value 1 is handled specially in draw (centred); any other value uses the baseline
     * path.
     */
    private int alignment;
    private Rect textBounds = new Rect(); // 文字边界

    public ImageSpanC(Context context, Bitmap bitmap, int alignment) {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
        this.alignment = alignment;
    }

    public ImageSpanC(Drawable drawable, int alignment) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
        this.alignment = alignment;
    }


    public Drawable getCachedDrawable() {
        SoftReference<Drawable> wr = drawableCache;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        if (d == null) {
            d = getDrawable();
            drawableCache = new SoftReference<>(d);
        }
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top; // 原文字高度
            int drHeight = rect.bottom - rect.top;// 表情高度

            // Example: drawable 60px tall and font 40px tall gives top = 30 - 10 = 20 and bottom =
            // 30 + 13 = 43 (integer division). The line then reaches 43px above the baseline and
            // 20px below it.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 3;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // This equals the drawable's width only when its bounds start at left 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Measures a CJK glyph so that textBounds.bottom gives how far real glyphs reach below the
        // baseline, which the non-centred branch uses.
        paint.getTextBounds("我", 0, 1, textBounds);
        int transY;
        if (alignment == 1) {
            // This is the vertical middle of the text, y + (ascent + descent) / 2. Example: y 100,
            // ascent -30, descent 8 gives 89, and a drawable with bottom 40 gives transY 69.
            float center = (fm.descent + y + y + fm.ascent) / 2;
            transY = (int) (center - drawable.getBounds().bottom / 2);
        } else {
            transY = y - drawable.getBounds().bottom + textBounds.bottom - drawable.getBounds().top;
        }
        // Save and restore keep the translate from moving whatever is drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
