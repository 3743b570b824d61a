/*
 * Builds the rich text for combo rows. A digit string becomes a run of image spans drawn from one
 * of two resource maps, and a gift message becomes a two-line label naming the sender and the
 * gift. buildComboSpan puts a placeholder covered by the x image in front of the text and then
 * covers each digit with its own image. buildGiftInfo trims the sender name and looks up the gift
 * name through LiveGiftManager2.
 */
package com.cydero.m95xiu.live2.combo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.SpannableUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Live2ComboNumUtil {

    /**
     * Keys 0 to 9 map to the digit images for plain combos; key -1 holds the x image used as the
     * prefix.
     */
    private static SparseArray<Integer> DIGIT_DRAWABLES = new SparseArray<Integer>();

    /**
     * Same scheme for compose combos, with one more key, -2.
     */
    private static SparseArray<Integer> COMPOSE_DRAWABLES = new SparseArray<Integer>();
    static {
        DIGIT_DRAWABLES.put(-1, R.drawable.num_live2_combo_x);
        DIGIT_DRAWABLES.put(0, R.drawable.num_live2_combo_0);
        DIGIT_DRAWABLES.put(1, R.drawable.num_live2_combo_1);
        DIGIT_DRAWABLES.put(2, R.drawable.num_live2_combo_2);
        DIGIT_DRAWABLES.put(3, R.drawable.num_live2_combo_3);
        DIGIT_DRAWABLES.put(4, R.drawable.num_live2_combo_4);
        DIGIT_DRAWABLES.put(5, R.drawable.num_live2_combo_5);
        DIGIT_DRAWABLES.put(6, R.drawable.num_live2_combo_6);
        DIGIT_DRAWABLES.put(7, R.drawable.num_live2_combo_7);
        DIGIT_DRAWABLES.put(8, R.drawable.num_live2_combo_8);
        DIGIT_DRAWABLES.put(9, R.drawable.num_live2_combo_9);

        COMPOSE_DRAWABLES.put(-1, R.drawable.num_live2_compose_x);
        COMPOSE_DRAWABLES.put(-2, R.drawable.num_live2_compose_liansong);
        COMPOSE_DRAWABLES.put(0, R.drawable.num_live2_compose_0);
        COMPOSE_DRAWABLES.put(1, R.drawable.num_live2_compose_1);
        COMPOSE_DRAWABLES.put(2, R.drawable.num_live2_compose_2);
        COMPOSE_DRAWABLES.put(3, R.drawable.num_live2_compose_3);
        COMPOSE_DRAWABLES.put(4, R.drawable.num_live2_compose_4);
        COMPOSE_DRAWABLES.put(5, R.drawable.num_live2_compose_5);
        COMPOSE_DRAWABLES.put(6, R.drawable.num_live2_compose_6);
        COMPOSE_DRAWABLES.put(7, R.drawable.num_live2_compose_7);
        COMPOSE_DRAWABLES.put(8, R.drawable.num_live2_compose_8);
        COMPOSE_DRAWABLES.put(9, R.drawable.num_live2_compose_9);
    }

    /**
     * The context argument is not used; drawables load through DobyApp.app(). A digit with no key
     * makes get return null, and unboxing that into the int resource id throws
     * NullPointerException.
     */
    public static Drawable getDigitDrawable(Context context, int digit) {
        return ContextCompat.getDrawable(DobyApp.app(), DIGIT_DRAWABLES.get(digit));
    }

    public static Drawable getComposeDrawable(Context context, int digit) {
        return ContextCompat.getDrawable(DobyApp.app(), COMPOSE_DRAWABLES.get(digit));
    }

    public static SpannableStringBuilder buildComboSpan(Context context, String s) {
        return buildComboSpan(context, s, false);
    }

    public static SpannableStringBuilder buildComboSpan(Context context, String s, boolean isCompose) {
        // Example: s "12" gives "[p]12"; the x image covers 0–3, the 1 image covers 3–4 and the 2
        // image covers 4–5. Characters in s other than 0–9 stay as plain text.
        SpannableStringBuilder spanStr = new SpannableStringBuilder("[p]" + s);

        Drawable prefixDrawable = isCompose ? getComposeDrawable(context,-1) :getDigitDrawable(context, -1);
        ImageSpan is0 = createImageSpan(prefixDrawable);
        spanStr.setSpan(is0, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //查找数字
        Pattern p = Pattern.compile("[0-9]");
        Matcher matcher = p.matcher(spanStr);
        String digit;
        int startPos;
        int endPos;
        while (matcher.find()) {
            digit = matcher.group();
            startPos = matcher.start();
            endPos = matcher.end();
            try {
                int checkDigit = Integer.parseInt(digit);
                spanStr.setSpan(createImageSpan(isCompose ? getComposeDrawable(context,checkDigit) :getDigitDrawable(context, checkDigit)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return spanStr;
    }

    public static CharSequence buildGiftInfo(Context context, WSGiftBean giftMsg) {
        if (null == giftMsg) {
            return "";
        }
        // When this lookup finds nothing, the gift name falls back to "礼物".
        GiftBean giftBean = LiveGiftManager2.getInstance().getGift(giftMsg.getGiftId());
        //处理名字
        String senderName;
        // Names longer than five characters are cut to five plus "...", e.g. "abcdefgh" becomes
        // "abcde..."; empty or null names show "未知". getSender() must not return null.
        if (!TextUtils.isEmpty(giftMsg.getSender().getNickName())) {
            senderName = giftMsg.getSender().getNickName();
            if (giftMsg.getSender().getNickName().length() > 5) {
                senderName = giftMsg.getSender().getNickName().substring(0, 5) + "...";
            }
        } else {
            senderName = "未知";
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(senderName);
        // The line break puts the gift text on a second line, sized with the same dimension as the
        // gift name.
        ssb.append(SpannableUtil.createSizedSpan(context, "\n送 ", R.dimen.live2_combo_info_gift_size));
        ssb.append(SpannableUtil.createSizedColorSpan(context, giftBean == null ? "礼物" : giftBean.getName(), R.dimen.live2_combo_info_gift_size, R.color.live2_combo_gift_name));
        return ssb;
    }

    private static ImageSpan createImageSpan(Drawable drawable) {
        // Bounds are set to the drawable's intrinsic size because an ImageSpan draws within them;
        // ALIGN_BOTTOM lines the image up with the bottom of the text line.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
    }
}
