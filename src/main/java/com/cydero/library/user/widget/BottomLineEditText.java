/*
 * An AppCompatEditText that draws one underline along its bottom edge, white by default, which
 * callers can recolor, thicken or turn off.
 */
package com.cydero.library.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BottomLineEditText extends AppCompatEditText {
	private Paint paint;
	private boolean drawLine = true;

	public BottomLineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public BottomLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint(){
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(drawLine) {
			// The line runs from x 0 to width-1 at y height-1, so a 48 px tall view draws it at y
			// 47, inside its bounds. The default stroke width of 0 draws a hairline.
			canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, paint);
		}
	}
	public void setPaintColor(int color) {
		if (paint != null) {
			paint.setColor(color);
			invalidate();
		}
	}
	public void setPaintWidth(int width) {
		// Widths of 0 or less are ignored, and no invalidate is issued, so a new width appears
		// only at the next redraw.
		if (paint != null && width > 0) {
			paint.setStrokeWidth(width);
		}
	}

	public void setLine(boolean drawLine) {
		this.drawLine = drawLine;
		invalidate();
	}

}
