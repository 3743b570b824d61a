/*
 * Passes each scroll change of a ScrollView to one optional listener. The listener gets only the
 * new vertical offset, after the superclass has handled the change.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调纵向滚动位置的ScrollView
 */
public class TitleScrollView extends ScrollView {
    private onScrollChangedListener scrollListener;

    public TitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (scrollListener!=null){
            scrollListener.onScrolled(y);
        }
    }

    /**
     * A new listener replaces the old one, and passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(onScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface onScrollChangedListener {
        void onScrolled(int y);
    }
}
