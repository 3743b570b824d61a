/*
 * A progress bar whose fill is a LinearLayout from layout_round_corner_progress_bar. The fill gets
 * a rounded GradientDrawable background and a width proportional to progress. The base class
 * drives it through the overridden hooks, and several of those hooks are empty here.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenretia.android.xiu.R;

public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_round_corner_progress_bar;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitListener() {

    }

    @Override
    protected void applyCornerLayout(LinearLayout ll, float progress, float max,
                                     float containerWidth, int strokeRadius, int strokeWidth, int color, boolean isSuperRich) {
        GradientDrawable getdr = createGradientDrawable(color);
        // strokeWidth / 2 is integer division, so strokeRadius 10 with strokeWidth 3 gives a
        // radius of 9, not 8.5. That radius is applied to all eight corner values, x and y for
        // each of four corners.
        float finalRadius = strokeRadius - strokeWidth / 2;
        getdr.setCornerRadii(new float[]{finalRadius, finalRadius, finalRadius, finalRadius, finalRadius, finalRadius, finalRadius, finalRadius});
        ll.setBackground(getdr);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // The fill spans the container minus one stroke on each side, scaled by progress/max.
        // Example: container 200, stroke 3, progress 50, max 100 gives (200 - 6) * 0.5 = 97 px,
        // truncated to int.
        float widthNew = containerWidth - 2 * strokeWidth;
        float pro = progress / max;
        layoutParams.width = (int) (widthNew * pro);

        ll.setLayoutParams(layoutParams);
    }
}
