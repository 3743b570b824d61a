/*
 * Draws a rounded experience bar behind the text: a grey track, inset by the side drawable widths
 * plus 2dp, and then a gradient fill. The start flag picks the star level table or the wealth
 * level table in LevelRes for colours and limits. setWSChater computes progress from the start
 * flag and curLevel as they are at that moment, so both must be set first. At the top level the
 * whole track is filled with the top-level colours; below it the fill is drawn only when progress
 * lies strictly between 0 and 1.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSChater;

/**
 * 一个方便的带渐变色进度条的TextView
 */
public class ExpTextView2 extends AppCompatTextView {

    private Paint paint;


    /**
     * Fraction of the current level completed; onDraw reads it.
     */
    private float progress;

    private RectF progressRect;
    private RectF bgRect;
    private RectF gradientRect;

    private int leftDrawableWidth;
    private int rightDrawableWidth;
    /**
     * True selects star experience; false selects wealth experience.
     */
    private boolean start = false;
    private WSChater chater;
    private int curLevel;

    public ExpTextView2(Context context) {
        super(context);
        init();
    }

    public ExpTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        progressRect = new RectF();
        bgRect = new RectF();
        gradientRect = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The Paint is reused, so a gradient left from the previous frame would override the flat
        // track colour.
        paint.setShader(null);

        int startX = leftDrawableWidth + ScreenUtils.dp2px(2.0F);
        int endX = getMeasuredWidth() - rightDrawableWidth - ScreenUtils.dp2px(2.0F);
        // The corner radius is 3dp or 8dp, depending on the AppEnviron flag.
        float rMid = ScreenUtils.dp2px(AppEnviron.isOverlayLegacy() ? 3.0F : 8.0F);
        paint.setColor(Color.parseColor("#cbc9be"));
        bgRect.set(startX, 0, endX, getMeasuredHeight());
        canvas.drawRoundRect(bgRect, rMid, rMid, paint);


        if (chater != null) {

            boolean maxLevel = false;

            if (start) {
                // Top level means curLevel is the last index of the chosen level table.
                maxLevel = curLevel >= LevelRes.starLevels.size() - 1;
            } else {
                maxLevel = curLevel >= LevelRes.wealthLevels.size() - 1;
            }

            if (maxLevel) {
                int max = start ? LevelRes.starLevels.size() - 1 : LevelRes.wealthLevels.size() - 1;
                LinearGradient shader = new LinearGradient(startX, 0, endX, getMeasuredHeight(),
                        new int[]{getResources().getColor(start ? LevelRes.starLevels.valueAt(max).highestLevelCurrentlColor : LevelRes.wealthLevels.valueAt(max).highestLevelCurrentlColor),
                                getResources().getColor(start ? LevelRes.starLevels.valueAt(max).highestLevelNextlColor : LevelRes.wealthLevels.valueAt(max).highestLevelNextlColor)}
                        , null, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                gradientRect.set(startX, 0, endX, getMeasuredHeight());
                canvas.drawRoundRect(gradientRect, rMid, rMid, paint);
            } else if (progress > 0f && progress < 1f) {
                LinearGradient shader = new LinearGradient(startX, 0, endX, getMeasuredHeight(),
                        new int[]{getResources().getColor(start ? LevelRes.starLevels.valueAt(curLevel).currentLevelColor : LevelRes.wealthLevels.valueAt(curLevel).currentLevelColor),
                                getResources().getColor(start ? LevelRes.starLevels.valueAt(curLevel).nextLevelColor : LevelRes.wealthLevels.valueAt(curLevel).nextLevelColor)}
                        , null, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                // The fill width is the track width times progress, but never less than twice the
                // radius. For example, a 300px track at 0.02 gives 6px, which grows to 48px when
                // rMid is 24.
                float left = bgRect.width() * progress;
                progressRect.set(startX, 0, startX + Math.max(rMid * 2, left), getMeasuredHeight());
                canvas.drawRoundRect(progressRect, rMid, rMid, paint);
            }

        }

        // The text is drawn last, on top of the bar.
        super.onDraw(canvas);
    }

    /**
     * Progress is (total minus level threshold) divided by (next total minus threshold). In wealth
     * mode with needCoin 1000, a total of 1500 and a next total of 3000, this gives 500/2000 =
     * 0.25. The view is not invalidated here, so the new value appears on the next draw.
     */
    public void setWSChater(WSChater wsChater) {
        chater = wsChater;
        long curTotal;
        long curLevelTotal;

        if (start) {
            curTotal = chater.getCurStarExps();
            curLevelTotal = chater.getCurStarLevelValue();
        } else {
            curTotal = chater.getCurWealthExps();
            curLevelTotal = LevelRes.wealthLevels.valueAt(curLevel).needCoin;
        }

        // Multiplying by 1.0f makes the division below use floats, so a zero denominator yields
        // Infinity or NaN rather than an exception.
        float numerator = 1.0f * (curTotal - curLevelTotal);

        long nextTotal;
        long nextLevelTotal;

        if (start) {
            nextTotal = chater.getStarLevNextExps();
            nextLevelTotal = chater.getCurStarLevelValue();
        } else {
            nextTotal = chater.getWealthLevNextExps();
            nextLevelTotal = LevelRes.wealthLevels.valueAt(curLevel).needCoin;
        }
        float denominator = nextTotal - nextLevelTotal;
        progress = numerator / denominator;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setLeftDrawableWidth(int leftDrawableWidth) {
        this.leftDrawableWidth = leftDrawableWidth;
    }

    public void setRightDrawableWidth(int rightDrawableWidth) {
        this.rightDrawableWidth = rightDrawableWidth;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }
}
