/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.internal.pathview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws SVG path data (the "d" attribute syntax), scaled to fit the bounds, each path in its colour.
 */
public class PathsDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private int[] colors = {0xff666666};
    private final RectF pathBounds = new RectF();

    public PathsDrawable() {
        paint.setStyle(Paint.Style.FILL);
    }

    /** Colours of the paths, in order; the last one serves the remaining paths. */
    public void a(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidateSelf();
        }
    }

    /** SVG path data, one string a path. Unparsable strings are skipped. */
    public void a(String[] pathData) {
        paths.clear();
        pathBounds.setEmpty();
        if (pathData != null) {
            for (String d : pathData) {
                try {
                    Path p = PathParser.createPathFromPathData(d);
                    if (p != null) {
                        RectF r = new RectF();
                        p.computeBounds(r, true);
                        if (pathBounds.isEmpty()) {
                            pathBounds.set(r);
                        } else {
                            pathBounds.union(r);
                        }
                        paths.add(p);
                    }
                } catch (RuntimeException e) {
                    // skipped
                }
            }
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (paths.isEmpty() || b.isEmpty() || pathBounds.width() <= 0 || pathBounds.height() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(pathBounds, new RectF(b), Matrix.ScaleToFit.CENTER);
        for (int i = 0; i < paths.size(); i++) {
            Path p = new Path(paths.get(i));
            p.transform(m);
            paint.setColor(colors[Math.min(i, colors.length - 1)]);
            canvas.drawPath(p, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (20 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }
}
