/*
 * Shows a full-screen dialog introducing one car, fills its views from a CarBean, and on confirm
 * either opens a car-kind tip dialog or buys the car directly. The host sets the callback and live
 * mode, then calls showCar or showCarById once the dialog's views exist. showCar stores the car
 * that onClick and adjustButtonLayout later read. onContentInflated adds the car layout to the
 * base content area, and the Butter Knife binding fills the three annotated views. A successful
 * purchase made here is reported to the stored callback, which is also handed to the tip dialog.
 */
package com.cydero.m95xiu.live2.dialog;

import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.util.SpannableUtil;

import org.json.JSONObject;

/**
 * 汽车商品介绍弹窗
 */
public class CarStoreDialog extends FullDialogFragment {

    /**
     * Holds the inflated car layout; stays null if the base class passes no content layout.
     */
    private View carView = null;

    @BindView(R.id.tv_car_name)
    TextView tv_car_name;

    @BindView(R.id.tv_car_price)
    TextView tv_car_price;

    @BindView(R.id.iv_car_name)
    ImageView iv_car_name;

    private CarBean car;

    /**
     * Receives the car after a successful purchase; when null, a successful purchase is not
     * reported.
     */
    private ICallBack<CarBean> carCallback;

    // 为 true 时确认按钮先弹出座驾类型提示框，否则直接购买
    private boolean liveMode = false;

    @Override
    protected void onContentInflated(LinearLayout contentLayout) {
        if (contentLayout != null) {
            // Inflating with a null parent means the root's XML layout params are not applied, so
            // addView gives the view the container's default params.
            carView = LayoutInflater.from(context).inflate(R.layout.view_car_store, null);
            contentLayout.addView(carView);
        }
    }

    @Override
    protected void applyDialogWindowFlags() {

    }

    @Override
    protected TextView createCustomCancelButton() {
        // In the modern overlay style no custom cancel button is built.
        if (AppEnviron.isOverlayModern()) {
            return null;
        }
        TextView btnCustom = new TextView(context);
        btnCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnCustom.setGravity(Gravity.CENTER_VERTICAL);
        btnCustom.setText(LanguageUtils.getString(R.string.dialog_car_store_tip_2));
        btnCustom.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.c333333));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = 0;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Zero width with weight 1 makes this button share the row's spare width with any other
        // weighted children.
        layoutParams.weight = 1;
        btnCustom.setLayoutParams(layoutParams);
        return btnCustom;
    }

    @Override
    public void setupContent(LinearLayout contentLayout) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_sure) {
            if(liveMode){
                // Status 2 and a non-buyable car both end in a toast with no purchase.
                if (car.getStatus() == 2) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_car));
                } else {
                    if (car.isCanBuy()) {
                        final CarKindTipDialog dialog = ((CarKindTipDialog) Go.carKindTipDialog().navigate());
                        dialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                            @Override
                            public void onFinishInitView() {
                                // The car and callback are passed only once the tip dialog reports
                                // its views are initialised.
                                dialog.setCarData(car, carCallback);
                            }
                        });
                        ApplicationUtil.showDialogSafely(context, dialog, "CarKindTipDialog");
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_buy_car));
                    }
                }
            }else{
                if (car.getStatus() == 2) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_car));
                } else {
                    if (car.isCanBuy()) {
                        // Buys directly, without the tip dialog.
                        adjustButtonLayout();
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_buy_car));
                    }
                }
            }

            // Runs after every confirm branch, including after a purchase request or the tip
            // dialog has been started.
            dismiss();
        }
    }

    @Override
    public void setCallBackListener(CommonDialogFragment.SimpleDialogCallBackListener listener) {
        // Stores the listener in the inherited dialogListener field.
        this.dialogListener = listener;
    }

    public void setCallBack(ICallBack<CarBean> carCallback) {
        this.carCallback = carCallback;
    }

    public void showCar(CarBean car) {
        // A null car dismisses the dialog instead of showing empty views.
        if (null != car) {
            this.car = car;
            if (tvTitle != null) {
                tvTitle.setText(this.car.getTitle());
            }
            if (this.car.isCanBuy()) {
                // The modern overlay relabels only the confirm button; otherwise the cancel button
                // shows the price followed by the grey tip text.
                if (AppEnviron.isOverlayModern()) {
                    tv_sure.setText(LanguageUtils.getString(R.string.common_buy));
                } else {
                    tv_cancel.setText(this.car.getPrice());
                    SpannableStringBuilder builder = new SpannableStringBuilder(this.car.getPrice());
                    builder.append(SpannableUtil.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.dialog_car_store_tip_1), R.color.third_text_999999));
                    tv_cancel.setText(builder, TextView.BufferType.SPANNABLE);
                    // Posting waits until tv_cancel has been laid out, so getLineCount reflects
                    // the real width.
                    tv_cancel.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_cancel.getLineCount() > 1) {
                                SpannableStringBuilder tmpBuilder = new SpannableStringBuilder(CarStoreDialog.this.car.getPrice());
                                // When the price and tip wrap, each double space in the tip
                                // becomes a line break so the text breaks at those points instead.
                                String tip = LanguageUtils.getString(R.string.dialog_car_store_tip_1).replace("  ", "\n");
                                tmpBuilder.append(SpannableUtil.createColorResSpan(DobyApp.app(), tip, R.color.third_text_999999));
                                tv_cancel.setText(tmpBuilder, TextView.BufferType.SPANNABLE);
                            }
                        }
                    });
                }
            } else {
                // A non-buyable car shows the tip text on the cancel button and a plain confirm
                // label.
                tv_cancel.setText(LanguageUtils.getString(R.string.dialog_car_store_tip_2));
                tv_sure.setText(LanguageUtils.getString(R.string.common_sure));
            }
            // These bound views may be null, so each is checked before use.
            if (null != iv_car_name) {
                ImageHelper.loadImage(getContext(), this.car.getThumbUrl(), iv_car_name, R.drawable.car_default);
            }
            if (null != tv_car_name) {
                tv_car_name.setText(this.car.getTitle());
            }

            if (null != tv_car_price) {
                // Same price-plus-tip text as the cancel button, but the tip uses the car price
                // colour.
                SpannableStringBuilder builder = new SpannableStringBuilder(this.car.getPrice());
                builder.append(SpannableUtil.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.dialog_car_store_tip_1), R.color.car_price_textcolor));
                tv_car_price.setText(builder, TextView.BufferType.SPANNABLE);
            }
        } else {
            dismiss();
        }
    }

    public void setLiveMode(boolean liveMode){
        this.liveMode = liveMode;
    }

    public void showCarById(int carId) {
        // An id missing from the map gives null, which makes showCar dismiss.
        showCar(CarAessetManager2.getInstance().getCarMap().get(carId));
    }

    /**
     * 购买汽车
     */
    private void adjustButtonLayout() {
        // Dismisses before the request, so the result callbacks run with the dialog already
        // closed.
        dismiss();
        // The price must be a plain integer string, or Integer.valueOf throws
        // NumberFormatException before any request is sent.
        PayUtil.buyCar(context, Integer.valueOf(car.getPrice()), Integer.valueOf(car.getCarIdInt()), 1, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                if (null != carCallback) {
                    carCallback.onSuccess(car);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Errors appear as a toast with the message passed to onError.
                ApplicationUtil.showShortToast(msg);
            }
        });
    }

}
