/*
 * Inflates the fans-group join layout into itself, binds its child views with ButterKnife, and
 * spins the light image for as long as the view is attached to a window. Clicks on the close image
 * and on the task text are forwarded to the callback set through setJoinCallBack. Until a callback
 * is set, those clicks do nothing.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;

/**
 * 加入粉丝团成功：转动的光、粒子、粉丝团徽章，关闭和粉丝任务按钮
 */
public class FansGroupJoinView extends FrameLayout {
    @BindView(R2.id.imgv_light)
    ImageView imgvLight;
    @BindView(R2.id.llyt_particle)
    LinearLayout llytParticle;
    @BindView(R2.id.imgv_low_particle)
    ImageView imgvLowParticle;
    @BindView(R2.id.imgv_fans)
    ImageView imgvFans;
    @BindView(R2.id.imgv_close)
    ImageView imgvClose;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_task)
    TextView tvTask;

    private IJoinCallBack joinCallBack;
    /**
     * Created anew on each attach and cancelled and cleared on detach, so each attachment has
     * exactly one spinning animator.
     */
    private ObjectAnimator lightAnimator;

    public FansGroupJoinView(Context context) {
        this(context, null);
    }

    public FansGroupJoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansGroupJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before binding, because bind looks up the R2 ids among the
        // children added here.
        inflate(context, R.layout.layout_fans_group_join_view, this);
        ButterKnife.bind(this, this);
    }

    public void setJoinCallBack(IJoinCallBack joinCallBack) {
        this.joinCallBack = joinCallBack;
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing, as does a click while no
     * callback is set.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgv_close) {//关闭
            if (joinCallBack != null) {
                joinCallBack.onClose();
            }
        } else if (id == R.id.tv_task) {//粉丝任务
            if (joinCallBack != null) {
                joinCallBack.onFansTaskClick();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 光圈一直转
        lightAnimator = ObjectAnimator.ofFloat(imgvLight, "rotation", 0f, 360f);
        // One full turn per 6000 ms; with the linear interpolator that is a steady 60 degrees per
        // second.
        lightAnimator.setDuration(6000);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lightAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lightAnimator != null) {
            // An infinitely repeating animator never ends by itself, so detaching is where the
            // spin is stopped.
            lightAnimator.cancel();
            lightAnimator = null;
        }
    }

    public interface IJoinCallBack {
        /** 打开粉丝任务 */
        void onFansTaskClick();

        /** 关闭 */
        void onClose();
    }
}
