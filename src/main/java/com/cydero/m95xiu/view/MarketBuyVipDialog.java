/*
 * Shows a confirmation dialog for buying one VIP plan. onContentInflated adds view_market_buy_vip
 * to the base dialog's content. setupContent then titles the dialog and fills name, months,
 * discount and price from vipBean, so vipBean and the bound TextViews must both be set before it
 * runs. Tapping tv_sure reports the plan to VipListener before the base class handles the click.
 */
package com.cydero.m95xiu.view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.VipBena;

public class MarketBuyVipDialog extends FullDialogFragment {

    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_discount)
    TextView tv_discount;

    /**
     * Package-private so the ARouter injector can assign it from the "vip_bean" argument.
     */
    VipBena vipBean;

    private View contentView = null;

    private VipListener vipListener;

    @Override
    protected void onContentInflated(LinearLayout view) {
        if (view != null) {
            // Inflated without a parent and then added, so the layout's root attributes are not
            // resolved against the container.
            contentView = LayoutInflater.from(context).inflate(R.layout.view_market_buy_vip, null);
            view.addView(contentView);

        }
    }

    @Override
    public void setupContent(LinearLayout view) {
        if (tvTitle != null) {
            tvTitle.setText("确认购买");
        }
        adjustButtonLayout();
    }

    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    private void adjustButtonLayout() {
        tv_vip_name.setText(LanguageUtils.getString(R.string.vip_name_text)  + vipBean.label);
        tv_vip_time.setText(LanguageUtils.getString(R.string.vip_time_text) + Integer.toString(vipBean.getMonths())+LanguageUtils.getString(R.string.dialog_market_buy_vip_tip));
        // A zero discount shows nothing; a discount of 8 shows "(8折)".
        tv_discount.setText(vipBean.getDiscount() != 0 ? "(" + vipBean.getDiscount() + "折)" : "");
        showPrice(Integer.toString(vipBean.getFinalPrice()));
    }

    private void showPrice(String price) {
        // The label is set as SPANNABLE so that append can add styled text after it; the whole
        // price string, e.g. "120" over indices 0 to 3, gets the orange color.
        tv_vip_price.setText(LanguageUtils.getString(R.string.vip_account_text),TextView.BufferType.SPANNABLE);
        Spannable spn_price = new SpannableStringBuilder(price);
        spn_price.setSpan(new ForegroundColorSpan(LokApp.app().getResources().getColor(R.color.main_orange_ffa827)), 0, price.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_vip_price.append(spn_price);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The listener fires before super.onClick, so it runs before whatever the base class then
        // does with the click.
        if (viewId == R.id.tv_sure) {
            if (vipListener != null)
                vipListener.onVipBuy(vipBean);
        }
        super.onClick(v);
    }

    
    public interface VipListener {
        void onVipBuy(VipBena vip);
    }
}
