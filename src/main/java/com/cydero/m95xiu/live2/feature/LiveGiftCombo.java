/*
 * Shows a combo button after a gift is sent. The plus button and ring progress bar scale in, the
 * ring fills to 100 and then counts down to 0 over 2 seconds, and the button then scales out and
 * hands control back to LiveGift2's send controls. Each showGiftCombo call restarts the fill and
 * the countdown, so repeated sends keep the button up. Clicks on btn_combo go to the view model's
 * sendGiftCombo, and showComboText floats a fading plus image upward through ComboDrawable, one
 * ComboText per call. initViews registers the combo view model as LiveGift2 listeners, and clear
 * removes them and cancels all animators.
 */
package com.cydero.m95xiu.live2.feature;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.view.abs.ILiveGiftCombo;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.RingProgressBar;

import java.util.LinkedList;
import java.util.List;

/**
 * 连击礼物
 */

public class LiveGiftCombo<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener, ILiveGiftCombo {

    protected RingProgressBar progressBar;
    protected ImageView iconView;
    protected ComboDrawable comboDrawable;
    protected ImageButton plusButton;
    private LiveActivity mActivity;
    /**
     * showAnimator is made new on every show and progressAnimator on every partial fill.
     * hideAnimator and countdownAnimator are built once and then restarted.
     */
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private ValueAnimator progressAnimator;
    private ValueAnimator countdownAnimator;

    private LiveViewModel vModel;
    private LiveGift2 gift;

    public LiveGiftCombo(LiveActivity liveActivity, T dataBinding, View mainLayout) {
        super(liveActivity, dataBinding, mainLayout);
        this.mActivity = liveActivity;
        vModel = mActivity.vm();
        gift = mActivity.getLiveGift();
    }

