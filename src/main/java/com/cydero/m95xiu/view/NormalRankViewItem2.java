/*
 * Variant of the ranked entry, with its own layout and background, used as a slot in
 * NormalRankView2 and showing either an anchor or a family. setAnchorInfo and setFamilyRankData
 * each store the bean and a rankType that openDetail switches on when the entry is tapped, so the
 * last setter called decides the tap target. For a family it also fills the level badge, shows
 * reputation in red and picks a top-three cover from the slot position passed in.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.bean.FamilyRewardBean;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

public class NormalRankViewItem2 extends LinearLayout implements View.OnClickListener{
    @BindView(R.id.iv_rank_head)
    ImageView iv_rank_head;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.view_mark)
    FamilyMarkView view_mark;
    @BindView(R.id.tv_contribution_value)
    TextView tv_contribution_value;

    private Context context;
    private FamilyBean familyBean;
    private HonerUserBean anchorUser;
    private int rankType;    //排行类型：1为上榜用户 2为主播 3为帮会

    public NormalRankViewItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }


    public NormalRankViewItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }



    /**
     * Inflating must come before bind because the bound fields are looked up among the children
     * this inflate adds; the image loader is then run only outside the layout editor preview.
     */
    private void initView() {
        inflate(context, R.layout.item_normal_rank_view2, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.drawable.bg_family_rangking_item);

        if (!isInEditMode()) {
            ImageHelper.loadImage(context, "", iv_rank_head, R.drawable.img_user_icon);
        }
        setOnClickListener(this);
    }

    /**
     * 主播信息
     *
     * @param anchor 设置头像，昵称，主播，贡献值
     */
    public void setAnchorInfo(HonerUserBean anchor) {
        rankType=2;
        anchorUser = anchor;
        view_mark.setVisibility(GONE);

        // A null anchor shows the empty-slot text and hides the name and value lines; a non-null
        // anchor makes both visible again, so a reused item recovers from an earlier empty state.
        if (anchorUser == null) {
            tv_none.setText(R.string.live_fans_ranking_item_empty);
            tv_none.setVisibility(VISIBLE);
            tv_contribution_value.setVisibility(GONE);
            tv_nickname.setVisibility(GONE);
        } else {

            tv_none.setVisibility(GONE);
            tv_contribution_value.setVisibility(VISIBLE);
            tv_nickname.setVisibility(VISIBLE);
            tv_nickname.setText(anchorUser.getNickname());
            ImageHelper.loadImage(context, anchorUser.getHeadImage(), iv_rank_head, R.drawable.img_user_icon);
            // The value is appended as a coloured span after the label; for example, a
            // contribution of 500 renders as the label followed by 500 in family_detail_num_color.
            SpannableStringBuilder builder = new SpannableStringBuilder("贡献值：");
            builder.append(SpannableUtil.createColorResSpan(context, anchorUser.getContribution(), R.color.family_detail_num_color));
            tv_contribution_value.setText(builder, TextView.BufferType.SPANNABLE);
        }

        // Makes the head square by copying the width into the height; for example, 72 px wide
        // becomes 72 px tall. This is done for a null anchor as well.
        ViewGroup.LayoutParams lp = iv_rank_head.getLayoutParams();
        lp.height = lp.width;
        iv_rank_head.setLayoutParams(lp);


        iv_rank_head.setBackgroundResource(R.drawable.bg_family_head);
    }



    /**
     * 帮会
     *
     * @param family 帮会名，头像，等级，声望值
     */
    public void setFamilyRankData(FamilyBean family, int rankNum) {

        rankType=3;
        familyBean = family;
        // The badge is made visible before the null check, so it also stays visible on the empty
        // branch, where setMark is not called.
        view_mark.setVisibility(VISIBLE);

        if (familyBean == null) {
            tv_none.setText(R.string.live_fans_ranking_item_empty);
            tv_none.setVisibility(VISIBLE);
            tv_contribution_value.setVisibility(GONE);
            tv_nickname.setVisibility(GONE);
        } else {

            tv_none.setVisibility(GONE);
            tv_contribution_value.setVisibility(VISIBLE);
            tv_nickname.setVisibility(VISIBLE);
            tv_nickname.setText(familyBean.getFamilyName());
            view_mark.setMark(family.getFamilyLevel(), family.getBadgeName());
            ImageHelper.loadImage(context, familyBean.getFamilyUrl(), iv_rank_head, R.drawable.img_user_icon);
            SpannableStringBuilder builder = new SpannableStringBuilder("声望：");
            // Reputation is turned into text by string concatenation, for example 3500 becomes
            // "3500", and then coloured week_ranking_red.
            builder.append(SpannableUtil.createColorResSpan(context, familyBean.getReputation() + "", R.color.week_ranking_red));
            tv_contribution_value.setText(builder, TextView.BufferType.SPANNABLE);
        }

        // rankNum is the slot index passed by NormalRankView2.setRankData, so slot 0 gets the
        // top-one cover, 1 the top-two and 2 the top-three. Any other number leaves iv_cover as it
        // was and puts the user icon behind the head.
        switch (rankNum) {
            case 0:
                iv_cover.setBackgroundResource(R.drawable.family_top1);
                break;
            case 1:
                iv_cover.setBackgroundResource(R.drawable.family_top2);

                break;
            case 2:
                iv_cover.setBackgroundResource(R.drawable.family_top3);

                break;
            default:
                iv_rank_head.setBackgroundResource(R.drawable.img_user_icon);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        openDetail();
    }

    /**
     * Switches on the rankType stored by the last setter: 1 or 2 opens the anchor's room, 3 opens
     * the family detail screen with the family id under family_id. Each case falls back to a toast
     * when its bean is null, and 0, before any setter runs, does nothing.
     */
    private void openDetail() {
        switch (rankType){
            case 1:
                if (anchorUser != null) {
                    LiveAppUtil.openAnchorRoom(context, anchorUser);
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_people));
                }
                break;

            case 2:
                if (anchorUser != null) {
                    LiveAppUtil.openAnchorRoom(context, anchorUser);
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_anchor));
                }
                break;

            case 3:
                if (familyBean != null) {
                    Go.familyDetailActivity(context).putExtra("family_id", familyBean.getId()).start();
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_position_no_people));
                }
                break;
        }
    }

    /**
     * The name and avatar are replaced only when setAnchorInfo has stored a non-null anchorUser;
     * the empty text, badge and value line are hidden in every case.
     */
    public void setFamilyWealth(FamilyRewardBean bean) {
        tv_none.setVisibility(GONE);
        view_mark.setVisibility(GONE);
        tv_contribution_value.setVisibility(GONE);
        if (anchorUser != null) {
            tv_nickname.setText(bean.nickName);
            ImageHelper.loadImage(context, bean.imageUrl, iv_rank_head, R.drawable.img_user_icon);
        }
    }
}
