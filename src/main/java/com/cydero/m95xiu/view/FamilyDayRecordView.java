/*
 * Draws seven numbered circles on a fixed background: 1 to 3 across the top edge, and 7 down to 4,
 * left to right, along the bottom edge. A circle numbered at or below currentMassTimes is drawn
 * filled orange with a dark outline and white text. The others are white with grey text.
 * setCurrentMassTimes stores the count and invalidates the view, so draw repaints with the new
 * state. All drawing shares one Paint, so each helper sets the style and colour it needs before
 * drawing.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;

public class FamilyDayRecordView extends View {
    private Paint paint;
    /**
     * dp2px returns an int, so the 11.5dp radius and every position derived from it are whole
     * pixels.
     */
    private int radius=ScreenUtils.dp2px(11.5f);
    private int sideSpacing=ScreenUtils.dp2px(44f);//横排左右边界距离
    private int edgeMargin=ScreenUtils.dp2px(24f);//竖排边距
    /**
     * Starts at 0, so every circle is drawn inactive until setCurrentMassTimes is called.
     */
    private int currentMassTimes;//当前的群发次数
    public FamilyDayRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.family_day_record_bg);
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(ScreenUtils.dp2px(15.0f));
       // On screens above 240 dpi the top row is pulled further in from the sides, at 50dp instead
       // of 44dp.
       if(getResources().getDisplayMetrics().densityDpi>240){
           sideSpacing=ScreenUtils.dp2px(50f);
       }

    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The top row's three centres are evenly spaced. For example, width 300, radius 23 and
        // sideSpacing 88 give (300-46-176)/2 = 39, so the centres fall at 111, 150 and 189.
        float spacing=(getWidth()-radius*2f-sideSpacing*2)/2;
        // A y of radius+1 keeps the circle one pixel inside the top edge. The bottom row uses
        // height-radius-1 for the same reason.
        drawMassCircle(canvas,"1",sideSpacing+radius,radius+1,1);
        drawMassCircle(canvas,"2",radius+sideSpacing+spacing,radius+1,2);
        drawMassCircle(canvas,"3",getWidth()-radius-sideSpacing,radius+1,3);

        // The bottom row splits the width, less both margins and one diameter, into three equal
        // gaps. This places four centres from the left margin to the right margin.
        float spacing2=(getWidth()-radius*2-edgeMargin*2)/3f;
        drawMassCircle(canvas,"7",radius+edgeMargin,getHeight()-radius-1,7);
        drawMassCircle(canvas,"6",radius+edgeMargin+spacing2,getHeight()-radius-1,6);
        drawMassCircle(canvas,"5",radius+edgeMargin+spacing2*2f,getHeight()-radius-1,5);
        drawMassCircle(canvas,"4",radius+edgeMargin+spacing2*3f,getHeight()-radius-1,4);
    }

   public void drawMassCircle(Canvas canvas, String count,float x, float y,int prizeGive){
       // Circle n is active once currentMassTimes reaches n. With a count of 3, circles 1 to 3 are
       // orange and 4 to 7 are white.
       if(prizeGive<=currentMassTimes){
           //已达到该次数
           drawActiveCircle(canvas,count,x,y);
       }else {
           //未达到该次数
           drawInactiveCircle(canvas,count,x,y);
       }
   }

   public void setCurrentMassTimes(int count){
        this.currentMassTimes = count;
        invalidate();
   }
    private void drawActiveCircle(Canvas canvas, String count,float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.main_orange_ffa827));
        // A stroke width of 1dp applies to the STROKE pass that follows.
        paint.setStrokeWidth(ScreenUtils.dp2px(1));
        drawDisc(x, y, paint, canvas);

        // Redraws the same disc in STROKE style, which puts a dark ring over the orange fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.main_icon_444444));
        drawDisc(x, y, paint, canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // The rect is only the circle's bounding box, used for its centre point.
        Rect src=new Rect((int)x-radius,(int)y-radius,(int)x+radius,(int)y+radius);
        float w = paint.measureText(count);
        // Centres the text horizontally by its measured width. The baseline sits below the centre
        // by 0.6 times the text width, which approximates vertical centring from width rather than
        // from font metrics.
        drawLabel((int) (src.centerX() - w / 2f), src.centerY() + w / 2f * 1.2f, count, paint, canvas);
    }
    private void drawInactiveCircle(Canvas canvas, String count,float x, float y){
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        drawDisc(x, y, paint, canvas);
        drawDisc(x, y, paint, canvas);

        // Only the colour changes here; the style stays FILL from the disc pass, so the label is
        // drawn filled grey.
        paint.setColor(getResources().getColor(R.color.b3b3b3));
        Rect src=new Rect((int)x-radius,(int)y-radius,(int)x+radius,(int)y+radius);
        float w = paint.measureText(count);
        drawLabel((int) (src.centerX() - w / 2f), src.centerY() + w / 2f * 1.2f, count, paint, canvas);
    }
    private void drawDisc(float cx, float cy, Paint paint, Canvas canvas) {
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawLabel(float sx, float sy, String label, Paint paint, Canvas canvas) {
        canvas.drawText(label, sx, sy, paint);
    }
}
