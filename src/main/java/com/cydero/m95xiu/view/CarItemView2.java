/*
 * Fills one row either with a car through bindCar or with a badge through bindBadge, reusing the
 * same image, name and time views for both. Both constructors go through initView, which inflates
 * the layout into this view and then binds the fields, so the fields can only be used once
 * construction has finished. Each bind method either hides iv_car_used or sets it from the
 * signed-in user's car, and only bindCar hides iv_car_bg.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.util.SpannableUtil;

public class CarItemView2 extends RelativeLayout {
    private Context context;
    @BindView(R.id.iv_car) ImageView iv_car;
    @BindView(R.id.iv_car_bg) ImageView iv_car_bg;
    @BindView(R.id.iv_car_used) ImageView iv_car_used;
    @BindView(R.id.tv_car_name) TextView tv_car_name;
    @BindView(R.id.tv_car_time) TextView tv_car_time;

    public CarItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Kept for the image loader and the span helper calls in the bind methods.
        this.context = context;

        inflate(context, R.layout.car_item_view2, this);
        // Binding has to follow inflate, because the views it looks up by id exist only after the
        // layout has been added to this view.
        ButterKnife.bind(this, this);
    }

    public void bindCar(CarBean bean, boolean isShowUsed) {
        // A null bean skips every content update, so the row keeps what it showed before, but the
        // background below is still hidden.
        if (bean != null) {
            ImageHelper.loadImage(context, bean.getThumbUrl(), iv_car, R.drawable.car_default);
            tv_car_name.setText(bean.getTitle());

            // Builds "有效期剩" + extra + "天" with only the extra value tinted: for extra "7" the text
            // reads 有效期剩7天, with the 7 in car_time_limit color.
            SpannableStringBuilder ssb = new SpannableStringBuilder("有效期剩");
            ssb.append(SpannableUtil.createColorResSpan(context, bean.getExtra(), R.color.car_time_limit));
            ssb.append("天");

            tv_car_time.setText(ssb, TextView.BufferType.SPANNABLE);
            // Shows the "in use" mark only for the user's current car
            if (!isShowUsed || bean.getCarId() != AppUser.getInstance().getUser().getuCarId()) {
                iv_car_used.setVisibility(View.GONE);
            } else {
                iv_car_used.setVisibility(View.VISIBLE);
            }
        }
        iv_car_bg.setVisibility(View.GONE);
    }

    /**
     * When isShowTime is false the time view is hidden; otherwise it is made visible again.
     */
    public void bindBadge(BadgeIconBean bean, boolean isGet, boolean isShowTime) {
        if (isShowTime) {
            tv_car_time.setVisibility(View.VISIBLE);
            // A null bean and an empty tag both show "未获得". Otherwise, for example, tag "3"
            // becomes 剩3天 with the 3 tinted.
            if (bean == null || TextUtils.isEmpty(bean.getTag())) {
                tv_car_time.setText("未获得", TextView.BufferType.SPANNABLE);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder("剩");
                ssb.append(SpannableUtil.createColorResSpan(context, bean.getTag(), R.color.car_time_limit));
                ssb.append("天");

                tv_car_time.setText(ssb, TextView.BufferType.SPANNABLE);
            }
        } else {
            tv_car_time.setVisibility(View.GONE);
        }
        if (bean != null) {
            // isGet chooses the illuminated image over the plain one, and both calls pass
            // img_my_honor as the default drawable.
            if (isGet) {
                ImageHelper.loadImage(context, bean.getIllumeImage(), iv_car, R.drawable.img_my_honor);
            } else {
                ImageHelper.loadImage(context, bean.getImage(), iv_car, R.drawable.img_my_honor);
            }
            tv_car_name.setText(bean.getName());
        } else {
            // With no bean only the image is reset, and the name text keeps its previous value.
            iv_car.setImageResource(R.drawable.img_my_honor);
        }
        // Badges never show the in-use mark, whatever bindCar set earlier.
        iv_car_used.setVisibility(View.GONE);
    }
}