    @Override
    protected void initViews(T dataBinding) {
        while (true) {
            if (gift != null && vModel != null) {
                // The same combo view model object is cast to both LiveGift2 listener types, so it
                // has to implement both; clear removes these same registrations.
                gift.addGiftReceiverListener((LiveGift2.OnGiftReceiverListener) vModel.getGiftComboViewModel());
                gift.addGiftUpdateListener((LiveGift2.OnGiftUpdateListener) vModel.getGiftComboViewModel());
                gift.setGiftUpdateListener(vModel.getGiftComboViewModel());
            }
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.ic_combo_plus);
            comboDrawable = new ComboDrawable(drawable);
            iconView.setImageDrawable(comboDrawable);
            plusButton.setOnClickListener(this);
            // Starting at scale 0 makes the first showGiftCombo grow the button over the full 200
            // ms.
            plusButton.setScaleX(0);
            plusButton.setScaleY(0);
            progressBar.setScaleX(0);
            progressBar.setScaleY(0);
            return;
        }
    }

    @Override
    public void clear() {
        super.clear();

        // This undoes what initViews registered. Each animator is cancelled and nulled so that no
        // update callback touches the views after clear; the lazily built ones are created again
        // if needed.
        if (gift != null && vModel != null) {
            gift.removeGiftUpdateListener((LiveGift2.OnGiftUpdateListener) vModel.getGiftComboViewModel());
            gift.removeGiftReceiverListener((LiveGift2.OnGiftReceiverListener) vModel.getGiftComboViewModel());
            gift.setGiftUpdateListener(null);
        }

        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    @Override
    public void setVisibleAnim(int visibleAnim, int priority, Object tag, long delayMillis) {
        //已处于目标显示状态时不处理
        if (visibleAnim == 3 && !isOnShowing() || visibleAnim == 2 && isOnShowing()) {
            return;
        }
        super.setVisibleAnim(visibleAnim, priority, tag, delayMillis);

        if (mParent == null) {
            return;
        }

        mParent.clearAnimation();

        switch (visibleAnim) {
            // 2 maps to showGiftCombo and 3 to hideGiftCombo.
            case 2: //显示
                showGiftCombo();
                break;
            case 3: //隐藏
                hideGiftCombo();
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        while (true) {
            if (view.getId() == R.id.btn_combo) {
                if (vModel != null) {
                    // Each tap sends one more combo gift through the view model; the view state
                    // changes only when showGiftCombo or showComboText is called.
                    vModel.getGiftComboViewModel().sendGiftCombo();
                }
            }
            return;
        }
    }

    /**
     * 显示动画，显示按钮
     */
    @Override
    public void showGiftCombo() {
        init();
        if (mParent != null) {
            //已显示且未在隐藏时，不再重复播放显示动画
            if (mParent.getVisibility() != View.VISIBLE || hideAnimator != null && hideAnimator.isRunning()) {
                if (hideAnimator != null) {
                    hideAnimator.cancel();
                }
                if (gift != null) {
                    // The combo button takes the place of the send controls until the hide
                    // animation brings them back.
                    gift.hideSendControls();
                }
                mParent.setVisibility(View.VISIBLE);
                // The show resumes from the current scale, so a show during a half-finished hide
                // lasts only for the remainder, e.g. scale 0.5 gives 200 * (1 - 0.5) = 100 ms.
                float scale = plusButton.getScaleX();
                showAnimator = ValueAnimator.ofFloat(scale, 1);
                showAnimator.setDuration((long) (200 * (1 - scale)));
                showAnimator.addUpdateListener(animation -> updateShowScale(animation));
                showAnimator.start();
            }

            // This runs on every call, even when the button was already visible, which refills the
            // ring and restarts the 2 s countdown.
            animateProgress();
        }
    }

    private void updateShowScale(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        plusButton.setScaleX(scale);
        plusButton.setScaleY(scale);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
    }

    @Override
    public void showComboText() {
        while (true) {
            if (mParent != null) {
                // Each call adds one floating text. If the drawable has no bounds yet, the text is
                // deferred until layout.
                comboDrawable.addText();
            }
            return;
        }
    }

    /**
     * 隐藏动画，显示按钮
     */
    @Override
    public void hideGiftCombo() {
        if (mParent != null && mParent.getVisibility() == View.VISIBLE) {
            if (showAnimator != null) {
                showAnimator.cancel();
            }

            // The hide animator is built once and reused, and a hide that is already running is
            // left alone rather than restarted.
            if (hideAnimator == null) {
                hideAnimator = ValueAnimator.ofFloat(1, 0);
                hideAnimator.setDuration(200);
                hideAnimator.addUpdateListener(animation -> updateHideScale(animation));
            }

            if (!hideAnimator.isRunning()) {
                hideAnimator.start();
            }
        }
    }

    private void updateHideScale(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        // Only the final frame hides the parent and gives the send controls back.
        if (scale == 0) {
            mParent.setVisibility(View.GONE);
            if (gift != null) {
                gift.showSendControls();
            }
        } else {
            plusButton.setScaleX(scale);
            plusButton.setScaleY(scale);
            progressBar.setScaleX(scale);
            progressBar.setScaleY(scale);
        }
    }

    /**
     * 播放进度动画
     */
    private void animateProgress() {
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        int progress = progressBar.getProgress();
        // An empty or full ring starts the countdown at once. A partial ring first fills at 2 ms
        // per point, e.g. 40 rises to 100 over 120 ms.
        if (progress == 0 || 100 == progress) {
            startCountdown();
        } else {
            progressAnimator = ValueAnimator.ofInt(progress, 100);
            progressAnimator.setDuration((100 - progress) * 2);
            progressAnimator.addUpdateListener(animation -> updateProgress(animation));
            progressAnimator.start();
        }

    }

    private void updateProgress(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        // At 100 the countdown takes over and sets the ring itself, so 100 is never written here.
        if (progress == 100) {
            startCountdown();
        } else {
            progressBar.setProgress(progress);
        }
    }

    /**
     * 启动进度条倒计时
     */
    private void startCountdown() {
        if (countdownAnimator == null) {
            // This counts 100 down to 0 over 2000 ms. Later calls cancel it and start it again
            // from 100.
            countdownAnimator = ValueAnimator.ofInt(100, 0);
            countdownAnimator.setDuration(2000);
            countdownAnimator.addUpdateListener(animation -> updateCountdown(animation));
        } else {
            countdownAnimator.cancel();
        }
        countdownAnimator.start();
    }

    private void updateCountdown(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Reaching 0 hides the combo, so with no new show call the button goes away about 2 s
        // after the ring is full.
        if (value == 0) {
            hideGiftCombo();
        } else {
            progressBar.setProgress(value);
        }
    }

    /**
     * + 动画内容
     */
    private static class ComboDrawable extends Drawable {

        /**
         * Paints only its ComboText list. baseDrawable supplies the image each text draws, and it
         * also receives the alpha, color filter and opacity calls.
         */
        private List<ComboText> texts = new LinkedList<>();
        private Drawable baseDrawable;
        private boolean needsStart;

        public ComboDrawable(Drawable drawable) {
            super();
            this.baseDrawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            for (ComboText t : texts) {
                t.drawTo(canvas);
            }
        }

        @Override
        public void setAlpha(int i) {
            baseDrawable.setAlpha(i);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            baseDrawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return baseDrawable.getOpacity();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // A text requested before layout is added once bounds arrive. needsStart is a single
            // flag, so several requests made before layout produce only one text.
            if (needsStart) {
                needsStart = false;
                addText();
            }
        }

        private void addText() {
            Rect bounds = getBounds();
            // Zero width means the drawable has not been given bounds yet.
            if ((bounds.left - bounds.right) == 0) {
                needsStart = true;
                return;
            }
            ComboText text = new ComboText(this, baseDrawable);
            texts.add(text);
            text.start(bounds);
        }
    }

    /**
     * + 动画每一帧的内容
     */
    private static class ComboText {

        /**
         * Every text shares the owner's baseDrawable, so drawTo sets bounds and alpha just before
         * each draw.
         */
        private ComboDrawable owner;
        private Drawable drawable;

        private int offsetX;
        private int offsetY;
        private int width;
        private int height;
        private int alpha;

        private ComboText(ComboDrawable owner, Drawable drawable) {
            this.owner = owner;
            this.drawable = drawable;
            this.height = ScreenUtils.dp2px(24f);
        }

        private void start(Rect bounds) {
            offsetY = bounds.bottom;
            // Centres a ScreenUtils.dp2px(36f)-wide slot, clamped at 0. width then holds the right
            // edge, e.g. bounds 0..100 with a result of 36 give offsetX 32 and right edge 68.
            offsetX = Math.max(0, (bounds.right - bounds.left - ScreenUtils.dp2px(36f)) / 2);
            width = (bounds.right - bounds.left) - offsetX;
            // Animates 0 to 640 over 640 ms, so step is roughly the elapsed milliseconds.
            ValueAnimator animator = ValueAnimator.ofInt(0, 640);
            animator.addUpdateListener(animation -> updateFrame(animation));
            animator.setDuration(640);
            animator.start();
        }

        private void updateFrame(ValueAnimator animation) {
            int step = (int) animation.getAnimatedValue();
            if (step == 640) {
                // At 640 the text removes itself from the owner's list.
                owner.texts.remove(this);
            } else if (step < 120) {
                // show
                alpha = 255;
                // Rises from 133 to 45 dp over 120 ms with integer division, e.g. step 60 gives
                // 133 - 44 = 89 dp.
                offsetY = ScreenUtils.dp2px(133f - 88 * step / 120);
            } else if (step < 200) {
                // rebound 1
                alpha = 255;
                // Drops back from 45 to 52 dp, e.g. step 160 gives 45 + 3 = 48 dp.
                offsetY = ScreenUtils.dp2px(45f + 7 * (step - 120) / 80);
            } else if (step < 320) {
                // hover
                alpha = 255;
                offsetY = ScreenUtils.dp2px(52f);
            } else {
                // hide
                alpha = 255 * (640 - step) / 320;
                // Fades and rises over the last 320 ms, e.g. step 480 gives alpha 127 and 52 - 18
                // = 34 dp.
                offsetY = ScreenUtils.dp2px(52f - 37 * (step - 320) / 320);
            }

            // Runs on every frame, including after removal, so the finished text disappears on the
            // next draw.
            owner.invalidateSelf();
        }

        private void drawTo(Canvas canvas) {
            // offsetY is an absolute dp2px value, so the vertical path ignores bounds.top; width
            // is the right edge worked out in start.
            drawable.setBounds(offsetX, offsetY, width, height + offsetY);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
    }
}
