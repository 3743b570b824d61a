/*
 * Replacement written for this project (stubs/): a small stand-in for ChipsLayoutManager
 * (com.beloo.widget.chipslayoutmanager), which no registry serves: a RecyclerView LayoutManager that flows
 * items left to right in rows, starting a new row when the next item does not fit.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Flows items left to right in rows (a new row when the next one does not fit), each item placed
 * vertically in its row by its gravity (the resolver's, else the builder's child gravity). Scrolls
 * vertically when scrolling is enabled. All items are laid out (meant for short lists such as chips).
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = itemWidth(v);
            if (!row.isEmpty() && x + w > right) {
                y += layoutRow(row, rowPositions, left, y);
                row.clear();
                rowPositions.clear();
                x = left;
            }
            row.add(v);
            rowPositions.add(i);
            x += w;
        }
        if (!row.isEmpty()) {
            y += layoutRow(row, rowPositions, left, y);
        }
        contentHeight = y + getPaddingBottom();
        int maxScroll = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    private int itemWidth(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    /** Lays one row out at top; returns its height. */
    private int layoutRow(List<View> row, List<Integer> positions, int left, int top) {
        int rowHeight = 0;
        for (View v : row) {
            rowHeight = Math.max(rowHeight, itemHeight(v));
        }
        int x = left;
        for (int k = 0; k < row.size(); k++) {
            View v = row.get(k);
            int w = itemWidth(v);
            int h = itemHeight(v);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(k)) : childGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int t = top;
            if (vertical == Gravity.CENTER_VERTICAL) {
                t = top + (rowHeight - h) / 2;
            } else if (vertical == Gravity.BOTTOM) {
                t = top + rowHeight - h;
            }
            layoutDecoratedWithMargins(v, x, t, x + w, t + h);
            x += w;
        }
        return rowHeight;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    /** Sets the manager up: a(gravity) child gravity, a(boolean) scrolling enabled. */
    public class Builder {

        private Builder() {
        }

        /** The gravity of items in their row when no resolver says otherwise. */
        public Builder a(int gravity) {
            childGravity = gravity;
            return this;
        }

        /** Whether the list scrolls vertically. */
        public Builder a(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
