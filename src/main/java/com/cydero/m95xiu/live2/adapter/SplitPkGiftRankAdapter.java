/*
 * Binds the top gift-giver seats of one side of a split PK panel in a RecyclerView. Each row
 * passes its adapter position plus one, as text, for the rank view and sets that view's background
 * according to isMyself. A placeholder item gets a side-specific seat image in the empty-avatar
 * view, with circular transformation turned off. A filled item gets a 1.5dp border coloured by
 * side on the avatar view, circular transformation turned on, and the user's picture loaded with a
 * default icon.
 */
package com.cydero.m95xiu.live2.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.LivePkBean;

import java.util.List;

public class SplitPkGiftRankAdapter extends BaseQuickAdapter<LivePkBean.Top4, BaseViewHolder> {

    /**
     * Selects the colour scheme: true for the user's own side, false for the opponent's, fixed at
     * construction.
     */
    private boolean isMyself;

    public SplitPkGiftRankAdapter(int layoutResId, List<LivePkBean.Top4> data, boolean isMyself) {
        super(layoutResId, data);
        this.isMyself = isMyself;
    }

    /** The panel turns stable ids on: each of the four seats is its own item. */
    @Override
    public long getItemId(int position) {
        // Returning the position means an item's id moves with its place in the list, not with the
        // item.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePkBean.Top4 item) {
        // Position 0 produces "1", so the rank follows list order rather than any field of the
        // item.
        helper.a(R.id.tv_item_split_pk_gift_rank, helper.getAdapterPosition()+1 + "");
        helper.getView(R.id.tv_item_split_pk_gift_rank).setBackgroundResource(isMyself ? R.drawable.item_split_pk_myself_gift_rank_text_bg : R.drawable.item_split_pk_other_gift_rank_text_bg);
        if (item.getPlaceholder()) {
            helper.b(R.id.civ_item_split_pk_gift_rank_avatar_empty, true);
            helper.b(R.id.civ_item_split_pk_gift_rank_avatar, false);
            ((CircleImageView)helper.getView(R.id.civ_item_split_pk_gift_rank_avatar_empty)).setDisableCircularTransformation(true);
            ((CircleImageView)helper.getView(R.id.civ_item_split_pk_gift_rank_avatar_empty)).setImageResource(isMyself ? R.drawable.ic_split_pk_gift_rank_myself_seat : R.drawable.ic_split_pk_gift_rank_other_seat);
        } else {
            helper.b(R.id.civ_item_split_pk_gift_rank_avatar, true);
            helper.b(R.id.civ_item_split_pk_gift_rank_avatar_empty, false);
            ((CircleImageView)helper.getView(R.id.civ_item_split_pk_gift_rank_avatar)).setBorderColor(Color.parseColor(isMyself ? "#FF5297" : "#8547FF"));
            ((CircleImageView)helper.getView(R.id.civ_item_split_pk_gift_rank_avatar)).setDisableCircularTransformation(false);
            ((CircleImageView)helper.getView(R.id.civ_item_split_pk_gift_rank_avatar)).setBorderWidth(ScreenUtils.dp2px(1.5f));
            ImageHelper.loadImage(mContext, item.getAvatarUrl(), (CircleImageView) helper.getView(R.id.civ_item_split_pk_gift_rank_avatar), R.drawable.img_user_icon);
        }

    }
}
