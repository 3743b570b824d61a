/*
 * Scrolls rendered broadcast messages from right to left through a single clipped lane. add posts
 * each bean to a handler on the main looper. The handler renders the bean to a bitmap on a
 * background pool and appends the resulting Frame to a singly linked chain that starts at head.
 * getDrawItem hands out the current head and drops it once it has scrolled past the left edge.
 * draw paints that frame plus up to three successors whose predecessors have cleared enough room.
 * A listener hears when the lane goes from idle to busy and back.
 */
package com.cydero.m95xiu.live2.paintor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ThreadUtils;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.message.BroadcastParseResult2;
import com.cydero.m95xiu.live2.util.BroadcastParseAccept2;
import com.cydero.m95xiu.live2.util.BroadcastParseHandleFactory2;
import com.cydero.m95xiu.live2.util.BroadcastParseProxy2;

public abstract class Live2LinearPaintor<T> implements IPaint<Live2LinearPaintor.Frame, T>
{
    /**
     * Pixels per millisecond shared by every frame; e.g. a 150px dimension scrolls at 0.15 px/ms.
     */
    protected static final float SCROLL_SPEED = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_broadcast_speed) / 1000f;
    protected static final int GAP_SMALL = ScreenUtils.dp2px(3);
    /**
     * Extra room a frame's tail must clear inside the right edge before its successor starts
     * moving.
     */
    protected static final int GAP_LARGE = ScreenUtils.dp2px(10);
    protected static final int PANEL_WIDTH = ScreenUtils.dp2px(123);
    protected static final int ITEM_HEIGHT = ScreenUtils.dp2px(25);
    protected static final int TOP_OFFSET = ScreenUtils.dp2px(87) - ITEM_HEIGHT / 2;

    protected Context context;
    /**
     * Clip and touch area for all frames; while it is null, add drops every bean, so no frame is
     * built.
     */
    protected RectF bounds = null;
    protected BroadcastParseAccept2 parseAccept;
    protected boolean enabled;
    /**
     * First frame of the chain; it is written from a background pool thread in handleMessage.
     */
    protected Frame head;
    protected BroadcastHandler handler;
    /**
     * A single DrawItem is reused, and its data tracks the frame currently at the front.
     */
    protected DrawItem drawItem;
    protected LinearPaintorListener listener;

    public Live2LinearPaintor(Context context)
    {
        this.context = context;
        enabled = true;
        handler = new BroadcastHandler(this.context.getMainLooper(), this);
        drawItem = new DrawItem(this, null);
        parseAccept = new BroadcastParseAccept2();
        // Default parse handles for gift, join and system messages, used unless getParseAccept
        // returns a non-null accept.
        parseAccept = new BroadcastParseAccept2()
                .addHandle(BroadcastParseHandleFactory2.getGiftChaterHandle())
                .addHandle(BroadcastParseHandleFactory2.getGiftNoticeHandle())
                .addHandle(BroadcastParseHandleFactory2.getChaterJoinHandle())
                .addHandle(BroadcastParseHandleFactory2.getSystemHandle())
                .addHandle(BroadcastParseHandleFactory2.getGiftSendHandle());
    }

    @Override
    public DrawItem getDrawItem()
    {
        // After the chain empties, data is null and the next call re-reads head, so a frame
        // attached later is picked up; otherwise the current frame is checked for retirement.
        Frame data = (Frame) drawItem.getData();
        if (data == null)
        {
            drawItem.data = head;
        }
        else
        {
            advance(data);
        }
        return drawItem;
    }

    protected void advance(Frame data)
    {
        // A frame retires only after its right edge passes the clip's left edge. Its successor
        // becomes head, and if there is none and no bean waits in the handler, the listener is
        // told the lane is empty.
        if (data.isFullyScrolled())
        {
            head = data.next;
            drawItem.data = head;
            data.unlink();
            if (shouldRequestFrame())
                notifyEmpty();
        }
    }

    private boolean shouldRequestFrame()
    {
        // A pending what-0 message means a frame is about to be built, so the lane is neither
        // reported empty nor restarted.
        return head == null && handler != null && !handler.hasMessages(0);
    }

    /**
     * 通知开始画了
     */
    public void notifyStart()
    {
        if (listener != null)
        {
            listener.onStart();
        }
    }

    /**
     * 通知画完了
     */
    public void notifyEmpty()
    {
        if (listener != null)
        {
            listener.onEmpty();
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Frame data)
    {
        if (data == null) return;
        // Frames are drawn with a null Paint. Hidden frames still update their position, so timing
        // carries on while disabled.
        boolean visible = enabled;
        data.setVisible(visible);
        data.draw(canvas, null);

        // 最多再绘制三帧已到出场时机的后续帧
        Frame futureData = data;
        // A successor starts only once its predecessor has scrolled its own width plus GAP_LARGE;
        // its first draw call merely records its start time.
        for (int i = 0; i < 3 && futureData.isNextDue(); i++)
        {
            futureData.next.draw(canvas, null);
            futureData = futureData.next;
            futureData.setVisible(visible);
        }
    }

    @Override
    public void add(T t)
    {
        // Without a handler (after release) or bounds, the bean is dropped.
        if (handler == null || bounds == null) return;
        Message msg = handler.obtainMessage();
        msg.obj = t;
        msg.what = 0;
        // Checked before sending so the new message cannot mask an idle lane; onStart fires only
        // for a bean arriving when no frame exists and none is pending.
        if (shouldRequestFrame())
            notifyStart();
        msg.sendToTarget();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (!enabled) return false;
        Frame data = head;
        if (data == null) return false;
        // Touches outside bounds are not consumed.
        if (bounds.contains(event.getX(), event.getY()))
        {
        }
        else
        {
            return false;
        }
        // Checks head and at most two successors. Any event that lands on a frame is consumed, so
        // the DOWN is kept and the later UP opens the sender's chat.
        for (int i = 0; i < 3; ++i)
        {
            if (data.rect.contains(event.getX(), event.getY()))
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    openChat(data);
                }
                return true;
            }
            else if (data.next != null)
            {
                data = data.next;
            }
            else
            {
                break;
            }
        }
        return false;
    }

    protected void openChat(Frame frame)
    {
        // Acts only when the context is a LiveActivity; otherwise the tap is consumed with no
        // effect.
        if (context instanceof LiveActivity)
        {
            ((LiveActivity) context).showChatDialog(frame.result.sender);
        }
    }

    @Override
    public void onSizeChanged(int w, int h)
    {
    }

    @Override
    public void onEvent(int what, Object obj)
    {
    }

    @Override
    public void release()
    {
        if (handler != null)
        {
            // Dropping queued beans and nulling handler makes add and shouldRequestFrame inert
            // afterwards.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (head != null)
        {
            // Recursively unlinks every frame and clears its parsed text; the recursion is as deep
            // as the chain is long.
            head.releaseChain();
        }
    }

    /**
     * Subclasses may override this to supply their own parse handles; null selects parseAccept.
     */
    protected BroadcastParseAccept2 getParseAccept()
    {
        return null;
    }

    /**
     * 创建一帧画面
     *
     * @param bean 要显示的富文本消息
     */
    protected Frame createFrame(WSBaseBroatcastBean bean)
    {
        // Called on a pool thread from the handler. Returns null when context is missing, parsing
        // yields nothing or the drawing cache is empty.
        if (context == null) return null;
        BroadcastParseAccept2 accept = getParseAccept();
        BroadcastParseResult2 data = BroadcastParseProxy2.parse(context, bean,
                accept == null ? parseAccept : accept);
        if (data == null) return null;
        TextView view = new TextView(context);
        view.setVisibility(View.VISIBLE);
        view.setDrawingCacheEnabled(true);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(data.text);
        // Unspecified measure specs let the text take its natural size, so the bitmap is exactly
        // as wide as the message.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        if (bmp == null) return null;
        return new Frame(data, bounds, bmp);
    }

    public Context getContext()
    {
        return context;
    }

    public Frame getHead()
    {
        return head;
    }

    public void setHead(Frame head)
    {
        this.head = head;
    }

    /**
     * One message bitmap scrolling leftward from the clip's right edge; next links to the
     * following frame, forming the lane's queue.
     */
    public static class Frame
    {
        public RectF rect;
        public float top;// vertical-align:"center"
        public BroadcastParseResult2 result;
        public float distance;
        public RectF clip;
        public Bitmap bitmap;
        public Frame next;
        private boolean visible;

        private long startTime;

        public Frame(BroadcastParseResult2 result, RectF clip, Bitmap bitmap)
        {
            this.result = result;
            this.clip = clip;
            this.bitmap = bitmap;
            // Centres the bitmap vertically in the clip; e.g. a 75px clip and a 35px bitmap put
            // top 20px below clip.top. rect starts just beyond the right edge, so nothing shows
            // until scrolling begins.
            top = clip.top + (clip.height() - this.bitmap.getHeight()) / 2f;
            rect = new RectF(clip.right, top, clip.right + this.bitmap.getWidth(),
                    top + this.bitmap.getHeight());
            visible = true;
        }

        public void draw(Canvas canvas, Paint paint)
        {
            // The first call only starts the clock, so motion is measured from the first draw, not
            // from creation on the pool thread.
            if (startTime == 0)
            {
                startTime = System.currentTimeMillis();
                return;
            }
            updatePosition();
            if (!visible) return;
            int state = canvas.save();
            canvas.clipRect(clip);
            canvas.drawBitmap(bitmap, rect.left, top, paint);
            canvas.restoreToCount(state);
        }

        public void setVisible(boolean visible)
        {
            this.visible = visible;
        }

        public boolean isNextDue()
        {
            // distance is how far the left edge has moved in from clip.right; the successor is due
            // once this frame's tail is more than GAP_LARGE inside.
            return next != null && distance > bitmap.getWidth() + GAP_LARGE;
        }

        public boolean isFullyScrolled()
        {
            // True once the right edge is at or left of clip.left.
            return clip.left - rect.left >= bitmap.getWidth();
        }

        public void updatePosition()
        {
            // Uses wall-clock time; e.g. 0.15 px/ms over 2000 ms gives distance 300 and rect.left
            // = clip.right - 300.
            distance = SCROLL_SPEED * (System.currentTimeMillis() - startTime);
            rect.left = clip.right - distance;
            rect.right = rect.left + bitmap.getWidth();
        }

        public void unlink()
        {
            // Clears the parsed text and the forward link, so a retired frame keeps neither.
            result.text = null;
            next = null;
        }

        public void releaseChain()
        {
            if (next != null)
                next.releaseChain();
            unlink();
        }
    }

    /**
     * Handles intake on the given looper: it builds the first frame, attaches new frames within
     * three hops of head, or retries later when the chain is full.
     */
    protected static class BroadcastHandler extends XiuWeakHandler
    {
        private Live2LinearPaintor owner;
        private Context context;

        public BroadcastHandler(Looper looper, Live2LinearPaintor owner)
        {
            super(looper);
            this.owner = owner;
            this.context = owner.getContext();
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what != 0) return;
            if (context == null) return;
            final WSBaseBroatcastBean bean = (WSBaseBroatcastBean) msg.obj;
            Frame data = owner.getHead();
            if (data == null)
            {
                // Rendering runs on a pool thread, and head is set only when it completes.
                ThreadUtils.getLargeThreadPool().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        owner.setHead(owner.createFrame(bean));
                    }
                });
                return;
            }
            // Walks at most three links from head and attaches at the first frame without a
            // successor, so the chain grows to at most four frames this way.
            for (int i = 0; i < 3; i++)
            {
                if (data.next == null)
                {
                    final Frame frame = data;
                    ThreadUtils.getLargeThreadPool().execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            frame.next = owner.createFrame(bean);
                        }
                    });
                    return;
                }
                else
                {
                    data = data.next;
                }
            }
            // The chain is full. If head has scrolled out it retires, and the same bean is posted
            // again after 500 ms.
            owner.advance(owner.getHead());
            Message retry = obtainMessage();
            retry.obj = bean;
            retry.what = 0;
            sendMessageDelayed(retry, 500);
        }
    }

    /**
     * onStart fires when a bean arrives for an idle lane, and onEmpty when the last frame scrolls
     * out with nothing pending.
     */
    public interface LinearPaintorListener
    {
        void onStart();

        void onEmpty();
    }
}
