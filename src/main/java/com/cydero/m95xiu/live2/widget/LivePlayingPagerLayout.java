/*
 * The interception methods watch each gesture and take it over once a vertical move clears the
 * slop and canDrag agrees. canDrag asks the room stored by checkLocation and then the listener.
 * After take-over, onTouchEvent moves the shared offset with the finger. On release, settle
 * animates offset either to a full height, which switches rooms through the listener, or back to
 * 0. Every offset change goes through setOffset. setOffset shifts the room content and places the
 * two cover holders one height above and below it. checkLocation should run before drags so that
 * the room's rules and the chat-list rectangle apply.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;

/**
 * The room's page: a vertical drag moves the room content with the finger and shows the cover of
 * the previous anchor (dragging down) or the next one (dragging up). Released beyond a quarter of
 * the height, or flung, the page finishes the move and the listener switches the room; otherwise
 * it springs back.
 */
public class LivePlayingPagerLayout extends FrameLayout {

    /**
     * Added as children in the constructor; setOffset keeps the previous cover one height above
     * the content and the next cover one height below.
     */
    private final ViewHolder prevHolder;
    private final ViewHolder nextHolder;

    private OnLivingPagerListener listener;
    private ILivePlayingRoom room;

    /** Where the public chat list is on screen; touches there scroll the list, not the page. */
    private final Rect location = new Rect();

    private final int touchSlop;
    /**
     * In pixels per second, four times the platform minimum, so only a firm fling switches rooms
     * without passing the quarter-height mark.
     */
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Fixed when the drag starts; true when the finger moved down, toward the previous anchor.
     */
    private boolean dragDown;
    /**
     * Current shift of the content in pixels: positive means moved down with the previous cover
     * showing, negative means moved up with the next cover showing.
     */
    private float offset;
    private ValueAnimator animator;
    /**
     * Whether the covers were filled for the current room; cleared after a switch so that the new
     * neighbours are loaded.
     */
    private boolean imagesLoaded;

    public LivePlayingPagerLayout(Context context) {
        this(context, null);
    }

