/*
 * Lets the user drag a content child horizontally to the right, off screen, and back, with a
 * ViewDragHelper doing the work. Touch interception decides when a gesture becomes a drag, and it
 * checks a side view and a chat list so their own gestures are not taken over; onTouchEvent and
 * computeScroll then feed the helper and run its settle animation. The drag callbacks keep
 * slideOffset, the open flag and the EventBus status events in step, and onLayout places the
 * content child again from slideOffset. Separately, onMeasure pins the height to a recorded
 * baseline while the visible window is shorter than it was when the baseline was taken.
 */
package com.cydero.m95xiu.live2.widget.slideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.widget.FastChatView;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class SlidingLayout extends FrameLayout implements ISlide {

    private View contentView;// 拖动的背景视图

    /**
     * Optional side panel. While it is VISIBLE, moves are never intercepted, and a tap in the area
     * tested by isPointInSlideView closes the sidebar.
     */
    private View slideView;

    /**
     * Found by setVideoview and only handed out through getVideoView; nothing else in this class
     * reads it.
     */
    private View videoView;

    /**
     * List inside fastChatView, taken from it in setFastview. Its first completely visible
     * position decides whether a right swipe over the chat may start a drag.
     */
    private RecyclerView recyclerView;

    private FastChatView fastChatView;

    /**
     * Created in init with right-edge tracking; every drag, fling and settle of contentView goes
     * through it.
     */
    private ViewDragHelper dragHelper;

    //当前向右拖动的百分比
    private float slideOffset;

    /**
     * True while the content is meant to rest at left 0, and false once a release settles it at
     * the full width. It also decides which swipe direction can start a drag in
     * onInterceptTouchEvent.
     */
    private boolean open = true;//默认开启

    /**
     * Changed by setClear. When false, tryCaptureView and onEdgeDragStarted refuse to capture, so
     * no new drag can begin.
     */
    private boolean captureEnabled = true;//默认开启

    /**
     * Set by setInterceptTouch. When false, onInterceptTouchEvent leaves every event to
     * FrameLayout.
     */
    private boolean interceptTouch = true;//默认拦截touch事件

    /**
     * Receives slideOffset on each position change of contentView.
     */
    private ISlideListener slideListener;

    //节流固定一个状态，向外发送一次。本次消息响应以后，负责清除
    private boolean statusSent;

    //是否松手
    private boolean released;

    //可见窗口区域，用于计算键盘高度
    private Rect visibleFrame;

    private boolean windowFocused;
    /**
     * Layout height read by captureBaseline. It stays 0 until the first posted capture runs, and
     * while it is 0 onMeasure uses the given spec.
     */
    private int contentHeight;

    //记录高度时的根视图高度与不可见高度
    private int baseRootHeight;
    /**
     * Worked example: a root of 2340 with 2200 visible at capture time gives baseHiddenHeight 140.
     */
    private int baseHiddenHeight;

    /**
     * X of the last ACTION_DOWN, used for the direction and threshold tests on each move.
     */
    private float downX;

    private Context context;
    /**
     * Keeps contentView moving only horizontally between 0 and its width, chooses open or closed
     * on release, and reports progress.
     */
    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Clamps left to the range 0 to width. With width 1080, a proposed left of -40 gives 0
            // and 1200 gives 1080, so the child never moves left of its rest position.
            return Math.min(Math.max(0, left), child.getWidth());
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only contentView can be captured, and only while captureEnabled is true.
            return captureEnabled && child == contentView;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (captureEnabled) {
                // An edge report does not capture anything by itself; capturing here starts
                // dragging contentView from the right edge, whose size setEdgeSize widens.
                dragHelper.captureChildView(contentView, pointerId);
            }

            // Cleared for each new edge gesture, so onViewPositionChanged sends one in-motion
            // event and sends the boundary events only after this gesture's release.
            statusSent = false;
            released = false;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            int childWidth = releasedChild.getWidth();
            // This is the fraction still on screen: width 1000 and left 300 give 0.7.
            float offset = (childWidth - releasedChild.getLeft()) * 1.0f / childWidth;

            // A leftward fling, or a stop with more than half still on screen, returns to open; a
            // rightward fling, or a stop with half or less on screen, closes. For example, left
            // 300 with xvel 0 gives 0.7 > 0.5, so the content opens.
            if (xvel < 0 || (xvel == 0 && offset > 0.5f)) {
                open = true;
            } else {
                // Logs an event through UmengSDKUtil each time a release ends in the closed state.
                UmengSDKUtil.onEvent(DobyApp.app(), "u_function__clscreen");
                open = false;
            }

            // Lets the settle animation's position changes post the boundary events in
            // onViewPositionChanged.
            released = true;

            // 松手时位于边界，发送状态事件
            if (releasedChild.getLeft() == 0) {
                // Posts (1, 0) when released exactly at left 0 and (1, 2) when released fully out.
                // A release already at its target moves no further, so onViewPositionChanged would
                // not post these.
                EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(1, 0));
            } else if (releasedChild.getLeft() == releasedChild.getWidth()) {
                EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(1, 2));
            }

            // Starts settling to 0 or to the full width; computeScroll advances this on each
            // frame.
            dragHelper.settleCapturedViewAt(open ? 0 : childWidth, releasedChild.getTop());
            // 必须调用 提交fling事件
            invalidate();
        }

        // 当拖拽的childView位置发生变化时, 回调这个方法,我们在这里来计算slideOffset
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            // Here the value is the fraction slid out, the reverse of onViewReleased's value: left
            // 540 of 1080 gives 0.5.
            slideOffset = ((float) left / (float) changedView.getWidth());

            if (slideListener != null) {
                slideListener.onSlideOffset(slideOffset);
            }

            // After release, reaching 0 posts (1, 0) and reaching 1 posts (1, 2). Otherwise the
            // first change posts (0, 1) if open or (2, 1) if closed, and statusSent holds back
            // repeats until onEdgeDragStarted clears it.
            if (slideOffset == 0 && released) {
                EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(1, 0));
            } else if (slideOffset == 1 && released) {
                EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(1, 2));
            } else if (!statusSent) {
                EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(open ? 0 : 2, 1));
                statusSent = true;
            }

            //完全滑出时隐藏
            changedView.setVisibility(slideOffset == 1 ? View.INVISIBLE : View.VISIBLE);

            invalidate();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero horizontal range for contentView lets the helper treat horizontal movement
            // over it as a drag; other children report 0.
            return contentView == child ? child.getWidth() : 0;
        }
    };


    /**
     * Only the XML-inflation constructor exists. setEdgeSize, called from init, casts the context
     * to Activity.
     */
    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }


    private void init() {
        // 600 dp per second in pixels, for example 1800 px/s at density 3; the helper treats
        // slower release speeds as zero velocity.
        float minVel = 600 * getResources().getDisplayMetrics().density;//1. dp转换成像素
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);//2. 初始化
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);//3. 边缘滑动
        dragHelper.setMinVelocity(minVel);//4. 设置最小滑动速度, 即多少像素/s
        // With a factor of 1f the edge zone is the full screen width, so a touch anywhere can
        // start a drag from the right edge.
        setEdgeSize(context, dragHelper, 1f);//5. 设置边缘尺寸

        visibleFrame = new Rect();


        // Posted so the baseline is read after the first layout, when getHeight is no longer 0.
        post(new Runnable() {
            @Override
            public void run() {
                captureBaseline();
            }
        });
    }

    private void captureBaseline() {
        contentHeight = getHeight();
        baseRootHeight = getRootView().getHeight();
        getWindowVisibleDisplayFrame(visibleFrame);
        // The part of the root outside the visible window at this moment becomes the allowance
        // that onMeasure compares against.
        baseHiddenHeight = baseRootHeight - (visibleFrame.bottom - visibleFrame.top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Taken again after each size change, and posted again so the new sizes are read.
        post(new Runnable() {
            @Override
            public void run() {
                captureBaseline();
            }
        });
    }

    /**
     * Sets the helper's private mEdgeSize field by reflection to screen width times per, for
     * example 1080 px for a width of 1080 and per 1f. A missing field, or a context that is not an
     * Activity, throws; the exception is printed and the default edge size stays.
     */
    public void setEdgeSize(Context context, ViewDragHelper viewDragHelper, float per) {

        Field field = null;
        try {
            field = viewDragHelper.getClass().getDeclaredField("mEdgeSize");
            field.setAccessible(true);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            field.setInt(viewDragHelper, (int) (dm.widthPixels * per));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * FrameLayout's layout puts contentView back at its margin position, so it is laid out again
     * at width * slideOffset to keep its dragged position; width 1080 and offset 0.5 place it at
     * 540. Its layout params must be MarginLayoutParams, and leftMargin is not applied.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        if (contentView != null) {
            MarginLayoutParams margin = (MarginLayoutParams) contentView.getLayoutParams();
            int width = contentView.getMeasuredWidth();
            int left = (int) (width * slideOffset);
            contentView.layout(left, margin.topMargin, left + width, margin.topMargin + contentView.getMeasuredHeight());
        }


    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setSlideListener(ISlideListener slideListener) {
        this.slideListener = slideListener;
    }


    /**
     * Returning true hands the rest of the gesture to onTouchEvent and the helper. Any exception
     * is printed, and the event is left to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            // 不拦截时交给父类处理
            if (!interceptTouch) {
                return super.onInterceptTouchEvent(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start and last points feed the tap test on ACTION_UP; downX feeds the
                    // swipe test on moves.
                    startX = ev.getX();
                    startY = ev.getY();
                    lastX = ev.getX();
                    lastY = ev.getY();
                    downX = ev.getX();
                    // The helper sees the down so it can record the pointer and the edge, and
                    // returning false lets the children still get the gesture.
                    dragHelper.shouldInterceptTouchEvent(ev);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    lastX = ev.getX();
                    lastY = ev.getY();

                    float currentX = ev.getX();
                    float differenceX = currentX - downX;

                    //侧滑视图可见时不拦截
                    if (slideView != null && slideView.getVisibility() == View.VISIBLE) {
                        return false;
                    } else if (slideView == null || (slideView != null && slideView.getVisibility() == View.GONE)) {//侧滑视图不存在或已隐藏
                        if ((open && differenceX > 0 && SlideUtils.isDistanceOverThreshold(currentX, downX) && canSlideOverChat(ev))//打开状态下，右滑，超过阈值
                                || (!open && differenceX < 0 && SlideUtils.isDistanceOverThreshold(currentX, downX))) {//关闭状态下啊，左滑，超过阈值
                            // Even past the threshold, interception happens only when the helper
                            // itself reports a captured drag.
                            return (dragHelper.shouldInterceptTouchEvent(ev));
                        } else if ((open && differenceX < 0) || (!open && differenceX > 0)) {//打开状态，左滑；关闭状态，右滑
                            return false;
                        }
                    }

                    // Reached when slideView is INVISIBLE, or the move is zero, short of the
                    // threshold, or blocked by canSlideOverChat; FrameLayout then decides.
                    break;
                case MotionEvent.ACTION_UP:
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // A lift within 10 px of the down point on both axes counts as a tap.
                    float offsetX = Math.abs(lastX - startX);
                    float offsetY = Math.abs(lastY - startY);
                    if (offsetX < 10 && offsetY < 10 && shouldInterceptSlide() && isPointInSlideView(lastX, lastY)) {
                        closeSidebar();
                    }
                    return dragHelper.shouldInterceptTouchEvent(ev);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns false only when fastChatView is VISIBLE, the event point lies in its screen
     * rectangle, and the list's first completely visible position is not 0; that includes -1, when
     * no item is fully shown. With a layout manager that is not a LinearLayoutManager the position
     * stays 0, so the result is true.
     */
    private boolean canSlideOverChat(MotionEvent event) {

        if ((fastChatView != null && fastChatView.getVisibility() == View.VISIBLE) && recyclerView != null && event != null) {

            int firstPosition = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                firstPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            }

            int[] location = SlideUtils.getScreenLocation(fastChatView);
            if (location != null) {

                boolean isContains = SlideUtils.isPointInRect(event.getX(), event.getY(), location[0], location[1], location[0] + fastChatView.getWidth(), location[1] + fastChatView.getHeight());
                if (isContains && firstPosition != 0) {
                    //在聊天框内，且第一项未完全可见，不拦截
                    return false;
                } else if (isContains) {
                    //其他情况，都拦截
                    return true;
                }
            }
        }

        return true;
    }

    /**
     * Returns true after feeding the helper so this view keeps receiving the gesture; an exception
     * is printed and makes it return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            // 处理touch事件
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public void computeScroll() {
        // 处理滑动后续
        if (dragHelper.continueSettling(true)) {
            // Each frame that is still settling asks for another draw, which calls computeScroll
            // again until the slide ends.
            invalidate();
        }
    }

    /**
     * 供外部调用, 将内容视图滑回原位
     */
    public void closeSlide() {
        // The state is set before the animation, so open is true at once; contentView must already
        // be set, because smoothSlideViewTo reads it.
        slideOffset = 0.0f;
        open = true;
        dragHelper.smoothSlideViewTo(contentView, 0, contentView.getTop());

        // Posts (2, 0) at once, before the slide back has run.
        EventBus.getDefault().post(new LiveEvent.SlidingLayoutStatusEvent(2, 0));

        invalidate();
    }

    @Override
    public void openSidebar() {
        // A zero delay still defers the call to a later pass of the main loop, after the current
        // touch dispatch.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && getContext() instanceof LiveActivity) {
                    ((LiveActivity) getContext()).setDisplayEnum(33);
                }
            }
        }, 0);
    }

    @Override
    public void closeSidebar() {
        // Same deferred call as openSidebar, with 34 in place of 33; the tap test on ACTION_UP in
        // onInterceptTouchEvent triggers it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && getContext() instanceof LiveActivity) {
                    ((LiveActivity) getContext()).setDisplayEnum(34);
                }
            }
        }, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        windowFocused = hasWindowFocus;
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getWindowVisibleDisplayFrame(visibleFrame);

        int rootInvisibleHeight = getRootView().getHeight();
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;

        // For example, with baseRootHeight 2340 and baseHiddenHeight 140, a window leaving 1400
        // visible gives 940 > 140, so the height stays at contentHeight.
        int keyboardHeight = rootInvisibleHeight - visibleHeight;

        // Once the initial height is known, a difference larger than the one recorded with it, at
        // the same root height, pins the height to it instead of the given spec.
        if (contentHeight > 0 && rootInvisibleHeight == baseRootHeight && keyboardHeight > baseHiddenHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 是否应该拦截
     */
    @Override
    public boolean shouldInterceptSlide() {
        // Same visibility test that stops interception on moves in onInterceptTouchEvent.
        return slideView != null && slideView.getVisibility() == View.VISIBLE;
    }


    /**
     * Accepts the area from x 0 to this layout's width minus slideView's width, and from y 0 to
     * slideView's height; widths 1080 and 800 accept x up to 280. A null slideView gives false.
     */
    private boolean isPointInSlideView(float x, float y) {
        if (slideView == null) {
            return false;
        }
        int width = slideView.getWidth();
        width = getWidth() - width;
        int height = slideView.getHeight();
        return x >= 0 && x <= width
                && y >= 0 && y <= height;
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    @Override
    public FastChatView getFastchatView() {
        return fastChatView;
    }

    /**
     * Down and latest pointer positions, used for the tap test on ACTION_UP.
     */
    private float startX = 0;

    private float startY = 0;

    private float lastX = 0;

    private float lastY = 0;

    /**
     * Must run after inflation. The view found is cast to SlideContentLayout and given this layout
     * as its ISlide, so a view of another type throws ClassCastException.
     */
    public void setContentview(int resId) {
        contentView = findViewById(resId);
        if (contentView != null) {
            ((SlideContentLayout) contentView).setIslide(this);
        }
    }

    public void setSlideview(int resId) {
        slideView = findViewById(resId);
    }

    /**
     * False stops new captures; a drag already in progress is not affected.
     */
    public void setClear(boolean enable) {
        captureEnabled = enable;
    }

    public View getSlideView() {
        return slideView;
    }

    public void setVideoview(int resId) {
        videoView = findViewById(resId);
    }

    /**
     * A null view leaves recyclerView as it was.
     */
    public void setFastview(FastChatView fastview) {
        fastChatView = fastview;
        if (fastChatView != null) {
            recyclerView = fastChatView.getrvFastChat();
        }
    }

    public void setInterceptTouch(boolean value) {
        this.interceptTouch = value;
    }
}
