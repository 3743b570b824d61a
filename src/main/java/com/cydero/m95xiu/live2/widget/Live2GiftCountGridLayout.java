/*
 * A GridLayout of number cells in which clicking a cell reads its first child TextView as an
 * integer and passes it to a callback. It draws separator lines between cells in onDraw with a
 * filled paint whose stroke width comes from a dimension resource. Click listeners are attached
 * only by setCallback with a non-null callback, and only to the children present at that moment.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;

public class Live2GiftCountGridLayout extends GridLayout implements View.OnClickListener {

    private OnNumChoosedCallback callback;
    private Paint borderPaint;

    public Live2GiftCountGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Live2GiftCountGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        borderPaint = new Paint();
        // The colour is resolved from the application context instead of the view's own context.
        borderPaint.setColor(ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_count_border_color));
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        // The stroke width sets both the line thickness and the offsets used to place lines beside
        // cell edges.
        borderPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.live2_gift_count_item_line));
    }

    @Override
    public void onClick(View v) {
        // The cell must be a ViewGroup whose first child is a TextView holding a plain integer.
        // Text like "99" yields 99, while non-numeric text throws inside the try and no callback
        // is made.
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            try {
                View child = ((ViewGroup) v).getChildAt(0);
                if (child instanceof TextView) {
                    CharSequence c = ((TextView) child).getText();
                    int count = Integer.parseInt(c.toString());
                    if (callback != null) {
                        callback.onNumChosen(count);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // Every child except the very last in order gets a bottom line, including cells in the
            // final row.
            if (i < getChildCount() - 1) {
                drawBottomBorder(canvas, cell, borderPaint);
            }
            // Every child except the last in each row gets a right line.
            if ((i + 1) % getColumnCount() != 0) {
                drawRightBorder(canvas, cell, borderPaint);
            }
        }
    }

    private void drawBottomBorder(Canvas canvas, View cell, Paint borderPaint) {

        float startX = cell.getLeft();
        // Drawn half a stroke below the cell so the line sits centred in the gap. It runs one
        // stroke past the right edge to cover the corner where the vertical line sits.
        float startY = cell.getBottom() + (borderPaint.getStrokeWidth() / 2);
        float stopX = cell.getRight() + borderPaint.getStrokeWidth();
        float stopY = cell.getBottom() + (borderPaint.getStrokeWidth() / 2);
        canvas.drawLine(startX, startY, stopX, stopY, borderPaint);
    }

    private void drawRightBorder(Canvas canvas, View cell, Paint borderPaint) {
        // Centred half a stroke to the right of the cell edge, running the cell's full height.
        float startX = cell.getRight() + (borderPaint.getStrokeWidth() / 2);
        float startY = cell.getTop();
        float stopX = cell.getRight() + (borderPaint.getStrokeWidth() / 2);
        float stopY = cell.getBottom();
        canvas.drawLine(startX, startY, stopX, stopY, borderPaint);
    }


    public OnNumChoosedCallback getCallback() {
        return callback;
    }

    /**
     * Children added after this call get no listener. A null callback leaves old listeners in
     * place, but onClick then finds no callback and does nothing.
     */
    public void setCallback(OnNumChoosedCallback callback) {
        this.callback = callback;
        if (callback != null) {
            View child;
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }
    }

    public interface OnNumChoosedCallback {
        void onNumChosen(int count);
    }
}
