/*
 * Turns horizontal flings into sidebar open and close calls on an ISlide host, and lets a floating
 * FrameLayout be dragged within bounded limits. onInterceptTouchEvent records the down point and
 * feeds ViewDragHelper. It intercepts a leftward, mostly horizontal move past the threshold unless
 * the touch is over a fast-chat list not showing its last item. onTouchEvent then feeds the
 * GestureDetector, whose onFling and onSingleTapUp call the host. The floating view drags only
 * while setActionMoveStatus(true) is in effect, and dispatchTouchEvent clears that on the next
 * down, up or cancel. setIslide must be called before any touch reaches onTouchEvent.
 */
package com.cydero.m95xiu.live2.widget.slideview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.FastChatView;
import com.cydero.m95xiu.live2.widget.ShareConstraintLayout;

import java.lang.reflect.Field;

public class SlideContentLayout extends ShareConstraintLayout implements
        GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;
    private Context context;
    private ISlide slide;
    /**
     * Down point recorded at intercept time; isSlideGesture measures each later move against it.
     */
    private float downX, downY;

    private FrameLayout flytView;
    /**
     * Last position of the floating view. layoutFlytView and drags update it, and onLayout
     * reapplies it.
     */
    private int  viewLeft, viewTop;
    //滑动的距离边界检测
    private int anchorInfoHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_anchorinfo_total_heigh);
    /**
     * Together with anchorInfoHeight and the status bar height, these pixel sizes bound the
     * vertical drag area. They are read once from application resources when the view is created.
     */
    private int menuTitleHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_menu_tt_heigh);

    private int statusBarHeight = ScreenUtils.getStatusBarHeight(DobyApp.app());

    private ViewDragHelper dragHelper;

    private boolean actionMoving;//浮层是否可以操作的开关

    private ISlideListener slideListener;

    public void setFlytAction(FrameLayout flytAction) {
        this.flytView = flytAction;
    }

    public void setSlideListener(ISlideListener listener){
        this.slideListener = listener;
    }

    public void setActionMoveStatus(boolean status){
        this.actionMoving = status;
    }

    /**
     * Places the view now and stores the position so later layout passes keep it; does nothing
     * until setFlytAction has supplied a view.
     */
    public void layoutFlytView(int left, int top) {
        if (flytView != null) {
            viewLeft = left;
            viewTop = top;
            flytView.layout(viewLeft, viewTop, viewLeft + flytView.getMeasuredWidth(), viewTop + flytView.getMeasuredHeight());
        }
    }

    public SlideContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
        // 设置可以拖拽
        float density = getResources().getDisplayMetrics().density;
        //对应移动的最小速度
        float minVel = 600 * density;
        // Right-edge tracking with an edge as wide as the whole display makes any down point count
        // as an edge touch; onEdgeDragStarted then captures the floating view. Flings slower than
        // 600dp per second are not reported as flings.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);// 设置右侧边缘
        dragHelper.setMinVelocity(minVel);
        //对应移动的边缘大小，1f为对应全屏宽度
        setDragEdgeSize(this.context, dragHelper, 1f);
    }

    public void setIslide(ISlide slide) {
        this.slide = slide;
    }

    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        //水平移动
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // While dragging, left is clamped between the left padding and the width minus the
            // view width minus that padding. Width 1080, view 200 and padding 0 allow 0 to 880.
            if (actionMoving && flytView != null) {
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - flytView.getWidth() - leftBound;

                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            return Math.min(Math.max(0, left), child.getWidth());
        }

        //竖直移动
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // If the bottom bound falls below the top bound, Math.min makes the bottom bound win.
            // When not dragging, the view is pinned at top 0.
            if (actionMoving && flytView != null) {
                int topBound = anchorInfoHeight + getPaddingTop() + statusBarHeight;
                int bottomBound = getHeight() - flytView.getHeight() - getPaddingTop() - menuTitleHeight;

                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            return 0;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {

            return child == flytView;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            dragHelper.captureChildView(flytView, pointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Positions are stored only during an enabled drag, so onLayout restores where the
            // user left the view.
            if (actionMoving){
                viewLeft = left;
                viewTop = top;
            }
            invalidate();
        }

        // 水平方向拖拽范围
        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets ViewDragHelper's touch-slop check treat the child as draggable
            // on that axis.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        // 竖直方向拖拽范围
        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs after super so the stored drag position overrides where the parent's own layout put
        // the view.
        if (flytView != null){
            flytView.layout(viewLeft, viewTop, viewLeft + flytView.getMeasuredWidth(), viewTop + flytView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //浮层拖动中，手指按下、抬起或取消时结束拖动，抬起或取消时回调
        if (actionMoving) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    actionMoving = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    actionMoving = false;
                    if (slideListener != null){
                        slideListener.onSlideEnd();
                    }
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is fed so the helper tracks downs and edge touches even when this layout
        // does not intercept; its answer is ignored.
        dragHelper.shouldInterceptTouchEvent(ev);
        if (actionMoving) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录落点
                downX = ev.getX();
                downY = ev.getY();
                // Also feeds the detector here, so a later fling has a down event to measure from.
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking the MOVE here sends the rest of the gesture to onTouchEvent and cancels
                // it for the child.
                if (isSlideGesture(downX, downY, ev)){
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // DOWN and UP also go to the host's video view and to the drag helper; MOVE
                // reaches the helper only during an enabled drag.
                if (slide.getVideoView() != null) {
                    slide.getVideoView().dispatchTouchEvent(event);
                }
                dragHelper.processTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionMoving){
                    dragHelper.processTouchEvent(event);
                    return true;
                }
                break;
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing while ViewDragHelper reports a settle animation in progress.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes the detector keep tracking the gesture, so it can later report a
        // fling or tap.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (null == e1 || null == e2) {
            return true;
        }
        float x1 = e1.getX();
        float x2 = e2.getX();
        // Needs more than 120px of horizontal travel in either direction; the velocity test only
        // rules out zero. A down at x=500 flung to 350 moves 150 left and opens the sidebar.
        if (x1 - x2 > 120 && Math.abs(velocityX) > 0) {
            if (slide != null) {
                // 向左滑动
                UmengSDKUtil.onEvent(DobyApp.app(), "u_slide__sidebar");
                slide.openSidebar();
            }

        } else if (x2 - x1 > 120 && Math.abs(velocityX) > 0) {

            // 向右滑动
            if (slide != null) {
                slide.closeSidebar();
            }
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Any single tap on this layout closes the sidebar.
        if (slide != null) {
            slide.closeSidebar();
        }
        return true;
    }

    /**
     * 设置对应移动的边缘大小
     */
    private void setDragEdgeSize(Context context, ViewDragHelper dragHelper, float fromLeft) {

        // The edge size lives in a private ViewDragHelper field, so it is set by reflection. A
        // context that is not an Activity, or a missing field, is caught and printed and leaves
        // the helper's own edge size. fromLeft 1f means the full display width.
        try {
            Field mEdgeSize = dragHelper.getClass().getDeclaredField("mEdgeSize");
            mEdgeSize.setAccessible(true);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int left = (int) (dm.widthPixels * fromLeft);
            mEdgeSize.setInt(dragHelper, left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断滑动是否可以往下执行
     */
    private boolean canDispatchSlide(MotionEvent event) {
        // Returns false only when the touch lies inside the visible fast-chat view and its list's
        // last completely visible item is not the last item. With no adapter, lastIndex stays 0
        // while the manager reports -1, so a touch inside still returns false.
        if (slide == null) return true;
        FastChatView fastChatView = slide.getFastchatView();
        RecyclerView recyclerView = null;
        if (fastChatView != null) recyclerView = fastChatView.getrvFastChat();

        if (fastChatView == null || fastChatView.getVisibility() != View.VISIBLE || recyclerView == null || event == null) {
            return true;
        }

        int lastIndex = 0;
        if (recyclerView.getAdapter() != null) lastIndex = recyclerView.getAdapter().getItemCount() - 1;

        int position = lastIndex;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }

        int[] location = SlideUtils.getScreenLocation(fastChatView);
        if (location != null) {
            if (SlideUtils.isPointInRect(event.getX(), event.getY(),
                    location[0], location[1], location[0] + fastChatView.getWidth(),
                    location[1] + fastChatView.getHeight()) && position != lastIndex) {
                return false;
            }
        }

        return true;
    }

    public boolean isSlideGesture(float x, float y, MotionEvent ev) {
        if (slide == null) {
            return false;
        }

        // Needs more than 66px of travel, leftward and larger than the vertical travel, and a
        // touch not blocked by canDispatchSlide; the host can force a true result regardless. Down
        // (500,300) moved to (420,290) gives 80 > 66 and 80 > 10.
        boolean result = ((SlideUtils.isDistanceOverThreshold(x, ev.getX()) && (x - ev.getX() > Math.abs((int) (y - ev.getY())) && canDispatchSlide(ev))) || slide.shouldInterceptSlide());

        return result;
    }
}
