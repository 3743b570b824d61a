/*
 * Scrolls bullet-comment bitmaps from right to left across two horizontal channels placed just
 * below the anchor-info area. add only queues items. Each draw call first moves and draws every
 * item in each channel, drops items whose right edge has left the screen and records how much free
 * space trails each channel. It then hands queued items to the channels with the most room. Item
 * positions come from elapsed real time rather than frame counts, so scroll speed does not depend
 * on the redraw rate.
 */
package com.cydero.m95xiu.live2.paintor;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.DanmuPO;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class Live2DanmuPaintor implements IPaint<List<Object>, DanmuPO>
{
    private static final int ANCHOR_HEIGHT=DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_anchorinfo_total_heigh);
    private static final int DANMU_HEIGHT=DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_danmu_total_heigh);

    private Context context;
    private Rect area = null;
    /**
     * Read once at construction; release sets it to false, after which add ignores items and draw
     * returns at once.
     */
    private boolean enabled = LiveShareData.getInstance().isDanmuEnabled();
    private int status = 2;
    private int screenWidth;

    private Queue<DanmuPO> pending;                                // 待处理弹幕队列

    private FloatEvaluator evaluator;
    /**
     * A channel takes a new item only when at least this much space (50dp) trails its last item.
     */
    private int minEntryX;
    private int itemSpacing;
    private List<Channel> channels = null;                         // 弹幕通道集
    private List<ChannelItem> expired = new ArrayList<>();          // 回收弹幕列表

    public Live2DanmuPaintor(Context context)
    {
        this.context = context;
        pending = new LinkedList<>();
        init();
    }

    private void init()
    {
        screenWidth = ScreenUtils.getScreenWidth(DobyApp.app());
        evaluator = new FloatEvaluator();
        minEntryX = ScreenUtils.dp2px(50);
        itemSpacing = ScreenUtils.dp2px(50);
        // The danmu area spans the full screen width, starting right under the anchor info and as
        // tall as the danmu dimension.
        this.area = new Rect(0, ANCHOR_HEIGHT, ScreenUtils.getScreenWidth(DobyApp.app()), ANCHOR_HEIGHT + DANMU_HEIGHT);
        initChannels();
    }

    @Override
    public DrawItem getDrawItem()
    {
        return new DrawItem(this, null);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, List<Object> frame)
    {
        // While status is 3, nothing is drawn, but add still queues items.
        if (!enabled || status == 3)
        {
            return;
        }

        for (int i = 0; i < channels.size(); i++)
        {
            Channel channel = channels.get(i);
            List<ChannelItem> items = channel.items;

            if (items.isEmpty())
            {
                // An empty channel reports screen width minus index times spacing, so when both
                // are empty channel 0 (full width) ranks ahead of channel 1 (width minus 50dp).
                channel.x = screenWidth - channel.index * itemSpacing;
                continue;
            }

            expired.clear();
            for (int j = 0; j < items.size(); ++j)
            {
                ChannelItem item = items.get(j);
                // Returns true while any part of the bitmap is still on screen, and false once its
                // right edge has passed x = 0.
                boolean outscreen = item.draw(canvas, paint);

                // Only the last item sets the free space. While it is visible, x is the gap
                // between its right edge and the screen edge; e.g. 1080px screen, item at 700 and
                // 200 wide gives x = 180. Once it has gone, the channel counts as empty.
                if (j == items.size() - 1)
                {
                    channel.x = outscreen ? (screenWidth - (item.position.x + item.bitmap.getWidth())) : (screenWidth - channel.index * itemSpacing);
                }

                // Items that returned false are gathered and removed after the loop, so the list
                // is not changed while it is walked by index.
                if (!outscreen && !expired.contains(item))
                {
                    expired.add(item);
                }
            }

            if (!expired.isEmpty())
            {
                items.removeAll(expired);
            }
        }

        // 分配弹幕到空闲通道
        if (pending.size() > 0)
        {
            // 按x值从大到小排序通道
            for (int s = 0; s < channels.size() - 1; ++s)
            {
                // In-place bubble sort by x, descending, so the channel with the most trailing
                // room is offered work first; list order therefore changes between frames and no
                // longer follows index.
                for (int el = 0; el < channels.size() - s - 1; ++el)
                {
                    if (channels.get(el).x < channels.get(el + 1).x)
                    {
                        Channel temp = channels.get(el);
                        channels.set(el, channels.get(el + 1));
                        channels.set(el + 1, temp);
                    }
                }
            }

            // 加入空闲通道
            for (int i = 0; i < channels.size(); ++i)
            {
                if (pending.size() <= 0)
                {
                    return;
                }
                Channel channel = channels.get(i);

                // Because the list is sorted, the first channel below the threshold means all
                // later ones are too. Each channel receives at most one new item per draw call.
                if (channel.x < minEntryX)
                {
                    break;
                }
                else
                {
                    if (channel.x >= minEntryX)
                    {
                        DanmuPO poll = pending.poll();
                        if (poll != null)
                        {
                            // New items start at the right screen edge on the channel's top line;
                            // ChannelItem.draw recomputes x from its own start time.
                            ChannelItem item = new ChannelItem(channel, poll, poll.bitmap, new PointF(screenWidth, channel.top));
                            channel.items.addLast(item);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void add(DanmuPO danmuPO)
    {
        if (!enabled || danmuPO == null)
        {
            return;
        }
        pending.offer(danmuPO);
    }

    private void initChannels()
    {
        // Splits the danmu height evenly between two channels; e.g. a 120px area at top 200 gives
        // channel tops 200 and 260.
        int channelHeight = DANMU_HEIGHT / 2;
        if (channels == null)
        {
            channels = new ArrayList<Channel>();
        }
        else
        {
            channels.clear();
        }

        for (int i = 0; i < 2; i++)
        {
            Channel c = new Channel();
            // 通道位置：弹幕展示区域顶部+通道编号*通道高度
            c.top = i * channelHeight + area.top;
            c.index = i;
            c.speed = getSpeed();
            channels.add(c);
        }
    }

    /**
     * 弹幕速度
     */
    private float getSpeed()
    {
        // Converts the dimension, taken as pixels per second, to pixels per millisecond; e.g.
        // 150px becomes 0.15 px/ms.
        return DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_broadcast_speed) / 1000f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    @Override
    public void release()
    {
        // Clearing enabled first turns later add and draw calls into no-ops.
        enabled = false;
        if (ObjectUtils.isNotEmpty(pending))
        {
            pending.clear();
        }
        if (ObjectUtils.isNotEmpty(channels))
        {
            for (Channel channel : channels)
            {
                channel.items.clear();
            }
            channels.clear();
        }
        if (ObjectUtils.isNotEmpty(expired))
        {
            expired.clear();
        }
    }

    /**
     * Mutable per-channel state; x is rewritten on every draw and drives both the sort order and
     * the entry decision.
     */
    private class Channel
    {
        /**
         * 通道距离弹幕区域顶部的高度
         */
        public float top;
        /**
         * 通道编号
         */
        public int index;
        /**
         * 通道尾部剩余宽度：屏幕宽度减去该通道最后一条弹幕的尾部x轴坐标
         */
        public float x;
        /**
         * 通道弹幕移动速度 (单位：像素/毫秒)
         */
        public float speed;
        /**
         * 通道中的弹幕列表
         */
        public LinkedList<ChannelItem> items = new LinkedList<>();
    }

    /**
     * One scrolling bitmap bound to its channel; startTime comes from the monotonic
     * elapsed-real-time clock at creation.
     */
    private class ChannelItem
    {
        public DanmuPO danmu;
        public Channel channel;
        public PointF position;
        public Bitmap bitmap;
        public long startTime;

        public ChannelItem(Channel channel, DanmuPO danmu, Bitmap bitmap, PointF position)
        {
            this.channel = channel;
            this.danmu = danmu;
            this.bitmap = bitmap;
            this.position = position;
            this.startTime = SystemClock.elapsedRealtime();
        }

        public boolean draw(Canvas canvas, Paint paint)
        {
            long interval = SystemClock.elapsedRealtime() - startTime;
            // x is screen width minus elapsed ms times speed; e.g. 1080px, 0.15 px/ms and 2000 ms
            // give x = 780. y stays at the channel top.
            position.x = ScreenUtils.getScreenWidth(DobyApp.app()) - interval * this.channel.speed;
            if ((position.x + bitmap.getWidth()) <= 0)
            {
                return false;
            }
            canvas.drawBitmap(bitmap, position.x, position.y, paint);
            return true;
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

}
