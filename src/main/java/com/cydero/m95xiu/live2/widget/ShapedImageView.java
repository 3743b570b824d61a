/*
 * Clips its image to a rounded rectangle or to a fully rounded shape, chosen by the shape_mode
 * attribute. initAttributes reads shape_mode and round_radius and sets up a DST_IN paint. onLayout
 * builds and sizes a RoundRectShape, and onDraw draws the image and then the shape with that
 * paint, so only pixels under the shape remain. A shape_mode other than 1 or 2 draws the plain
 * image.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydero.library.baselive.R;

import java.util.Arrays;

/**
 * 带形状的image
 */

public class ShapedImageView extends AppCompatImageView {

    private Paint paint;
    private Shape shape;

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private int shapeMode = 0;
    private float roundRadius = 0;

    private void initAttributes(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The hardware layer gives the view its own offscreen buffer, so the DST_IN pass masks
            // only this view's pixels and not what lies behind it.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                                                                        R.styleable.ShapedImageView);
            shapeMode = typedArray.getInt(R.styleable.ShapedImageView_shape_mode, 0);
            roundRadius = typedArray.getDimension(R.styleable.ShapedImageView_round_radius, 0);
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xff000000);
        // Under DST_IN only the paint's alpha matters. Opaque black keeps the image pixels under
        // the shape unchanged and clears those outside it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (shapeMode == 2) {
                // Mode 2 uses half the shorter side as every corner radius: 120x80 gives 40, a
                // pill shape, and a square view gives a circle.
                roundRadius = Math.min(getWidth(), getHeight()) / 2f;
            }
            // The shape is created once, on the first changed layout, with eight equal corner
            // radii, and later layouts only resize it.
            if (null == shape) {
                float[] outerRadii = new float[8];
                Arrays.fill(outerRadii, roundRadius);
                shape = new RoundRectShape(outerRadii, null, null);
            }
            shape.resize(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // restoreToCount returns the canvas to the count taken here, popping this save and any
        // that super.onDraw leaves open.
        int layerId = canvas.getSaveCount();
        canvas.save();
        super.onDraw(canvas);
        switch (shapeMode) {
            case 1:
            case 2:
                if (null != shape) {
                    shape.draw(canvas, paint);
                }
                break;
        }
        canvas.restoreToCount(layerId);
    }
}
