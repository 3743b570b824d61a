/*
 * Linear scrolling painter for broadcast beans; add passes each bean straight to the base class,
 * so it behaves exactly like Live2LinearPaintor.
 */
package com.cydero.m95xiu.live2.paintor;

import android.content.Context;

import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;

public class Live2BroadcastPaintor extends Live2LinearPaintor<WSBaseBroatcastBean>
{
    public Live2BroadcastPaintor(Context context)
    {
        super(context);
    }

    @Override
    public void add(WSBaseBroatcastBean bean)
    {
        super.add(bean);
    }

}
