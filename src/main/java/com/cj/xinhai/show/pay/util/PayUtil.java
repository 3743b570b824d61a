/*
 * Entry points for recharging coins and for buying items with coins. payWithParams checks login,
 * then starts Pay with default params and a listener that turns pay and coin-check results into
 * toasts and an IMoneyChanged callback. Every buy method goes through checkCoinsAndBuy. That
 * method checks login and balance and opens the recharge flow when coins are short. Otherwise it
 * posts to one of two server endpoints, whose response handlers refresh the user's buy info,
 * report a stats event and call the ICallBack.
 */
package com.cj.xinhai.show.pay.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.Pay;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.manager.MyToolsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {

    public static void initPayManager(Context context, String imei, String phoneNum) {
        Pay.initPay(context, imei, phoneNum);
    }

    /**
     * 是否有足够的秀币
     *
     * @param needCoin 所需金额
     */
    public static boolean hasEnoughCoins(int needCoin) {
        // Reads the balance from the AppUser user object, and equality counts as enough: 1000
        // coins cover a cost of 1000.
        return AppUser.getInstance().getUser().getuCoin() >= needCoin;
    }

    /**
     * 获得支付参数
     *
     * @param paytype  默认支付类型
     * @param paymoney 默认支付金额
     */
    private static PayParams getDefaultPayParams(int paytype, int paymoney) {
        // The consume type is always 1. Type and money are set only when positive, so passing 0
        // leaves the PayParams defaults in place.
        PayParams payParams = new PayParams();
        payParams.setConsumeType(1);
        if (paytype > 0) {
            payParams.setPayType(paytype);
        }
        if (paymoney > 0) {
            payParams.setPayMoney(paymoney);
        }
        return payParams;
    }

    public static void payWithCallback(Context context,
                                       final IMoneyChanged changed) {
        payWithType(context, 0, changed);
    }

    public static void payWithType(Context context, int loginType,
                                   final IMoneyChanged changed) {
        // The Lele flavor skips the in-app pay flow and opens the charge screen with order source
        // 37. On that path changed is never called.
        if (AppFlavor.getInstance().isLele()) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_from_type", 37);
            Go.chargeActivity(context).withBundle(bundle).start();
        } else {
            payWithParams(context, loginType, changed, 0, 0);
        }

    }

    public static void payWithParams(Context context, int loginType, final IMoneyChanged changed, int paytype, int paymoney) {
        if (!AppUser.getInstance().isLoggedIn()) {
            if (!AppUser.getInstance().isLoggedIn()) {
                // Sends the user to the login screen. The callback below reports failure
                // immediately rather than after the login finishes.
                Go.loginActivity(context).start();
            }

            if (changed != null) {
                changed.onMoneyChanged(false, ApplicationUtil.replaceLoginText("请先登录"));
            }
            return;
        }
        // A new listener is built on each call, so each payment's results go to that call's own
        // changed callback.
        OnMoneyCheckListener l = new OnMoneyCheckListener() {

            @Override
            public void onPayListener(PayStatusType.PayStatusEnum type, int payFlag) {
                // Shows toasts only. The caller's callback is driven by onMoneyCheckListener.
                switch (type) {
                    case PSE_SUCCESSED:
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_commit_wait));
                        break;
                    case PSE_CANCLE:
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_cancel));
                        break;
                    // PSE_NULL is silent. Any status other than success, cancel or null is shown
                    // as a failure.
                    case PSE_NULL:
                        break;
                    default:
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_faild));
                        break;
                }
            }

            @Override
            public void onMoneyCheckListener(PayStatusType.PayStatusEnum type, boolean success,
                                             int code, Object obj) {
                // Only PSE_SUCCESSED reaches the caller. Every other status ends here without
                // calling changed.
                switch (type) {
                    case PSE_SUCCESSED:
                        if (success) {
                            // User info is refreshed only when code is 1 and obj is a JSONObject
                            // accepted by ObjectUtils.isNotEmpty. The success event, toast and callback run
                            // either way.
                            if (code == 1 && obj instanceof JSONObject) {
                                if (ObjectUtils.isNotEmpty(obj)) {
                                    JSONObject jsonObj = (JSONObject) obj;
                                    AppUser.getInstance().updateBuyInfo(jsonObj.optJSONObject("userinfo"));
                                }
                            }
                            UmengSDKUtil.onEvent(DobyApp.app(), "u_success__pay");
                            ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.pay_coin_success)));
                            if (changed != null) {
                                changed.onMoneyChanged(true, null);
                            }
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.pay_coin_fail)));
                            if (changed != null) {
                                // A String payload is passed through as the error message.
                                // Anything else falls back to the generic coin-purchase failure
                                // text.
                                String error = obj instanceof String ? (String) obj : LanguageUtils.convert("购买#coin#失败");
                                changed.onMoneyChanged(false, error);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // paytype and paymoney take effect only when positive, through getDefaultPayParams.
        Pay.startPay(context, loginType, getDefaultPayParams(paytype, paymoney), FunctionShareData.getInstance().getDisplayName(), l);
    }

    private static void buyGoodsNew(final Context context, final int type, final int gold, final int carid,
                                    final int month, int songId, String nickname, final ICallBack<JSONObject> callBack) {

        // A second balance check. Unlike ensureCoinsEnough, it only shows a toast and reports
        // error code 0, without starting a recharge.
        if (!hasEnoughCoins(gold)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
            if (callBack != null) {
                callBack.onError(0, LanguageUtils.getString(R.string.common_coin_not_enough));
            }
            return;
        }

        // Hides any loading dialog before the request, which is then sent without a progress
        // dialog.
        LoadingDialogManager.getInstance().hideLoading(context);

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("gold", "" + gold);
        params.putString("type", "" + type);
        // Props purchases (type 53, from buyProps) send the item id as props. Every other type
        // sends it as car_id.
        if (type == 53) {
            params.putString("props", "" + carid);
        } else {
            params.putString("car_id", "" + carid);
        }
        params.putString("month", "" + month);
        params.putString("song_id", "" + songId);
        params.putString("nickname", nickname);

        AsyHttpManager.sendRequestWithoutProgress(
                "/app/mallbuy/gold_buy.php", params, new OnHttpListener<JSONObject>(context,
                        true) {

                    @Override
                    protected String getTag() {
                        return "RQ_BUY_GOODS_NEW";
                    }

                    @Override
                    public void onHttpListener(boolean status, JSONObject obj) {
                        handleResponse(status, (JSONObject) obj);
                    }

                    public void handleResponse(boolean status, JSONObject jsonObj) {
                        // The base listener handling runs before the outcome is dispatched to
                        // callBack.
                        super.onHttpListener(status, jsonObj);
                        if (status && jsonObj != null) {
                            // A missing code defaults to 0 and is treated as a failure.
                            int code = jsonObj.optInt("code", 0);
                            if (code == 1) {
                                // 统计工具
                                showBuyToast(type, 1, gold);
                                // This endpoint returns the refreshed user info under data,
                                // whereas buyGoods reads it from userinfo.
                                AppUser.getInstance().updateBuyInfo(jsonObj.optJSONObject("data"));
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_buy_success));
                                if (callBack != null) {
                                    callBack.onSuccess(jsonObj);
                                }
                            } else if (code == 0) {
                                // A non-empty server desc replaces this default message. Codes
                                // other than 0 and 1 match neither branch, so callBack is never
                                // called for them.
                                String error = "购买失败";
                                if (!TextUtils.isEmpty(jsonObj.optString("desc"))) {
                                    error = jsonObj.optString("desc");
                                }
                                if (callBack != null) {
                                    callBack.onError(code, error);
                                }
                            }
                        } else if (callBack != null) {
                            // A failed request or a null body is reported as a network error with
                            // code 0.
                            callBack.onError(0, "网络异常，购买失败");
                        }
                    }
                });
    }

    private static void buyGoods(final Context context, final int type, final int gold, final int carid,
                                 final int month, int songId, String nickname,
                                 final ICallBack<JSONObject> callBack) {

        LoadingDialogManager.getInstance().hideLoading(context);

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("gold", "" + gold);
        params.putString("type", "" + type);
        // This endpoint always receives the item id as car_id and has no props branch.
        params.putString("car_id", "" + carid);
        params.putString("month", "" + month);
        params.putString("song_id", "" + songId);
        params.putString("nickname", nickname);

        AsyHttpManager.sendRequestWithoutProgress(
                "/pay/pay_gold.php", params, new OnHttpListener<JSONObject>(context,
                        true) {

                    @Override
                    protected String getTag() {
                        return "RQ_BUY_GOODS";
                    }

                    @Override
                    public void onHttpListener(boolean status, JSONObject obj) {
                        handleResponse(status, (JSONObject) obj);
                    }

                    public void handleResponse(boolean status, JSONObject jsonObj) {
                        super.onHttpListener(status, jsonObj);
                        if (status && jsonObj != null) {
                            try {

                                // This endpoint reports result rather than code. A missing value
                                // means 0, which is a failure.
                                int result = jsonObj.optInt("result", 0);
                                if (result == 1) {
                                    // 统计工具
                                    showBuyToast(type, 1, gold);
                                    // getJSONObject throws when userinfo is absent. The stats
                                    // event has already been sent by then, and the catch turns the
                                    // server's success into onError.
                                    AppUser.getInstance().updateBuyInfo(jsonObj.getJSONObject("userinfo"));
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_buy_success));
                                    if (callBack != null) {
                                        callBack.onSuccess(jsonObj);
                                    }
                                } else {
                                    // For type 12 every non-1 result gets the same message.
                                    if (type == 12) {
                                        if (result == 2) {
                                            if (callBack != null) {
                                                callBack.onError(result, "异常，失败");
                                            }
                                        } else {
                                            if (callBack != null) {
                                                callBack.onError(result, "异常，失败");
                                            }
                                        }
                                    } else if (type == 8) {
                                        // For type 8, result 4 reports a broadcast ban, and any
                                        // other result reports a generic send failure.
                                        if (result == 4) {
                                            if (callBack != null) {
                                                callBack.onError(result, "你已被禁止发送广播");
                                            }
                                        } else {
                                            if (callBack != null) {
                                                callBack.onError(result, "发送失败");
                                            }
                                        }
                                    } else {
                                        if (callBack != null) {
                                            callBack.onError(result, "购买失败");
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callBack != null) {
                                    callBack.onError(0, e.getMessage());
                                }
                            }
                        } else if (callBack != null) {
                            callBack.onError(0, "网络异常，购买失败");
                        }
                    }
                });
    }

    private static void checkCoinsAndBuy(final Context context, final int type, final int gold, final int carid,
                                         final int month, int songId, String nickname, final ICallBack<JSONObject> callBack) {
        // 登录判断
        if (!AppUser.getInstance().isLoggedIn()) {
            // The toast uses the localized login prompt, while the callback gets fixed text. Both
            // pass through replaceLoginText.
            ApplicationUtil.showShortToast(ApplicationUtil
                    .replaceLoginText(LanguageUtils.getString(R.string.pay_please_login)));
            if (callBack != null) {
                callBack.onError(0, ApplicationUtil.replaceLoginText("请先登录"));
            }
            return;
        }
        boolean flag = true;
        // A nickname change skips the coin check while the user holds tool 102 with a positive
        // value. A missing or empty tool falls back to the coin check.
        if (type == 12) {
            LiveToolsBean toolsBean = MyToolsManager.getInstance().getOrCreateLiveTool(102);
            if (toolsBean != null) {
                if (toolsBean.getDatavalue() <= 0) {
                    flag = ensureCoinsEnough(context, gold, callBack);
                }
            } else {
                flag = ensureCoinsEnough(context, gold, callBack);
            }
        } else {
            flag = ensureCoinsEnough(context, gold, callBack);
        }

        // When coins are short, ensureCoinsEnough has already started a recharge. The purchase is
        // dropped and is not resumed after topping up.
        if (!flag) {
            return;
        }

        // Types 10 and 12 use the pay_gold endpoint. All other types, for example buyVip's type 5,
        // use mallbuy.
        if (type == 10
                || type == 12) {
            buyGoods(context, type, gold, carid, month, songId,
                    nickname, callBack);
        } else {
            buyGoodsNew(context, type, gold, carid, month, songId, nickname, callBack);
        }
    }

    /**
     * 验证秀币是否足够
     *
     * @param callBack 如果不足，中断支付
     */
    private static boolean ensureCoinsEnough(final Context context, int gold, final ICallBack<JSONObject> callBack) {
        if (!hasEnoughCoins(gold)) {
            ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.pay_coin_not_enough)));
            // Starts the recharge flow. Only a failed recharge reaches callBack; a successful one
            // reports nothing to it.
            payWithCallback(context, new IMoneyChanged() {

                @Override
                public void onMoneyChanged(boolean moneyStatus, String s) {
                    if (!moneyStatus) {
                        if (callBack != null) {
                            callBack.onError(0, TextUtils.isEmpty(s) ? LanguageUtils.convert("购买#coin#失败") : s);
                        }
                        return;
                    }
                }
            });
            // Returns false right after launching the recharge, without waiting for its outcome.
            return false;
        }
        return true;
    }

    public static void buyProps(Context context, int gold, int propid, int month,
                                ICallBack<JSONObject> callBack) {
        // Type 53 routes to buyGoodsNew, which sends propid under the props key.
        checkCoinsAndBuy(context, 53, gold, propid, month,
                0, "", callBack);
    }

    public static void buyVip(final Context context, final int gold, final int month,
                              final ICallBack<JSONObject> callBack) {
        checkCoinsAndBuy(context, 5, gold, 0, month, 0, "",
                callBack);
    }

    public static void buySvip(final Context context, final int gold, final int month,
                               final ICallBack<JSONObject> callBack) {
        checkCoinsAndBuy(context, 6, gold, 0, month, 0,
                "", callBack);
    }

    public static void buyDvip(final Context context, final int gold, final int month,
                               final ICallBack<JSONObject> callBack) {
        checkCoinsAndBuy(context, 41, gold, 0, month,
                0, "", callBack);
    }

    public static void buyFeature(final Context context, int gold, int propid,
                                  int month, final ICallBack<JSONObject> callBack) {
        // Type 56 also goes to buyGoodsNew, but its propid is sent as car_id, unlike buyProps.
        checkCoinsAndBuy(context, 56, gold,
                propid, month, 0, "", callBack);
    }

    public static void buyCar(final Context context, int gold, int carid, int month,
                              final ICallBack<JSONObject> callBack) {
        checkCoinsAndBuy(context, 7, gold, carid, month,
                0, "", callBack);
    }

    public static void buyNickname(final Context context, String nickname,
                                   final ICallBack<JSONObject> callBack) {
        // Nickname changes use a fixed price of 1000 coins and type 12.
        checkCoinsAndBuy(context, 12, 1000, 0, 0, 0, nickname,
                callBack);
    }


    /**
     * Maps purchase types to event labels. Types with no case, such as 53 and 56, leave text empty
     * and report nothing. Both success handlers pass 1 as nTotalTime.
     */
    private static void showBuyToast(int lType, int nTotalTime, int nPayMoney) {
        String text = "";
        switch (lType) {
            case 5:
                text = "购买VIP";
                break;
            case 6:
                text = "购买SVIP";
                break;
            case 7:
                text = "购买座驾";
                break;
            case 8:
                text = "购买广播";
                break;
            case 9:
                text = "购买同城";
                break;
            case 10:
                text = "购买歌曲";
                break;
            case 11:
                text = "购买抽奖次数";
                break;
            case 41:
                text = "购买DVIP";
                break;
            case 12:
                text = "购买昵称";
                break;
        }

        if (!TextUtils.isEmpty(text)) {
            FlavorsDispatcher.getInstance().reportEvent(text, nTotalTime, "" + nPayMoney);
        }
    }
}
