/*
 * Shows one drawable through a matrix built from two parts: a base matrix that fits and centres
 * the drawable in the padded view, and a supplementary matrix that gathers every pinch, drag and
 * double-tap change. Both gesture detectors change only the supplementary matrix and then call
 * applyMatrix. applyMatrix joins the two matrices, shifts the result so a zoomed image leaves no
 * gap at an edge and a smaller one stays centred, and hands it to the view. A new drawable or a
 * changed frame rebuilds the base and clears the zoom. The scale read by getScale is relative to
 * the fitted size, so 1 means fitted.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for one big picture: the image starts fitted and centred; pinch zooms it (up to
 * 4 times), a drag moves a zoomed image, a double tap zooms to 2 times or back.
 */
public class ScaleImageView extends AppCompatImageView {

    /**
     * Upper limit of the supplementary scale, so 4 means four times the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * Only uniform scales and translations are ever posted here, so its X scale is the zoom and
     * equals its Y scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused on each apply: base first, then supplementary, so gestures act in view coordinates.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix set in applyMatrix is only honoured with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Skips a pinch that would push past a limit: at scale 4 with factor 1.1, or at
                // scale 1 with factor 0.9, nothing changes.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // Example: scale 3.8 and factor 1.1 give 4.18, clamped to 4, so the posted
                    // ratio is 4 / 3.8, about 1.053.
                    float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                // Returning true marks the event handled, so the next factor is measured from this
                // event and not accumulated.
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // Scroll distances are old position minus new, so they are negated to move the
                    // image with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Any zoom above fitted, even 1.5, goes back to 1; only the fitted image goes to
                // 2.
                float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetBase();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Zoom is cleared only when position or size really changes, so repeated layouts with the
        // same frame keep it.
        if (changed) {
            resetBase();
        }
        return changed;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable into the view, centred, and clears any zoom.
     */
    private void resetBase() {
        if (baseMatrix == null) {
            // Called from the super constructor (android:src), before the fields are set.
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, no layout yet or no intrinsic size, the base stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly to fit inside: a 1000x500 drawable in 400x400 gets scale
            // 0.4, becomes 400x200 and sits 100 px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps a zoomed image covering the view (or centred where it is smaller) and shows it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The drawable's bounds as they land in the view, after base and zoom.
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            int viewWidth = getWidth(), viewHeight = getHeight();
            // Narrower than the view: centre it, e.g. 300 wide in 400 gives dx = 50 - rect.left.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction is kept in the supplementary matrix, so the next gesture starts from
            // the corrected place.
            suppMatrix.postTranslate(dx, dy);
            // Rebuilt because the supplementary matrix just changed.
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; the gesture detector is called before the OR so it is
        // never skipped.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (getScale() > 1f && getParent() != null) {
            // While zoomed, the parent is asked not to take the touch so a drag pans the image;
            // ACTION_UP releases it.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return handled || super.onTouchEvent(event);
    }
}
