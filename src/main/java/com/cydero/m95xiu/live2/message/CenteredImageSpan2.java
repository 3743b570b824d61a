/*
 * Inline image span that sizes the text line to its drawable and draws the drawable either centred
 * on the text or resting on a sample glyph's bottom, as alignMode selects.
 */
package com.cydero.m95xiu.live2.message;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan2 extends ImageSpan {
    private int alignMode;
    private Rect textBounds = new Rect();

    public CenteredImageSpan2(Drawable drawable, int alignMode) {
        super(drawable);
        this.alignMode = alignMode;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // The line spans the drawable's height, shifted up by a quarter of the font height:
            // drawable 40 and font 20 give ascent -25 and descent 15.
            int rtext = drHeight / 2;
            int lbase = fontHeight / 4;
            int rbase = (drHeight / 2) - fontHeight / 4;
            fm.ascent = -(rtext + lbase);
            fm.top = fm.ascent;
            fm.bottom = rbase;
            fm.descent = rbase;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.getTextBounds("我", 0, 1, textBounds);
        int offsetY;
        // Mode 1 centres the drawable on the midpoint of ascent and descent around baseline y. Any
        // other value, with bounds.top 0, puts the drawable's bottom at the sample glyph's lowest
        // point below y.
        if (alignMode == 1) {
            offsetY = (int) ((y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - d.getBounds().bottom / 2);
        } else {
            offsetY = y - d.getBounds().bottom + textBounds.bottom - d.getBounds().top;
        }
        canvas.translate(x, offsetY);
        d.draw(canvas);
        canvas.restore();
    }

}
