package com.cydero.m95xiu.live2.rain;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One falling heart of the heart rain. Its type is the number of the wave it fell in; a click is
 * sent to the server with it and the result comes back with the same number.
 */
public class Raindrop {
    private final int type;
    private float x;
    private float y;
    private final float size;
    /** Pixels per ms. */
    private final float speed;
    private boolean clicked;
    /** 0 no result yet, 1 hit, 2 missed. */
    private int result;
    private long resultTime;

    public Raindrop(int type, float x, float y, float size, float speed) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.size = size;
        this.speed = speed;
    }

    public int getType() {
        return type;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setResult(boolean hit, long now) {
        result = hit ? 1 : 2;
        resultTime = now;
    }

    public int getResult() {
        return result;
    }

    public long getResultTime() {
        return resultTime;
    }

    /**
     * Moves the drop down by the time passed; a clicked drop stops where it was hit.
     */
    public void update(long elapsedMs) {
        if (!clicked) {
            y += speed * elapsedMs;
        }
    }

    public boolean isOut(int height) {
        return y - size > height;
    }

    public boolean contains(float px, float py) {
        return px >= x - size && px <= x + size && py >= y - size && py <= y + size;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(clicked ? (result == 2 ? Color.GRAY : Color.rgb(255, 120, 160)) : Color.rgb(255, 64, 129));
        float r = size / 2f;
        Path path = new Path();
        path.moveTo(x, y + size * 0.8f);
        path.cubicTo(x - size * 1.2f, y - r * 0.2f, x - r, y - size, x, y - r * 0.6f);
        path.cubicTo(x + r, y - size, x + size * 1.2f, y - r * 0.2f, x, y + size * 0.8f);
        canvas.drawPath(path, paint);
        if (result == 1) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("+1", x, y - size, paint);
        }
    }
}
