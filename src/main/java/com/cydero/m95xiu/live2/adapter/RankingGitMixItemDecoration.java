/*
 * Draws group headers over a ranking list, with group names supplied by a GroupListener.
 * getItemOffsets leaves a header-high gap above the first item of each group. onDrawOver then
 * paints a background strip, a title bitmap and the group name over every visible child that
 * starts a new group name. The header of the top visible group is held at the top of the list and
 * pushed up when that group's last row scrolls beneath it.
 */
package com.cydero.m95xiu.live2.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.abs.GroupListener;

public class RankingGitMixItemDecoration extends RecyclerView.ItemDecoration {
    private int groupHeaderHeight;
    private Paint backgroundPaint, textPaint;
    private GroupListener groupListener;

    /**
     * Returns null when no listener is set, which makes getItemOffsets and onDrawOver skip every
     * item.
     */
    String getGroupName(int position) {
        if (groupListener != null) {
            return groupListener.getGroupName(position);
        }
        return null;
    }


    /**
     * Position 0 always starts a group. Elsewhere a group starts where the name differs from the
     * previous position's. TextUtils.equals counts two nulls as equal.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = getGroupName(pos - 1);
            String groupId = getGroupName(pos);
            return !TextUtils.equals(prevGroupId, groupId);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();

        // preGroupName starts as null, so the first visible child with a name always gets a header
        // even when it is mid-group. This keeps the current group's header pinned while scrolling.
        String preGroupName = null;
        String groupName;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            groupName = getGroupName(position);
            if (groupName == null || TextUtils.equals(groupName, preGroupName)) {
                preGroupName = groupName;
                continue;
            }
            preGroupName = groupName;
            int viewBottom = child.getBottom();
            // top is the header's bottom edge: the child's top, but never less than
            // groupHeaderHeight, so the header stays fully visible. E.g. with header 40 and child
            // top -25, top is 40 and the header covers 0 to 40.
            float top = Math.max(groupHeaderHeight, child.getTop());
            // When the next position is in another group and this child's bottom lies above the
            // clamped edge, the header follows that bottom. E.g. bottom 30 with top 40 moves the
            // edge to 30, so the next group's header pushes this one off.
            if (position + 1 < itemCount) {
                //下一个和当前不一样移动当前
                String nextGroupName = getGroupName(position + 1);
                if (!groupName.equals(nextGroupName) && viewBottom < top) {
                    //组内最后一个view进入了header
                    top = viewBottom;
                }
            }

            canvas.drawRect(left, top - groupHeaderHeight, right, top, backgroundPaint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the font box vertically in the header. E.g. header 40, font top -20 and
            // bottom 5 (height 25), and edge 100 give 100 - 7.5 - 5 = 87.5.
            float baseline = (top - (groupHeaderHeight - (fontMetrics.bottom - fontMetrics.top)) / 2) - fontMetrics.bottom;
            // The bitmap is decoded each time a header is drawn. It is placed at the header's
            // top-left, over the background strip.
            Bitmap bitmap = BitmapFactory.decodeResource(parent.getResources(), R.drawable.ranking_title_bg);
            canvas.drawBitmap(bitmap,left,top - groupHeaderHeight,null);
            // The text starts 15dp in from the list's padded left edge.
            canvas.drawText(groupName, left + ScreenUtils.dp2px(15f), baseline, textPaint);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        String groupId = getGroupName(pos);
        if (groupId == null)
            return;
        // Only the first item of a group gets a top inset equal to groupHeaderHeight, which makes
        // room for the header drawn in onDrawOver. Items with a null group name return earlier and
        // get none.
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = groupHeaderHeight;
        }
    }


}
