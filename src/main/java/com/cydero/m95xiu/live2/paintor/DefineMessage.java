/*
 * Carries a painter, an integer message type and an untyped payload, each exposed through a
 * read-only getter.
 */
package com.cydero.m95xiu.live2.paintor;

public class DefineMessage
{
    IPaint paint;
    int type;
    Object payload;

    public IPaint getPaint()
    {
        return paint;
    }

    public int getType()
    {
        return type;
    }

    public Object getPayload()
    {
        return payload;
    }
}
