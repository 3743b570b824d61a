/*
 * Wraps the TalkingData game-analytics SDK behind static methods that do nothing until init has
 * succeeded once. init must run first, and it initializes only when the router's libs dispatcher
 * reports offline. After that, event, session pause and resume, account and virtual-currency calls
 * are forwarded, and SDK exceptions are printed instead of thrown. onChargeRequest and
 * onChargeSuccess share the static orderId, so a success is reported against the most recent
 * request.
 */
package com.cydero.m95xiu.flavor.xiu;

import android.app.Activity;
import android.content.Context;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.subnotinter.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;
import java.util.Random;

public class TalkingGameUtil {

    /**
     * Set only by init; every other method returns early while it is false.
     */
    private static boolean initialized = false;

    /**
     * Id of the latest onChargeRequest; it stays empty until a request is made.
     */
    private static String orderId = "";

    /**
     * <p>
     * TalkingDataGA接口初始化，只初始化一次。
     * </p>
     *
     * @param context    当前上下文
     * @param appId      游戏在 TalkingData 上对应的 appId
     * @param channelId  游戏对应的渠道名字
     */
    public static void init(Context context, String appId, String channelId) {
        // Skips initialization unless isOffline() is true, in which case initialized stays false
        // and every other call is a no-op.
        if (!Go.libsDispatcher().isOffline())
            return;
        // Repeat calls return here, so any later appId or channelId is ignored.
        if (initialized)
            return;
        com.tendcloud.tenddata.TalkingDataGA.init(context, appId, channelId);
        initialized = true;
    }

    /**
     * onEvent():事件跟踪
     *
     * @param eventId   活动标识
     * @param params    事件参数
     */
    public static void onEvent(String eventId, Map<String, Object> params) {
        if (!initialized)
            return;
        try {
            // Event id and params are passed through unchanged; an exception from the SDK is
            // printed and swallowed.
            com.tendcloud.tenddata.TalkingDataGA.onEvent(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 暂停游戏时间统计
     * </p>
     *
     * @param context 当前 Activiy 的上下文
     */
    public static void pauseTracking(Activity context) {
        if (!initialized)
            return;
        try {
            // A call made before init succeeds is dropped silently, so no pause is recorded for
            // that Activity.
            TalkingDataGA.onPause(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 手动开启游戏时间统计
     * </p>
     *
     * @param context 当前 Activity 的上下文
     */
    public static void resumeTracking(Activity context) {
        if (!initialized)
            return;
        try {
            TalkingDataGA.onResume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 设置账户属性
     * </p>
     *
     * @param accountId 用户唯一标识
     * @param accountName 用户名称
     * @param accountLevel 用户等级
     * @param age 账户类型
     * @param sex 性别在 TDGAAccount.Gender 中的序号
     */
    public static void setAccount(String accountId, String accountName, int accountLevel, int age, int sex) {
        if (!initialized)
            return;
        try {
            // A null account from the SDK skips every setter without error.
            TDGAAccount account = TDGAAccount.setAccount(accountId);
            if (account!=null) {
                account.setLevel(accountLevel);
                account.setAccountName(accountName);
                // sex indexes Gender.values() directly; an out-of-range value throws, the catch
                // prints it, and the level and name already set stay while the account type is
                // never set.
                account.setGender(TDGAAccount.Gender.values()[sex]);
                // age selects the account type: 1 to 5 map to the listed types, and any other
                // value, including 0 or a negative number, gives TYPE3.
                switch (age) {
                    case 1:
                        account.setAccountType(TDGAAccount.AccountType.TYPE1);
                        break;
                    case 2:
                        account.setAccountType(TDGAAccount.AccountType.QQ_WEIBO);
                        break;
                    case 3:
                        account.setAccountType(TDGAAccount.AccountType.SINA_WEIBO);
                        break;
                    case 4:
                        account.setAccountType(TDGAAccount.AccountType.TYPE2);
                        break;
                    case 5:
                        account.setAccountType(TDGAAccount.AccountType.QQ);
                        break;
                    default:
                        account.setAccountType(TDGAAccount.AccountType.TYPE3);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds userId, then the millisecond time, then 8 digits from a Random seeded with that same
     * time. Example: userId "u1" at time 1000 gives "u11000" plus 8 digits. The same userId in the
     * same millisecond repeats the id, and a null userId gives the prefix "null".
     */
    private static String generateOrderId(String userId) {
        long timestamp = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(userId + timestamp);
        Random random = new Random(timestamp);
        for (int i=0; i<8; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /**
     * <p>
     * 虚拟币交易请求
     * </p>
     *
     * @param userId   购买者唯一标识
     * @param shopType 购买事件类型
     * @param amount   购买总金额
     * @param type     充值方式
     */
    public static void onChargeRequest(String userId, int shopType, double amount, String type) {
        if (!initialized)
            return;

        // Overwrites any pending id, so when two requests come before a success, only the second
        // is ever reported.
        orderId = generateOrderId(userId);

        String itemName = "";
        // The virtual amount defaults to 1, and only shopType 1 scales it; for example, amount 6
        // becomes 600 at the rate of 100.
        double currencyAmount = 1;
        double exchangeRate = 100;
        // shopType values not listed, such as 7 to 9 or anything above 12, leave itemName empty,
        // like case 0.
        switch (shopType) {
            case 0: //无
                itemName = "";
                break;
            case 1: //金币
                itemName = LanguageUtils.getString(R.string.common_coin);
                currencyAmount = amount * exchangeRate;
                break;
            case 2: //VIP
                itemName = "vip";
                break;
            case 3: //SVIP
                itemName = "svip";
                break;
            case 4: //座驾
                itemName = "座驾";
                break;
            case 5:
                itemName = "同城";
                break;
            case 6: //广播
                itemName = "广播";
                break;
            case 10: //点歌
                itemName = "点歌";
                break;
            case 11: //娱乐场
                itemName = "娱乐场";
                break;
            case 12: //修改昵称
                itemName = "修改昵称";
                break;
        }

        try {
            // The currency is always reported as CNY; amount is the real payment and
            // currencyAmount the virtual amount.
            TDGAVirtualCurrency.onChargeRequest(orderId, itemName, amount, "CNY", currencyAmount, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 虚拟币交易成功
     * </p>
     */
    public static void onChargeSuccess() {
        if (!initialized)
            return;
        try {
            // Reports whatever orderId holds, so without a prior request it sends the empty
            // string.
            TDGAVirtualCurrency.onChargeSuccess(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
