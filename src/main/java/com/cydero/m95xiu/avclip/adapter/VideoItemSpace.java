/*
 * ItemDecoration that spaces items in a two-column StaggeredGridLayoutManager by span index. With
 * a header, position 0 gets no offsets and columns split the spacing; without one, the offsets
 * depend on isKumiBuild().
 */
package com.cydero.m95xiu.avclip.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;

public class VideoItemSpace extends RecyclerView.ItemDecoration {

    /**
     * Horizontal spacing is split in half per item side; verticalSpacing is used as each item's
     * bottom offset.
     */
    private int spacing,verticalSpacing;
    //是否有模块标题
    private boolean hasHeader;

    public VideoItemSpace(int spacing, int verticalSpacing, boolean hasHeader) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; under another manager this throws
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        if(hasHeader){
            // Only adapter positions above 0 get offsets, so the header item at 0 sits flush.
            if(parent.getChildAdapterPosition(view) > 0 && parent.getChildAdapterPosition(view) != 0) {
                // In header mode odd spans take the right half and even spans the left half, e.g.
                // spacing 20 gives 10 px on that side.
                if ((params.getSpanIndex() % 2) != 0) {
                    outRect.right = spacing / 2;
                    outRect.bottom = verticalSpacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.bottom = verticalSpacing;
                }
            }
        }else{
            // In feature K the outer edges get ScreenUtils.dp2px(15) and the inner edges half of it,
            // so the two halves meet as one full gap.
            if(params.getSpanIndex() % 2 == 0){
                if(AppEnviron.isKumiBuild()){
                    outRect.left = ScreenUtils.dp2px(15);
                    outRect.right = ScreenUtils.dp2px(15)/2;
                    outRect.bottom = ScreenUtils.dp2px(15);
                }else{
                    // Outside isKumiBuild(), the even column gets half the spacing on its right
                    // and the odd column half on its left, so they meet as one full gap.
                    outRect.right = spacing / 2;
                    outRect.bottom = verticalSpacing;
                }
            } else {
                if(AppEnviron.isKumiBuild()){
                    outRect.left = ScreenUtils.dp2px(15)/2;
                    outRect.bottom = ScreenUtils.dp2px(15);
                    outRect.right = ScreenUtils.dp2px(15);
                }else{
                    outRect.left = spacing / 2;
                    outRect.bottom = verticalSpacing;
                }
            }
        }
    }
}
