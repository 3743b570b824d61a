/*
 * A horizontal white row wrapping a single borderless EditText that fills the width, with an
 * optional colored underline drawn along the bottom edge. Text, hint, colors, size and line
 * settings come from the ActionEditText styleable attributes, and callers reach the inner field
 * through getEditText.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.XiuLog;

public class ActionEditText extends LinearLayout{

    private int lineHeight;

    private Paint linePaint;

    private EditText editText;

    public ActionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A non-null background also lets this ViewGroup's onDraw run, and the underline depends
        // on that.
        setBackgroundColor(Color.WHITE);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionEditText, defStyleAttr, 0);
        String hintText = ta.getString(R.styleable.ActionEditText_aetHintText);
        int hintColor = ta.getColor(R.styleable.ActionEditText_aetHintTextColor, Color.BLACK);

        String text = ta.getString(R.styleable.ActionEditText_aetText);
        int textColor = ta.getColor(R.styleable.ActionEditText_aetTextColor, Color.BLACK);
        // Defaults are raw pixels: 12px text and a 1px line when the attributes are absent; a line
        // height of 0 turns the underline off.
        int textSize = ta.getDimensionPixelSize(R.styleable.ActionEditText_aetTextSize, 12);

        int lineColor = ta.getColor(R.styleable.ActionEditText_aetLineColor, Color.BLACK);
        lineHeight = ta.getDimensionPixelSize(R.styleable.ActionEditText_aetLineHeight, 1);
        ta.recycle();

        editText = new EditText(context);
        editText.setHint(hintText);
        editText.setHintTextColor(hintColor);
        editText.setText(text);
        editText.setTextColor(textColor);
        editText.setTextColor(textColor);
        // The pixel unit matches getDimensionPixelSize, so the size is not scaled a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Dropping the EditText's own background removes its built-in underline, leaving only the
        // one drawn here.
        editText.setBackground(null);
        // Zero width with weight 1 makes the field take all the remaining row width.
        LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        addView(editText, params);

        linePaint = new Paint();
        linePaint.setColor(lineColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XiuLog.debugDefault("ActionEditText ================> onDraw");
        if(lineHeight > 0){
            XiuLog.debugDefault("ActionEditText ================> onDraw: " + getWidth() +":"+getHeight());
            // Spans the padded width at the bottom edge; for example, width 300, height 100,
            // paddings of 10 and lineHeight 2 give a rect from (10,98) to (290,100).
            canvas.drawRect(getPaddingLeft(), getHeight() - lineHeight, getWidth() - getPaddingRight(), getHeight(), linePaint);
        }

    }

    public EditText getEditText() {
        return editText;
    }
}
