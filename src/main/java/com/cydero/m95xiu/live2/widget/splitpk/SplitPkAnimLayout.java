/*
 * Plays a PK tool's entrance. The icon pops in at the centre with a rotating, fading circle. It
 * then flies along a curve to a bottom corner on the left or right. There its image fades a ring
 * and runs a shrinking arc that counts down the tool's remaining time. Each play resets the
 * previous one first, and when the arc ends the content is re-centred and the layout hidden. With
 * reverse set, the pop-in and flight are skipped and the icon is placed straight at its corner at
 * 0.8 scale.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.bean.ToolsBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.data.WSUserPkToolItemBean;

public class SplitPkAnimLayout extends RelativeLayout {

    @BindView(R.id.rl_split_pk_tools_anim_image)
    MoveRelativeLayout mRlContent;

    @BindView(R.id.circle)
    ImageView mCircleIv;

    @BindView(R.id.split_pk_tools_anim_image)
    SplitPkToolsAnimImage mSplitPkToolsAnimImage;

    /**
     * Runs the four entrance animators together; kept so reset() can cancel a play still in
     * progress.
     */
    private AnimatorSet animatorSet;

    private ValueAnimator circleScaleAnim;

    private ObjectAnimator rotateAnim;

    private ObjectAnimator alphaAnim;

    private ValueAnimator scaleAnim;

    /**
     * Created only when scaleAnim ends, so it stays null until a non-reverse play gets that far.
     */
    private ObjectAnimator moveAnim;

    /**
     * Only the XML constructors exist, so this layout is created through inflation; both build the
     * same content.
     */
    public SplitPkAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SplitPkAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this layout lets ButterKnife.bind(this, this) find the children by id on
        // this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_split_pk_anim, this, true);
        ButterKnife.bind(this, this);
        // The circle stays invisible until alphaAnim drives its alpha from 1 down to 0 during a
        // play.
        mCircleIv.setAlpha(0f);
    }

    /**
     * firstAnchor picks the target corner: true moves the icon toward the left edge, false toward
     * the right.
     */
    private void playAnim(
        WSUserPkToolItemBean animBean, final boolean firstAnchor, final boolean reverse)
    {
        //动画开始前都重新reset一遍，不然动画没播完重新调用动画会一起播放
        reset();

        setVisibility(VISIBLE);

        // When getTool returns null the image is not reloaded and keeps whatever drawable it
        // already showed.
        ToolsBean toolsBean = MyToolsManager.getInstance().getTool(animBean.getToolId());

        if (toolsBean != null) {
            ImageHelper.loadImage(
                getContext(), toolsBean.getAnim_image(), mSplitPkToolsAnimImage,
                R.drawable.ic_split_pk_tool_default, ScreenUtils.dp2px(53), ScreenUtils.dp2px(53));
        }

        long startTime = SystemClock.elapsedRealtime();
        // Time left is measured against SystemClock.elapsedRealtime(), so getLocalEndTime must be
        // on that same clock.
        long remainTime = animBean.getLocalEndTime() - startTime;

        long toolDuration = animBean.getEndTime() - animBean.getStartTime();
        // Start and end are scaled by 1000 to match the milliseconds playWithFade documents; start
        // 100 and end 130 give 30000, and a remainTime of 12000 then starts the sweep at 12000 /
        // 30000 * 360 = 144 degrees.
        toolDuration = toolDuration * 1000;

        // A tool that has already ended, or whose local end lies further off than its whole
        // duration, is not shown.
        if (remainTime < 0 || remainTime > toolDuration) {
            setVisibility(INVISIBLE);
            return;
        }

        mCircleIv.setAlpha(0f);
        animatorSet = new AnimatorSet();
        // If remainTime is negative or larger than toolDuration, playWithFade builds nothing, so
        // such a play hides the layout and returns above.
        mSplitPkToolsAnimImage.playWithFade(reverse, remainTime, toolDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束把动画效果揭露出的道具内容隐藏
                mRlContent.setX((getWidth() - mRlContent.getWidth()) / 2);
                mRlContent.setY((getHeight() - mRlContent.getHeight()) / 2);
                setVisibility(INVISIBLE);
            }
        });

        // The reverse path puts the content straight at the position the flight would reach and
        // starts the ring step at once, with no pop-in, circle or move animators.
        if (reverse) {
            int endX, endY;
            if (firstAnchor) {
                // With content width 200 and image width 100, endX is -(200 - 80) / 2 -
                // ScreenUtils.dp2px(3) = -60 - ScreenUtils.dp2px(3). The 0.8 matches the image's final
                // scale.
                endX = -((mRlContent.getWidth() - ((int)(mSplitPkToolsAnimImage.getWidth() * 0.8))) / 2) -
                    ScreenUtils.dp2px(3);
            } else {
                // For the right anchor, width 1000, content width 200 and image width 100 give
                // endX = 1000 - 100 - 40 + ScreenUtils.dp2px(3).
                endX = getWidth() - (mRlContent.getWidth() / 2) - ((
                    (int) (mSplitPkToolsAnimImage.getWidth() * 0.8)) / 2) + ScreenUtils.dp2px(3);
            }

            // With height 800, content height 200 and image width 100, endY is 800 - 100 - 50 -
            // ScreenUtils.dp2px(52).
            endY =
                getHeight() - (mRlContent.getHeight() / 2)- (mSplitPkToolsAnimImage.getWidth() / 2) -
                    ScreenUtils.dp2px(52);

            mRlContent.setX(endX);
            mRlContent.setY(endY);

            // Same as the last value of scaleAnim, so both paths leave the image at the size the
            // corner positions assume.
            mSplitPkToolsAnimImage.setScaleX(0.8f);
            mSplitPkToolsAnimImage.setScaleY(0.8f);

            startRingAnim();
            return;
        }

        // The image overshoots to 1.2, settles back through 0.9 and 1.0, and ends at 0.8.
        scaleAnim = ValueAnimator.ofFloat(0.0f, 1.2f, 0.9f, 1.0f, 0.8f);
        scaleAnim.setDuration(480);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //放大缩小动画
                mSplitPkToolsAnimImage.setScaleX((float) animation.getAnimatedValue());
                mSplitPkToolsAnimImage.setScaleY((float) animation.getAnimatedValue());
            }
        });
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int startX, startY;
                startX = (getWidth() - mRlContent.getWidth()) / 2;
                startY = (getHeight() - mRlContent.getHeight()) / 2;

                int endX, endY;
                if (firstAnchor) {
                    endX = -((mRlContent.getWidth() - ((int)(mSplitPkToolsAnimImage.getWidth() * 0.8))) / 2) -
                        ScreenUtils.dp2px(3);
                } else {
                    endX = getWidth() - (mRlContent.getWidth() / 2) - ((
                        (int) (mSplitPkToolsAnimImage.getWidth() * 0.8)) / 2) + ScreenUtils.dp2px(3);
                }

                endY =
                    getHeight() - (mRlContent.getHeight() / 2)- (mSplitPkToolsAnimImage.getWidth() / 2) -
                        ScreenUtils.dp2px(52);

                //动画结束后执行移动动画
                moveAnim =
                    ObjectAnimator.ofObject(mRlContent, "mPointF", new SplitPkToolsBezierEvaluator(new
                            PointF(startX, endY)),
                        new PointF(startX, startY), new PointF(endX, endY));
                // The control point (startX, endY) shares the start's x and the end's y, so the
                // content leaves moving vertically and arrives moving horizontally. ObjectAnimator
                // needs a setter matching the name mPointF on MoveRelativeLayout.
                moveAnim.setStartDelay(160);
                moveAnim.setDuration(480);
                moveAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The image's fade and countdown arc begin only after the flight lands.
                        startRingAnim();
                    }
                });
                moveAnim.start();

            }
        });

        // The circle grows 0 to 0.8 to 1.0 while rotateAnim turns it 30 degrees over the same
        // 480ms.
        circleScaleAnim = ValueAnimator.ofFloat(0.0f, 0.8f, 1.0f);
        circleScaleAnim.setDuration(480);
        circleScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //圆圈缩放动画
                mCircleIv.setScaleX((float) animation.getAnimatedValue());
                mCircleIv.setScaleY((float) animation.getAnimatedValue());
            }
        });

        rotateAnim = ObjectAnimator.ofFloat(mCircleIv, "rotation", 0f, 30);
        rotateAnim.setDuration(480);

        alphaAnim = ObjectAnimator.ofFloat(mCircleIv, "alpha", 1f, 0f);
        // The 80ms delay plus the 400ms fade ends together with the other 480ms animators.
        alphaAnim.setStartDelay(80);
        alphaAnim.setDuration(400);

        //合并动画
        animatorSet.playTogether(scaleAnim, circleScaleAnim, rotateAnim, alphaAnim);
        animatorSet.start();
    }

    public void playFromLeft(WSUserPkToolItemBean animBean, boolean reverse) {
        playAnim(animBean, true, reverse);
    }

    public void playFromRight(WSUserPkToolItemBean animBean, boolean reverse) {
        playAnim(animBean, false, reverse);
    }

    /**
     * Starts the fade prepared by playWithFade, which in turn starts the sweep; a no-op when no
     * fade is prepared.
     */
    public void startRingAnim() {
        if (mSplitPkToolsAnimImage != null) {
            mSplitPkToolsAnimImage.startFade();
        }
    }

    /**
     * Android's cancel() still reports onAnimationEnd for a started animator. That is why moveAnim
     * is cancelled after scaleAnim, whose end callback creates it, and the image's animations are
     * cleared last.
     */
    public void reset() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        if (circleScaleAnim != null) {
            circleScaleAnim.cancel();
            circleScaleAnim.removeAllListeners();
        }

        if (rotateAnim != null) {
            rotateAnim.cancel();
            rotateAnim.removeAllListeners();
        }

        if (alphaAnim != null) {
            alphaAnim.cancel();
            alphaAnim.removeAllListeners();
        }

        if (scaleAnim != null) {
            scaleAnim.cancel();
            scaleAnim.removeAllListeners();
        }

        if (moveAnim != null) {
            moveAnim.cancel();
            moveAnim.removeAllListeners();
        }

        if (mRlContent != null) {
            // Centring reads the current sizes, so it only lands in the middle once the layout has
            // been measured.
            mRlContent.setX((getWidth() - mRlContent.getWidth()) / 2);
            mRlContent.setY((getHeight() - mRlContent.getHeight()) / 2);
        }

        if (mSplitPkToolsAnimImage != null) {
            mSplitPkToolsAnimImage.cancelAnim();
        }
        if (mCircleIv != null) {
            mCircleIv.setAlpha(0f);
        }
        setVisibility(INVISIBLE);
    }


}
