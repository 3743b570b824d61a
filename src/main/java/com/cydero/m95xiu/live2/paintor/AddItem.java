/*
 * Holds a painter together with an untyped data object for it.
 */
package com.cydero.m95xiu.live2.paintor;

public class AddItem
{
    IPaint paint;
    Object data;

    public IPaint getPaint()
    {
        return paint;
    }

    public Object getData()
    {
        return data;
    }
}
