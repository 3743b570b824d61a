/*
 * Draws group headers for a RecyclerView whose items are grouped by a name supplied through
 * GroupListener. getItemOffsets reserves headerHeight of space above the first item of each group.
 * onDrawOver paints a grey bar with the group name into that space, pins the topmost header, and
 * pushes it up when the next group arrives. Without a listener every name is null, so no space is
 * reserved and nothing is drawn.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.m95xiu.live2.abs.GroupListener;

public class ChangeAreaItemDecoration extends RecyclerView.ItemDecoration {

    private GroupListener groupListener;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int headerHeight;

    public ChangeAreaItemDecoration(GroupListener groupListener, int headerHeight) {
        this.groupListener = groupListener;
        this.headerHeight = headerHeight;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#f0f0f2"));

        textPaint = new Paint();
        textPaint.setTextSize(ScreenUtils.dp2px(14f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
    }

    String getGroupName(int position) {
        if (groupListener != null) {
            return groupListener.getGroupName(position);
        }
        return null;
    }

    /**
     * Position 0 always starts a group. Elsewhere, a change of name from the previous position
     * starts one, and two null names count as equal.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(getGroupName(position - 1), getGroupName(position));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        final int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        String preGroupName = null;
        String groupName = null;
        String nextGroupName=null;
        View child = null;
        int position = 0;
        float top;
        // preGroupName holds the previous visible child's group, so only the first visible child
        // of each run of one group draws a header.
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            groupName = getGroupName(position);
            if (groupName != null && !TextUtils.equals(groupName, preGroupName)) {
                int viewBottom = child.getBottom();
                // Pins the header: for a child scrolled to a top of -30 with headerHeight 40, top
                // becomes 40 and the bar spans 0 to 40.
                top = Math.max(headerHeight, child.getTop());
                final int next = position + 1;
                if (next < itemCount) {
                    nextGroupName = getGroupName(next);
                    // When this is the group's last item and its bottom is above the pinned line,
                    // the bar follows it up. A bottom of 25 gives a bar from -15 to 25, so the
                    // next header pushes this one out.
                    if (!groupName.equals(nextGroupName) && viewBottom < top) {
                        top = viewBottom;
                    }
                }
                canvas.drawRect(left, top - headerHeight, right, top, backgroundPaint);

                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

                // Centres the text vertically. With a font top of -30 and bottom of 8 (height 38),
                // headerHeight 40 and top 40, the baseline is 40 - 1 - 8 = 31.
                float baseLine = top - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
                canvas.drawText(groupName, left + ScreenUtils.dp2px(10f), baseLine, textPaint);
            }
            preGroupName = groupName;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Items without a group name get no header space.
        if (getGroupName(position) == null) {
            return;
        }
        if (position == 0) {
            outRect.top = headerHeight;
            return;
        }
        boolean isStartGroup = isGroupStart(position);
        if (isStartGroup) {
            outRect.top = headerHeight;
        }
    }
}
