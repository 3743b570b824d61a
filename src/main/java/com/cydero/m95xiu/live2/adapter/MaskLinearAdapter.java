/*
 * Acts as TextLinearAdapter with the inherited suspended flag switched on from construction.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;

public class MaskLinearAdapter extends TextLinearAdapter {

    public MaskLinearAdapter(Context context) {
        super(context);
        suspended = true;
    }
}
