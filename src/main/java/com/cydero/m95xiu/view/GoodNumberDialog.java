/*
 * Builds the dialog's content in two steps. onContentInflated adds view_good_number to the parent,
 * and setupContent fills it from the GoodNumberItemBean in the arguments. Confirming calls
 * PayUtil.buyProps with the bean's price and number and dismisses at once. The result is reported
 * later through a toast and the optional callback.
 */
package com.cydero.m95xiu.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.GoodNumberItemBean;

import org.json.JSONObject;

/**
 * 显示靓号信息（靓号、标题、金额等）的页面，并弹出确认框
 */
public class GoodNumberDialog extends FullDialogFragment {
    @BindView(R.id.tv_good_number)
    TextView tv_good_number;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @Autowired(name = "content")
    GoodNumberItemBean mBean;

    private View contentView = null;

    @Override
    protected void onContentInflated(LinearLayout linearLayout) {
        if (linearLayout == null) return;
        // Inflated with a null parent, so addView gives it default layout params rather than the
        // root's XML ones.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_good_number, null);
        linearLayout.addView(contentView);
    }

    @Override
    public void setupContent(LinearLayout linearLayout) {
        adjustButtonLayout();
    }

    /**
     * Reloads mBean from the arguments when they exist, then picks the title and confirm text.
     * isBuy equal to "1" gets tip_1 and anything else gets tip_2, so isBuy must be non-null.
     * tvTitle is checked for null but tv_sure is not, so the confirm button must exist by this
     * point.
     */
    private void adjustButtonLayout() {
        Bundle bundle = getArguments();
        //数据传过来
        if (bundle != null) {
            mBean = (GoodNumberItemBean) bundle.getSerializable("content");
        }
        if (mBean.isBuy.equals("1")) {
            if (tvTitle != null) {
                tvTitle.setText(LanguageUtils.getString(R.string.dialog_good_number_tip_1));
            }
            tv_sure.setText(LanguageUtils.getString(R.string.dialog_good_number_tip_1));
        } else {
            if (tvTitle != null) {
                tvTitle.setText(LanguageUtils.getString(R.string.dialog_good_number_tip_2));
            }
            tv_sure.setText(LanguageUtils.getString(R.string.dialog_good_number_tip_2));
        }
        // The number is formatted into good_number_text and parsed as HTML, so markup in that
        // string resource styles it. The price string is shown raw with the common_coin text
        // appended, so "500" shows as 500 followed by that label.
        String ss = LokApp.app().getString(R.string.good_number_text,
                mBean.num);
        tv_good_number.setText(Html.fromHtml(ss));
        tv_price.setText(mBean.price + LanguageUtils.getString(R.string.common_coin));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            // The purchase request starts and the dialog is dismissed straight away; its result
            // arrives afterwards in the callbacks below.
            applyMinContentHeight();
            dismiss();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Optional listener told about a successful purchase; when it is null, success is silent.
     */
    private ICallBack<GoodNumberItemBean> callBack;

    public void setCallBack(ICallBack<GoodNumberItemBean> callBack) {
        this.callBack = callBack;
    }

    /**
     * price and num must be decimal integer strings in int range. Otherwise Integer.valueOf throws
     * before the request is made, and the dismiss in onClick is skipped. The success toast appears
     * only when a callback is set; an error always shows the returned message.
     */
    private void applyMinContentHeight() {
        PayUtil.buyProps(context, Integer.valueOf(mBean.price),
                Integer.valueOf(mBean.num), 1, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                if (callBack != null) {
                    callBack.onSuccess(mBean);
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_buy_good_number_success));
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ApplicationUtil.showShortToast(message);
            }
        });
    }

}
