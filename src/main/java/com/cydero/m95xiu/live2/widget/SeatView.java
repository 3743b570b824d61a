/*
 * Holds the views of one seat item and keeps them in step with seat data that arrives as
 * WSSeatBean objects; it is a plain holder, not a View. The constructor binds the child views and
 * makes a tap on the item report the current bean and the seat index. updateSeat compares the
 * incoming bean with the stored one. It warns the current user when another user has taken their
 * seat, skips the refresh when the same user still holds it, and otherwise draws an occupied,
 * empty or no-data seat.
 */
package com.cydero.m95xiu.live2.widget;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.data.WSSeatBean;

public class SeatView {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.tv_seat_price)
    TextView tv_seat_price;
    @BindView(R.id.cb_seat_bg)
    CheckBox cb_chair;

    private SeatViewOnClickListener clickListener;
    private WSSeatBean seatBean;
    /**
     * A fixed position passed back with every click, so the listener knows which seat was tapped.
     */
    private int seatIndex;


    public SeatView(int index, View view, SeatViewOnClickListener clickListener) {
        this.seatIndex = index;
        this.clickListener = clickListener;
        ButterKnife.bind(this, view);
        // seatBean is read at click time, so the listener gets the latest bean, or null before any
        // update or after a null update.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SeatView.this.clickListener != null)
                    SeatView.this.clickListener.onSeatClick(view, seatBean, seatIndex);
            }
        });
    }

    /**
     * Any exception inside is logged and swallowed. A failure part way through leaves the views
     * partly changed, and the stored bean may already be replaced.
     */
    public void updateSeat(Fragment fragment, WSSeatBean wsSeatBean) {
        try {
            if (wsSeatBean != null) {
                // 座位状态发生变化,被踢下座位的人获取到的提示
                if (null != this.seatBean && null != this.seatBean.getUser() && AppUser.isCurrentUserId(this.seatBean
                        .getUser().getUid()) && null != wsSeatBean.getUser()
                                                                     && !AppUser.isCurrentUserId(wsSeatBean.getUser()
                                                                                                           .getUid())) {
                    // This runs only when the stored occupant was the current user and the new
                    // bean names a different user. It must run before seatBean is replaced below.
                    // An incoming bean with no user, meaning the seat was freed, gives no toast.
                    ApplicationUtil
                            .showShortToast(LanguageUtils
                                                                                       .getString(R.string.live_seat_tip_1)
                                    + wsSeatBean.getUser()
                                                .getNickName()
                                    + LanguageUtils
                                                                                        .getString(R.string.live_seat_tip_2));
                }

                // A matching non-zero uid returns early, so the stored bean is not replaced and a
                // changed price or nickname for the same user is not shown. A uid of 0 never
                // counts as a match here.
                if (null != this.seatBean && null != this.seatBean.getUser() && 0 != this.seatBean.getUser().getUid() &&
                        null != wsSeatBean.getUser() &&
                        this.seatBean.getUser().getUid() == wsSeatBean.getUser().getUid()) {//当前椅子同一用户不更新数据
                    return;
                }

                // Stored before drawing, so the click listener and the next comparison both use
                // this bean.
                this.seatBean = wsSeatBean;
                if (wsSeatBean.getUser() != null) {//座位已被占
                    tv_user_name.setText(this.seatBean.getUser().getNickName());
                    tv_user_name.setTextColor(DobyApp.app().getResources().getColor(R.color.white));
                    ImageHelper.loadImage(fragment, this.seatBean.getUser()
                                                                        .getAvatarUrl(), iv_user_img, R.drawable.img_user_icon);
                    tv_seat_price.setVisibility(View.VISIBLE);
                    tv_seat_price.setText(String.format("%d", this.seatBean.getAcount()));
                    //价格数字着色
                    SpannableStringBuilder priceText = new SpannableStringBuilder();
                    // For a count of 100 this builds "100" in the cfed428 color followed by the
                    // common_coin text. The result replaces the plain number set just above.
                    SpannableString countSpan = new SpannableString(this.seatBean.getAcount() + "");
                    countSpan.setSpan(new ForegroundColorSpan(DobyApp.app().getResources().getColor(R
                            .color.cfed428)), 0, countSpan.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.append(countSpan);
                    priceText.append(LanguageUtils
                            .getString(R.string.common_coin));
                    tv_seat_price.setVisibility(View.VISIBLE);
                    tv_seat_price.setText(priceText);
                    // The checkbox marks occupancy: checked and visible here, and unchecked and
                    // invisible for an empty seat.
                    cb_chair.setChecked(true);
                    cb_chair.setVisibility(View.VISIBLE);
                } else {//空座位
                    tv_user_name.setText(R.string.live_fans_ranking_item_empty);
                    tv_user_name.setTextColor(DobyApp.app().getResources().getColor(R.color.c999999));
                    // The avatar image is cleared and the empty-seat selector is shown as the
                    // background instead.
                    iv_user_img.setImageDrawable(null);
                    iv_user_img.setBackgroundResource(R.drawable.seat_empty_selector);
                    tv_seat_price.setVisibility(View.GONE);
                    cb_chair.setChecked(false);
                    cb_chair.setVisibility(View.INVISIBLE);
                }
            } else {//无座位数据
                // Without data the stored bean is dropped, so the next bean is never treated as
                // the same user or as someone taking the current user's seat. The avatar goes
                // through the image loader with an empty url so the seat_empty placeholder shows.
                // The checkbox keeps whatever visibility it had.
                this.seatBean = null;
                tv_user_name.setText(R.string.live_fans_ranking_item_empty);
                tv_user_name.setTextColor(DobyApp.app().getResources().getColor(R.color.c999999));
                ImageHelper.loadImage(fragment, "", iv_user_img, R.drawable.seat_empty);
                tv_seat_price.setVisibility(View.GONE);
                cb_chair.setChecked(false);
            }
        } catch (Exception e) {
            XiuLog
                    .error("SeatView", e.getMessage());
            e.printStackTrace();
        }
    }

    public interface SeatViewOnClickListener {
        void onSeatClick(View view, WSSeatBean seatBean, int index);
    }

}
