/*
 * Single ranked entry that shows an avatar, a name and a highlighted contribution figure, and
 * opens a detail screen on tap. Each setter records a rankType and the bean it shows, and
 * openDetail later switches on that rankType, so the last setter called decides where a tap goes.
 * setRankUser and setAnchorInfo fill the same views in different styles: the first marks the
 * entry's place with a cover drawable, the second makes the head square with a framed background.
 * setFamilyWealth replaces only the name and avatar and hides the other texts.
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

public class NormalRankViewItem extends LinearLayout implements View.OnClickListener{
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

    /**
     * Kept from the constructor and used for image loading, span colours and navigation.
     */
    private Context context;
    private FamilyBean familyBean;
    private HonerUserBean anchorUser;
    private int rankType;    //排行类型：1为上榜用户 2为主播 3为帮会

    public NormalRankViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }


    public NormalRankViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public NormalRankViewItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Called from every constructor; ButterKnife.bind(this, this) looks up the bound fields among
     * the children just inflated into this view, so the inflate must come first.
     */
    private void initView() {
        inflate(context, R.layout.item_normal_rank_view, this);
        ButterKnife.bind(this, this);

        // The image loader is skipped in the layout editor preview, so the preview does not call
        // it.
        if (!isInEditMode()) {
            ImageHelper.loadImage(context, "", iv_rank_head, R.drawable.img_user_icon);
        }
        setOnClickListener(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.family_manager_rank_item_view_selector);
    }

    /**
     * 主播 
     *
     * @param user 设置头像，昵称，主播，贡献值
     */
    public void setRankUser(HonerUserBean user, int rankNum) {
        rankType=1;
        anchorUser = user;
        view_mark.setVisibility(GONE);

        // A null user shows the empty-slot text and hides the name and contribution lines; the
        // avatar keeps whatever image it already had.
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
            // Builds the label followed by the contribution in the highlight colour; for example,
            // a contribution of 1200 shows as the label, then 1200 in family_detail_num_color.
            SpannableStringBuilder builder = new SpannableStringBuilder("贡献声望：");
            builder.append(SpannableUtil.createColorResSpan(context, anchorUser.getContribution(), R.color.family_detail_num_color));
            tv_contribution_value.setText(builder, TextView.BufferType.SPANNABLE);
        }


        // Positions 0, 1 and 2 get the first-, second- and third-place cover on iv_cover; any
        // other value leaves the cover unchanged and puts the default user icon behind the head
        // instead.
        switch (rankNum) {
            case 0:
                iv_cover.setBackgroundResource(R.drawable.family_rank_first_selector);
                break;
            case 1:
                iv_cover.setBackgroundResource(R.drawable.family_rank_sceond_selector);

                break;
            case 2:
                iv_cover.setBackgroundResource(R.drawable.family_rank_third_selector);

                break;
            default:
                iv_rank_head.setBackgroundResource(R.drawable.img_user_icon);

                break;
        }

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

        if (anchorUser == null) {
            tv_none.setText(R.string.live_fans_ranking_item_empty);
            tv_none.setVisibility(VISIBLE);
            tv_contribution_value.setVisibility(GONE);
            tv_nickname.setVisibility(GONE);
        } else {

            tv_nickname.setText(anchorUser.getNickname());
            ImageHelper.loadImage(context, anchorUser.getHeadImage(), iv_rank_head, R.drawable.img_user_icon);
            SpannableStringBuilder builder = new SpannableStringBuilder("贡献值：");
            builder.append(SpannableUtil.createColorResSpan(context, anchorUser.getContribution(), R.color.family_detail_num_color));
            tv_contribution_value.setText(builder, TextView.BufferType.SPANNABLE);
        }

        // Copies the width into the height so the head is square; for example, a head 60 px wide
        // becomes 60 px tall. This also runs for a null anchor.
        ViewGroup.LayoutParams lp = iv_rank_head.getLayoutParams();
        lp.height = lp.width;
        iv_rank_head.setLayoutParams(lp);


        iv_rank_head.setBackgroundResource(R.drawable.bg_family_head);
    }

    @Override
    public void onClick(View v) {
        openDetail();
    }

    /**
     * rankType 1 and 2 both open the anchor's room and differ only in the toast shown for an empty
     * slot. 3 opens the family detail screen with the family id as the family_id extra. 0, the
     * value before any setter runs, does nothing.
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
     * Depends on anchorUser from an earlier setRankUser or setAnchorInfo call: the name and avatar
     * are replaced with the reward bean's only when that user was non-null. The three hidden views
     * stay hidden either way.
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
