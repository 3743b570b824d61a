/*
 * Shows the live-start screen: a record button whose clicks go to a listener set through
 * setOnClick, and a wave gauge with a percentage text that follows the unzip progress of one
 * required archive. Progress arrives as ZipFileProgressEvent messages on the main thread. It is
 * turned into a whole percent and handed to the inner WaveHelper, which animates the water level
 * and hides the gauge at 100. The view stays registered with EventBus while attached, and
 * WaveHelper re-applies its stored progress whenever the view becomes visible again.
 */
package com.cydero.m95xiu.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DoubleUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.WaveView;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;

import java.math.BigDecimal;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 直播开启主界面
 */

public class StudioStartLayout extends FrameLayout implements View.OnClickListener {
    private static final String logTag = StudioStartLayout.class.getSimpleName();
    /**
     * Receives the record-button clicks forwarded by onClick; while it is null those clicks are
     * dropped.
     */
    View.OnClickListener clickListener;

    @BindView(R.id.iv_startRecord)
    ImageView iv_startRecord;

    @BindView(R.id.wave)
    WaveView wave;

    @BindView(R.id.tv_progress)
    TextView tv_progress;
    /**
     * Assigned at the end of init; the null checks below cover callbacks that reach this view
     * before that assignment.
     */
    WaveHelper waveHelper;

