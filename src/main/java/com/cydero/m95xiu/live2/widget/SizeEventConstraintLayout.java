/*
 * Reports changes to the chat list area: when this layout gets a non-zero size, or when its
 * visibility changes, it posts a LiveChatListSizeChanged event on the default EventBus. The event
 * carries the LiveActivity's location, or null when the context is not a LiveActivity.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;

public class SizeEventConstraintLayout extends ConstraintLayout {
    public static final String TAG = SizeEventConstraintLayout.class.getSimpleName();

    public SizeEventConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeEventConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 在当前View大小有变化的时候调用
     */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        XiuLog.info(TAG, "onSizeChanged w=" + w + ",h=" + h + ",oldw=" + oldw + ",oldh=" + oldh);
        // A zero width or height, as while collapsed, sends nothing; only real sizes are reported.
        if (w>0&&h>0) {
            // Sending from a posted Runnable means the event goes out later on the UI thread,
            // after the current layout pass instead of during it.
            post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new LiveEvent.LiveChatListSizeChanged(getContext() instanceof LiveActivity ? ((LiveActivity) getContext()).getLocation() : null));
                }
            });
        }
    }

    /**
     * 可见性状态改变
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Unlike onSizeChanged, this posts on every visibility change with no size check,
        // including a change to GONE and changes made to an ancestor of this view.
        post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new LiveEvent.LiveChatListSizeChanged(getContext() instanceof LiveActivity ? ((LiveActivity) getContext()).getLocation() : null));
            }
        });
    }
}
