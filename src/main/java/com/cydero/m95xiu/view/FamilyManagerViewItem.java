/*
 * Shows one manager rank slot: an avatar, a rank cover frame, a name and a contribution line. bind
 * fills these from a FamilyMemberBean, or with placeholders when the member is null. The slot is
 * its own click and long-click listener. The member last passed to bind decides whether a tap
 * opens that user's card or shows a toast, and whether a long press goes to the listener set
 * through setItemLongClickListener.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.bean.FamilyMemberBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

public class FamilyManagerViewItem extends RelativeLayout implements View.OnClickListener,View.OnLongClickListener{
    private Context context;
    @BindView(R.id.iv_rank_head)  ImageView iv_rank_head;
    @BindView(R.id.iv_cover)  ImageView iv_cover;
    @BindView(R.id.tv_name)  TextView tv_name;
    @BindView(R.id.tv_contribution_value)  TextView tv_contribution_value;
    private ItemLongClickListener longClickListener;
    /**
     * Null until bind runs, and null again after bind is given a null member; both click handlers
     * treat null as an empty slot.
     */
    private FamilyMemberBean member;

    public void setItemLongClickListener(
            ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public FamilyManagerViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public FamilyManagerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Example: memberContributes 120 gives the text 贡献声望:120, with only 120 in family_level_color.
     * For a null member, the avatar is requested with an empty URL and the img_user_icon
     * placeholder, and the contribution line shows the empty-ranking string.
     */
    public void bind(FamilyMemberBean member,int index){
        this.member = member;
        if (member!=null) {
            tv_name.setText(this.member.memberNickName);
            ImageHelper.loadImage(context, this.member.memberImageUrl, iv_rank_head, R.drawable.img_user_icon);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("贡献声望:");
            SpannableString spannableString = new SpannableString(this.member.memberContributes + "");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.family_level_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            tv_contribution_value.setText(spannableStringBuilder);
        }else{
            tv_name.setText("副帮主");
            ImageHelper.loadImage(context, "", iv_rank_head, R.drawable.img_user_icon);
            tv_contribution_value.setText(R.string.live_fans_ranking_item_empty);
        }
        // Index 0 gets the master cover; 1, 2 and any other index get the same last-master cover.
        switch (index) {
            case 0:
                iv_cover.setImageResource(R.drawable.family_member_cover_master_selector);
                break;
            case 1:
            case 2:
                iv_cover.setImageResource(R.drawable.family_member_cover_last_master_selector);
                break;
            default:
                iv_cover.setImageResource(R.drawable.family_member_cover_last_master_selector);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(member!=null) {
            LiveAppUtil.showUserCard(context, member.memberId, member.user_type);
        }else{
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_assistant));
        }

    }

    /**
     * Returns true, consuming the long press, only when both a member and a listener are set. With
     * no listener it returns false and does nothing else; with no member it shows the toast and
     * returns false.
     */
    @Override
    public boolean onLongClick(View v) {
        if(member!=null) {
            if (longClickListener != null) {
                longClickListener.onLongClick(member);
                return true;
            }
        }else{
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_assistant));
        }
        return false;
    }

    private void init(Context context){
        this.context = context;
        inflate(this.context, R.layout.item_family_member_rank_view, this);
        ButterKnife.bind(this,this);
        this.setBackgroundResource(R.drawable.family_manager_rank_item_view_selector);
        // The 11.5dp bottom padding is converted to pixels for the screen density.
        this.setPadding(0,0,0, ScreenUtils.dp2px(11.5f));
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }


    public interface ItemLongClickListener {
        void onLongClick(FamilyMemberBean member);
    }
}
