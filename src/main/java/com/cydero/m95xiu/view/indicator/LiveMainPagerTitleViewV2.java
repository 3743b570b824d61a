/*
 * Draws one pager tab title: a horizontal layout holding a bound TextView and a Lottie view. The
 * four-argument a and b callbacks blend the text colour between normalColor and selectedColor as
 * the pager scrolls, and the two-argument ones record the tab's index. The getContent* methods
 * report the text's own bounds, so an indicator can size itself to the text rather than to the
 * whole tab.
 */
package com.cydero.m95xiu.view.indicator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.indicator.ArgbEvaluatorHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class LiveMainPagerTitleViewV2 extends LinearLayout implements IMeasurablePagerTitleView {

    @BindView(R.id.lav_title)
    LottieAnimationView lav_title;
    @BindView(R.id.tv_name)
    TextView tvTitle;

    /**
     * Both colours stay 0, a fully transparent colour, until their setters run, so blending before
     * then fades toward or from transparent.
     */
    protected int selectedColor;
    protected int normalColor;
    private int index;
    /**
     * Changed only by setTotalCount and compared with index to choose the last-tab branch of the
     * content bounds.
     */
    private int totalCount;

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps selectedColor and 1 reaches normalColor; the entering callback
        // below runs the same blend in reverse.
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        tvTitle.setTextColor(color);
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        tvTitle.setTextColor(color);
    }

    @Override
    public void a(int index, int totalCount) {
        setIndex(index);
    }

    @Override
    public void b(int index, int totalCount) {
        setIndex(index);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        // Measures the ink bounds of the current text with the TextView's paint, so the edges
        // follow the glyphs and not the view's padding.
        tvTitle.getPaint().getTextBounds(tvTitle.getText().toString(), 0, tvTitle.getText().length(), bound);

        int strokeWidth = bound.width();
        // The first tab shifts left by half the difference of the two margin dimensions; for
        // example 20 px and 8 px give needMoveX 6, so with getLeft 100, width 80 and text width 40
        // the left edge is 100+40-20-6 = 114.
        if (index == 0) {
            int needMoveX = (getResources().getDimensionPixelSize(R.dimen.line_chat_indicator_text_margin) -
                    getResources().getDimensionPixelSize(R.dimen.line_chat_indicator_text_first_marginleft)) / 2;
            return getLeft() + getWidth() / 2 - strokeWidth / 2 - needMoveX;
        } else if (index == totalCount - 1) {
            return getLeft() + getWidth() / 2 - strokeWidth / 2;
        }
        return getLeft() + getWidth() / 2 - strokeWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        tvTitle.getPaint().getTextBounds(tvTitle.getText().toString(), 0, tvTitle.getText().length(), bound);

        int strokeWidth = bound.width();
        // Uses the same shift as getContentLeft so both edges move together; the same numbers give
        // 100+40+20-6 = 154.
        if (index == 0) {
            int needMoveX = (getResources().getDimensionPixelSize(R.dimen.line_chat_indicator_text_margin) -
                    getResources().getDimensionPixelSize(R.dimen.line_chat_indicator_text_first_marginleft)) / 2;
            return getLeft() + getWidth() / 2 + strokeWidth / 2 - needMoveX;
        } else if (index == totalCount - 1) {
            return getLeft() + getWidth() / 2 + strokeWidth / 2;
        }
        return getLeft() + getWidth() / 2 + strokeWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = tvTitle.getPaint().getFontMetrics();
        // Full line height from the font metrics, independent of which characters are shown, so
        // every tab with the same paint reports the same top and bottom.
        float height = metrics.bottom - metrics.top;
        // Centred on this view's own height with no getTop offset; for example height 60 and line
        // height 20 give 20 here and 40 in getContentBottom.
        return (int) (getHeight() / 2 - height / 2);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = tvTitle.getPaint().getFontMetrics();
        float height = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + height / 2);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(CharSequence text) {
        tvTitle.setText(text);
    }

    protected LiveMainPagerTitleViewV2() {
        super(null);
    }
}