    public StudioStartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StudioStartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflates the layout into this view, binds the three views, then registers for events; the
     * helper must be built after binding because it needs wave and tv_progress.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_studiostart, this);
        ButterKnife.bind(this, this);
        EventBus.getDefault().register(this);

        waveHelper = new WaveHelper(wave, tv_progress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // init registers and onDetachedFromWindow unregisters, so a re-attached view registers
        // again here; the check avoids a second register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregister failures are caught and printed so that detaching never throws from here.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ButterKnife wires this to the record button; the click is only passed on, so the actual
     * behavior lives in the listener given to setOnClick.
     */
    @OnClick(R.id.iv_startRecord)
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventZipFileProgressEvent(BusEvent.ZipFileProgressEvent event) {
        // Events for any other archive are ignored; only the archive named by
        // ZipFilesManager.getNecessaryDbName moves the gauge.
        if (!ZipFilesManager.getNecessaryDbName().equals(event.zipBean.getZipName())) {
            return;
        }
        if (null == waveHelper) {
            return;
        }
        XiuLog.info(logTag, new Object[]{"onEventZipFileProgressEvent:" + event});

        int progress;
        // A zero total gives 0 instead of dividing by zero. Otherwise the ratio goes through
        // DoubleUtils.roundDouble, is scaled by 100 and truncated by intValue.
        if (0 == event.total) {
            progress = 0;
        } else {
            double value = (double) event.length / event.total;
            progress = Double.valueOf(DoubleUtils.roundDouble(value) * 100.0).intValue();
        }

        XiuLog.info(logTag, new Object[]{"progress:" + progress});
        // A finished unzip always shows 100, which makes WaveHelper hide the gauge. Otherwise a
        // complete download that still has to be unzipped is capped at 99, so the gauge stays
        // visible until unzipSuccess arrives; with skipUnzip set, a 100 passes through and hides
        // it.
        if (event.unzipSuccess) {
            progress = 100;
        } else {
            if (100 == progress && !event.skipUnzip) {
                progress = 99; // 未解压成功，进度最高为99
            }
        }
        XiuLog.info(logTag, new Object[]{"progress.isUnzipSuccess:" + progress});

        waveHelper.setProgress(progress);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Runs when this view or an ancestor changes visibility; refresh then re-applies the
        // stored progress, but only while the required files are missing.
        if (null != waveHelper && visibility == VISIBLE) {
            waveHelper.refresh();
        }
    }

    /**
     * Drives the WaveView. It keeps the last progress and turns it into a water-level ratio,
     * animates level changes, runs an endless horizontal wave shift while the wave is visible, and
     * shows or hides both the wave and the text.
     */
    private class WaveHelper {
        private WaveView waveView;
        private TextView progressText;

        private ObjectAnimator levelAnimator;
        private ObjectAnimator waveAnimator;

        private int maxProgress = 100;
        /**
         * Last applied progress, 10 unless a constructor gives another; refresh re-applies it, and
         * a value of 0 makes refresh do nothing.
         */
        private int progress = 10;

        public WaveHelper(WaveView waveView, TextView progressText, int progress) {
            this.waveView = waveView;
            this.progressText = progressText;
            this.progress = progress;

            setup();
        }

        public WaveHelper(WaveView waveView, TextView progressText) {
            this(waveView, progressText, 10);
        }

        /**
         * Styles the wave, ties the wave-shift animation to the WaveView's own visibility
         * callback, and finally shows the stored progress through refresh.
         */
        private void setup() {
            waveView.setAmplitudeRatio(0.04f);//波形振幅高度比例
            waveView.setShowWave(true);
            waveView.setWaveColor(Color.parseColor("#58F9CCE1"), Color.parseColor("#6fF5D5DA"));
            waveView.setBorder(5, Color.parseColor("#7fF29EC2"));
            // The listener starts the animations when the WaveView reports VISIBLE and stops them
            // for any other visibility.
            waveView.setOnVisibilityChangedListener(new WaveView.OnVisibilityChangedListener() {
                @Override
                public void onVisibilityChanged(View view, int visibility) {
                    if (visibility == View.VISIBLE) {
                        startAnimations();
                    } else {
                        stopAnimations();
                    }
                }
            });

            refresh();
        }

        /**
         * Below maxProgress the wave and text are shown and the level moves to the new ratio. At
         * maxProgress or above, both views are hidden and only the progress is stored.
         */
        public void setProgress(int progress) {
            if (progress < maxProgress) {
                waveView.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);

                // Compares ratios, not raw values. Every progress up to 10 maps to the same 0.1
                // floor, so with the level already at 0.1, going from 3 to 7 starts no animation
                // and leaves progress at 3.
                if (ratioOf(progress) != waveView.getWaterLevelRatio()) {
                    this.progress = progress;
                    if (levelAnimator != null) {
                        levelAnimator.cancel();
                    }

                    // The running level animation is cancelled and any view animation is cleared,
                    // so only the new animator drives the level.
                    waveView.clearAnimation();

                    // With a single target value, the animator reads the current waterLevelRatio
                    // as its start, so the level glides from where it is drawn to the new ratio in
                    // 200 ms.
                    levelAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", getLevelRatio());
                    levelAnimator.setDuration(200);
                    levelAnimator.setInterpolator(new DecelerateInterpolator());
                    levelAnimator.start();
                }

                // The text shows the clamped level ratio, rounded half-up to two places and
                // formatted for the default locale. Progress 37 gives 0.37 and the text 37%, while
                // progress 4 shows 10% because of the 0.1 floor.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                BigDecimal bg = BigDecimal.valueOf(getLevelRatio());
                double levelRatio = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                progressText.setText(numberFormat.format(levelRatio * 100) + "%");
            } else {
                this.progress = progress;

                waveView.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }
        }

        /**
         * Redraws only while LiveFileManager2.hasNecessaryFiles() returns false; once it returns
         * true the gauge is left as it is. A stored progress of 0 is skipped.
         */
        public void refresh() {
            if (!LiveFileManager2.hasNecessaryFiles()) {
                if (0 == progress) {
                    return;
                }
                setProgress(progress);
            }
        }

        public float getLevelRatio() {
            return ratioOf(progress);
        }

        /**
         * Divides by maxProgress to get a level from 0 to 1, with a floor of 0.1 so the wave is
         * never empty; 50 gives 0.5, while 0 or 5 give 0.1.
         */
        private float ratioOf(int value) {
            float levelRatio = 1.f * value / maxProgress;
            return Math.max(0.1f, levelRatio);
        }

        /**
         * Builds a looping animator that moves waveShiftRatio from 0 to 1 every second at constant
         * speed; startAnimations creates it once and reuses it.
         */
        private ObjectAnimator createWaveAnimator() {
            final ObjectAnimator anim = ObjectAnimator.ofFloat(
                    waveView, "waveShiftRatio", 0f, 1f);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setDuration(1000);
            anim.setInterpolator(new LinearInterpolator());
            return anim;
        }

        public void startAnimations() {
            if (waveAnimator == null) {
                waveAnimator = createWaveAnimator();
            }
            if (!waveAnimator.isRunning()) {
                waveAnimator.start();
            }

            // The last level animation is replayed only when the drawn level still differs from
            // the target and that animation is not already running.
            if (null != levelAnimator && waveView.getWaterLevelRatio() != getLevelRatio() && !levelAnimator.isRunning()) {
                levelAnimator.start();
            }
        }

        /**
         * end(), unlike cancel(), jumps each animator to its final value, so the level lands on
         * its target while the wave is hidden.
         */
        public void stopAnimations() {
            if (null != waveAnimator && waveAnimator.isRunning()) {
                waveAnimator.end();
            }
            if (null != levelAnimator && levelAnimator.isRunning()) {
                levelAnimator.end();
            }
        }
    }
}
