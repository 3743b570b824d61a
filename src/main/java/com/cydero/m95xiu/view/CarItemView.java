/*
 * Custom RelativeLayout that inflates car_item_view into itself, binds its child views with
 * ButterKnife, and then shows one car through bindCar: image, title, remaining days and a marker
 * when that car is the current user's selected one. Both constructors go through initView, so the
 * layout and bound views exist before bindCar can be called.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.util.SpannableUtil;

/**
 * 座驾显示
 */
public class CarItemView extends RelativeLayout {
    private Context context;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.iv_car_bg)
    ImageView iv_car_bg;
    @BindView(R.id.tv_car_time)
    TextView tv_car_time;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.iv_car_used)
    ImageView iv_car_used;

    public CarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the bind call that follows can find them.
        inflate(context, R.layout.car_item_view, this);
        ButterKnife.bind(this, this);
    }

    public void bindCar(CarBean carBean, boolean usedCar){
        if (carBean!=null){
            ImageHelper.loadImage(context, carBean.getThumbUrl(), iv_car, R.drawable.car_default);
            tv_car_name.setText(carBean.getTitle());
            // For an extra of 7 the text reads 有效期剩7天, with only the 7 coloured car_time_limit.
            SpannableStringBuilder style = new SpannableStringBuilder("有效期剩");
            style.append(SpannableUtil.createColorResSpan(context, carBean.getExtra(),R.color.car_time_limit));
            style.append("天");
            tv_car_time.setText(style, TextView.BufferType.SPANNABLE);
            // The marker shows only when usedCar is true and the car's id equals the current
            // user's uCarId; otherwise it is removed from layout.
            if(usedCar && carBean.getCarIdInt() == AppUser.getInstance().getUser().getuCarId()){
                iv_car_used.setVisibility(View.VISIBLE);
            }else{
                iv_car_used.setVisibility(View.GONE);
            }
        }
        // The background image is hidden on every call, even when carBean is null.
        iv_car_bg.setVisibility(GONE);
    }
}
