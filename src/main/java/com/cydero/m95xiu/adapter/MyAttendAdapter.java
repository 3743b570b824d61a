/*
 * Binds a mixed list of anchor rows for a multi-type recycler list, where each item's view type
 * picks both its layout (registered in the constructor) and its branch in convert. Live-status
 * rows show a hot icon and a viewer count or a resting label, plus a nickname and a rounded cover
 * image. The collapse/expand row builds its label from the size of the list set through
 * setAnchorList. The interest row hosts a horizontal nested list whose adapter comes from
 * setInterestAdapter and is refreshed through notifyInterestAdapter.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.util.List;

/**
 * @Purpose: 主播列表适配器
 **/

public class MyAttendAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> {

    /**
     * View type values; each must be registered with addItemType in the constructor before convert
     * can bind a row of that type.
     */
    final static int ITEM_TYPE_ACTION = 221;//猜你喜欢
    final static int ITEM_TYPE_HIDE = 222;//点击收起-展开未开播/休息中主播
    final static int ITEM_TYPE_ACTION_HEAD = 223;//猜你喜欢
    final static int ITEM_TYPE_ACTION_CONTENT = 224;//猜你喜欢
    final static int ITEM_TYPE_EMPTY = 225;//空布局
    final static int ITEM_TYPE_INTEREST = 226;//猜你感兴趣
    /**
     * Only its size is read, to fill the count in the collapse/expand label, so it must be set
     * through setAnchorList before a HIDE row is bound.
     */
    private List<AnchorBean> anchorList;
    /**
     * Shared with the caller, so notifyInterestAdapter can refresh the nested list without
     * rebinding the outer row.
     */
    private InterestAnchorAdapter interestAdapter;

    /**
     * ACTION and ACTION_HEAD both map to item_guess_like and share one binding branch, so they
     * look the same.
     */
    public MyAttendAdapter(List<AnchorBean> data) {
        super(data);
        addItemType(ITEM_TYPE_ACTION, R.layout.item_guess_like);
        addItemType(ITEM_TYPE_HIDE, R.layout.item_attent_offline_content);
        addItemType(ITEM_TYPE_ACTION_HEAD, R.layout.item_guess_like);
        addItemType(ITEM_TYPE_ACTION_CONTENT, R.layout.item_guess_like_content);
        addItemType(ITEM_TYPE_EMPTY, R.layout.item_my_attend_empty);
        addItemType(ITEM_TYPE_INTEREST, R.layout.item_my_attend_interest);
    }

    public void setAnchorList(List<AnchorBean> anchorList) {
        this.anchorList = anchorList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        // A play flag of 1 gets the hot icon and a viewer count; any other value gets the resting
        // label.
        if (helper.getItemViewType() == ITEM_TYPE_ACTION || helper.getItemViewType() == ITEM_TYPE_ACTION_HEAD) {
            TextView tvCount = helper.b(R.id.tv_count);
            if (item.getIsPlay() == 1) {
                Drawable drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.icon_live_listview_hot);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCount.setCompoundDrawables(drawable, null, null, null);
                String viewerCountText = "";
                // Counts of 10000 and above collapse to a fixed string: 12000 shows that resource,
                // while 9876 shows "9876", with " 人" appended only under the legacy overlay.
                if (item.getLiveNum() >= 10000) {
                    viewerCountText = LanguageUtils.getString(AppEnviron.isOverlayLegacy() ? R.string.anchor_a_lot_of_people : R.string.anchor_a_lot_of);
                } else {
                    viewerCountText = item.getLiveNum() + (AppEnviron.isOverlayLegacy() ? " 人" : "");
                }
                helper.a(R.id.tv_count, viewerCountText);

            } else {
                //休息了
                helper.a(R.id.tv_count, R.string.anchor_resting);
                // A recycled row may still carry the hot icon from a live anchor bound earlier;
                // the icon is cleared only outside the legacy overlay, where it otherwise stays.
                if (!AppEnviron.isOverlayLegacy())
                    tvCount.setCompoundDrawables(null, null, null, null);
            }
            helper.a(R.id.tv_des, item.getNickname());
            ImageHelper.loadRoundImage(mContext, item.getAnchorNewImage(), (ImageView) helper.b(R.id.imgv_anchor), R.drawable.live_icon_default, ScreenUtils.dp2px(10));
        } else if (helper.getItemViewType() == ITEM_TYPE_HIDE) {
            //点击收起/点击展开
            helper.a(R.id.item_attent_offline_content_tv);//设置点击事件
            // The tag flag chooses between the show and hide string resources; both are formatted
            // with the same anchor count.
            if (!item.isHasTag()) {
                helper.a(R.id.item_attent_offline_content_tv, LanguageUtils.getString(R.string.my_attend_show_offline_anchor, anchorList.size() + ""));
            } else {
                helper.a(R.id.item_attent_offline_content_tv, LanguageUtils.getString(R.string.my_attend_hide_offline_anchor, anchorList.size() + ""));
            }
        } else if (helper.getItemViewType() == ITEM_TYPE_INTEREST) {
            helper.a(R.id.item_my_attend_interest_change);
            // Without a nested adapter the row is left without its list; the early return skips
            // only the list setup.
            if (interestAdapter == null) return;
            RecyclerView recyclerView = helper.b(R.id.item_my_attend_interest_rv);
            // A new horizontal layout manager is attached on every bind of this row, and the
            // nested adapter is then re-attached.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(interestAdapter);
        }
    }

    public void setInterestAdapter(InterestAnchorAdapter adapter) {
        this.interestAdapter = adapter;
    }

    /**
     * Does nothing until setInterestAdapter has supplied an adapter.
     */
    public void notifyInterestAdapter() {
        if (interestAdapter != null)
            interestAdapter.notifyDataSetChanged();
    }
}
