/*
 * Shows a static page of transfer instructions: onCreate builds one block of text in Chinese and
 * English, giving an account, support contacts and a currency rate, and puts it in a single
 * TextView. The title bar and the page name both use a fixed string.
 */
package com.cj.xinhai.show.pay.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.xinhai.show.pay.R;

public class PaypalActivity extends BasePayActivity {
    @BindView(R.id.tv_paypal_content)
    TextView tvPaypalContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_paypal);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请转账给PayPal账号 \n\n");
        builder.append("paypal@pay.example\n并注明用户ID，谢谢！\n\n");
        builder.append("客服QQ1：10000001 \n客服QQ2：10000002\n\n");
        builder.append("Please transfer payment to PayPal \n\naccount : paypal@pay.example \nwith your ShowApp user ID.\n\nCustomer Service QQ1: 10000001 \nCustomer Service QQ2: 10000002");
        builder.append("\n\n1USD=6RMB");
        // BufferType.SPANNABLE stores the text as spannable, so spans could be added later even
        // though none are set here.
        tvPaypalContent.setText(builder, TextView.BufferType.SPANNABLE);

    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("贝宝支付");
        }
    }

    @Override
    public String getPageName() {
        return "贝宝支付";
    }
}
