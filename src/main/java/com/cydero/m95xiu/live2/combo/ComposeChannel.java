/*
 * Plays the compose-gift combo entry as a chain of timed steps on the base channel's handler.
 * animateGift sets the hit and gift counts and starts the sweep. The first sweep start posts
 * message 888 after 240 ms, which runs the number scale animation. Its start posts 999 after 140
 * ms for the fire animation, and the end of that animation calls dispatchNext. bind must run
 * before animateGift because it sets holder2, hides the number and makes the fire image
 * transparent so those animations can reveal them.
 */
package com.cydero.m95xiu.live2.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;
import com.cydero.m95xiu.live2.widget.combo.SweepView;

import java.util.LinkedList;
import java.util.List;

public class ComposeChannel extends Channel {
    /**
     * Returned by getShowDelay and getHideDelay, in milliseconds; both are static, so a change
     * applies to every ComposeChannel.
     */
    private static long holdTimeout = 3000;
    private static long sweepTimeout = 960;
    /**
     * Same holder the base class keeps, cast to ComposeHolder in bind so the sweep view, gift
     * count and fire image can be reached.
     */
    private ComposeHolder holder2;
    private boolean sweepStarted;
    private boolean sweepEnded;
    private boolean numberAnimEnded;
    private WSGiftBean currentGift;

    public ComposeChannel(Context context, LinkedList<WSGiftBean> cache) {
        super(context, cache);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void flush() {

    }

    @Override
    protected void animateGift(WSGiftBean gift) {
        // A null gift leaves the previous gift, flags and views untouched.
        if (null == gift) return;
        currentGift = gift;
        // Reset for each gift so the sweep callbacks below act once again for this gift.
        sweepStarted = false;
        sweepEnded = false;
        numberAnimEnded = false;
        // A hit count of 0 is shown as 1; e.g. getComHits() 0 gives "1", drawn as the compose x
        // image followed by the image for digit 1.
        holder2.tv_hit_count.setText(Live2ComboNumUtil.buildComboSpan(context, (currentGift.getComHits() == 0 ? 1 : currentGift.getComHits()) + "", true));
        holder2.tv_gift_count.setText("x" + currentGift.getGiftCount());
        holder2.sweepView.setLayers(SweepView.Factory.createLayers(context));
        holder2.sweepView.setListener(new SweepView.OnSweepListener() {
            @Override
            public void onStart(SweepView view, SweepView.Layer[] layers) {
                XiuLog.info("combocombocombo", "onSweepStart execte");
                if (!sweepStarted) {
                    sweepStarted = true;
                    // The hasMessages check keeps a repeated start from queueing a second number
                    // animation; with a null handler the chain stops here.
                    if (null != handler && !handler.hasMessages(888)) {
                        handler.sendEmptyMessageDelayed(888, 240L);
                    }
                }
            }

            @Override
            public void onEnd(SweepView view, SweepView.Layer[] layers) {
                XiuLog.info("combocombocombo", "onSweepEnd execte");
                if (!sweepEnded) {
                    sweepEnded = true;
                    // Only the first end of the sweep is passed on to the listener's base onEnd.
                    super.onEnd(view, layers);
                }
            }
        });
        holder2.sweepView.play();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 888: {
                detachHolder();
                break;
            }
            case 999: {
                playSmokeAnimation();
                break;
            }
            case 777: {
                dispatchNext();
                break;
            }
            default: {
                return super.handleMessage(msg);
            }
        }
        // Messages handled here return false; any other code is passed to the base class.
        return false;
    }

    @Override
    protected long getShowDelay() {
        return holdTimeout;
    }

    @Override
    protected long getHideDelay() {
        return sweepTimeout;
    }

