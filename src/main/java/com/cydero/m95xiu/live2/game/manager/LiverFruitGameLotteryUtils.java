/*
 * Maps a lottery slot number from 1 to 10 to its icon and label, and turns bet result codes into
 * short toasts. getLotteryBean reads the shared hasFgbCount flag on every call. The same slot
 * therefore yields one of two drawable and label sets, depending on the live state at that moment.
 * The chat message filter uses it to pick the result icon.
 */
package com.cydero.m95xiu.live2.game.manager;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameInerLotteryBean;

public class LiverFruitGameLotteryUtils {
    /**
     * Odd slots 1 to 7 are base items, and the even slot after each is its larger variant. For
     * example, slot 4 with the flag off gives iv_lottery_4 and 大雪梨, and with the flag on gives
     * iv_spirit_4 and 大朱雀. For slots 9 and 10 the flag changes only the drawable, not the label.
     */
    public static FruitGameInerLotteryBean getLotteryBean(int position) {
        // Any slot outside 1 to 10, including 0, skips the switch and reaches the
        // ArrayIndexOutOfBoundsException below, so callers must pass only valid codes.
        if (position >= 1 && position <= 10) {
            boolean isFgb = LiveShareData.getInstance().hasFgbCount();
            switch (position) {
                case 1:
                    int colorId = isFgb ? R.drawable.iv_spirit_1 : R.drawable.iv_lottery_1;
                    String text = isFgb ? "玄武" : "苹果";
                    return new FruitGameInerLotteryBean(1, colorId, text);
                case 2:
                    int colorId2 = isFgb ? R.drawable.iv_spirit_2 : R.drawable.iv_lottery_2;
                    String text2 = isFgb ? "大玄武" : "大苹果";
                    return new FruitGameInerLotteryBean(2, colorId2, text2);
                case 3:
                    int colorId3 = isFgb ? R.drawable.iv_spirit_3 : R.drawable.iv_lottery_3;
                    String text3 = isFgb ? "朱雀" : "雪梨";
                    return new FruitGameInerLotteryBean(3, colorId3, text3);
                case 4:
                    int colorId4 = isFgb ? R.drawable.iv_spirit_4 : R.drawable.iv_lottery_4;
                    String text4 = isFgb ? "大朱雀" : "大雪梨";
                    return new FruitGameInerLotteryBean(4, colorId4, text4);
                case 5:
                    int colorId5 = isFgb ? R.drawable.iv_spirit_5 : R.drawable.iv_lottery_5;
                    String text5 = isFgb ? "白虎" : "香蕉";
                    return new FruitGameInerLotteryBean(5, colorId5, text5);
                case 6:
                    int colorId6 = isFgb ? R.drawable.iv_spirit_6 : R.drawable.iv_lottery_6;
                    String text6 = isFgb ? "大白虎" : "大香蕉";
                    return new FruitGameInerLotteryBean(6, colorId6, text6);
                case 7:
                    int colorId7 = isFgb ? R.drawable.iv_spirit_7 : R.drawable.iv_lottery_7;
                    String text7 = isFgb ? "青龙" : "草莓";
                    return new FruitGameInerLotteryBean(7, colorId7, text7);
                case 8:
                    int colorId8 = isFgb ? R.drawable.iv_spirit_8 : R.drawable.iv_lottery_8;
                    String text8 = isFgb ? "大青龙" : "大草莓";
                    return new FruitGameInerLotteryBean(8, colorId8, text8);
                case 9:
                    int colorId9 = isFgb ? R.drawable.iv_spirit_9 : R.drawable.iv_lottery_9;
                    String text9 = "星星";
                    return new FruitGameInerLotteryBean(9, colorId9, text9);
                case 10:
                    int colorId10 = isFgb ? R.drawable.iv_spirit_10 : R.drawable.iv_lottery_10;
                    String text10 = "禁止";
                    return new FruitGameInerLotteryBean(10, colorId10, text10);
                default:
                    int colorId11 = isFgb ? R.drawable.iv_spirit_10 : R.drawable.iv_lottery_10;
                    String text11 = "禁止";
                    return new FruitGameInerLotteryBean(10, colorId11, text11);
            }
        }
        throw new ArrayIndexOutOfBoundsException("key out of bounds, index must in 1 to 10");
    }

    /**
     * Reports a plain bet result, so the quick-bet branch of showBetErrorToast never applies.
     */
    public static void showBetResult(int resultCode) {
        showBetErrorToast(resultCode, false);
    }

    /**
     * Checks run in order. A quick bet with any code other than 1 shows the repeat-attack notice.
     * Otherwise 0 shows the plain failure, 4 the over-limit failure and 5 the maintenance notice,
     * and every other code shows nothing. For example, (1, true) passes the first check, and since
     * 1 is not 0, 4 or 5 it returns silently, while (4, true) gets the quick-bet notice, not the
     * limit one.
     */
    public static void showBetErrorToast(int resultCode, boolean isQuickBet) {
        if (isQuickBet && resultCode != 1) {
            ApplicationUtil.showShortToast("选择武器攻击后，下轮才能重复攻击");
        } else if (resultCode != 0) {
            if (resultCode != 4) {
                if (resultCode == 5) {
                    // This is the only toast text passed through LanguageUtils.convert before
                    // display.
                    ApplicationUtil.showShortToast(LanguageUtils.convert("#game#正在维护，停止下注"));
                    return;
                }
                return;
            }
            ApplicationUtil.showShortToast("下注失败，超过限额");
        } else {
            ApplicationUtil.showShortToast("下注失败");
        }
    }
}
