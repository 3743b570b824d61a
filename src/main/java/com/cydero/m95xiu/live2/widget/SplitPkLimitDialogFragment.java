/*
 * Shows a horizontally centered dialog with a PK countdown and up to two tip lines; it fades in
 * when shown and closes from its close button or when the countdown drops below zero. The limit
 * and text come from injected arguments or from setLimitAndContent, at any time before or after
 * the views exist. The fragment registers with EventBus in onCreate and unregisters in onDestroy,
 * and while registered it takes PkTimeLimit events on the main thread to update the countdown.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.DialogSplitPkLimitBinding;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplitPkLimitDialogFragment extends BaseFullDialogFragment {

    /**
     * Formatted with TimeUtils.formatCountdown, the same formatter used for limitSeconds from
     * PkTimeLimit events.
     */
    public int timeLimit;//限制时间
    public String content;

    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.imgv_close)
    ImageView imgvClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册订阅者
        try {
            // EventBus throws if the same object registers twice; the catch keeps that from
            // crashing the dialog.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.imgv_close){
            dismiss();
        }
    }

    @Override
    protected void onLayoutCreated(LinearLayout rootContainer) {
        super.onLayoutCreated(rootContainer);
        // With no container or context, no content is added and the dialog stays empty.
        if (rootContainer == null || context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        DialogSplitPkLimitBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_split_pk_limit, null, false);
        View root = binding.getRoot();
        // Clicks on the content root go to onClick, where only the close button's id dismisses.
        root.setOnClickListener(this);

        // Width, height and top offset all pass through ScreenUtils.dp2px. The 145 offset is added to
        // whatever top margin the params begin with.
        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(240.0F), ScreenUtils.dp2px(138.0F));
        // 设置边距
        gridLayoutParams.setMargins(gridLayoutParams.leftMargin, gridLayoutParams.topMargin + ScreenUtils.dp2px(145.0F), gridLayoutParams.rightMargin, gridLayoutParams.bottomMargin);
        rootContainer.addView(root, gridLayoutParams);
        // Together with the 145 dp top margin, this places the 240 by 138 dp content centered
        // horizontally below the top.
        rootContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onFrameReady(LinearLayout rootContainer) {
        imgvClose.setOnClickListener(this);
        // Fades rootView from alpha 0 to 1 over 100 ms, speeding up toward the end.
        ObjectAnimator objectAnimator = createAlphaAnimator(rootView, true, 100);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.start();
        if (dialogListener != null) {
            dialogListener.onFinishInitView();
        }

        // Shows any limit stored before the views existed, for example one set through injection
        // or through setLimitAndContent.
        if (tvLimit!=null){
            tvLimit.setText(TimeUtils.formatCountdown(timeLimit));
        }

        updateTipText();
    }

    private void updateTipText() {
        if (TextUtils.isEmpty(content)){
            return;
        }
        if (tvTip1==null || tvTip2==null){
            return;
        }

        // Only the first two lines are used. For example, "A\nB\nC" gives tip1 "A" and tip2 "B";
        // "A" alone gives tip2 an empty string.
        String[] strings = content.split("\n");//换行
        tvTip1.setText(strings!=null && strings.length>=1 ? strings[0] : "");
        tvTip2.setText(strings!=null && strings.length>=2 ? strings[1] : "");
    }

    /**
     * Safe to call before the views exist: the values are stored and shown later by onFrameReady.
     */
    public void setLimitAndContent(int timeLimit, String content) {
        this.timeLimit = timeLimit;
        this.content = content;
        if (tvLimit!=null){
            tvLimit.setText(TimeUtils.formatCountdown(timeLimit));
        }
        updateTipText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.PkTimeLimit event) {
        if (tvLimit != null) {
            tvLimit.setText(TimeUtils.formatCountdown(event.limitSeconds));
        }

        // The text is updated before this check, so 0 still shows and only a negative value closes
        // the dialog.
        if (event.limitSeconds < 0) {
            dismiss();
        }
    }

    /**
     * isShow picks the direction, 0 to 1 or 1 to 0, and duration is in milliseconds.
     */
    private ObjectAnimator createAlphaAnimator(View mMenuView, boolean isShow, int duration) {
        ObjectAnimator objectAnimator = null;
        if (isShow) {
            PropertyValuesHolder pvhAlphaTo = PropertyValuesHolder.ofFloat("alpha", 0, 1);
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mMenuView, pvhAlphaTo);
        } else {
            PropertyValuesHolder pvhAlphaFrom = PropertyValuesHolder.ofFloat("alpha", 1, 0);
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mMenuView, pvhAlphaFrom);
        }

        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped like registration, so a failure here only prints a stack trace.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
