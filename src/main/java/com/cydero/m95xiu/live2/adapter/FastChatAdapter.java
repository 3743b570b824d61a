/*
 * Shows quick-chat phrases in a RecyclerView, setting each row's text from the bean and making it
 * bold unless legacy overlay mode is on. The nested FastChatSpace decoration spaces the items:
 * every item gets a right gap of space, and only the item at adapter position 0 gets a left gap.
 */
package com.cydero.m95xiu.live2.adapter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.FastChatBean;

import java.util.List;

public class FastChatAdapter extends BaseQuickAdapter<FastChatBean, BaseViewHolder> {
    public FastChatAdapter(int layoutResId, List<FastChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastChatBean item) {
        helper.a(R.id.tv_chat, item.getContent());
        if (!AppEnviron.isOverlayLegacy()) {
            ((TextView) helper.b(R.id.tv_chat)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public static class FastChatSpace extends RecyclerView.ItemDecoration {
        private int space;
        private int edgeSpace;
        private boolean hasLeftMargin;

        public FastChatSpace(int space, int edgeSpace, boolean hasLeftMargin) {
            this.space = space;
            this.edgeSpace = edgeSpace;
            this.hasLeftMargin = hasLeftMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                // For the first item, the left gap is 8dp when hasLeftMargin is set and otherwise
                // equals space. For example, space 10px with hasLeftMargin false gives left 10 and
                // right 10. The left offset is not set for other items.
                outRect.left = hasLeftMargin ? ScreenUtils.dp2px(8f) : space;
            }
        }
    }
}
