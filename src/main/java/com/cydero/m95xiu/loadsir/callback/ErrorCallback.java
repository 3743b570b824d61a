/*
 * Network-error page built in code with the empty page's animation-and-tip layout plus a refresh
 * button below the tip. The tip falls back to the network-error string if no message was set
 * before the view was built. The button hands taps to performReload, which offers the event to
 * onReloadEvent first and then to the stored reload listener.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;

/**
 * 网络请求错误对应的页面
 */
public class ErrorCallback extends AnimationCallback {

    private String tipText;
    private TextView tipView;

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return new ConstraintLayout(context);
    }

    @Override
    protected void onViewCreate(Context context, View targetView) {
        // The page background ignores taps; only the refresh button triggers a reload.
        targetView.setOnClickListener(null);
        // 设置左右边距各30dp
        ConstraintLayout parent = (ConstraintLayout) targetView;
        int margin = ScreenUtils.dp2px(30f);
        parent.setPadding(margin, 0, margin, 0);

        // 添加Lottie控件
        ConstraintLayout.LayoutParams lottieParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(100f));
        lottieParams.topToTop = ConstraintSet.PARENT_ID;
        lottieParams.bottomToBottom = ConstraintSet.PARENT_ID;
        lottieParams.verticalBias = 0.3f;
        parent.addView(createLottieView(context), lottieParams);

        // The default is applied only here, so calling setMessage with an empty string after
        // creation shows empty text rather than the default.
        if (TextUtils.isEmpty(tipText)) {
            tipText = context.getString(R.string.state_tip_error_network);
        }

        ConstraintLayout.LayoutParams tvParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.topToBottom = R.id.lav_state;
        tvParams.leftToLeft = ConstraintSet.PARENT_ID;
        tvParams.rightToRight = ConstraintSet.PARENT_ID;
        tvParams.topMargin = ScreenUtils.dp2px(14f);

        tipView = new TextView(context);
        // The id lets the button constrain its top to this tip.
        tipView.setId(R.id.tv_tip);
        tipView.setTextColor(context.getResources().getColor(R.color.c999999));
        tipView.setTextSize(14);
        tipView.setTypeface(tipView.getTypeface(), Typeface.BOLD);
        tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView.setText(tipText);
        parent.addView(tipView, tvParams);

        // A 70 by 30dp button, 44dp below the tip and centered by its left and right constraints.
        ConstraintLayout.LayoutParams btParams = new ConstraintLayout.LayoutParams(ScreenUtils.dp2px(70f), ScreenUtils.dp2px(30f));
        btParams.topToBottom = R.id.tv_tip;
        btParams.leftToLeft = ConstraintSet.PARENT_ID;
        btParams.rightToRight = ConstraintSet.PARENT_ID;
        btParams.topMargin = ScreenUtils.dp2px(44f);

        TextView button = new TextView(context);
        button.setText(R.string.state_action_refresh);
        button.setBackground(context.getResources().getDrawable(R.drawable.bt_bg_round_primary));
        button.setTextColor(context.getResources().getColor(R.color.c333333));
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through performReload, so an onReloadEvent that returns true stops the
                // listener call.
                performReload(v);
            }
        });
        parent.addView(button, btParams);
    }

    @Override
    public void setMessage(String message) {
        tipText = message;
        // A message set before creation is stored and survives the default check in onViewCreate.
        if (tipView != null) {
            tipView.setText(tipText);
        }
    }

    @Override
    public String getImageFolder() {
        return "json_anim/state_no_network/images";
    }

    @Override
    protected String getAnimationFile() {
        return "json_anim/state_no_network/data.json";
    }

}
