/*
 * Draws a countdown ring inside a square text view. The ring has a translucent full circle, a
 * gradient progress arc that starts at twelve o'clock, and a glow bitmap riding the arc's leading
 * end, while setCountDown writes the remaining seconds as centered text. The constructor fixes the
 * paints and takes the stroke width from the bitmap's height. onLayout sizes the ring to 80% of
 * the view and builds the sweep gradient around it, and onDraw centers and paints everything.
 * Callers drive the display by calling setAngle in degrees and setCountDown in seconds as time
 * passes.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydero.library.baselive.R;

/**
 * 倒计时进度圆环
 */
public class RotateCircleView extends AppCompatTextView {
    private CountDownListener countDownListener;

    public interface CountDownListener {
        public void onCountDown(int time, boolean isFinished);
    }

    private Paint backgroundPaint;
    private Paint progressPaint;
    private float angle;
    private Bitmap lightPointBitmap;
    private RectF arcRect;

    public RotateCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lightPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.light_point);
        // Integer arithmetic sets the stroke width of both rings: a glow image 55 px tall gives 55
        // * 2 / 11 = 10 px.
        int circleWidth = lightPointBitmap.getHeight() * 2 / 11;//圆环宽度取光点图高度的2/11
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#7F575149"));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(circleWidth);
        // The view has no size yet at this point, so this rect stays zero-sized until onLayout
        // sets it.
        arcRect = new RectF(0, 0, getWidth(), getHeight());
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(circleWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setGravity(Gravity.CENTER);
        startColor = Color.parseColor("#fdc97d");
        endColor = Color.parseColor("#ffa827");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is reused as the height spec, so an exact 200 px width measures as
        // 200x200.
        int size = widthMeasureSpec;
        super.onMeasure(size, size);//保证圆的布局宽高一致
    }

    int startColor, endColor;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float gradientPercent = 0.8f;
        // Example: a 200x200 view gives a 160x160 rect at the origin, and onDraw later shifts it
        // by (200 - 160) / 2 = 20 px on each axis to center it.
        arcRect.set(0, 0, (float) getWidth() * gradientPercent, (float) getHeight() * gradientPercent);

        // The gradient's angle 0 lies at three o'clock. onDraw paints the arc under a -90° canvas
        // rotation, which also turns the shader, so the color runs clockwise from startColor at
        // twelve o'clock towards endColor.
        SweepGradient mySweepGradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), new
                int[]{startColor, endColor}, null);
        progressPaint.setShader(mySweepGradient);
    }

    /**
     * angle is the progress sweep in degrees, and invalidate schedules onDraw so the arc and the
     * glow move to match it.
     */
    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public void setCountDown(int leftTime) {
        String numString = String.valueOf(leftTime);
        SpannableString spannableString = SpannableString.valueOf(numString + " s");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
        // The span covers only the " s" suffix. For 12 the text is "12 s", and the span runs from
        // index 2 to 4, so the unit is drawn at half size. The listener, when one is set, is
        // always told isFinished is false.
        spannableString.setSpan(relativeSizeSpan, numString.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        if (countDownListener != null)
            countDownListener.onCountDown(leftTime, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the countdown text first, so the ring is painted over it.
        super.onDraw(canvas);
        canvas.translate((getWidth() - arcRect.width()) / 2, (getHeight() - arcRect.height()) / 2);
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
        canvas.save();
        // Rotating -90° about the ring center moves angle 0 to twelve o'clock. The arc then starts
        // 3° later and sweeps angle degrees clockwise.
        canvas.rotate(-90, arcRect.centerX(), arcRect.centerY());
        canvas.drawArc(arcRect, 3, angle, false, progressPaint);
        canvas.restore();
        canvas.save();
        // The glow is placed at the top of the ring, centered on x with its middle on the rect's
        // top edge. This rotation by angle + 3 then carries it to the arc's end, so angle 90 puts
        // it just past three o'clock. The save/restore pairs make each rotation start from the
        // translated, unrotated canvas.
        canvas.rotate(angle + 3, arcRect.centerX(), arcRect.centerY());
        canvas.drawBitmap(lightPointBitmap, arcRect.centerX() - lightPointBitmap.getWidth() / 2, -lightPointBitmap.getHeight() / 2, null);
        canvas.restore();
    }
}
