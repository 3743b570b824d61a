/*
 * Builds SpannableStrings for chat text: size, typeface, colour and click styling over a whole
 * string, and inline images from a badge URL or a drawable resource. Text styles are set over the
 * full range with SPAN_EXCLUSIVE_EXCLUSIVE, so text appended next to them does not pick up the
 * style. Image helpers put the span over the first three characters of the placeholder "img ",
 * leaving the trailing space as a gap after the picture, and go through createImageSpan to a
 * baseline-aligned ImageSpanC. The badge and drawable image helpers return null when no image can
 * be made.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.widget.ImageSpanC;
import com.cydero.m95xiu.live2.widget.NoLineClickSpan;

/**
 *  生成特殊样式文本
 */

public class SpannableUtil {

    /**
     * Applies a Typeface object below API 28, where TypefaceSpan cannot take one. It changes both
     * the measuring and the drawing paint so line widths match what is drawn; a null typeface
     * leaves the paint's font as it was.
     */
    public static class CompatTypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        public CompatTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            applyTypeface(tp);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint);
        }

        private void applyTypeface(Paint paint) {
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }

    /**
     * resId is a dimension resource, converted to whole pixels with getDimensionPixelOffset. Empty
     * text or a null context returns the text unstyled.
     */
    public static SpannableString createSizedSpan(Context context, String text, int resId) {
        SpannableString span = new SpannableString(text);
        if (context != null && !TextUtils.isEmpty(span)) {
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(resId)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString createTypefaceSpan(Context context, String text, int resId, Typeface typeface) {
        SpannableString span = new SpannableString(text);
        if (context != null && !TextUtils.isEmpty(span)) {
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(resId)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // From Android P on the platform span is used; older releases get CompatTypefaceSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                span.setSpan(new TypefaceSpan(typeface), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new CompatTypefaceSpan(typeface), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * Here color is a colour resource id resolved through the context, unlike
     * SpannableUtil2.createSizedColorSpan which takes a colour value. Empty text or a null context
     * returns it unstyled.
     */
    public static SpannableString createSizedColorSpan(Context context, String message, int textSize, int color) {
        SpannableString spannable = new SpannableString(message);
        if (context == null || TextUtils.isEmpty(spannable)) {
            return spannable;
        }
        final int length = spannable.length();
        spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(textSize)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Unlike the sized variants there is no empty-text check; only a null context skips the
     * colour.
     */
    public static SpannableString createColorResSpan(Context context, String message, int colorRes) {
        SpannableString ss = new SpannableString(message);
        if (context != null) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * textColor is an already resolved colour value, not a resource id.
     */
    public static SpannableString createForegroundSpan(String message, int textColor) {
        SpannableString ss = new SpannableString(message);
        ss.setSpan(new ForegroundColorSpan(textColor), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString createClickSpan(String message, int textColor,
                                                  View.OnClickListener linksHandler,
                                                  final Object clickModel, boolean showUnderline) {
        // A space is appended and the click span covers it too: "Tom" becomes "Tom " with the span
        // over 0 to 4.
        message += " ";
        SpannableString spannableString = new SpannableString(message);
        // Before the shared listener runs, the clicked view's tag is set to clickModel, so one
        // listener can tell items apart with getTag; any tag already on that view is replaced.
        NoLineClickSpan span = new NoLineClickSpan(textColor, linksHandler) {
            @Override
            public void onClick(View widget) {
                widget.setTag(clickModel);
                super.onClick(widget);
            }
        };
        span.setUnderline(showUnderline);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 创建用户等级或VIP徽章展示
     *
     * @param context
     * @param imgUrl
     * @param width
     * @param height
     * @return imgUrl为空时返回空对象
     */
    public static SpannableString createBadgeSpan(Context context, String imgUrl, int width, int height, boolean isVip) {
        // Returns null, not an empty string, when the URL is empty, the context is null or no
        // drawable comes back.
        SpannableString ss = null;
        Drawable myDrawable = loadBadgeDrawable(context, imgUrl, width, height);
        if (myDrawable != null) {
            String response_str = "img ";
            ss = new SpannableString(response_str);
            ImageSpan span = createImageSpan(context, myDrawable);
            ss.setSpan(span, 0, response_str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * The drawable keeps its aspect ratio with its height set to the width argument; height only
     * reaches ImageHelper.loadDrawable. With width 40 and an intrinsic size of 60 by 30, the scale
     * is 40/30 and the bounds become 80 by 40.
     */
    public static Drawable loadBadgeDrawable(Context context, String imgUrl, int width, int height) {
        Drawable myDrawable = null;
        if (!TextUtils.isEmpty(imgUrl) && context != null) {
            myDrawable = ImageHelper.loadDrawable(context, imgUrl, width, height);
            if (myDrawable != null) {
                float vipScale = width * 1.0f / myDrawable.getIntrinsicHeight();
                myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * vipScale), width);

                if(imgUrl.equals("http://image.example/web/themes/default/images/assets/badge/badge_44.png?v=20160317")){
                    Rect rect = myDrawable.getBounds();
                    int real_width = myDrawable.getIntrinsicWidth();
                    XiuLog.info("-----99--imgUrl",imgUrl + "CODEC_WIDTH=" + rect.width() + "CODEC_HEIGHT=" + rect.height());
                }

                // Every loaded badge logs its final bounds.
                Rect rect = myDrawable.getBounds();
                int real_width = myDrawable.getIntrinsicWidth();
                XiuLog.info("-----99--imgUrl",imgUrl + "CODEC_WIDTH=" + rect.width() + "CODEC_HEIGHT=" + rect.height());
            }
        }
        return myDrawable;
    }

    /**
     * Scales the resource's intrinsic size by each factor separately: 0.5 and 0.5 on a 48 by 48
     * icon gives 24 by 24. A non-positive resource id or null context returns null, and the
     * drawable is loaded with the application context.
     */
    public static SpannableString createDrawableSpan(Context context, int drawable, float widthScale, float heightScale) {
        SpannableString spannableString = null;
        if(drawable > 0 && context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable;
            myDrawable = ContextCompat.getDrawable(DobyApp.app(), drawable);
            // 负的缩放比例按0处理
            if(widthScale < 0) {
                widthScale = 0;
            }
            if(heightScale < 0) {
                heightScale = 0;
            }
            // A zero factor gives a zero-width or zero-height bound, so the image takes no room.
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * widthScale), (int) (myDrawable.getIntrinsicHeight() * heightScale));
            ImageSpan span = createImageSpan(context, myDrawable);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The context argument is not used; spans made here are aligned to the text baseline.
     */
    public static ImageSpan createImageSpan(Context context, Drawable mDrawable) {
        return createAlignedImageSpan(mDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    /**
     * Unlike the drawable helpers, the caller chooses the vertical alignment.
     */
    public static ImageSpan createBitmapSpan(Context context, Bitmap mBitmap, int verticalAlignment) {
        return new ImageSpanC(context, mBitmap, verticalAlignment);
    }

    public static ImageSpan createAlignedImageSpan(Drawable mDrawable, int verticalAlignment) {
        return new ImageSpanC(mDrawable, verticalAlignment);
    }
}
