/*
 * The guide's settings are kept in fields, and its views are built lazily in ensureGuideView on
 * the first showRefreshGuide(true), which applies any settings stored before then. Setters called
 * after that update the built views directly. The guide is added to the root ViewGroup once,
 * filling it, and afterwards only its visibility changes, so hiding never removes it.
 */
package com.cydero.library.dobyfunction.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydero.library.dobyfunction.R;

/**
 * 刷新引导: an empty / load-failed view laid over a screen's root, with an image and a tip; a tap
 * on it asks for a reload through the click listener. Built on first show, so screens that never
 * show it add nothing to their layout.
 */
public class RefreshGuideTool {
    private final View root;
    private LinearLayout guideView;
    private ImageView ivEmpty;
    private TextView tvTips;
    private View.OnClickListener onClickListener;
    /**
     * Starts enabled; setEnabled(false) hides the guide and turns every later show into a no-op
     * until it is enabled again.
     */
    private boolean enabled = true;
    private String tips;
    private int emptyImage;
    private int bgColor;
    /**
     * These flags tell a chosen colour 0 or a chosen style apart from nothing chosen, so the built
     * views keep their defaults unless a setter ran.
     */
    private boolean bgColorSet;
    private float lineSpacingExtra;
    private float textSize;
    private int textColor;
    private boolean tipsStyleSet;

    public RefreshGuideTool(View root) {
        this.root = root;
    }

    /**
     * 能否显示引导: the tool is enabled and the root can hold the guide.
     */
    public boolean canShowRefreshGuide() {
        // ensureGuideView casts root to ViewGroup, so this check must pass before the guide is
        // built; a root that is a plain View never shows it.
        return enabled && root instanceof ViewGroup;
    }

    /**
     * 点击引导(重新加载)
     */
    public void setOnRefreshClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        if (guideView != null) {
            guideView.setOnClickListener(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            showRefreshGuide(false);
        }
    }

    public void showRefreshGuide(boolean show) {
        // Hiding before the guide exists does nothing and builds nothing.
        if (!show) {
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
            return;
        }
        if (!canShowRefreshGuide()) {
            return;
        }
        ensureGuideView();
        // Tips are read on each show, so setTips takes effect at the next show; null or empty tips
        // fall back to the default empty-state string.
        tvTips.setText(TextUtils.isEmpty(tips) ? root.getContext().getString(R.string.state_tip_empty_default) : tips);
        guideView.setVisibility(View.VISIBLE);
        // Raises the guide above the root's other children, including ones added after it was
        // built.
        guideView.bringToFront();
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setEmptyImage(int resId) {
        this.emptyImage = resId;
        // Once the guide is built, a new image shows at once; before then it is only stored, and
        // ensureGuideView applies it.
        if (ivEmpty != null) {
            ivEmpty.setImageResource(resId);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        this.bgColorSet = true;
        if (guideView != null) {
            guideView.setBackgroundColor(color);
        }
    }

    /**
     * @param lineSpacingExtra 行距(dp)
     * @param textSize         字号(sp)
     * @param color            颜色
     */
    public void setTipsStyle(float lineSpacingExtra, float textSize, int color) {
        this.lineSpacingExtra = lineSpacingExtra;
        this.textSize = textSize;
        this.textColor = color;
        this.tipsStyleSet = true;
        if (tvTips != null) {
            applyTipsStyle();
        }
    }

    private void ensureGuideView() {
        if (guideView != null) {
            return;
        }
        Context context = root.getContext();
        guideView = new LinearLayout(context);
        guideView.setOrientation(LinearLayout.VERTICAL);
        guideView.setGravity(Gravity.CENTER);
        guideView.setClickable(true);
        ivEmpty = new ImageView(context);
        guideView.addView(ivEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without an image resource the image view is hidden, leaving only the centred tip text.
        if (emptyImage != 0) {
            ivEmpty.setImageResource(emptyImage);
        } else {
            ivEmpty.setVisibility(View.GONE);
        }
        tvTips = new TextView(context);
        tvTips.setGravity(Gravity.CENTER);
        guideView.addView(tvTips, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (tipsStyleSet) {
            applyTipsStyle();
        }
        if (bgColorSet) {
            guideView.setBackgroundColor(bgColor);
        }
        // Attaches the stored listener, possibly null, so a listener set before the guide existed
        // still works.
        guideView.setOnClickListener(onClickListener);
        ((ViewGroup) root).addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void applyTipsStyle() {
        // Line spacing is given in dp and converted to pixels, e.g. 4dp at density 2 adds 8px
        // between lines, with the multiplier kept at 1. Text size is passed in sp as given.
        tvTips.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacingExtra, root.getResources().getDisplayMetrics()), 1f);
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvTips.setTextColor(textColor);
    }
}
