/*
 * Shows a PK time limit that counts down once per second, putting each tick into the text and onto
 * the EventBus as a PkTimeLimit event. When the countdown finishes, a one-tick hide timer removes
 * the view and posts -1 to mark the end.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.XCountDownTimer;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;

public class SplitPkLimitView extends RelativeLayout {

    private Context context;

    @BindView(R.id.tv_splitpk_limit)
    TextView tvLimit;

    private XCountDownTimer countDownTimer;

    private XCountDownTimer hideTimer;

    /**
     * Last value from onTick; it is not cleared when the countdown ends or is cancelled.
     */
    private int limitTime;

    public SplitPkLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SplitPkLimitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Sets the text only, with no event posted and limitTime unchanged.
     */
    public void setTimeText(int timeText) {
        if (tvLimit != null) {
            tvLimit.setText(TimeUtils.formatCountdown(timeText));
        }
    }

    public void startCountDown(int leftTime) {
        // A zero leftTime only stops the running countdown; a pending hide timer survives because
        // cancelHideTimer comes after this check.
        cancelCountDown();
        if (leftTime == 0) {
            return;
        }
        cancelHideTimer();
        countDownTimer = new XCountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(int second) {
                limitTime = second;
                setLimitTime(second);
            }

            @Override
            public void onFinish() {
                cancelCountDown();
                // One extra tick keeps the final value on screen before the view is removed.
                hideTimer = new XCountDownTimer(1, 1000) {
                    @Override
                    public void onTick(int seconds) {
                    }

                    @Override
                    public void onFinish() {
                        setVisibility(GONE);
                        // The -1 uses the same negative range that setLimitTime treats as hide.
                        EventBus.getDefault().post(new LiveEvent.PkTimeLimit(-1, ""));
                        cancelHideTimer();
                    }
                };
                hideTimer.start();

            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * A negative time hides the view instead of formatting it, but the event is posted either way.
     */
    private void setLimitTime(int time) {
        if (time >= 0) {
            if (tvLimit != null) {
                tvLimit.setText(TimeUtils.formatCountdown(time));
            }
        } else {
            setVisibility(GONE);
        }
        EventBus.getDefault().post(new LiveEvent.PkTimeLimit(time, ""));
    }

    /**
     * Stops both timers and leaves visibility and text as they are.
     */
    public void cancelAll() {
        cancelCountDown();
        cancelHideTimer();
    }

    private void initView() {
        if (context != null) {
            inflate(context, R.layout.item_split_pk_limit_view, this);
            ButterKnife.bind(this, this);

            tvLimit.setText("");
        }
    }

    public int getLimitTime() {
        return limitTime;
    }
}
