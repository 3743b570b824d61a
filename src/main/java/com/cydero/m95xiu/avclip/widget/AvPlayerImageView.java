/*
 * An image view that reports each size change to an optional listener after the normal handling. A
 * listener that returns true is dropped, which makes it a one-shot callback, while returning false
 * keeps it for later changes.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvPlayerImageView extends AppCompatImageView {
    public AvPlayerImageView(Context context) {
        super(context);
    }

    public AvPlayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvPlayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null && mListener.onSizeChanged(w, h, oldw, oldh)) {
            mListener = null;
        }
    }

    /**
     * Package-visible and may be null, which means no callback runs.
     */
    OnSizeChangedListener mListener;

    public void setmListener(OnSizeChangedListener mListener) {
        this.mListener = mListener;
    }

    public static interface OnSizeChangedListener {
        boolean onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
