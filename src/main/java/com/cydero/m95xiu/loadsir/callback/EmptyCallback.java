/*
 * Empty-state page built in code: a ConstraintLayout with 30dp side padding holding a 100dp-tall
 * Lottie view and a bold grey tip beneath it. The tip text comes from a string or a string
 * resource given at construction. setMessage can replace the text before or after the view exists.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;

/**
 * 空白页面
 */
public class EmptyCallback extends AnimationCallback {

    /**
     * A non-empty tipText takes priority over tipResId when the view is built.
     */
    private String tipText;
    @StringRes
    private int tipResId;
    private TextView tipView;

    public EmptyCallback() {
        // The no-argument form falls back to the default empty-state string resource.
        this(R.string.state_tip_empty_default);
    }

    public EmptyCallback(String content) {
        this.tipText = content;
    }

    public EmptyCallback(@StringRes int contentId) {
        this.tipResId = contentId;
    }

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
        targetView.setOnClickListener(null);
        // 设置左右边距各30dp
        ConstraintLayout parent = (ConstraintLayout) targetView;
        int margin = ScreenUtils.dp2px(30f);
        parent.setPadding(margin, 0, margin, 0);

        // 添加Lottie控件
        ConstraintLayout.LayoutParams lottieParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(100f));
        lottieParams.topToTop = ConstraintSet.PARENT_ID;
        lottieParams.bottomToBottom = ConstraintSet.PARENT_ID;
        // Pinned to both the top and bottom of the parent, the bias places the animation 30% of
        // the way down the free space instead of centering it.
        lottieParams.verticalBias = 0.3f;
        parent.addView(createLottieView(context), lottieParams);

        ConstraintLayout.LayoutParams tvParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors below the view given id lav_state; the left and right constraints center the tip
        // horizontally.
        tvParams.topToBottom = R.id.lav_state;
        tvParams.leftToLeft = ConstraintSet.PARENT_ID;
        tvParams.rightToRight = ConstraintSet.PARENT_ID;
        tvParams.topMargin = ScreenUtils.dp2px(14f);

        tipView = new TextView(context);
        tipView.setTextColor(context.getResources().getColor(R.color.c999999));
        tipView.setTextSize(14);
        tipView.setTypeface(tipView.getTypeface(), Typeface.BOLD);
        tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Example: new EmptyCallback("x") leaves tipResId at 0, so the text is "x". new
        // EmptyCallback() uses the default resource, unless setMessage("y") ran before this point,
        // in which case "y" wins.
        if (TextUtils.isEmpty(this.tipText) && tipResId != 0) {
            tipView.setText(tipResId);
        } else {
            tipView.setText(tipText);
        }
        parent.addView(tipView, tvParams);
    }

    @Override
    public void setMessage(String message) {
        tipText = message;
        // Before onViewCreate the view is null, so the text is only stored and applied when the
        // view is built.
        if (tipView != null) {
            tipView.setText(tipText);
        }
    }

    @Override
    public String getImageFolder() {
        return "json_anim/state_empty/images";
    }

    @Override
    protected String getAnimationFile() {
        return "json_anim/state_empty/data.json";
    }

}
