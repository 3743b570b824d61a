/*
 * Shows a headline gift panel with a live countdown and three counters. updateGift fills in the
 * texts. Once onFrameReady has created the handler, it also starts a one-second tick chain:
 * scheduleTick decrements countdown and posts the new value, and each handled tick shows that
 * value and schedules the next while it is above zero. Closing fades the panel out, dismisses it
 * and drops any pending tick, and the rule button also opens the gift's web page. onDetach clears
 * and nulls the handler, which stops further ticks.
 */
package com.cydero.m95xiu.live2.widget.headview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;

public class HeadlinesView extends BaseFullDialogFragment {

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.imgv_close)
    ImageView imgvClose;
    @BindView(R.id.imgv_rule)
    ImageView imgvRule;

    /**
     * Null until onFrameReady and again after onDetach, so every use checks it first.
     */
    private HeadlinesHandler handler;
    /**
     * Drops by one per tick in scheduleTick and is reset from the gift by updateGift.
     */
    private long countdown;
    private WSHeadlinesGiftBean gift;

    public void close() {
        dismissAnimated(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.imgv_close) {
            dismissAnimated(false);
        } else if (v.getId() == R.id.imgv_rule) {
            // The rule button closes the panel the same way, then opens the rule page.
            dismissAnimated(true);
        }
    }

    @Override
    protected void onLayoutCreated(LinearLayout rootView) {
        if (rootView == null || activity == null) return;

        View mRootView = getLayoutInflater().inflate(R.layout.dialog_head_lines, null);
        mRootView.setOnClickListener(this);
        // The card is 244 by 224 dp, raised by an extra 150 dp bottom margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dp2px(244), ScreenUtils.dp2px(224));
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin + ScreenUtils.dp2px(150));
        rootView.addView(mRootView, lp);
    }

    @Override
    public void onFrameReady(LinearLayout rootView) {
        handler = new HeadlinesHandler();

        imgvClose.setOnClickListener(this);
        imgvRule.setOnClickListener(this);

        ObjectAnimator alphaAnimator = fadeAnimator(this.rootView, true, 100);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.start();

        if (dialogListener != null) {
            dialogListener.onFinishInitView();
        }
    }

    public void updateGift(WSHeadlinesGiftBean gift) {
        this.gift = gift;

        // The gift is stored even when the panel is hidden, so a later refresh can show it.
        if (!isVisible() || gift == null) return;

        countdown = gift.getCountdown();
        tvRemind.setText(TimeUtils.formatCountdown(gift.getCountdown()));
        tvFirst.setText(gift.getFirst() + "");
        tvPrevious.setText(gift.getPrevious() + "");
        tvHot.setText(gift.getHot() + "");

        // Without a handler the texts are set but nothing ticks. Example: a countdown of 3 shows
        // 3, then 2, 1 and 0 one second apart, and then the chain stops.
        if (handler != null) {
            scheduleTick();
        }
    }

    /**
     * Shows the last gift again (its countdown restarts).
     */
    public void refresh() {
        // With no stored gift, updateGift returns at its null check.
        updateGift(gift);
    }

    /**
     * Decrements before posting, so arg1 is the value to show one second later. Any tick already
     * pending is removed first, so repeated updateGift calls still leave only one chain running.
     */
    private void scheduleTick() {

        Message msg = new Message();
        msg.what = 1;
        countdown = countdown - 1;
        msg.arg1 = (int) countdown;


        if (handler != null) {

            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }

            handler.sendMessageDelayed(msg, 1000);
        }
    }

    private void dismissAnimated(final boolean isShowRule) {
        ObjectAnimator animator = fadeAnimator(rootView, false, 100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                dismiss();

                // Removing the pending tick ends the countdown chain once the panel has been
                // dismissed.
                if (handler != null && handler.hasMessages(1)) {
                    handler.removeMessages(1);
                }

                // This needs a gift; with no gift, the rule button only closes the panel.
                if (isShowRule && gift != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", gift.getWebUrl());
                    bundle.putString("web_title", LanguageUtils.getString(R.string.headlines_activity_introduce));
                    FunctionUtils.openWebActivity(activity, bundle);
                }
            }
        });
        animator.start();
    }

    private ObjectAnimator fadeAnimator(View view, boolean toVisible, int duration) {
        // Returns an animator that has not been started: alpha goes 0 to 1 when showing and 1 to 0
        // when hiding. Callers add the interpolator and listener before starting it.
        PropertyValuesHolder bounceXAlpha = toVisible ? PropertyValuesHolder.ofFloat("alpha", 0f, 1f) : PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        return ObjectAnimator.ofPropertyValuesHolder(view, bounceXAlpha).setDuration(duration);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseHandler();
    }

    private void releaseHandler() {
        if (handler != null) {
            // Passing null removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    /**
     * Handles only what 1, which is the only code scheduleTick posts.
     */
    private class HeadlinesHandler extends XiuWeakHandler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // arg1 holds the value computed when this tick was scheduled. Each handled tick
                // schedules the next one, and the chain stops once tvRemind is null or the
                // countdown reaches zero.
                int leftTime = msg.arg1;
                if (tvRemind != null) {
                    tvRemind.setText(TimeUtils.formatCountdown(Math.max(0, leftTime)));

                    if (leftTime > 0) {
                        scheduleTick();
                    }
                }
            }
        }
    }
}
