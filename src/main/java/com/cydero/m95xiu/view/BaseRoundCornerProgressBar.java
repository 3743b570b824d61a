/*
 * Draws a rounded progress bar from three linear layouts. The background layout gets a rounded
 * rectangle in the background colour plus padding, and each progress layer is handed to the
 * subclass's applyCornerLayout with its value, the max and the bar's width. Setup runs in a fixed
 * order: attributes are read first, then the subclass layout is inflated and bound, then the
 * subclass's view and listener hooks run. Drawing happens in onSizeChanged, once the width is
 * known.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;

/**
 * Progress bar of three stacked layers (background, secondary progress, progress) with rounded
 * corners. Subclasses give the layout and shape each progress layer in applyCornerLayout.
 */
public abstract class BaseRoundCornerProgressBar extends LinearLayout {

    @BindView(R.id.layout_background)
    LinearLayout layoutBackground;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.layout_secondary_progress)
    LinearLayout layoutSecondaryProgress;

    /**
     * Progress values are in the same units as max, which is 100 by default, so 50 means half the
     * bar.
     */
    protected float max = 100;
    protected float progress;
    protected float secondaryProgress;
    protected int radius;
    protected int padding;
    protected int colorBackground = 0xff808080;
    protected int colorProgress = 0xffffffff;
    protected int colorSecondaryProgress = 0xffc0c0c0;
    protected boolean isSuperRich;

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * initAttrs comes before inflation so the attribute values are ready for the hooks; the bound
     * layout fields stay null until ButterKnife.bind has run.
     */
    private void setup(Context context, AttributeSet attrs) {
        initAttrs(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this, this);
        onInitView();
        onInitListener();
    }

    protected abstract void initAttrs(Context context, AttributeSet attrs);

    public abstract int getLayoutId();

    protected abstract void onInitView();

    protected abstract void onInitListener();

    protected abstract void applyCornerLayout(LinearLayout ll, float progress, float max,
                                              float containerWidth, int strokeRadius, int strokeWidth, int color, boolean isSuperRich);

    /**
     * A rectangle filled with the colour; callers set its corners.
     */
    protected GradientDrawable createGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawAll(w);
    }

    /**
     * Receives the new width; radius is passed as each layer's strokeRadius and padding as its
     * strokeWidth.
     */
    private void drawAll(float width) {
        GradientDrawable background = createGradientDrawable(colorBackground);
        background.setCornerRadius(radius);
        layoutBackground.setBackground(background);
        // The same padding on all sides insets the progress layers from the background's edge.
        layoutBackground.setPadding(padding, padding, padding, padding);
        // A layer with no progress is not drawn.
        if (secondaryProgress > 0) {
            applyCornerLayout(layoutSecondaryProgress, secondaryProgress, max, width, radius, padding, colorSecondaryProgress, isSuperRich);
        }
        if (progress > 0) {
            applyCornerLayout(layoutProgress, progress, max, width, radius, padding, colorProgress, isSuperRich);
        }
    }
}
