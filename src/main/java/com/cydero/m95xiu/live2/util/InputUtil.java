/*
 * Decides whether a chat message may be sent from a live room, and shows a toast with the reason
 * when it may not. canSendInput runs its checks in a fixed order and stops at the first failure:
 * big-expression permission, the user state, the length limit, wealth level against anchorLevel
 * and, for vipType 0 only, a rate limit through timeLimitUtil. The length limit comes from
 * getInputLengthLimit, widened by ExpressionUtil.getExpressionWidthDiff so each code counts as 3
 * characters.
 */
package com.cydero.m95xiu.live2.util;

import android.text.TextUtils;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.base.LiveActivity;

public class InputUtil {
    /**
     * Per-VIP-type length caps, used both as the limit and inside the toast text.
     */
    private static final int INPUT_DEFAULT_MAX_LENGTH = 10;
    private static final int INPUT_VIP2_MAX_LENGTH = 30;
    private static final int INPUT_DVIP_MAX_LENGTH = 50;

    public static boolean canSendInput(LiveActivity activity, String text, TimeLimitUtil timeLimitUtil, int anchorLevel) {
        if (!checkExpressionPermission(text)){
            return false;
        }
        if (activity.vm().getUserState().isStateTwo()) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_forbit_talk));
            return false;
        }
        // Example: vipType 0 and "hello[em:3]" (11 chars) give a gap of 6 - 3 = 3 and a limit of
        // 10 + 3 = 13, so the message passes.
        int spaceCount = ExpressionUtil.getExpressionWidthDiff(text, 3);
        int dynamicInputLengthLimit = getInputLengthLimit() + spaceCount;
        if (text.length() > dynamicInputLengthLimit) {
            String msg;
            // Every case returns false; a vipType outside 0 to 3 also fails but shows no toast.
            switch (AppUser.getInstance().getUser().getVipType()) {
                case 0:
                    msg = LanguageUtils.getString(R.string.live_vip_input_limit_1) + INPUT_DEFAULT_MAX_LENGTH + LanguageUtils.getString(R.string.live_vip_input_limit_5);
                    ApplicationUtil.showShortToast(msg);
                    return false;
                case 1:
                    msg = LanguageUtils.getString(R.string.live_vip_input_limit_2) + INPUT_VIP2_MAX_LENGTH + LanguageUtils.getString(R.string.live_vip_input_limit_5);
                    ApplicationUtil.showShortToast(msg);
                    return false;
                case 2:
                    msg = LanguageUtils.getString(R.string.live_vip_input_limit_3) + INPUT_DVIP_MAX_LENGTH + LanguageUtils.getString(R.string.live_vip_input_limit_5);
                    ApplicationUtil.showShortToast(msg);
                    return false;
                case 3:
                    msg = LanguageUtils.getString(R.string.live_vip_input_limit_4) + INPUT_DVIP_MAX_LENGTH + LanguageUtils.getString(R.string.live_vip_input_limit_5);
                    ApplicationUtil.showShortToast(msg);
                    return false;
            }
            return false;
        }
        // 判断用户自身等级
        if (AppUser.getInstance().getUser().getuWealthLev() < anchorLevel) {
            String msg = LanguageUtils.getString(R.string.live_vip_input_limit_6) + LevelRes.getWealthByLevel(anchorLevel).degreeString + LanguageUtils.getString(R.string.live_vip_input_limit_7);
            ApplicationUtil.showShortToast(msg);
            return false;
        }
        // Only vipType 0 users with a non-null timeLimitUtil are rate limited, and tryAcquire
        // returning false rejects the message.
        if (timeLimitUtil != null && AppUser.getInstance().getUser().getVipType() == 0 && !timeLimitUtil.tryAcquire()) {
            XiuLog.info("speaking:", new Object[]{"AppUser.getInstance().getUser().getVipType()：" + AppUser.getInstance().getUser().getVipType() + "----timeLimitUtil.isCanExeute()" + timeLimitUtil.tryAcquire()});
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_system_tip));
            return false;
        }
        return true;
    }

    public static boolean checkExpressionPermission(String text) {
        // Below vipType 3, any message containing a big code is refused with a toast.
        if (AppUser.getInstance().getUser().getVipType() < 3){
            if (containsExpression(text)){
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_dvip_use_expression));
                return false;
            }
        }
        return true;
    }

    /**
     * Plain substring search for each big code, so codes outside the big set do not count.
     */
    public static boolean containsExpression(String text){
        if (TextUtils.isEmpty(text)){
            return false;
        }
        for (String code : ExpressionUtil.bigExpressionCodes){
            if(text.contains(code)){
                return true;
            }
        }
        return false;
    }

    /**
     * Logged-in users get 10 for vipType 0, 30 for 1 and 50 for 2 or 3; logged-out users and any
     * other type get 10.
     */
    public static int getInputLengthLimit(){
        if (AppUser.getInstance().isLoggedIn()){
            switch (AppUser.getInstance().getUser().getVipType()){
                case 0:return INPUT_DEFAULT_MAX_LENGTH;
                case 1:return INPUT_VIP2_MAX_LENGTH;
                case 2:return INPUT_DVIP_MAX_LENGTH;
                case 3:return INPUT_DVIP_MAX_LENGTH;
            }
        }
        return INPUT_DEFAULT_MAX_LENGTH;
    }
}
