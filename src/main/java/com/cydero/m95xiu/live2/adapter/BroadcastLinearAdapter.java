/*
 * Specializes TextLinearAdapter for broadcasts by returning the live_broadcast_big_textsize
 * dimension in pixels as the text size, or 13 when no context is set; bindResult only delegates to
 * the parent.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.view.View;

import com.cydero.library.baselive.R;

public class BroadcastLinearAdapter extends TextLinearAdapter {
    public BroadcastLinearAdapter(Context context) {
        super(context);
    }

    @Override
    protected float getTextSize() {

        return context!=null?context.getResources().getDimensionPixelSize(R.dimen.live_broadcast_big_textsize):13;
    }

    @Override
    public void bindResult(TextLinearParseResult result, View convertView) {
        super.bindResult(result, convertView);
    }
}
