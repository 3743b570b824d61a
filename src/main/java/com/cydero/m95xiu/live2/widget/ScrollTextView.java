/*
 * startScroll animates an offset, and each update redraws the view. While the scroller field is
 * set, onDraw paints the text itself at the left padding plus that offset, instead of using the
 * normal TextView drawing. setTextProperty and resetScroll drop the animator and return to normal
 * drawing. startScroll does nothing until the view has a width the text exceeds, so it should be
 * called after layout.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that, when wider than the view, scrolls from right to left once: it moves its
 * full width plus the view's width, at SPEED_DP dp per second.
 */
public class ScrollTextView extends AppCompatTextView {
    private static final float SPEED_DP = 60f;

    /**
     * Horizontal shift of the text from the left padding: it runs from the available width down to
     * minus the text width.
     */
    private float offset;
    private ValueAnimator scroller;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Keeps the single line unwrapped, so its full width can be measured and drawn.
        setHorizontallyScrolling(true);
    }

    public void setTextProperty(String text) {
        resetScroll();
        setText(text);
    }

    private float getTextWidth() {
        CharSequence text = getText();
        return text == null ? 0 : getPaint().measureText(text.toString());
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * The text does not fit the view.
     */
    public boolean needsScroll() {
        int available = getAvailableWidth();
        // Before layout the available width is 0 or less, so this reports false.
        return available > 0 && getTextWidth() > available;
    }

    /**
     * One pass in ms: the text enters at the right edge and leaves at the left.
     */
    public int getScrollCycle() {
        float pxPerMs = SPEED_DP * getResources().getDisplayMetrics().density / 1000f;
        // For example, at density 2 the speed is 0.12 px per ms; 300 px of text in a 300 px view
        // gives 600 / 0.12 = 5000 ms.
        return (int) ((getTextWidth() + getAvailableWidth()) / pxPerMs);
    }

    public void startScroll() {
        resetScroll();
        if (!needsScroll()) {
            return;
        }
        // Starts just past the right edge and ends with the text fully beyond the left edge.
        scroller = ValueAnimator.ofFloat(getAvailableWidth(), -getTextWidth());
        scroller.setInterpolator(new LinearInterpolator());
        scroller.setDuration(getScrollCycle());
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scroller.start();
    }

    public void resetScroll() {
        if (scroller != null) {
            scroller.cancel();
            scroller = null;
        }
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scroller is kept after its pass ends, so the text stays drawn off the left edge
        // until resetScroll or setTextProperty.
        if (scroller == null) {
            super.onDraw(canvas);
            return;
        }
        // Centres the baseline vertically; ascent is negative. For example, with height 40, ascent
        // -20 and descent 5, y = (40 - 5 + 20) / 2 = 27.5.
        float y = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2f;
        // Drawing directly with the paint skips TextView's own colour setup, so the current text
        // colour is applied here.
        getPaint().setColor(getCurrentTextColor());
        canvas.drawText(getText().toString(), getPaddingLeft() + offset, y, getPaint());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scroller != null) {
            scroller.cancel();
            scroller = null;
        }
    }
}
