/*
 * Recharge screen that prices items in yuan. It overrides the parent's hooks to label each
 * SubTitleView with the amount followed by 元 and ¥. It shows the chosen amount together with its
 * coin value and converts money to coins with the flavor's exchange rate.
 */
package com.cj.xinhai.show.pay.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.DoubleUtils;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.view.SubTitleView;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

/**
 * 以元计算的充值界面
 */
public class MorePayRMBSubActivity extends MorePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes the amount from the parent's moneys at idx. For example, moneys[idx] = 6 gives a main
     * text of "6 元" and a sub text of "¥ 6".
     */
    @Override
    protected void initItem(SubTitleView rbMx, int idx) {
        rbMx.setMainText(moneys[idx] + " 元");
        rbMx.setSubText("¥ " + moneys[idx]);
    }

    /**
     * The coin figure comes from transMoney2CoinsIncludeDiscount and is formatted as a whole
     * number. The text reads " 元(" followed by the coins, the coin word and ")".
     */
    @Override
    protected void chooseMoney(TextView tv_charge_amount, int dst_amount) {
        tv_charge_amount.setText(" 元" + "("
                + DoubleUtils.formatToInteger(transMoney2CoinsIncludeDiscount(dst_amount)) + LanguageUtils.getString(R.string.common_coin)
                + ")");
    }

    @Override
    protected String getMinimumDesStr() {
        return LanguageUtils.getString(R.string.pay_coin_limit);
    }

    /**
     * Plain conversion: the amount is multiplied by the dispatcher's exchange rate. With a rate of
     * 10, for example, 6 gives 60.0.
     */
    @Override
    protected double money2Coin(int money) {
        return money * FlavorsDispatcher.getInstance().getExchangeRate();
    }
}
