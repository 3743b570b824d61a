/*
 * Logs every size change of this layout and, when an already laid-out view changes size, posts a
 * LiveEvent.LocationResetEvent on the default EventBus that carries this view. The event is posted
 * to the view's message queue, so subscribers receive it after the current layout pass rather than
 * in the middle of it.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;

public class AnchorInfoRelativeLayout extends RelativeLayout {
    private final static String TAG = AnchorInfoRelativeLayout.class.getSimpleName();

    public AnchorInfoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorInfoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        XiuLog.info(TAG, "onSizeChanged:w=" + w + ",h=" + h + ",oldw=" + oldw + ",oldh=" + oldh);
        // The first size change after layout has old dimensions of 0, so the initial layout never
        // fires the event.
        if (oldw != 0 && oldh != 0) {
            if (w != oldw || h != oldh) {
                // Deferred with post so the event is sent after this layout pass has finished.
                post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new LiveEvent.LocationResetEvent(0, AnchorInfoRelativeLayout.this));
                    }
                });
            }
        }
    }
}
