/*
 * Shows a family's members as a list. The first row, type 1, is a leader panel that displays up to
 * three top members. Each later row, type 0, shows one member from memberList. The row count comes
 * from topMembers and memberList rather than from the base adapter's data, and each member row
 * finds its bean at adapter position minus one. Each member row stores its bean as the tag of
 * rl_content. The adapter itself handles clicks and long clicks on those rows and forwards the
 * tagged member to whichever listener is registered.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.FamilyMemberBean;
import com.cydero.m95xiu.view.FamilyManagerRankView;
import com.cydero.m95xiu.view.FamilyManagerViewItem;

import java.util.List;

public class ManageFamilyMemberAdapter extends BaseMultiItemQuickAdapter<FamilyMemberBean, BaseViewHolder> implements View.OnClickListener,View.OnLongClickListener{

    /**
     * The members shown in the ordinary rows, indexed by adapter position minus one because row 0
     * is the leader panel.
     */
    private List<FamilyMemberBean> memberList;
    /**
     * Handed to the leader panel for each top member, and also called when an ordinary row is
     * long-pressed.
     */
    private FamilyManagerViewItem.ItemLongClickListener longClickListener;
    /**
     * When false, the leader row hides its tips text. Because the field is final, every bind makes
     * the same choice, so recycled rows never need resetting.
     */
    private final boolean showTips;
    /**
     * Its first three entries fill the leader panel. When it is null or empty, getItemCount
     * reports zero and the list shows no rows at all.
     */
    private List<FamilyMemberBean> topMembers;
    private MemberItemClickListener memberClickListener;

    /**
     * The data list handed to the base adapter supplies each row's item type, which must be 1 for
     * the leader row and 0 for member rows. The two other lists supply the content those rows
     * display.
     */
    public ManageFamilyMemberAdapter(List<FamilyMemberBean> data,boolean showTips,List<FamilyMemberBean> topMembers,List<FamilyMemberBean> memberList) {
        super(data);
        addItemType(1, R.layout.item_family_leader2);
        addItemType(0, R.layout.item_family_manager);
        this.showTips = showTips;
        this.memberList = memberList;
        this.topMembers = topMembers;
    }

    public void setLongClickListener(FamilyManagerViewItem.ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public  void setMemberClickListener(MemberItemClickListener memberClickListener){
        this.memberClickListener = memberClickListener;
    }
    /**
     * With at least one top member the count is memberList.size() + 1, so 3 top members and 5
     * members give 6 rows. Because the size is read here, memberList must be non-null whenever
     * topMembers is non-empty.
     */
    @Override
    public int getItemCount() {
        if(topMembers == null){
            return 0;
        }
        if(topMembers.size() < 1){
            return 0;
        }
        return memberList.size() + 1;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FamilyMemberBean member) {
        if (viewHolder == null) return;
        // Leader content is bound only when the row is both at position 0 and of type 1.
        int mPosition = viewHolder.getAdapterPosition();
        if (mPosition == 0 &&  viewHolder.getItemViewType() == 1) {
            FamilyMemberBean top1 = null;
            FamilyMemberBean top2 = null;
            FamilyMemberBean top3 = null;
            // The entries are read in order, so a missing entry stops the reads after it. With two
            // top members, top1 and top2 are set, top3 stays null, and the exception is discarded.
            // Each slot, 0 to 2, is then bound with its member or null.
            try {
                top1 = topMembers.get(0);
                top2 = topMembers.get(1);
                top3 = topMembers.get(2);
            }catch (IndexOutOfBoundsException e){
            }

            if(!showTips){
                viewHolder.getView(R.id.tv_tips).setVisibility(View.GONE);
            }
            ((FamilyManagerRankView)viewHolder.getView(R.id.family_manager_rank_view)).bindMember(top1, 0,longClickListener);
            ((FamilyManagerRankView)viewHolder.getView(R.id.family_manager_rank_view)).bindMember(top2, 1,longClickListener);
            ((FamilyManagerRankView)viewHolder.getView(R.id.family_manager_rank_view)).bindMember(top3, 2,longClickListener);
        } else if (viewHolder.getItemViewType() == 0) {
            FamilyMemberBean bean = null;
            try {
                // Row 3 reads memberList.get(2). A position past the list leaves bean null, which
                // skips the whole content block below.
                bean = memberList.get(viewHolder.getAdapterPosition() - 1);
            }catch (IndexOutOfBoundsException e){
            }
            if (bean != null) {
                ImageHelper.loadAvatar(mContext, bean.memberImageUrl, (ImageView)viewHolder.getView(R.id.iv_head), R.drawable.img_user_icon);

                // The wealth icon is set only when the row's layout has that view.
                ImageView iv_wealth_level = (ImageView) viewHolder.getView(R.id.iv_wealth_level);
                if (iv_wealth_level != null) {
                    iv_wealth_level.setImageResource(LevelRes.getWealthByLevel(bean.memberWealthLevl).resId);
                }

                viewHolder.setText(R.id.tv_user_name, bean.memberNickName);
                // The contribution line is a fixed label followed by the number in
                // family_level_color, so 120 appears as the label then "120" in that color.
                SpannableStringBuilder cotributions = new SpannableStringBuilder("声望 : ");
                SpannableString ss = new SpannableString(bean.memberContributes + "");
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.family_level_color)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cotributions.append(ss);
                viewHolder.setText(R.id.tv_contribution, cotributions);
                Drawable drawable = null;
                // VIP types 1 to 3 get their own drawables. Type 0 and any other value fall back
                // to vip0.
                switch (bean.memberVipType) {
                    case 0:
                        drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.vip0);
                        break;
                    case 1:
                        drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.vip1);
                        break;
                    case 2:
                        drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.vip2);
                        break;
                    case 3:
                        drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.vip3);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.vip0);
                        break;
                }
                viewHolder.setImageDrawable(R.id.iv_vip, drawable);
                // Member roles 1 to 3 show the cover and a fixed position title. Any other role
                // hides both, which clears what a recycled row last showed.
                switch (bean.getMemberActor()) {
                    case 1:
                        viewHolder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.tv_family_position).setVisibility(View.VISIBLE);
                        viewHolder.setText(R.id.tv_family_position, "舵主");
                        break;
                    case 2:
                        viewHolder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.tv_family_position).setVisibility(View.VISIBLE);
                        viewHolder.setText(R.id.tv_family_position, "坛主");
                        break;
                    case 3:
                        viewHolder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.tv_family_position).setVisibility(View.VISIBLE);
                        viewHolder.setText(R.id.tv_family_position, "香主");
                        break;
                    default:
                        viewHolder.getView(R.id.iv_cover).setVisibility(View.GONE);
                        viewHolder.getView(R.id.tv_family_position).setVisibility(View.GONE);
                        break;
                }
                // onClick and onLongClick find the member only through this tag. The adapter
                // instance is the listener shared by every row.
                viewHolder.getView(R.id.rl_content).setTag(bean);
                viewHolder.getView(R.id.rl_content).setOnClickListener(this);
                viewHolder.getView(R.id.rl_content).setOnLongClickListener(this);
            }

            // The last row hides its bottom divider with INVISIBLE, which keeps the line's space.
            // With 6 rows, that is position 5.
            if (viewHolder.getAdapterPosition() == (getItemCount() - 1)) {
                viewHolder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
            } else {
                viewHolder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true for any long press on rl_content, even without a listener or tag, which marks
     * the event as handled. Other views return false.
     */
    @Override
    public boolean onLongClick(View v) {
        if(v.getId() == R.id.rl_content){
            FamilyMemberBean mb = (FamilyMemberBean)v.getTag();
            if(longClickListener!=null&&mb!=null) {
                longClickListener.onLongClick(mb);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped silently when no member listener is set or the tag is null.
        if(v.getId() == R.id.rl_content){
            FamilyMemberBean mb = (FamilyMemberBean)v.getTag();
            if(memberClickListener!=null&&mb!=null) {
                memberClickListener.onMemberClickListener(mb);
            }
        }
    }

    public interface MemberItemClickListener {
        /**
         * 点击成员
         */
        void onMemberClickListener(FamilyMemberBean member);
    }

}
