/*
 * Image span that draws a background drawable and lays a number on it, written with digit images
 * instead of font glyphs. The constructor turns the text into a list of digit drawable ids in
 * reading order. getSize sets the line metrics from the background's height, and draw places the
 * background, then decodes and paints each digit bitmap on top. One to four digits are centred as
 * a group; five or more start from a fixed inset.
 */
package com.cydero.m95xiu.live2.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class GoodNumberImageSpan2 extends ImageSpan {
    private int alignMode;
    private Context context;
    private SoftReference<Drawable> cachedDrawable;
    /**
     * Digit drawable ids in the order the characters appear. The list stays null when the
     * constructor gets null or empty text, and draw then paints only the background.
     */
    private List<Integer> digitResIds;
    private Rect textBounds = new Rect();

    public GoodNumberImageSpan2(Drawable drawable, Context context, String text, int alignMode) {
        // ALIGN_BASELINE is passed to ImageSpan, but the overridden draw does its own vertical
        // placement from alignMode.
        super(drawable, ImageSpan.ALIGN_BASELINE);
        this.context = context;
        this.alignMode = alignMode;

        if (!TextUtils.isEmpty(text)) {
            this.parseNumber(text);
        }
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
            // Ascent is half the drawable plus a third of the font height, and descent is half the
            // drawable minus a quarter of it: drawable 36 and font 24 give ascent -26 and descent
            // 12.
            fm.ascent = -(rtext + fontHeight / 3);
            fm.top = fm.ascent;
            fm.bottom = rbase;
            fm.descent = rbase;
        }
        // The advance width is the bounds' right edge, so the drawable's bounds must be set before
        // layout measures the span.
        return rect.right;
    }

    /**
     * Keeps the drawable behind a soft reference and asks getDrawable again once the reference has
     * been cleared.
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

        // The background comes through the soft-reference cache, while the sizes used for the
        // digits below are read from getDrawable directly.
        Drawable d = getCachedDrawable();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // The sample glyph's bounds are used only by the non-centred placement.
        paint.getTextBounds("我", 0, 1, textBounds);
        int offsetY;
        // Mode 1 centres the background on the midpoint of ascent and descent around baseline y.
        // Other modes put its drawn bottom at y plus the sample glyph's bottom edge, less
        // bounds.top.
        if (alignMode == 1) {
            offsetY = (int) ((y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - d.getBounds().bottom / 2);
        } else {
            offsetY = y - d.getBounds().bottom + textBounds.bottom - d.getBounds().top;
        }

        // After the translate, every digit coordinate is relative to the background's top-left
        // corner; restore at the end undoes the shift.
        canvas.save();
        canvas.translate(x, offsetY);
        d.draw(canvas);
        // ObjectUtils.isNotEmpty is false for both a null and an empty list, so text that was
        // never parsed draws no digits.
        if (ObjectUtils.isNotEmpty(digitResIds)) {
            if (digitResIds.size() == 1) {
                int imgWidth = getDrawable().getBounds().width();
                int imgHeight = getDrawable().getBounds().height();
                // Digit bitmaps are decoded from resources on every draw; nothing here keeps them
                // between calls.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(0));
                int oneWidth = bitmap.getWidth();
                int oneHeight = bitmap.getHeight();
                // A single digit is centred on both axes inside the background.
                int textOneY = (imgHeight - oneHeight) / 2;
                int textOneX = (imgWidth - oneWidth) / 2;
                canvas.drawBitmap(bitmap, textOneX, textOneY, paint);
            } else if (digitResIds.size() == 2) {
                int imgWidth = getDrawable().getBounds().width();
                int imgHeight = getDrawable().getBounds().height();
                Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(0));
                Bitmap bitmapTwo = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(1));
                int oneHeight = bitmapOne.getHeight();
                // A pair is centred as one block by its summed width, and both digits use the
                // first bitmap's height for the vertical offset.
                int twoWidth = bitmapOne.getWidth() + bitmapTwo.getWidth();
                int textOneX = (imgWidth - twoWidth) / 2;
                int textOneY = (imgHeight - oneHeight) / 2;
                canvas.drawBitmap(bitmapOne, textOneX, textOneY, paint);
                canvas.drawBitmap(bitmapTwo, textOneX + bitmapOne.getWidth(), textOneY, paint);
            } else if (digitResIds.size() == 3) {
                int imgWidth = getDrawable().getBounds().width();
                int imgHeight = getDrawable().getBounds().height();

                Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(0));
                Bitmap bitmapTwo = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(1));
                Bitmap bitmapThree = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(2));

                int oneHeight = bitmapOne.getHeight();
                int threeWidth = bitmapOne.getWidth() + bitmapTwo.getWidth() + bitmapThree.getWidth();
                // A 100px-wide background with three 12px digits gives x = (100 - 36)/2 = 32, then
                // 44 and 56.
                int textOneX = (imgWidth - threeWidth) / 2;
                int textOneY = (imgHeight - oneHeight) / 2;

                canvas.drawBitmap(bitmapOne, textOneX, textOneY, paint);
                canvas.drawBitmap(bitmapTwo, textOneX + bitmapOne.getWidth(), textOneY, paint);
                canvas.drawBitmap(bitmapThree, textOneX + bitmapOne.getWidth() + bitmapTwo.getWidth(), textOneY, paint);
            } else if (digitResIds.size() == 4) {
                int imgWidth = getDrawable().getBounds().width();
                int imgHeight = getDrawable().getBounds().height();

                Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(0));
                Bitmap bitmapTwo = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(1));
                Bitmap bitmapThree = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(2));
                Bitmap bitmapFour = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(3));

                int oneHeight = bitmapOne.getHeight();
                int fourWidth = bitmapOne.getWidth() + bitmapTwo.getWidth() + bitmapThree.getWidth() + bitmapFour.getWidth();
                // Four digits follow the same rule: the total width is centred, and each later
                // digit starts after the widths of those before it.
                int textOneX = (imgWidth - fourWidth) / 2;
                int textOneY = (imgHeight - oneHeight) / 2;

                canvas.drawBitmap(bitmapOne, textOneX, textOneY, paint);
                canvas.drawBitmap(bitmapTwo, textOneX + bitmapOne.getWidth(), textOneY, paint);
                canvas.drawBitmap(bitmapThree, textOneX + bitmapOne.getWidth() + bitmapTwo.getWidth(), textOneY, paint);
                canvas.drawBitmap(bitmapFour, textOneX + bitmapOne.getWidth() + bitmapTwo.getWidth() + bitmapThree.getWidth(), textOneY, paint);
            } else {
                // Five or more digits are not centered. They start at ScreenUtils.dp2px(3) on both
                // axes and run left to right, each advancing by the previous bitmap's width.
                int startPlus = 0;
                for (int i = 0; i < digitResIds.size(); ++i) {
                    if (i == 0) {
                        startPlus = ScreenUtils.dp2px(3);
                        Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(i));
                        canvas.drawBitmap(bitmapOne, startPlus, ScreenUtils.dp2px(3), paint);
                        startPlus += bitmapOne.getWidth();
                    } else if (i == digitResIds.size() - 1) {
                        Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(i));
                        canvas.drawBitmap(bitmapOne, startPlus, ScreenUtils.dp2px(3), paint);
                    } else {
                        Bitmap bitmapOne = BitmapFactory.decodeResource(context.getResources(), digitResIds.get(i));
                        canvas.drawBitmap(bitmapOne, startPlus, ScreenUtils.dp2px(3), paint);
                        startPlus += bitmapOne.getWidth();
                    }
                }
            }
        }

        canvas.restore();
    }

    /**
     * Maps each character to a digit drawable in text order, so "520" yields live_five_2,
     * live_two_2, live_zero_2. A character that fails ApplicationUtil.isNumeric leaves its slot
     * null, and Integer.parseInt(null) then throws NumberFormatException out of the constructor.
     */
    private void parseNumber(String text) {
        String[] numberString = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            String word = text.substring(i, i + 1);
            if (ApplicationUtil.isNumeric(word)) {
                numberString[i] = word;
            }
        }
        digitResIds = new ArrayList<>();
        for (int i = 0; i < text.length(); ++i) {
            switch (Integer.parseInt(numberString[i])) {
                case 0:
                    digitResIds.add(R.drawable.live_zero_2);
                    break;
                case 1:
                    digitResIds.add(R.drawable.live_one_2);
                    break;
                case 2:
                    digitResIds.add(R.drawable.live_two_2);
                    break;
                case 3:
                    digitResIds.add(R.drawable.live_three_2);
                    break;
                case 4:
                    digitResIds.add(R.drawable.live_four_2);
                    break;
                case 5:
                    digitResIds.add(R.drawable.live_five_2);
                    break;
                case 6:
                    digitResIds.add(R.drawable.live_six_2);
                    break;
                case 7:
                    digitResIds.add(R.drawable.live_sevent_2);
                    break;
                case 8:
                    digitResIds.add(R.drawable.live_eight_2);
                    break;
                case 9:
                    digitResIds.add(R.drawable.live_night_2);
                    break;
                default:
                    break;
            }
        }
    }

}
