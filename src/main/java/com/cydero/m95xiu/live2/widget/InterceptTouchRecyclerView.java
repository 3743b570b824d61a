/*
 * A RecyclerView that can take every touch away from its children when flagged. It reports size
 * changes and changed layouts to registered listeners. When EventBus posts a user-data or
 * attention-list change, it asks ChatMessageGuideLinearLayout children to refresh their follow
 * text. It registers with the default EventBus on attach and unregisters on detach. A global
 * layout listener is added in the constructors and removed on detach, and its callback does
 * nothing. Every listener call and child refresh is wrapped in try/catch, so failures are printed
 * and not thrown.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterceptTouchRecyclerView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Created on the first add and null until then; the add method keeps out null and duplicate
     * entries.
     */
    private List<InterceptTouchRecyclerView.OnInterceptViewListener> listeners;
    /**
     * When true, every touch is taken by this view before children see it.
     */
    private boolean interceptTouch = false;

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener();
    }

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }

    public void addOnInterceptViewListener(InterceptTouchRecyclerView.OnInterceptViewListener listener) {
        if (listener == null) {
            return;
        }
        try {
            if (listeners != null && listeners.contains(listener)) {
                return;
            }
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeOnInterceptViewListener(InterceptTouchRecyclerView.OnInterceptViewListener listener) {
        try {
            if (listener == null || ObjectUtils.isEmpty(listeners)) {
                return;
            }
            listeners.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Short-circuits: when interceptTouch is true the RecyclerView's own intercept logic is
        // not run at all.
        return interceptTouch || super.onInterceptTouchEvent(e);
    }

    public void setInterceptTouchEvent(boolean interceptTouch){
        this.interceptTouch = interceptTouch;
    }


    @Override
    public void onGlobalLayout() {
        //此处不需要
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An exception from any listener is caught outside the loop and ends it, so later
        // listeners are not told about this change.
        if (ObjectUtils.isNotEmpty(listeners)) {
            try {
                for (InterceptTouchRecyclerView.OnInterceptViewListener listener : listeners) {
                    if (listener != null) {
                        listener.onViewSizeChanged(this, oldw, oldh);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Listeners hear only about layouts where the bounds actually changed, not every layout
        // pass.
        if (changed && ObjectUtils.isNotEmpty(listeners)) {
            try {
                for (InterceptTouchRecyclerView.OnInterceptViewListener listener : listeners) {
                    if (listener != null) {
                        listener.onViewLayout(this, changed);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Callbacks get this view as the RecyclerView plus the old size, or the changed flag, from the
     * matching framework callback.
     */
    public interface OnInterceptViewListener {
        void onViewSizeChanged(RecyclerView v, int oldw, int oldh);

        void onViewLayout(RecyclerView v, boolean changed);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window attachment so events arrive only while the list is on
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            EventBus.getDefault().unregister(this);
            // Since the layout listener is added only in the constructors, it is not put back if
            // the view is attached again later.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode is needed because the handler changes child views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        notifyGuideLayouts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttenListChanged(LiveEvent.AttenListChangedEvent event) {
        notifyGuideLayouts();
    }

    /**
     * Only current child views are refreshed, that is, attached item views. Views sitting in the
     * recycler pool are not reached here.
     */
    private void notifyGuideLayouts() {
        try {
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v instanceof ChatMessageGuideLinearLayout) {
                    ((ChatMessageGuideLinearLayout) v).updateFollowText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return super.getLayoutParams();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }
}
