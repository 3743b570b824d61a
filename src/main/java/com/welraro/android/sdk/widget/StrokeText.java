/*
 * Text view that draws an outline around its glyphs, can fill them with a linear gradient, and
 * spaces characters by inserting scaled non-breaking spaces. With a positive stroke width, onDraw
 * runs the parent's drawing twice on the shared paint. The first pass is thick and in the stroke
 * color, for the outline. The second is thin and in the gradient or the original text color, on
 * top. setText keeps the caller's text and displays a spaced copy, so getText returns the unspaced
 * original.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welraro.android.sdk.R;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * @desc: 能设置描边和渐变颜色，支持字间距，已经覆写了setText方法
 */
public class StrokeText extends AppCompatTextView {

    private TextPaint textPaint;
    private int savedTextColor;
    private LinearGradient gradient;
    private int[] gradientColors;
    /**
     * 0 means horizontal; any other value means vertical.
     */
    private int gradientOrientation;
    private int strokeColor = 0xFF000000;// 默认描边颜色
    private int strokeWidth;
    private float spacing = 0f;
    /**
     * Set when the orientation or colors change; onDraw then rebuilds the gradient once the view
     * has a size. Size changes alone do not set it.
     */
    private boolean gradientPending;
    /**
     * The caller's unspaced text, returned by getText; the view shows the spaced copy.
     */
    private CharSequence text;

    public StrokeText(Context ctx) {
        super(ctx);
        init(ctx, null);
    }

    public StrokeText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    public StrokeText(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init(ctx, attrs);
    }

    /**
     * Attribute defaults are a black stroke, zero width and a horizontal gradient. Without
     * attributes nothing is read and the field defaults stay.
     */
    private void init(Context ctx, AttributeSet attrs) {
        // 获取画笔
        textPaint = getPaint();
        if (attrs != null) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.StrokeText);
            strokeColor = a.getColor(R.styleable.StrokeText_strokeColor, 0xFF000000);
            strokeWidth = a.getDimensionPixelSize(R.styleable.StrokeText_strokeWidth, 0);
            gradientOrientation = a.getInt(R.styleable.StrokeText_gradientOrientation, 0);
            setStrokeColor(strokeColor);// 设置描边颜色
            setStrokeWidth(strokeWidth);// 设置描边宽度
            setGradientOrientation(gradientOrientation);
            a.recycle();
        }
    }

    /**
     * 设置渐变类型,0:横向，其他:竖向
     */
    public void setGradientOrientation(int aGradientOrientation) {
        if (gradientOrientation != aGradientOrientation) {
            gradientOrientation = aGradientOrientation;
            gradientPending = true;
            invalidate();
        }
    }

    /**
     * 设置渐变颜色
     */
    public void setGradientColor(int[] gradientColors) {
        // Arrays.equals compares contents, so an equal new array causes no redraw. The array is
        // kept by reference, and null removes the gradient at the next draw.
        if (!Arrays.equals(gradientColors, this.gradientColors)) {
            this.gradientColors = gradientColors;
            gradientPending = true;
            invalidate();
        }
    }

    public void setStrokeColor(int aColor) {
        if (strokeColor != aColor) {
            strokeColor = aColor;
            invalidate();
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        // A zero or negative width skips both the outline and the gradient. It also resets the
        // fake bold and FILL style that an earlier outline pass may have left on the shared paint.
        if (strokeWidth > 0) {
            // 保存原本字体颜色
            savedTextColor = getCurrentTextColor();
            // 设置画笔宽度
            textPaint.setStrokeWidth(strokeWidth);
            // 设置伪粗体
            textPaint.setFakeBoldText(true);
            // 设置阴影
            textPaint.setShadowLayer(strokeWidth, 0, 0, 0);
            // 设置画笔样式
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // 设置画笔颜色
            setColor(strokeColor);
            // 清除渐变色
            textPaint.setShader(null);
            // First pass: the outline, in the stroke color with no shader.
            super.onDraw(canvas);
            if (gradientPending) {
                if (gradientColors != null) {
                    gradient = getGradient();
                } else {
                    gradient = null;
                }
                gradientPending = false;
            }
            if (gradient != null) {
                textPaint.setShader(gradient);
                // 实现渐变色效果时需要把字体颜色设为白色
                textPaint.setColor(0xFFFFFFFF);
            } else {
                setColor(savedTextColor);
            }
            // 画完描边之后重新设置画笔宽度为0
            textPaint.setStrokeWidth(0);
            // 画笔不添加阴影
            textPaint.setShadowLayer(0, 0, 0, 0);
            // Second pass: the fill drawn on top of the outline, with zero stroke width and no
            // shadow.
            super.onDraw(canvas);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
    }

    /**
     * Unlike the other setters, this always invalidates, even for an unchanged width.
     */
    public void setStrokeWidth(int aWidth) {
        strokeWidth = aWidth;
        invalidate();
    }

    private LinearGradient getGradient() {
        // The gradient spans the current width or height with evenly spread colors, since
        // positions are null. CLAMP extends the end colors past it.
        if (gradientOrientation == 0) {
            // 横向排列均匀渐变色
            return new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
        } else {
            // 纵向排列均匀渐变色
            return new LinearGradient(0, 0, 0, getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
        }
    }

    private void setColor(int aColor) {
        try {
            // TextView's private current-color field is written because the parent's drawing sets
            // the paint color from it. Reflection failures are only printed, and the paint color
            // is still set below.
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, aColor);
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textPaint.setColor(aColor);
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override public void setText(CharSequence value, BufferType type) {
        text = value;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    /**
     * Example: "abc" becomes a, NBSP, b, NBSP, c. The NBSPs sit at the odd indices 1 and 3 and get
     * ScaleXSpan (spacing + 1) / 10, so spacing 0 makes each gap a tenth of a space and spacing 9
     * a full space. Text of one character gets no span.
     */
    private void applySpacing() {
        if (text == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i + 1 < text.length()) {
                // will not insert space after last character
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The parent setter is called directly so that the override does not overwrite the stored
        // text. The requested BufferType is always replaced by SPANNABLE.
        super.setText(finalText, BufferType.SPANNABLE);
    }

}