    // 数字出现的缩放动画
    private void detachHolder() {
        // Plays three scale steps on the hit count one after another: 3.5 through 2.24 at 80% down
        // to 0.8 in 200 ms with acceleration, then up to 1.4 in 120 ms, then back to 1.0 in 120
        // ms, 440 ms in all. The last two steps give only an end value, so each starts from the
        // scale the previous step left.
        AnimatorSet animatorSet = new AnimatorSet();

        /** start 数字由大到小的动画 */
        Keyframe kf0 = Keyframe.ofFloat(0f, 3.5f);
        Keyframe kf02 = Keyframe.ofFloat(0.8f, 2.24f);
        Keyframe kf1 = Keyframe.ofFloat(1f, 0.8f);
        PropertyValuesHolder propertyValuesHolderScaleX = PropertyValuesHolder.ofKeyframe("scaleX", kf0, kf02, kf1);
        PropertyValuesHolder propertyValuesHolderScaleY = PropertyValuesHolder.ofKeyframe("scaleY", kf0, kf02, kf1);
        ObjectAnimator objAnimatSized = ObjectAnimator.ofPropertyValuesHolder(holder2.tv_hit_count, propertyValuesHolderScaleX, propertyValuesHolderScaleY);
        objAnimatSized.setDuration(200);
        objAnimatSized.setInterpolator(new AccelerateInterpolator());
        /** end */

        /** start 数字出现的逐渐变大的动画 */
        PropertyValuesHolder propertyValuesHolderScaleBigX = PropertyValuesHolder.ofFloat("scaleX", 1.4f);
        PropertyValuesHolder propertyValuesHolderScaleBigY = PropertyValuesHolder.ofFloat("scaleY", 1.4f);
        ObjectAnimator objAnimatSizeBig = ObjectAnimator.ofPropertyValuesHolder(holder2.tv_hit_count, propertyValuesHolderScaleBigX, propertyValuesHolderScaleBigY);
        objAnimatSizeBig.setDuration(120);
        objAnimatSizeBig.setInterpolator(new DecelerateInterpolator(0.5f));
        /** end */

        /** start 数字出现的逐渐变小的动画 */
        PropertyValuesHolder propertyValuesHolderScalSmalleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
        PropertyValuesHolder propertyValuesHolderScaleSmallY = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
        ObjectAnimator objAnimatSizeSmall = ObjectAnimator.ofPropertyValuesHolder(holder2.tv_hit_count, propertyValuesHolderScalSmalleX, propertyValuesHolderScaleSmallY);
        objAnimatSizeSmall.setDuration(120);
        objAnimatSizeSmall.setInterpolator(new DecelerateInterpolator(0.5f));
        /** end */

        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                XiuLog.info("combocombocombo", "数字的出现动画 onAnimationStart execte");
                super.onAnimationStart(animation);
                // The number was set GONE in bind and appears only once the scaling starts.
                holder2.tv_hit_count.setVisibility(View.VISIBLE);
                // 999 arrives 140 ms into the first 200 ms step, so the fire starts while the
                // number is still shrinking.
                if (null != handler && !handler.hasMessages(999)) {
                    handler.sendEmptyMessageDelayed(999, 140L);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                XiuLog.info("combocombocombo", "数字的出现动画 onAnimationEnd execte");
                super.onAnimationEnd(animation);
                if (!numberAnimEnded) {
                    numberAnimEnded = true;
                }
            }
        });
        animatorSet.playSequentially(objAnimatSized, objAnimatSizeBig, objAnimatSizeSmall);
        animatorSet.start();
    }

    // 播放烟火动画
    private void playSmokeAnimation() {
        // The fire image grows from 0.54 to full size over 320 ms, while its alpha falls from 1 to
        // 0 between 200 and 320 ms, so both parts end together.
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyValuesHolder propertyValuesHolderScalSmalleX = PropertyValuesHolder.ofFloat("scaleX", 0.54f, 1f);
        PropertyValuesHolder propertyValuesHolderScaleSmallY = PropertyValuesHolder.ofFloat("scaleY", 0.54f, 1f);
        ObjectAnimator objAnimatSizeSmall = ObjectAnimator.ofPropertyValuesHolder(holder2.iv_fire, propertyValuesHolderScalSmalleX, propertyValuesHolderScaleSmallY);
        objAnimatSizeSmall.setDuration(320);
        ObjectAnimator firkAnim = ObjectAnimator.ofFloat(holder2.iv_fire, "alpha", 1f, 0f);
        firkAnim.setStartDelay(200);
        firkAnim.setDuration(120);
        firkAnim.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(objAnimatSizeSmall, firkAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                XiuLog.info("combocombocombo", "烟火动画 onAnimationStart execte");
                super.onAnimationStart(animation);
                // bind left the alpha at 0; it is raised to 1 here before the fade runs.
                holder2.iv_fire.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                XiuLog.info("combocombocombo", "烟火动画 onAnimationEnd execte");
                super.onAnimationEnd(animation);
                // The end of the fire animation closes the chain started by animateGift.
                dispatchNext();
            }
        });
        animatorSet.start();
    }

    @Override
    public boolean isSameGift(WSGiftBean compare) {
        // Gifts match only when both have an equal, non-null comOid; a null current gift, null
        // compare or null comOid gives false.
        if (null != gift && null != gift.getComOid() && null != compare) {
            return gift.getComOid().equals(compare.getComOid());
        }
        return false;
    }

    @Override
    protected boolean isViewReady(LiveComboView parent) {
        // The channel plays only when a parent exists and has stacking enabled.
        return parent != null && parent.isStackEnabled();
    }

    @Override
    public boolean resume() {
        return super.resume();
    }

    @Override
    public void bind(ComboHolder viewHolder) {
        super.bind(viewHolder);
        // The cast throws ClassCastException unless the holder is a ComposeHolder.
        this.holder2 = (ComposeHolder) viewHolder;
        // If getGift() is null, buildGiftInfo returns empty text.
        this.holder.tv_whosendwhat.setText(Live2ComboNumUtil.buildGiftInfo(context, getGift()));
        holder2.tv_hit_count.setVisibility(View.GONE);
        holder2.iv_fire.setAlpha(0f);
    }

    @Override
    public void release(List<Channel> free) {
        super.release(free);
    }

    @Override
    protected void notifyFinish() {
        super.notifyFinish();
    }

    @Override
    protected void hideAfter(long duration) {
        super.hideAfter(duration);
    }
}
