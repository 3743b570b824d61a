/*
 * Feeds scrolling comment bubbles to a MultiLinearLayout. Callers enqueue chat beans, and the
 * layout pulls them through hasNext and nextItem, creates bare TextViews with createView, and
 * fills them in bindView. Messages wait in a first-in, first-out queue until polled, and both
 * clear and release empty it. showDanmu is captured from the shared setting when the adapter is
 * constructed.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.ExpressionUtil;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

import java.util.LinkedList;
import java.util.Queue;

public class DanmuLinearAdapter extends MultiLinearLayout.Adapter {

    /**
     * LinkedList.poll returns null on an empty queue, so nextItem yields null instead of throwing.
     */
    protected Queue<WSChatBean> pendingMessages = new LinkedList<>();

    protected Context context;

    protected boolean showDanmu = LiveShareData.getInstance().isDanmuEnabled();

    public DanmuLinearAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void bindView(Object item, View view) {
        bindView((WSChatBean) item, view);
    }

    @Override
    public Object nextItem() {
        return pollMessage();
    }


    public void enqueue(WSChatBean danmu) {
        // 受限且未开启弹幕时不加入队列
        if (!isRestricted() || showDanmu) {
            if (danmu != null) {
                pendingMessages.offer(danmu);
                // Notifies after each offer so the layout can start pulling the new item.
                notifyDataChanged();
            }
        }
    }

    @Override
    public View createView(ViewGroup viewGroup) {

        TextView tv = new TextView(context);
        // Starts GONE; bindView only fills in content, so making the view visible is left to the
        // layout.
        tv.setVisibility(View.GONE);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        tv.setShadowLayer(1, 0, 3, Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Width -2 is LayoutParams.WRAP_CONTENT; the height is fixed at the 20dp dimension.
        viewGroup.addView(tv, new FrameLayout.LayoutParams(-2,
                DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.distance_20dp)));
        return tv;
    }

    public void bindView(WSChatBean bean, View view) {
        // A null bean, empty content or a non-danmu bean leaves the view as it was, including any
        // text it last showed.
        if (bean != null && !TextUtils.isEmpty(bean.getContent()) && bean.isDanmu()) {
            boolean mKnight = isKnight(bean.getSender());
            TextView tv = ((TextView) view);
            // Senders with knightType above 0 get the knight colour; everyone else gets white.
            tv.setTextColor(mKnight ? ContextCompat.getColor(DobyApp.app(), R.color.live2_chat_knight_msg) : Color.WHITE);
            tv.setText(ExpressionUtil.createExpressionSpannable(context, bean.getContent(), AdapterUtil.faceW, AdapterUtil.faceW, AdapterUtil.danmuVipW, AdapterUtil.danmuVipWCopy));
            // Measuring UNSPECIFIED in both directions gives the text's natural size, and laying
            // out at that size makes width and height readable right after binding.
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        }
    }

    public WSChatBean pollMessage() {
        return pendingMessages.poll();
    }

    @Override
    public boolean hasNext() {
        return !pendingMessages.isEmpty();
    }

    private boolean isKnight(WSChater chater) {
        return chater != null && chater.getKnightType() > 0;
    }

    @Override
    public void clear() {
        super.clear();
        pendingMessages.clear();
    }

    @Override
    public void release() {
        // Unlike clear, release null-checks the queue and empties it before calling super, whereas
        // clear calls super first.
        if (pendingMessages != null)
            pendingMessages.clear();
        super.release();
    }
}
