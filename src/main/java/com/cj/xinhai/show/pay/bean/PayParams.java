/*
 * Carries one purchase request through the pay flow: what is bought, how much is paid, and the
 * coin amount derived from the payment and an exchange rate. A random flag gives each instance an
 * identity, so two parameter objects can be told apart even when their contents match.
 */
package com.cj.xinhai.show.pay.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.DoubleUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.cj.xinhai.show.pay.util.PayConfig;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;

import java.io.Serializable;

public class PayParams implements Serializable {
    private static final long serialVersionUID = 1L;
    // 支付的钱数
    private int payMoney;
    // 用户的私币数
    private int coin;
    // 消费的类型
    private int consumeType;
    // 支付标题
    private String order_titile;
    // 支付具体内容
    private String order_detail;
    // 支付类型
    private int payType;
    // 具体的商品id
    private int goods;
    // 唯一标识,用来辨别是那个商品
    private String inAppSku;
    // 唯一标识,用来判断两次支付参数是否相同
    private String flag = EncryptUtils.getRandomUUID();
    // 私币比率
    private double rate = FlavorsDispatcher.getInstance().getExchangeRate();

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getPayMoney() {
        return payMoney;
    }

    /**
     * Recomputes coin from rate and the new amount through PayConfig's discount calculation,
     * rounded to an integer. Call setRate first, because setRate alone does not redo this. If the
     * calculation throws, coin keeps its earlier value.
     */
    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
        try {
            coin = DoubleUtils.parseIntSafe(DoubleUtils.formatToInteger(PayConfig.calcTotalWithDiscount(rate,payMoney)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getOrder_titile() {
        return order_titile;
    }

    public void setOrder_titile(String order_titile) {
        this.order_titile = order_titile;
    }

    public String getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(String order_detail) {
        this.order_detail = order_detail;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public String getInAppSku() {
        return inAppSku;
    }

    public void setInAppSku(String inAppSku) {
        this.inAppSku = inAppSku;
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * Returns false for a null argument or an empty own flag, and otherwise true only when both
     * flags match. The flag is set by a field initializer, so a deserialized copy keeps the
     * sender's flag, while a newly constructed object gets a fresh one.
     */
    public boolean isFlagSame(PayParams params) {
        return params != null && (!TextUtils.isEmpty(flag)) && flag.equals(params.getFlag());
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int mcoin) {
        this.coin = mcoin;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Copies only the six order fields. Coin, rate, inAppSku and this object's flag stay as they
     * were, and coin is not recalculated from the copied payMoney.
     */
    public void assignValue(PayParams params){
        this.consumeType = params.consumeType;
        this.payMoney =  params.payMoney;
        this.order_titile = params.order_titile;
        this.order_detail = params.order_detail;
        this.payType = params.payType;
        this.goods = params.goods;
    }
}
