/*
 * Shows third-party login icons in a RecyclerView and passes clicks and long presses, with the
 * item's tag, to one OnItemClickListener given at construction. convert binds each
 * ThirdLoginItem's image resource to the view with id imgv_login and attaches both touch listeners
 * there. Two ItemDecorations set horizontal gaps. ThirdLoginSpace uses ScreenUtils.dp2px(10) on
 * the outer edges. ThirdLoginSpaceV2 pads each item equally on both sides.
 */
package com.cydero.library.user.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.user.R;
import com.cydero.library.user.bean.ThirdLoginItem;

import java.util.List;

public class ThirdLoginAdapter extends BaseQuickAdapter<ThirdLoginItem, BaseViewHolder> {

    private OnItemClickListener listener;

    /**
     * The listener may be null; the click handlers below then do nothing.
     */
    public ThirdLoginAdapter(int layoutResId, List<ThirdLoginItem> data, OnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdLoginItem item) {
        ImageView imgv  = helper.getView(R.id.imgv_login);
        // The null check skips binding entirely when the item layout has no view with id
        // imgv_login.
        if (imgv != null) {
            imgv.setImageResource(item.getResId());
            // The tag is read once per bind into a final local, so each anonymous listener reports
            // the tag of the item it was bound with.
            final int tag = item.getTag();
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, tag);
                    }
                }
            });

            imgv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v, tag);
                        // Returning true consumes the long press so no click follows; with no
                        // listener, false lets the event pass on.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int tag);
        void onItemLongClick(View view, int tag);
    }

    public static class ThirdLoginSpace extends RecyclerView.ItemDecoration {

        private int spacing;
        private int count;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item but the last gets `spacing` on its right. The last item, and every item
            // while count is 0 or less, gets ScreenUtils.dp2px(10.0F) instead.
            if (count > 0 && parent.getChildAdapterPosition(view) != count - 1) {
                outRect.right = spacing;
            } else {
                outRect.right = ScreenUtils.dp2px(10.0F);
            }
            // Only adapter position 0 gets a left offset, giving the row a 10dp margin at its
            // start.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.left = ScreenUtils.dp2px(10.0F);

            }

        }

    }

    /**
     * Each item gets spacing on both sides, so neighbours sit 2 × spacing apart; with spacing 8,
     * the gap is 16 px between items and 8 px at the ends.
     */
    public static class ThirdLoginSpaceV2 extends RecyclerView.ItemDecoration{

        private int spacing;

        public ThirdLoginSpaceV2(int spacing){
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

}
