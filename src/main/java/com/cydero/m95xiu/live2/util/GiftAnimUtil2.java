/*
 * Helpers for showing a gift: sizing its bitmap to a share of the screen width, choosing and
 * playing its sound, and picking a default count. Each looks the gift up by id in LiveGiftManager2
 * and falls back to a fixed choice when the gift is not found.
 */
package com.cydero.m95xiu.live2.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.img.ImageCompress;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.resource.AppResource;
import com.cydero.m95xiu.live2.resource.Sound;

public class GiftAnimUtil2 {

    //缩放礼物的Bitmap
    public static Bitmap scaleGiftBitmap(Context context, Bitmap src, int giftId) {
        // The cast requires context to be an Activity. Target width is 65% of the screen for anim
        // type 11 or a missing gift, 50% for type 0, and the full width otherwise. For example, a
        // 1080 px screen and type 0 give 540, so a 270 px source scales by 2.0.
        int screenWidth = ScreenUtils.getAppScreenWidth((Activity)context);
        int imgWidth = screenWidth;
        GiftBean data = LiveGiftManager2.getInstance().getGift(giftId);
        if (data != null) {
            int animType = data.getAnimType();
            if (animType == 11) {
                imgWidth = (int) (0.65 * screenWidth);
            }
            if (animType == 0) {
                imgWidth = (int) (0.5 * screenWidth);
            }
        } else {
            imgWidth = (int) (0.65 * screenWidth);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        float scaleWidth = imgWidth * 1.0f / w;
        // The height uses the same factor, which keeps the aspect ratio.
        float scaleHeight = scaleWidth;
        return ImageCompress.cropScaleBitmap(src, scaleWidth, scaleHeight, w, h);
    }

    //播放礼物的声音
    public static void playGiftSound(int giftId, String defaultGiftSoundName) {
        // Nothing plays unless isAudioOn2 is true. The gift's own audio name wins over
        // defaultGiftSoundName, and a name missing from the sound map plays nothing.
        if (AppUser.getInstance().isAudioOn2()) {
            GiftBean data = LiveGiftManager2.getInstance().getGift(giftId);
            Sound sound = null;
            if (data != null) {
                String soundName = data.getAnimAudio();
                if (!TextUtils.isEmpty(soundName)) {
                    sound = AppResource.getInstance().getSounds().get(soundName);
                } else {
                    sound = AppResource.getInstance().getSounds().get(defaultGiftSoundName);
                }
            } else {
                sound = AppResource.getInstance().getSounds().get(defaultGiftSoundName);
            }
            if (sound != null) {
                sound.play(100.0f);
            }
        }
    }

    public static int getGiftDefaultCount(int giftId) {
        // Returns 3 unless the gift exists and has a non-zero animValue.
        int defaultCount = 3;
        GiftBean gift = LiveGiftManager2.getInstance().getGift(giftId);
        if (gift != null) {
            int count = gift.getAnimValue();
            if (count != 0) {
                defaultCount = count;
            }
        }
        return defaultCount;
    }

}
