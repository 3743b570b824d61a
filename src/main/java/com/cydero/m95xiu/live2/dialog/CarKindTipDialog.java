/*
 * Confirms a car purchase: it shows the car's price inside a localized sentence and, when the sure
 * button is tapped, either shows a toast saying the car cannot be bought or starts the purchase
 * through PayUtil. setCarData must supply the car before the sure button is tapped, because
 * onClick reads the car's status and buy flag. A successful purchase hands the same CarBean back
 * to the caller's callback, and a failure only shows the error message.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;

import com.cj.xinhai.show.pay.util.PayUtil;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.db.bean.CarBean;

import org.json.JSONObject;

public class CarKindTipDialog extends NormalDialogFragment {
    private CarBean carBean;

    private ICallBack<CarBean> callBack;

    public void setCarData(CarBean carBean, ICallBack<CarBean> iCallBack) {
        // A null car is ignored, and any earlier car and callback stay in place.
        if (carBean == null) {
            return;
        }
        this.carBean = carBean;
        this.callBack = iCallBack;
        // Writes the text at once, so the content view must already exist.
        tvContent.setText(LanguageUtils.getString(R.string.dialog_car_kind_tip_1) + this.carBean.getPrice() + LanguageUtils.getString(R.string.dialog_car_kind_tip_2));
    }

    @Override
    public void onClick(View v) {
        // Status 2 shows the live_has_no_car toast without buying; any other status lets isCanBuy
        // choose between buying and the live_not_buy_car toast.
        if (v.getId() == R.id.tv_sure) {
            if (carBean.getStatus() == 2) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_car));
            } else {
                if (carBean.isCanBuy()) {
                    buyCar();
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_buy_car));
                }
            }
            // The dialog is dismissed after every tap on the sure button, whatever the outcome.
            dismiss();
        }
        // Every click, including the sure button, then reaches the base class handler.
        super.onClick(v);
    }

    private void buyCar() {
        dismiss();
        if (context == null) {
            return;
        }
        // The price and car id are passed through Integer.valueOf, with a fixed 1 as the fourth
        // argument.
        PayUtil.buyCar(context, Integer.valueOf(carBean.getPrice()), Integer.valueOf(carBean.getCarIdInt()), 1, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                // The callback is optional; without one, a successful purchase has no visible
                // effect here.
                if (callBack != null) {
                    callBack.onSuccess(carBean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ApplicationUtil.showShortToast(errorMessage);
            }
        });
    }
}
