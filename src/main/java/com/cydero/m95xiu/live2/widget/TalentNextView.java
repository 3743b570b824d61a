/*
 * Shows a user's avatar, name and tip, optionally with a countdown label for a time limit. show
 * fills the views and, for type 1, starts a one-second countdown that writes the remaining time
 * into the label. Hiding the view in any way cancels the timers through the setVisibility
 * override, and a negative time value hides the view.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.baselive.R;

public class TalentNextView extends RelativeLayout {

    private Context context;
    @BindView(R.id.imgv_head)
    CircleImageView imgvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private int state = 0 ;

    private XCountDownTimer limitTimer;
    private XCountDownTimer nextTimer;

    /**
     * Last value from onTick. It keeps that value after the countdown ends or is cancelled.
     */
    private int limitTime;

    public TalentNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TalentNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Type 0 hides the countdown label and type 1 shows it and restarts the countdown; any other
     * type leaves the label as it was. The avatar loads only for a non-empty URL, so an empty one
     * keeps the previous image.
     */
    public void show(int type, String headUrl, String name, int limit) {
        setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(headUrl))
            ImageHelper.loadImage(context, headUrl, imgvHead, R.drawable.img_user_icon);
        tvName.setText(name);
        setUiVisibility(View.VISIBLE);
        if (type == 0) {
            tvLimit.setVisibility(View.GONE);
        } else if (type == 1) {
            tvLimit.setVisibility(View.VISIBLE);
            this.startCountDown(limit);
        }
    }

    public void hide() {
        this.setVisibility(GONE);
    }


    /**
     * Every path to GONE or INVISIBLE, including hide and setLimitTime, stops the countdown here.
     * VISIBLE leaves the timers as they are.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            cancelTimers();
        }
    }

    private void setUiVisibility(int visibility) {
        imgvHead.setVisibility(visibility);
        tvName.setVisibility(visibility);
        tvTip.setVisibility(visibility);
    }

    private void initView() {
        if (context != null) {
            // Inflates the layout into this view and binds the annotated fields. With a null
            // context those fields stay null.
            inflate(context, R.layout.item_talent_next_view, this);
            ButterKnife.bind(this, this);
            tvLimit.setText("");
        }
    }

    /**
     * Cancels any running countdown first, so two calls never tick together. A non-positive value
     * shows the formatted zero and starts nothing.
     */
    public void startCountDown(int second) {
        this.cancelLimitTimer();
        if (second <= 0) {
            setLimitTime(0);
            return;
        }
        (limitTimer = new XCountDownTimer(second, 1000L) {
            @Override
            public void onTick(int time) {
                limitTime = time;
                setLimitTime(time);
            }

            @Override
            public void onFinish() {
                cancelLimitTimer();
            }
        }).start();
    }


    private void cancelLimitTimer() {
        if (limitTimer != null) {
            limitTimer.cancel();
            limitTimer = null;
        }

    }
    private void cancelNextTimer() {
        if (nextTimer != null) {
            nextTimer.cancel();
            nextTimer = null;
        }

    }

    /**
     * Formats seconds with TimeUtils.formatCountdown. A negative value hides the whole view
     * instead.
     */
    private void setLimitTime(int time) {
        if (time >= 0) {
            if (tvLimit != null) {
                String limit = TimeUtils.formatCountdown(time);
                tvLimit.setText(limit);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public void cancelTimers() {
        cancelLimitTimer();
        cancelNextTimer();
    }

    public int getLimitTime() {
        return limitTime;
    }
}
