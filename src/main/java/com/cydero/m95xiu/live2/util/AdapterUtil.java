/*
 * Pixel sizes and scale factors computed once, when the class loads, from dp values and app
 * resources. The first access needs DobyApp.app() ready, because every field reads resources or
 * converts dp during static initialization.
 */
package com.cydero.m95xiu.live2.util;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;

public class AdapterUtil {
    /**
     * Integer resources hold tenths. For example, a resource value of 12 gives a scale of 12 / 10f
     * = 1.2f.
     */
    public static final float chatLevelScaleX = DobyApp.app().getResources().getInteger(R.integer.live_chat_level_scale_x) / 10f;
    public static final float chatLevelScaleY = DobyApp.app().getResources().getInteger(R.integer.live_chat_level_scale_y) / 10f;
    /**
     * ScreenUtils.dp2px turns the dp value into pixels for the current screen density.
     */
    public final static int smallIconSize11 = ScreenUtils.dp2px(11f);
    public final static int iconSize15 = ScreenUtils.dp2px(15f);
    public final static int iconSize23 = ScreenUtils.dp2px(23f);
    public final static int iconSize23Copy = ScreenUtils.dp2px(23f);
    public final static int iconSize16 = ScreenUtils.dp2px(16f);
    public static final float chatGifScaleX = DobyApp.app().getResources().getInteger(R.integer.live_chat_gif_scale_x) / 10f;
    public static final float chatGifScaleY = DobyApp.app().getResources().getInteger(R.integer.live_chat_gif_scale_y) / 10f;
    public final static int iconSize25 = ScreenUtils.dp2px(25f);
    public final static int iconSize18 = ScreenUtils.dp2px(18f);
    /**
     * getDimension returns pixels as a float, and the cast truncates, so 40.7 becomes 40.
     */
    public static final int giftCategoryWidth = (int) DobyApp.app().getResources().getDimension(R.dimen.gift_category_Width);
    /**
     * The padding resource is an integer that is passed through ScreenUtils.dp2px before use.
     */
    public static final int carStoreBuyPadding = ScreenUtils.dp2px(DobyApp.app().getResources().getInteger(R.integer.car_store_buy_padding));
    /**
     * Uses the same integer-as-dp rule as carStoreBuyPadding.
     */
    public static final int carBuyBtnPadding = ScreenUtils.dp2px(DobyApp.app().getResources().getInteger(R.integer.car_buy_btn_padding));
    public static final int dynamicSendGiftAvatarSize = (int) DobyApp.app().getResources().getDimension(R.dimen.dynamic_send_gift_avatar_size);
    public static final int faceW = (int) DobyApp.app().getResources().getDimension(R.dimen.face_w);
    /**
     * Static initializers run in declaration order, so faceW is already set when this copy reads
     * it.
     */
    public static final int faceWCopy = faceW;
    public static final int faceW2 = (int) DobyApp.app().getResources().getDimension(R.dimen.face_w2);
    public static final int faceW2Copy = faceW2;
    public static final int faceChatH = (int) DobyApp.app().getResources().getDimension(R.dimen.face_chat_h);
    public static final int faceChatHCopy = faceChatH;
    public static final int vipFaceW = (int) DobyApp.app().getResources().getDimension(R.dimen.vip_face_w);
    /**
     * Reads the same resource as vipFaceW and so holds the same value.
     */
    public static final int vipFaceWAgain = (int) DobyApp.app().getResources().getDimension(R.dimen.vip_face_w);
    public static final int danmuVipW = (int) DobyApp.app().getResources().getDimension(R.dimen.danmu_vip_w);
    public static final int danmuVipWCopy = danmuVipW;
}
