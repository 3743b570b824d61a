/*
 * Shows one row of a weekly star ranking: a rank number, an avatar, and either a waiting
 * placeholder or the anchor's nickname with a level badge and a coloured gift count. Both
 * constructors inflate the layout and bind the views, and callers then push data through
 * updateView. updateView also stores the anchor, so a later tap on the follow button knows whom to
 * follow or unfollow. When isSend is true the row shows a star-level badge, the follow state and
 * the live animation; otherwise it shows a wealth-level badge and an arrow.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil;

/**
 * Describe：本周之星View
 */
public class WeekStarView extends ConstraintLayout implements View.OnClickListener {

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;

    @BindView(R.id.lav_living)
    LottieAnimationView lavLiving;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    /**
     * Last anchor passed to updateView; it is null while the slot is empty, and then onClick
     * ignores the follow button.
     */
    private AnchorBean anchor;

    public WeekStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WeekStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this layout itself so the child views exist before ButterKnife looks them up;
     * binding first would not find the required views.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_week_star, this);
        ButterKnife.bind(this, this);
    }

    /**
     * isSend picks the mode, ranking is shown as given, and a null starBean puts the row in the
     * waiting state. Both branches set the visibility of all five state views, so a reused view
     * never keeps visibility from an earlier anchor.
     */
    public void updateView(boolean isSend, int ranking, AnchorBean starBean) {
        this.anchor = starBean;

        tvRanking.setText(String.valueOf(ranking));
        // Empty slot: default avatar and only the waiting text visible; the previous nickname and
        // count text remain in their views but are hidden.
        if (starBean == null) {
            ivAvatar.setImageResource(R.drawable.ic_default_head_new);
            tvWait.setVisibility(View.VISIBLE);
            tvNickname.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            lavLiving.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            tvWait.setVisibility(View.GONE);
            tvNickname.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);

            ImageHelper.loadAvatar(getContext(), starBean.getHeadImage(), ivAvatar, R.drawable.ic_default_head_new);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Example: with isSend true and spValue 120, the count reads the received prefix
            // followed by a coloured "120个"; with isSend false the sent prefix is used instead.
            if (isSend) {
                Drawable drawable = ContextCompat.getDrawable(LokApp.app(), LevelRes.getStarByLevel(starBean.getStarLevel()).resId);
                // setCompoundDrawables draws nothing unless bounds are set, so they are set to the
                // drawable's own intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvNickname.setCompoundDrawables(drawable, null, null, null);
                tvNickname.setText(starBean.getNickname());

                builder.append("收到：");
                // Follow state comes from the logged-in user's follow list, checked with the
                // anchor's uid as a string.
                setAttenButton(AppUser.getInstance().getUser().isAttenId(String.valueOf(starBean.getUid())));
                lavLiving.setVisibility(starBean.isPlaying() ? View.VISIBLE : View.GONE);
                ivArrow.setVisibility(View.GONE);
            } else {
                Drawable drawable = ContextCompat.getDrawable(LokApp.app(), LevelRes.getWealthByLevel(starBean.getWealthLevel()).resId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvNickname.setCompoundDrawables(drawable, null, null, null);
                tvNickname.setText(starBean.getNickname());

                builder.append("送出：");

                lavLiving.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }
            // The count is spValue with the unit character appended, coloured with
            // R.color.cf63977, and placed after the mode prefix.
            builder.append(SpannableUtil.createColorResSpan(getContext(), starBean.getSpValue() + "个", R.color.cf63977));
            tvCount.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Reached through the binding's debounced listener; it acts only when an anchor is shown and
     * the user is logged in.
     */
    @OnClick(R.id.btn_attention)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_attention && anchor != null && UserUtils.isLoggedIn(getContext())) {
            // Requests the opposite of the current state: follow when not yet followed, unfollow
            // when already followed.
            boolean isAtten = AppUser.getInstance().getUser().isAttenId(String.valueOf(anchor.getUid()));
            LiveAppUtil.requestFollow(getContext(), !isAtten, AppUser.getInstance().getUser().getuId() + "", anchor.getUserId() + "", new OnAttenListener() {
                @Override
                public void onAttentionChanged(boolean followIsOk, boolean isFollow) {
                    // followIsOk selects the follow toasts and its false value the unfollow
                    // toasts; within each, isFollow true selects the success toast and is the only
                    // case that restyles the button.
                    if (followIsOk) {
                        if (isFollow) {
                            UmengSDKUtil.onEvent(LokApp.app(), "u_click__live_anchor_info_attention");
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                            setAttenButton(true);
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                        }
                    } else {
                        if (isFollow) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                            setAttenButton(false);
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * Finds the button by id on every call; its selected state, label and text size (12 or 14, in
     * sp by TextView default) all follow isCollected.
     */
    private void setAttenButton(boolean isCollected) {
        TextView btnAttention = findViewById(R.id.btn_attention);
        btnAttention.setSelected(isCollected);
        btnAttention.setText(isCollected ? R.string.common_already_attention : R.string.common_attention);
        btnAttention.setTextSize(isCollected ? 12 : 14);
    }

}
