/*
 * Shows one of ten countdown images in a single ImageView that is bound through ButterKnife.
 * startCountDown(n) for n from 1 to 10 shows image n - 1, n of 0 or less hides the image and calls
 * CountDownCallback, and n above 10 is ignored. Images for n 1 to 5 enter with a shrink-from-large
 * and shake animation; the others are swapped in directly.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;

import java.util.Arrays;

public class LastCountDownView extends RelativeLayout {


    @BindView(R.id.imgv_count)
    ImageView imgvCountDown;
    /**
     * Index i holds the image shown for startCountDown(i + 1).
     */
    private int[] countDownImages = new int[]{
            R.drawable.ic_count_down_1,
            R.drawable.ic_count_down_2,
            R.drawable.ic_count_down_3,
            R.drawable.ic_count_down_4,
            R.drawable.ic_count_down_5,
            R.drawable.ic_count_down_6,
            R.drawable.ic_count_down_7,
            R.drawable.ic_count_down_8,
            R.drawable.ic_count_down_9,
            R.drawable.ic_count_down_10
    };

    /**
     * Image indexes 0 to 4, that is n 1 to 5, which get the animated entry.
     */
    private Integer[] skipValues = new Integer[]{4, 3, 2, 1, 0};

    private CountDownCallback countDownCallback;
    /**
     * Holds the last n given to startCountDown, then decremented to the image index.
     */
    private int index;

    private Context context;

    public void setmCountDownCallback(CountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
    }

    public LastCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LastCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * index must be from 0 to 9; higher values are ignored.
     */
    private void showCountDownNumber(int index) {
        if (imgvCountDown != null && index <= 9) {
            if (isSkipValue(index)) {
                // Hidden here and shown by onAnimationStart, so the image first appears at the
                // animation's large scale.
                imgvCountDown.setVisibility(View.INVISIBLE);
                imgvCountDown.setBackgroundResource(countDownImages[index]);
                playScaleAnimation();
            } else {
                imgvCountDown.setBackgroundResource(countDownImages[index]);

                // startCountDown hides the view before each update, so this makes it visible
                // again.
                if (imgvCountDown.getVisibility() != View.VISIBLE) {
                    XiuLog.info(TAG, "start 1: ");
                    imgvCountDown.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Scales the view from 11x to 1x on both axes over 160 ms. After that it shifts 3 dp right and
     * back three times over 240 ms.
     */
    private void playScaleAnimation() {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(imgvCountDown, "translationX",
                0, ScreenUtils.dp2px(3), 0, ScreenUtils.dp2px(3), 0, ScreenUtils.dp2px(3), 0)
                .setDuration(240);

        ObjectAnimator xValueAnim = ObjectAnimator.ofFloat(imgvCountDown, "scaleX", 11, 1)
                .setDuration(160);
        ObjectAnimator yValueAnim = ObjectAnimator.ofFloat(imgvCountDown, "scaleY", 11, 1)
                .setDuration(160);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(xValueAnim).with(yValueAnim);
        animSet.play(translationAnim).after(yValueAnim);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imgvCountDown.setVisibility(View.VISIBLE);
            }
        });
        animSet.start();
    }

    private boolean isSkipValue(int value) {
        // The value is boxed, so contains compares with Integer.equals.
        return Arrays.asList(skipValues).contains(value);
    }

    private void initView() {
        if (context == null) {
            return;
        }

        // View.inflate attaches the layout to this view, and bind fills imgvCountDown through
        // LastCountDownView_ViewBinding.
        View root = View.inflate(context, R.layout.item_count_down_view, this);
        ButterKnife.bind(this, root);

        //初始状态不展示任何东西
        imgvCountDown.setVisibility(View.INVISIBLE);
    }

    private static final String TAG = "LastCountDownView";

    /**
     * For example, n 3 stores 3, decrements to 2 and shows image index 2 with animation; n 7 shows
     * index 6 without animation.
     */
    public void startCountDown(int index) {

        XiuLog.info(TAG, "startCountDown index: " + index);

        if (index > 10) {
            return;
        }
        // Hides the previous image before the next one is chosen.
        if (imgvCountDown.getVisibility() == View.VISIBLE) {
            imgvCountDown.setVisibility(View.INVISIBLE);
        }

        if (index <= 0) {
            if (countDownCallback != null) {
                countDownCallback.onCountDownComplete();
            }
            return;
        }

        this.index = index;
        int showIndex = --this.index;
        showCountDownNumber(showIndex);
    }

    public void onCountDownFinished() {

    }

    /**
     * Called when startCountDown receives 0 or less.
     */
    public interface CountDownCallback {
        void onCountDownComplete();
    }
}
