/*
 * Draws text with an outline by pairing this view with a private, never-attached TextView whose
 * paint strokes the glyphs in a separate color and width. The inner view mirrors the outer one's
 * text, size, gravity, background and layout params, is measured and laid out with the same
 * values, and is drawn onto the same canvas first, so the normal filled text lands on top of the
 * stroke. Changing the stroke reconfigures the inner paint and requests a redraw.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Stays null until the constructor creates it after the superclass constructor returns, and is
     * only ever measured, laid out and drawn by hand.
     */
    private TextView textView = null;
    /**
     * Read from the application's resources when the field initializes, so the app instance must
     * already exist before any StrokeTextView is built.
     */
    private int strokeColor = DobyApp.app().getResources().getColor(R.color.cf82dcf);
    private float strokeWidth = 4.f;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes, so XML text size, font and similar settings match the
        // fill text.
        textView = new TextView(context, attrs, defStyleAttr);
        applyStroke();
    }

    /**
     * Safe to call again after the stroke fields change: it reapplies width, STROKE style, color
     * and the outer view's current gravity to the inner view.
     */
    public void applyStroke() {
        TextPaint paint = textView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        textView.setTextColor(strokeColor);
        textView.setGravity(getGravity());
    }

    public void setStroke(int color, float width) {
        this.strokeColor = color;
        this.strokeWidth = width;
        applyStroke();
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        applyStroke();
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textView.setTextSize(size);
    }

    @Override
    public void setGravity(int gravity) {
        // The superclass constructor can call setGravity before the inner view exists, so the call
        // is forwarded only once it does.
        if (textView != null) {
            textView.setGravity(gravity);
        }
        super.setGravity(gravity);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        textView.setBackgroundResource(resId);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        textView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence strokeText = textView.getText();
        // Copies the text only when it differs, then schedules a redraw so the new outline shows.
        if (strokeText == null || !strokeText.equals(getText())) {
            textView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs so the outline wraps and aligns like the fill text.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first, so the fill drawn by super covers its inner half and only the
        // outer edge stays visible.
        textView.draw(canvas);
        super.onDraw(canvas);
    }

}
