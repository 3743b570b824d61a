/*
 * Pairs a painter with the data it hands out from getDrawItem; same-package painters may later
 * overwrite data directly.
 */
package com.cydero.m95xiu.live2.paintor;

public class DrawItem
{
    IPaint paint;
    Object data;

    public DrawItem(IPaint paint, Object data)
    {
        this.paint = paint;
        this.data = data;
    }

    public IPaint getPaint()
    {
        return paint;
    }

    public Object getData()
    {
        return data;
    }
}
