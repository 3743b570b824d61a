/*
 * Builds a timeout state page in code: a ConstraintLayout with the animation view from
 * createLottieView, a tip label below it and a retry button below that. The tip text may be set
 * before or after the view exists. setMessage stores it and updates the label once built, and
 * onViewCreate falls back to a string resource when nothing was set. The asset paths name the
 * animation data and its image folder.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;

public class TimeoutCallback extends AnimationCallback {
    /**
     * Null until onViewCreate runs; setMessage checks this before touching the label.
     */
    private TextView tipView;
    /**
     * Message kept across view creation; when null or empty at build time it is replaced by the
     * timeout string resource.
     */
    private String tipText;

    @Override
    protected View onBuildView(Context context) {
        return new ConstraintLayout(context);
    }

    @Override
    protected void onViewCreate(Context context, View rootView) {
        rootView.setOnClickListener(null);
        ConstraintLayout tipFrame = (ConstraintLayout) rootView;
        // Only horizontal padding is set; on a 3x density screen 30dp gives 90px per side, while
        // the vertical space stays full.
        int padding = ScreenUtils.dp2px(30.0F);
        tipFrame.setPadding(padding, 0, padding, 0);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(100.0F));
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        // Top and bottom both tie to the parent (id 0), so the bias puts the 100dp box at 30% of
        // the free height: a 900px parent with a 300px box leaves 600px free and a 180px gap
        // above.
        layoutParams.verticalBias = 0.3f;

        tipFrame.addView(createLottieView(context), layoutParams);

        if (TextUtils.isEmpty(tipText)) {
            tipText = context.getString(R.string.state_tip_error_timeout);
        }

        layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the label under the view with id lav_state, so it follows the animation only if
        // that view carries this id.
        layoutParams.topToBottom = R.id.lav_state;
        // Tying both sides to the parent centres the wrap-content label horizontally.
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topMargin = ScreenUtils.dp2px(14.0F);

        tipView = new TextView(context);
        // The retry button's topToBottom constraint refers to this id; without it the button loses
        // its vertical anchor.
        tipView.setId(R.id.tv_tip);
        tipView.setTextColor(context.getResources().getColor(R.color.c999999));
        tipView.setTextSize(14);
        tipView.setTypeface(tipView.getTypeface(), Typeface.BOLD);
        tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView.setText(tipText);
        tipFrame.addView(tipView, layoutParams);

        layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils.dp2px(70.0F), ScreenUtils.dp2px(30.0F));
        layoutParams.topToBottom = R.id.tv_tip;
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topMargin = ScreenUtils.dp2px(44.0F);

        TextView tvRetry = new TextView(context);
        tvRetry.setText(R.string.state_action_refresh);
        tvRetry.setBackground(context.getResources().getDrawable(R.drawable.bt_bg_round_primary));
        tvRetry.setTextColor(context.getResources().getColor(R.color.c333333));
        tvRetry.setTextSize(14);
        tvRetry.setGravity(Gravity.CENTER);
        tvRetry.setTypeface(tvRetry.getTypeface(), Typeface.BOLD);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performReload(v);
            }
        });
        tipFrame.addView(tvRetry, layoutParams);
    }

    @Override
    public void setMessage(String message) {
        tipText = message;
        // Before onViewCreate there is no label yet, so only the stored text changes and is
        // applied when the view is built.
        if (tipView != null) {
            tipView.setText(message);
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

    @Override
    protected int onCreateView() {
        // Returns 0 while onBuildView supplies the root view in code.
        return 0;
    }

}
