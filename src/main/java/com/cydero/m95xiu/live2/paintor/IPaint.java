/*
 * Contract for a painter that draws frames of type T onto a canvas, takes new items of type D
 * through add, may consume touches and frees its state in release.
 */
package com.cydero.m95xiu.live2.paintor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 绘制者：T 为绘制时传入的帧数据类型，D 为添加的数据类型
 */
public interface IPaint<T, D>
{
    DrawItem getDrawItem();

    void onSizeChanged(int width, int height);

    void onEvent(int what, Object obj);

    void draw(Canvas canvas, Paint paint, T frame);

    void add(D d);

    boolean onTouch(View v, MotionEvent event);

    void release();
}
