/*
 * Demo payment screen. On creation it loads parser data and calls Pay.initPay, so initialization
 * has always run before any click can reach the button handler. A btn_pay click builds a PayParams
 * with consume type 1 and starts a payment through Pay.payWithListener. The anonymous
 * OnMoneyCheckListener turns the payment status and the money-check result into short toasts.
 */
package com.cj.xinhai.show.pay.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cj.xinhai.show.pay.Pay;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.util.ApplicationUtil;

public class MainActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_main);
        // Parser data is loaded from the application context before Pay.initPay runs, and this
        // order is the same on every creation.
        ParserCreateor.getInstance().loadData(this.getApplicationContext());
        // 第一步初始化数据
        Pay.initPay(MainActivity.this, "test001", "");
    }

    @OnClick(R.id.btn_pay)
    public void onClick(View view) {
        // The id check keeps this handler from acting if it is ever attached to another view.
        if (view.getId() == R.id.btn_pay) {

            PayParams params = new PayParams();
            params.setConsumeType(1);

            //第二步支付
            Pay.payWithListener(MainActivity.this, params, new OnMoneyCheckListener() {

                // Each final status shows exactly one toast. PSE_SUCCESSED and PSE_CANCLE have
                // their own messages, and every other status falls through to the failure message.
                @Override
                public void onPayListener(PayStatusType.PayStatusEnum status_enum, int id) {
                    switch (status_enum) {
                        case PSE_SUCCESSED:
                            ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.pay_success));
                            break;
                        case PSE_CANCLE:
                            ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.pay_cancel));
                            break;
                        default:
                            ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.pay_faild));
                            break;
                    }
                }

                // Only PSE_SUCCESSED produces a toast, and its text depends on checkResult. Any
                // other status shows nothing.
                @Override
                public void onMoneyCheckListener(PayStatusType.PayStatusEnum status_enum, boolean checkResult, int id, Object result) {
                    switch (status_enum) {
                        case PSE_SUCCESSED:
                            ApplicationUtil.showShortToast(checkResult ? "check 成功" : "check 失败");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fixed label this screen reports as its page name.
     */
    @Override
    public String getPageName() {
        return "支付的主界面";
    }
}
