/*
 * Linear scrolling painter for general message beans; its add defers entirely to the base class,
 * so it shares all of Live2LinearPaintor's behaviour.
 */
package com.cydero.m95xiu.live2.paintor;

import android.content.Context;

import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;

public class Live2GMessagePaintor extends Live2LinearPaintor<WSBaseBroatcastBean>
{
    public Live2GMessagePaintor(Context context)
    {
        super(context);
    }

    @Override
    public void add(WSBaseBroatcastBean bean)
    {
        super.add(bean);
    }
}