    public LivePlayingPagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayingPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        prevHolder = new ViewHolder(context);
        nextHolder = new ViewHolder(context);
        addView(prevHolder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nextHolder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(OnLivingPagerListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the room that answers where a drag may start, and measures again where its chat list
     * is.
     */
    public void checkLocation(ILivePlayingRoom room) {
        this.room = room;
        // Cleared first so that a missing or hidden chat list leaves an empty rectangle.
        location.setEmpty();
        View chatList = getRootView().findViewById(R.id.rv_public_chat);
        if (chatList != null && chatList.isShown()) {
            int[] loc = new int[2];
            chatList.getLocationOnScreen(loc);
            // Screen coordinates, the same space as the raw touch coordinates that canDrag hands
            // to the room.
            location.set(loc[0], loc[1], loc[0] + chatList.getWidth(), loc[1] + chatList.getHeight());
        }
    }

    /**
     * No drag and no settling animation.
     */
    public boolean isIdle() {
        // Also requires offset 0, so a page left shifted by a cancelled animation does not count
        // as idle until resetPosition.
        return !dragging && (animator == null || !animator.isRunning()) && offset == 0;
    }

    /**
     * The anchor list is loaded: the covers of the neighbours can be shown.
     */
    public void onLinkListCompleted() {
        loadImages();
    }

    /**
     * Puts the room content back in place and hides both covers.
     */
    public void resetPosition() {
        // Cancelling sets the cancelled flag of settle's end listener, so no room switch follows
        // the reset.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        dragging = false;
        setOffset(0);
    }

    private void loadImages() {
        // Without a listener nothing loads and imagesLoaded stays false, so a later startDrag
        // tries again.
        if (listener != null) {
            listener.loadImageResourse(prevHolder, nextHolder);
            imagesLoaded = true;
        }
    }

    private boolean canDrag(float dy, float rawX, float rawY) {
        if (listener == null) {
            return false;
        }
        // The room is consulted only after checkLocation has supplied it; dy > 0 (finger moving
        // down) asks about the previous anchor.
        if (room != null) {
            if (!room.isCanDragAnchor() || room.isTouchOnAction(rawX, rawY)
                    || room.isChatlistCanScroll(location, dy > 0, rawX, rawY)) {
                return false;
            }
        }
        return dy > 0 ? listener.isCanDragDown() : listener.isCanDragUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted, so the children get the gesture first and only lose
                // it once a drag is recognised.
                downX = ev.getX();
                downY = ev.getY();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While the page is settling, new moves are left to the children.
                if (animator != null && animator.isRunning()) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must be mostly vertical, at least twice the horizontal distance. For
                // example, with a slop of 24 px, dy 30 and dx 10 qualify (30 > 24 and 30 > 20),
                // while dy 30 with dx 20 does not (30 < 40).
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2 && canDrag(dy, ev.getRawX(), ev.getRawY())) {
                    startDrag(dy);
                    // Resetting lastY means the first move handled in onTouchEvent adds only
                    // movement after the take-over, not the slop already travelled.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(float dy) {
        dragging = true;
        dragDown = dy > 0;
        if (getParent() != null) {
            // Stops ancestors from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (room != null) {
            // Passes true for an upward drag, toward the next anchor.
            room.notifyDragStart(dy < 0);
        }
        if (!imagesLoaded) {
            loadImages();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float newOffset = offset + (y - lastY);
                lastY = y;
                // The drag keeps the direction it started with.
                if (dragDown ? newOffset < 0 : newOffset > 0) {
                    // Moving back past the start point pins the content at 0 instead of revealing
                    // the opposite cover.
                    newOffset = 0;
                }
                setOffset(newOffset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units per 1000 ms give pixels per second, matching minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // CANCEL never switches rooms. For example, with a height of 1600 the distance
                // threshold is 400. An offset of -300 still switches if the velocity is below
                // -minFlingVelocity, a fast fling in the same upward direction. A fast +velocity
                // against that offset springs back instead.
                boolean change = event.getActionMasked() == MotionEvent.ACTION_UP && offset != 0
                        && (Math.abs(offset) > getHeight() / 4f || (Math.abs(velocity) > minFlingVelocity && Math.signum(velocity) == Math.signum(offset)));
                settle(change);
                break;
            default:
                break;
        }
        return true;
    }

    private void settle(final boolean change) {
        // Dragging up (negative offset) brings the next anchor.
        final boolean toNext = offset < 0;
        // A full height moves the content out entirely while the incoming cover fills the view.
        float target = change ? (toNext ? -getHeight() : getHeight()) : 0;
        if (change && listener != null) {
            // Fired as the move begins; changeRoomByPage follows only if the animation ends
            // without being cancelled.
            listener.startChangeRoomByPage(toNext);
        }
        animator = ValueAnimator.ofFloat(offset, target);
        // Always 250 ms, whatever the remaining distance.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // After a switch the content jumps back to 0 to show the new room, both covers are
                // hidden, and they are reloaded for the new neighbours. A spring-back needs
                // nothing here, because its animation already ends at 0.
                if (change) {
                    if (listener != null) {
                        listener.changeRoomByPage(toNext);
                    }
                    // Cleared before loadImages so that, without a listener, it stays false and
                    // startDrag retries.
                    imagesLoaded = false;
                    setOffset(0);
                    loadImages();
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        int height = getHeight();
        // Every child moves, including the room content, which is not one of the holders. For
        // example, with height 1600 and value 400, the previous cover sits at -1200 with its
        // bottom 400 px visible, the content at 400, and the next cover at 2000.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == prevHolder.itemView) {
                child.setTranslationY(value - height);
            } else if (child == nextHolder.itemView) {
                child.setTranslationY(value + height);
            } else {
                child.setTranslationY(value);
            }
        }
        // Each cover is visible only while the content moves in its direction, so neither shows at
        // offset 0.
        prevHolder.itemView.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
        nextHolder.itemView.setVisibility(value < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change moves the cover positions, since they depend on the height, so they are
        // placed again.
        if (changed) {
            setOffset(offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling sets the cancelled flag, so no room switch happens after detach; offset stays
        // where the animation stopped.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The cover of a neighbouring anchor: picture and name.
     */
    public static class ViewHolder {
        public final FrameLayout itemView;
        public final ImageView coverImage;
        public final TextView nameText;

        ViewHolder(Context context) {
            itemView = new FrameLayout(context);
            itemView.setBackgroundColor(Color.BLACK);
            // Stays hidden until setOffset shows it.
            itemView.setVisibility(View.INVISIBLE);
            coverImage = new ImageView(context);
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Shown unless the listener sets another image through loadImageResourse.
            coverImage.setImageResource(R.drawable.live_studio_balance_root_bg);
            itemView.addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            nameText = new TextView(context);
            nameText.setTextColor(Color.WHITE);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameText.setGravity(Gravity.CENTER);
            itemView.addView(nameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * In both room-change methods the boolean is true for the next anchor (dragging up) and false
     * for the previous one.
     */
    public interface OnLivingPagerListener {
        /** A page move to the next (true) or previous (false) anchor begins. */
        void startChangeRoomByPage(boolean vertical);

        /** The page move ended: the room switches to that anchor. */
        void changeRoomByPage(boolean vertical);

        /** Fill the covers of the previous and the next anchor. */
        void loadImageResourse(ViewHolder prevHolder, ViewHolder nextHolder);

        /** Whether a downward drag (to the previous anchor) may start. */
        boolean isCanDragDown();

        /** Whether an upward drag (to the next anchor) may start. */
        boolean isCanDragUp();
    }
}
