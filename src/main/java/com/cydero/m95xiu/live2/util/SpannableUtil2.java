/*
 * Builds styled SpannableStrings for chat lines, parallel to SpannableUtil but with different
 * contracts: colours are colour values except in createColorResSpan, and the image helpers return
 * an empty SpannableString rather than null. Drawable helpers scale a resource to a target pixel
 * height while keeping its aspect ratio and wrap it in a baseline-aligned ImageSpanC through
 * createImageSpan. createLiveSystemMessage combines these helpers into the prefix of a system chat
 * line, and the number, fan badge and PK level helpers hand their drawable and text to custom span
 * classes.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.message.FansBadgeImageSpan;
import com.cydero.m95xiu.live2.message.GoodNumberImageSpan2;
import com.cydero.m95xiu.live2.message.PkLevelImageSpan;
import com.cydero.m95xiu.live2.widget.ImageSpanC;
import com.cydero.m95xiu.live2.widget.NoLineClickSpan;

/**
 * 生成特殊样式文本
 */

public class SpannableUtil2 {

    /**
     * color is a colour value here, while size is a dimension resource read in whole pixels; empty
     * text or a null context returns it unstyled.
     */
    public static SpannableString createSizedColorSpan(Context context, String message, int size, int color) {
        SpannableString spannable = new SpannableString(message);
        if (context == null || TextUtils.isEmpty(spannable)) {
            return spannable;
        }
        final int length = spannable.length();
        spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(size)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    /**
     * Only a null context skips the colour; the context is otherwise unused.
     */
    public static SpannableString createColorSpan(Context context, String message, int color){
        SpannableString spannable = new SpannableString(message);
        if(context != null) {
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString createColorResSpan(Context context, String message, int colorRes){
        SpannableString spannable = new SpannableString(message);
        if(context != null) {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Styles and returns the same object passed in; a null argument throws, unlike
     * applyColorSpanIfPresent.
     */
    public static SpannableString applyColorSpan(SpannableString spannableString, int color){
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString createColorStringSpan(String message, int color) {
        return applyColorSpan(new SpannableString(message), color);
    }

    /**
     * A null input is returned as null instead of throwing.
     */
    public static SpannableString applyColorSpanIfPresent(SpannableString spannableString, int color){
        if(spannableString != null) {
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Concatenating with an empty string turns a null message into the text "null" rather than
     * throwing. Without a context the text comes back with no click span.
     */
    public static SpannableString createClickSpan(Context context, String message, int color, View.OnClickListener listener, final Object clickModel, boolean showUnderline) {
        message = message + "";
        SpannableString ss = new SpannableString(message);
        if(context != null) {
            // Sets the clicked view's tag to clickModel before the listener runs, so the listener
            // can read it back with getTag.
            NoLineClickSpan span = new NoLineClickSpan(context, color, listener) {
                @Override
                public void onClick(View widget) {
                    widget.setTag(clickModel);
                    super.onClick(widget);
                }
            };
            span.setUnderline(showUnderline);
            int startIndex = 0;
            ss.setSpan(span, startIndex, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * The span covers the whole message with no trailing space added, unlike
     * SpannableUtil.createClickSpan.
     */
    public static SpannableString createClickSpanFromString(String message, int color, View.OnClickListener listener, final Object clickModel, boolean showUnderline) {
        return applyClickSpan(new SpannableString(message), color, listener, clickModel, showUnderline);
    }

    /**
     * Adds the click span to the given object, which is modified in place and returned; it must
     * not be null.
     */
    public static SpannableString applyClickSpan(SpannableString spannableString, int color, View.OnClickListener listener, final Object clickModel, boolean showUnderline) {
        NoLineClickSpan span = new NoLineClickSpan(color, listener) {
            @Override
            public void onClick(View widget) {
                widget.setTag(clickModel);
                super.onClick(widget);
            }
        };
        span.setUnderline(showUnderline);
        int startIndex = 0;
        spannableString.setSpan(span, startIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Uses the icon's intrinsic size unscaled. A non-positive id or null context gives an empty
     * string, so the result can be appended without a null check.
     */
    public static SpannableString createIconSpan(Context context, int icon) {
        SpannableString spannableString = null;
        if(icon > 0 && context != null) {
            // The span covers "img" only, leaving the trailing space as a gap before the next
            // text.
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(DobyApp.app(), icon);
            myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
            ImageSpan span = createImageSpan(context, myDrawable);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * 创建用户等级或VIP徽章展示
     *
     * @param context
     * @param imgUrl
     * @param width
     * @param height
     * @return 不为null
     */
    public static SpannableString createBadgeSpan(Context context, String imgUrl, int width, int height, boolean isVip) {
        // If the URL gives no drawable, the result comes from the three-argument
        // createDrawableSpan instead, which yields an empty string rather than null when it cannot
        // build an image.
        SpannableString ss = null;
        Drawable myDrawable = loadBadgeDrawable(context, imgUrl, width, height);
        if (myDrawable != null) {
            String response_str = "img ";
            ss = new SpannableString(response_str);
            ImageSpan span = createImageSpan(context, myDrawable);
            ss.setSpan(span, 0, response_str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            ss = createDrawableSpan(DobyApp.app(), height, width);
        }
        if(ss == null) {
            ss = new SpannableString("");
        }
        return ss;
    }

    /**
     * Height is fixed to imageWidth with the width scaled to match; imageHeight is only passed to
     * ImageHelper.loadDrawable. For imageWidth 36 and an intrinsic 90 by 45 image, the scale is
     * 0.8 and the bounds are 72 by 36.
     */
    public static Drawable loadBadgeDrawable(Context context, String imgUrl, int imageWidth, int imageHeight) {
        Drawable myDrawable = null;
        if (!TextUtils.isEmpty(imgUrl) && context != null) {
            myDrawable = ImageHelper.loadDrawable(context, imgUrl, imageWidth, imageHeight);
            if (myDrawable != null) {
                float vipScale = imageWidth * 1.0f / myDrawable.getIntrinsicHeight();
                myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * vipScale), imageWidth);
                if(imgUrl.equals("http://image.example/web/themes/default/images/assets/badge/badge_44.png?v=20160317")){
                    Rect rect = myDrawable.getBounds();
                    int real_width = myDrawable.getIntrinsicWidth();
                    XiuLog.info("-----99--imgUrl",imgUrl + "CODEC_WIDTH=" + rect.width() + "CODEC_HEIGHT=" + rect.height());
                }
                Rect rect = myDrawable.getBounds();
                int real_width = myDrawable.getIntrinsicWidth();
                XiuLog.info("-----99--imgUrl",imgUrl + "CODEC_WIDTH=" + rect.width() + "CODEC_HEIGHT=" + rect.height());
            }
        }
        return myDrawable;
    }

    /**
     * Scales to imageHeight keeping the aspect ratio: a 32 by 16 drawable with imageHeight 24 gets
     * scale 1.5 and bounds 48 by 24. The resource is loaded with the application context, not the
     * one passed.
     */
    public static SpannableString createDrawableSpan(Context context, int drawable, int imageWidth, int imageHeight){
        SpannableString spannableString = null;
        if(drawable > 0 && context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(DobyApp.app(), drawable);
            float roundScale = imageHeight * 1.0f / myDrawable.getIntrinsicHeight();
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * roundScale), imageHeight);
            ImageSpan span = createImageSpan(context, myDrawable);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * The third argument is used directly as the target height in pixels, as in the four-argument
     * overload.
     */
    public static SpannableString createDrawableSpan(Context context, int drawable, int resId) {
        SpannableString spannableString = null;
        if(drawable > 0 && context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(DobyApp.app(), drawable);
            float roundScale = resId * 1.0f / myDrawable.getIntrinsicHeight();
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * roundScale), resId);
            ImageSpan span = createImageSpan(context, myDrawable);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Anything other than a LiveActivity gets an empty builder. The result is, in order: the
     * symbol chosen with true, the app name in color, the symbol chosen with false, and two spaces
     * in the system info colour, so the caller can append the message text after it.
     */
    public static SpannableStringBuilder createLiveSystemMessage(final Context context, int color) {
        if(context == null || !(context instanceof LiveActivity)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), ThemeController.getSystemSymbolDrawable(LiveAppUtil.isRoomModelEnabled(context), true), AdapterUtil.smallIconSize11));
        ssb.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.app_name), color));
        ssb.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), ThemeController.getSystemSymbolDrawable(LiveAppUtil.isRoomModelEnabled(context), false), AdapterUtil.smallIconSize11));
        ssb.append(SpannableUtil2.createColorResSpan(DobyApp.app(), "  ", R.color.live_chat_system_info_2));
        return ssb;
    }

    /**
     * Same as createDrawableSpan, except the image span covers all four characters of "img ", so
     * the picture replaces the trailing space too and no gap follows it.
     */
    public static SpannableString createAlignedDrawableSpan(Context context, int drawable, int resId) {
        SpannableString spannableString = null;
        if(drawable > 0 && context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(DobyApp.app(), drawable);
            float roundScale = resId * 1.0f / myDrawable.getIntrinsicHeight();
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * roundScale), resId);
            ImageSpan span = createImageSpan(context, myDrawable);
            spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * The context is ignored; images are aligned to the text baseline.
     */
    public static ImageSpan createImageSpan(Context context, Drawable mDrawable) {
        return createAlignedImageSpan(mDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    public static ImageSpan createAlignedImageSpan(Drawable mDrawable, int verticalAlignment) {
        return new ImageSpanC(mDrawable, verticalAlignment);
    }

    /**
     * numberString must not be null, since its length is read. The background is scaled to
     * iconSize pixels high, and the number and textSize are passed with it to
     * GoodNumberImageSpan2.
     */
    public static SpannableString createGoodNumberSpan(Context context, String numberString, int iconSize, int textSize) {
        SpannableString spannableString = null;
        if(context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_number_bg_2);
            float roundScale = iconSize * 1.0f / myDrawable.getIntrinsicHeight();
            int numberLength = numberString.length();
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * roundScale), iconSize);
            GoodNumberImageSpan2 span = new GoodNumberImageSpan2(myDrawable, context, numberString, textSize);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Unlike the other helpers here, the background drawable is loaded with the passed context.
     * Its height becomes iconSize, and name, code and textSize go to FansBadgeImageSpan along with
     * it.
     */
    public static SpannableString createFansBadgeSpan(Context context, String name, String code, int iconSize, int textSize) {
        SpannableString spannableString = null;
        if(context != null) {
            spannableString = new SpannableString("img ");
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.bg_fans_group_badge);
            float roundScale = iconSize * 1.0f / myDrawable.getIntrinsicHeight();
            myDrawable.setBounds(0, 0, (int) (myDrawable.getIntrinsicWidth() * roundScale), iconSize);
            FansBadgeImageSpan span = new FansBadgeImageSpan(myDrawable, context, name, code, textSize);
            spannableString.setSpan(span, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(spannableString == null) {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Delegates entirely to PkLevelImageSpan.createSpan.
     */
    public static SpannableString createPkLevelSpan(Context context, int pkLevel) {
        return PkLevelImageSpan.createSpan(context, pkLevel);
    }

}
