/*
 * Turns live-room broadcast beans into single-line text items for a MultiLinearLayout that pulls
 * them one at a time. addBroadcast parses each bean in a background task through a chain of
 * handlers. A non-empty result is posted back and appended to pendingResults, or inserted by
 * priority while suspended, and then the layout is notified. The layout asks hasNext, takes items
 * through nextItem, builds text views with createView and fills them with bindView. clear and
 * release empty the queue along with the base adapter's state.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.IChunkStatus;
import com.welraro.android.sdk.core.Run;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.message.BroadcastParseResult2;
import com.cydero.m95xiu.live2.util.BroadcastParseAccept2;
import com.cydero.m95xiu.live2.util.BroadcastParseHandleFactory2;
import com.cydero.m95xiu.live2.util.BroadcastParseProxy2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

import java.util.LinkedList;
import java.util.Queue;

public class TextLinearAdapter extends MultiLinearLayout.Adapter {
    protected Context context;
    /**
     * insertSorted casts this to LinkedList, so it must stay one; results are added to it only
     * inside the runnable given to post2.
     */
    protected Queue<TextLinearParseResult> pendingResults = new LinkedList<>();
    protected BroadcastParseAccept2 acceptor;

    /**
     * When true, new results are placed by priority instead of appended; this class only reads it.
     */
    protected boolean suspended;

    public TextLinearAdapter(Context context) {
        this.context = context;
        acceptor = new BroadcastParseAccept2();
        // The acceptor carries five handlers, for system, join and gift messages, and is passed to
        // every parse.
        acceptor = new BroadcastParseAccept2()
                .addHandle(BroadcastParseHandleFactory2.getSystemHandle())
                .addHandle(BroadcastParseHandleFactory2.getChaterJoinHandle())
                .addHandle(BroadcastParseHandleFactory2.getGiftChaterHandle())
                .addHandle(BroadcastParseHandleFactory2.getGiftNoticeHandle())
                .addHandle(BroadcastParseHandleFactory2.getGiftSendHandle()
                );
    }


    /**
     * Walks the queue from the head and inserts before the first result with lower priority, so
     * higher priorities come first and equal ones keep arrival order. Example: with priorities
     * 5,3,3 a new 4 lands at index 1, giving 5,4,3,3, while a new 3 finds no lower entry and is
     * appended.
     */
    private void insertSorted(TextLinearParseResult textLinearParseResult) {
        LinkedList<TextLinearParseResult> queue = (LinkedList<TextLinearParseResult>) pendingResults;
        if (ObjectUtils.isNotEmpty(new Object[]{queue})) {
            for (int i = 0; i < queue.size(); i++) {
                TextLinearParseResult result = queue.get(i);
                if (result.bean.getPriority() < textLinearParseResult.bean.getPriority()) {
                    queue.add(i, textLinearParseResult);
                    return;
                }
            }
        }
        if(queue != null) {
            queue.add(textLinearParseResult);
        }
    }



    public void addBroadcast(WSBaseBroatcastBean bean) {
        // Beans are dropped once 50 results wait. The check runs before the background parse, so
        // parses already under way can still push the queue past 50.
        if (isAlive() && bean != null && pendingResults.size() < 50) {
            parseBroadcast(bean);
        }
    }

    @Override
    public void bindView(Object item, View view) {
        bindResult((TextLinearParseResult) item, view);
    }

    @Override
    public Object nextItem() {
        return pollResult();
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        TextView textView = new TextView(context);
        textView.setBackgroundResource(android.R.color.transparent);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        textView.setTextColor(ContextCompat.getColor(DobyApp.app(), ThemeController.getBroadcastDefaultTextColor(context, LiveAppUtil.isRoomModelEnabled(context))));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setVisibility(View.GONE);
        textView.setPadding(ScreenUtils.dp2px(5),0,ScreenUtils.dp2px(5),0);
        viewGroup.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.distance_20dp)));
        return textView;
    }

    public void bindResult(final TextLinearParseResult result, View v) {
        if (result != null) {
            TextView tv = (TextView) v;
            tv.setText(result.text);
            // The old listener is cleared first because the view is reused and only results with a
            // sender, shown in a LiveActivity, get a new one.
            tv.setOnClickListener(null);
            if(result.sender != null && context instanceof LiveActivity){
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((LiveActivity) context).showChatDialog(result.sender);
                    }
                });
            }
            // Measures with no constraints and lays out at the text's natural size, so its width
            // can be read right after binding.
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        }
    }

    public TextLinearParseResult pollResult(){
        return pendingResults.poll();
    }

    @Override
    public boolean hasNext() {
        return !pendingResults.isEmpty();
    }

    protected float getTextSize() {
        // Falls back to 12 when there is no context; the value is applied as pixels in createView.
        return context != null ? context.getResources().getDimensionPixelSize(R.dimen.live_broadcast_default_textsize) : 12;
    }

    protected void parseBroadcast(final WSBaseBroatcastBean bean){
        if(bean == null){
            return;
        }

        runInBackground(new Run() {

            @Override
            public void execute(IChunkStatus IChunkStatus) {
                if (IChunkStatus != null && IChunkStatus.isAlive()) {
                    final BroadcastParseResult2 result = BroadcastParseProxy2.parse(context, bean, acceptor);
                    if (result != null) {
                        enqueueResult(new TextLinearParseResult(result, bean));
                    }
                }
            }
        });
    }

    public void enqueueResult(final TextLinearParseResult result) {
        // Results with empty text or no bean are dropped; the bean supplies the priority that
        // insertSorted compares.
        if (result != null && !TextUtils.isEmpty(result.text) && result.bean != null) {
            post2(new Runnable() {
                @Override
                public void run() {
                    if (suspended) {
                        insertSorted(result);
                    } else {
                        pendingResults.offer(result);
                    }
                    notifyDataChanged();
                }
            });
        }
    }

    @Override
    public void clear() {
        super.clear();
        pendingResults.clear();
    }

    @Override
    public void release() {
        if(pendingResults != null){
            pendingResults.clear();
        }
        super.release();
    }

    public static class TextLinearParseResult extends BroadcastParseResult2 {
        public WSBaseBroatcastBean bean;

        /**
         * Copies text, sender and type from the parsed result and keeps the source bean for its
         * priority.
         */
        public TextLinearParseResult(BroadcastParseResult2 result, WSBaseBroatcastBean bean) {
            super();
            this.text = result.text;
            this.sender = result.sender;
            this.type = result.type;
            this.bean = bean;
        }
    }
}
