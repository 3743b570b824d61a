/*
 * Spaces the items of a two-column RecyclerView grid, taking the column from the parity of the
 * adapter position and giving the two columns mirrored side insets.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GuessLikeSpace extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean includeEdge;

    public GuessLikeSpace(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }


    public GuessLikeSpace(int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this(verticalSpacing, horizontalSpacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % 2;
        int wideSpacing = horizontalSpacing * 3 / 2;
        int columnCount = column + 1;
        // With horizontalSpacing 10, wideSpacing is 15: column 0 gets start 10 and end 5, column 1
        // gets start 5 and end 10, so the outer edges are 10 and the gap between the columns is
        // 10.
        int startOffset = horizontalSpacing * columnCount - column * wideSpacing;
        int endOffset = wideSpacing * columnCount - horizontalSpacing * columnCount;

        if (includeEdge) {
            // With includeEdge the side insets are swapped and position 0 gets no offsets at all;
            // bottom spacing goes to the last item for an even count and to the last two for an
            // odd count.
            if (position > 0) {
                outRect.left = endOffset;
                outRect.right = startOffset;
                outRect.top = verticalSpacing;
                if (state.getItemCount() % 2 == 1) {
                    if (position >= state.getItemCount() - 2) {
                        outRect.bottom = verticalSpacing;
                    }
                } else {
                    if (position >= state.getItemCount() - 1) {
                        outRect.bottom = verticalSpacing;
                    }
                }
            }
        } else {
            // Without includeEdge the first row gets no top spacing, and bottom spacing goes to
            // the last item for an odd count and to the last two for an even count.
            outRect.left = startOffset;
            outRect.right = endOffset;
            if (position >= 2) {// 顶部不添加
                outRect.top = verticalSpacing;
            }

            if (state.getItemCount() % 2 == 1) {
                if (position >= state.getItemCount() - 1) {
                    outRect.bottom = verticalSpacing;
                }
            } else {
                if (position >= state.getItemCount() - 2) {
                    outRect.bottom = verticalSpacing;
                }
            }
        }

    }

}
