/*
 * Draws group headers over a RecyclerView, with the group name of each adapter position supplied
 * by a GroupListener. getItemOffsets reserves groupHeight of space above the first and second
 * items of each group. onDrawOver paints a white bar holding an optional icon and the group name
 * for the first visible child of each group; the bar stays pinned at the top and is pushed up as
 * the group's last item scrolls out. Positions with an empty name get no space and no header.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.abs.GroupListener;

public class LiveShowItemDecoration extends RecyclerView.ItemDecoration {

    private GroupListener groupListener;
    private int groupHeight; // 分组高度
    private Paint bgPaint;
    private Paint textPaint;

    public LiveShowItemDecoration(GroupListener groupListener, int groupHeight) {
        this.groupListener = groupListener;
        this.groupHeight = groupHeight;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        textPaint = new Paint();
        textPaint.setTextSize(ScreenUtils.dp2px(14.0f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setAntiAlias(true);
    }

    /**
     * Without a listener every name is empty, so no space is reserved and no header is drawn.
     */
    String getGroupName(int position) {
        if (groupListener != null) {
            return groupListener.getGroupName(position);
        }
        return "";
    }

    /**
     * 是否是组的第一个
     */
    private boolean isGroupStart(int pos) {
        if (pos == 0) {
            return true;
        }
        String preGroupName = getGroupName(pos - 1);
        String groupName = getGroupName(pos);
        return !TextUtils.equals(preGroupName, groupName);

    }

    /**
     * 是否是组的第二个
     */
    private boolean isSecondInGroup(int pos) {
        if (pos == 0) {
            return true;
        }

        String preGroupName = getGroupName(pos - 1);
        String groupName = getGroupName(pos);
        return isGroupStart(pos - 1) && preGroupName.equals(groupName);
    }


    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // count is the adapter's item count, used to check whether a next position exists.
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        String preGroupName = null;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            String groupName = getGroupName(pos);
            // Only the first visible child in each run of equal names draws a header; later
            // children of the same group are skipped.
            if (TextUtils.isEmpty(groupName) || TextUtils.equals(groupName, preGroupName)) {
                preGroupName = groupName;
                continue;
            }
            preGroupName = groupName;
            int viewBottom = view.getBottom();
            // The header's bottom edge is the child's top, but never less than groupHeight, so a
            // header whose first item has scrolled above the list stays pinned at the top.
            float top = Math.max(groupHeight, view.getTop());
            // When this child is its group's last item and its bottom rises above that edge, the
            // header follows it. For example, groupHeight 100 and bottom 60 give a bar from -40 to
            // 60, partly pushed off the top by the next group.
            if (pos + 1 < count && !groupName.equals(getGroupName(pos + 1))) {
                if (viewBottom < top) {
                    top = viewBottom;
                }
            }
            canvas.drawRect(left, top - groupHeight, right, top, bgPaint);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            // Centres the text vertically: with groupHeight 120 and a text height of 40, padding
            // is 40 and the baseline sits 40 plus the descent above the bar's bottom.
            float padding = (groupHeight - textHeight) / 2;
            float baseLine = top - padding - fontMetrics.bottom;
            // Only the two listed names choose an icon; for any other name ic stays 0, and a null
            // bitmap or an exception during decoding skips the icon.
            int ic = 0;
            if (groupName.equals("精选热门")) {
                ic = R.drawable.icon_live_show_item_type_hot;
            } else if (groupName.equals("推荐主播")) {
                ic = R.drawable.icon_live_show_item_type_recommend;
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(parent.getResources(), ic);
                if (null != bitmap) {
                    canvas.drawBitmap(bitmap, left + ScreenUtils.dp2px(8.0f), top - groupHeight + ScreenUtils.dp2px(10.0f), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The text starts 32dp from the left edge, leaving room for the icon drawn at 8dp.
            canvas.drawText(groupName, left + ScreenUtils.dp2px(32.0f), baseLine, textPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (TextUtils.isEmpty(getGroupName(pos))) {
            return;
        }
        // Groups with an empty name return earlier, so they never get this top offset.
        if (pos == 0 || isGroupStart(pos) || isSecondInGroup(pos)) {
            outRect.top = groupHeight;
        }
    }

}
