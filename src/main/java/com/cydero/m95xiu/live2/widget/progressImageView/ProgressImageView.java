/*
 * Draws a circular progress arc over an image that grows clockwise from the top until one full
 * turn is done, then tells a listener. startProgress resets the angle and posts message 1. The
 * handler callback adds angleStep to the angle, redraws, and reposts after frameDelay until the
 * angle passes 360. Colour, stroke width and speed come from styled attributes, and onLayout sizes
 * the arc rectangle from the view width. Detaching clears pending messages and drops the handler,
 * after which startProgress does nothing.
 */
package com.cydero.m95xiu.live2.widget.progressImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.cydero.library.baselive.R;

/**
 *可以显示加载进度的ImageView
 */
public class ProgressImageView extends AppCompatImageView {
    private Context context;
    private IProgressChangeListener changeListener;
    private float radius;
    private float centerX;
    /* 进度条扇形角度 */
    private float sweepAngle;
    /* 每次转动的角度 */
    private float angleStep;
    /* 进度条的每次转动延迟 */
    private int frameDelay;
    /* 进度圆弧的绘制区域 */
    private RectF arcRect;
    private Paint paint;
    /**
     * Sends message 1 to itself to drive the animation; it is set to null on detach.
     */
    private XiuWeakHandler handler;

    /* 控件自定义属性的默认值 */
    private final int defaultColor = 0xffff0000;
    private final int defaultWidthDp = 2;
    private final int defaultSpeed = 10;
    private final int defaultRefreshTime = 1;
    /* 线条颜色 */
    private int progressColor;
    /* 线条宽度 */
    private float progressWidth;
    /* 每秒刷新的次数 */
    private int speed = defaultSpeed;
    /* 每一圈所花费的时间 */
    private int refreshTime = defaultRefreshTime;

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new XiuWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
                // With the defaults (36° steps, 100 ms apart) the angle reaches 360 on the tenth
                // message and the eleventh ends the turn, about one second after start. Resetting
                // to 0 and invalidating clears the arc before the listener runs.
                if (msg.what == 1) {
                    sweepAngle += angleStep;
                    if (sweepAngle > 360) {
                        sweepAngle = 0;
                        invalidate();
                        handler.removeMessages(1);
                        if (changeListener != null) {
                            changeListener.onProgressFinished();
                        }
                        return true;
                    } else {
                        invalidate();
                        handler.sendEmptyMessageDelayed(1, frameDelay);
                    }
                }
                return false;
            }
        });
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomProgressImageView, defStyle, 0);
        progressColor = defaultColor;
        // The 2dp default is converted to pixels and truncated to a whole pixel, matching the int
        // an explicit attribute yields.
        progressWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultWidthDp, getResources().getDisplayMetrics());
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CustomProgressImageView_progressColor) {
                progressColor = a.getColor(attr, defaultColor);
            } else if (attr == R.styleable.CustomProgressImageView_progressWidth) {
                progressWidth = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultWidthDp, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.CustomProgressImageView_progressSpeed) {
                speed = a.getInt(attr,defaultSpeed);
            }
        }
        a.recycle();
        // Degrees per frame, so that refreshTime*speed frames make one turn. speed must be
        // positive because frameDelay divides by it in integer arithmetic; speed 3 gives 333 ms.
        angleStep = (float) 360 / (refreshTime * speed);
        frameDelay = 1000 / speed;
        if (paint == null) {
            paint = new Paint();
            paint.setStrokeWidth(progressWidth);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(progressColor);
        }
        arcRect = new RectF();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        centerX = this.getWidth() / 2f;
        // Inset by half the stroke so the stroke stays inside the view: width 100 and stroke 6
        // give radius 47 and a rect from 3 to 97. The same centre is used for y, so the circle
        // sits in the top square of the view.
        radius = centerX - progressWidth / 2;
        arcRect.set(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at -90°, the top, and sweeps clockwise over the image drawn by super.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setmRefreshTime(int m_refresh_time) {
        this.refreshTime = m_refresh_time;
        // Only angleStep is recomputed; frameDelay stays 1000/speed. refreshTime 3 with speed 10
        // gives 12° every 100 ms, about three seconds a turn. Zero gives an infinite step, which
        // ends the turn on the first message.
        angleStep = (float) 360 / (refreshTime * speed);
    }

    public void setChangeListener(IProgressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 从顶部开始重新绘制一圈进度
     */
    public void startProgress() {
        if (handler != null) {
            if (handler.hasMessages(1)) {
                // Dropping a pending frame keeps a single message chain; two chains would advance
                // the angle twice per delay.
                handler.removeMessages(1);
            }
            sweepAngle =0 ;
            invalidate();
            handler.sendEmptyMessage(1);
        }
    }
}
