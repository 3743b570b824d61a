/*
 * Shows a bottom-anchored dialog for buying a knight subscription with the anchor in a live room.
 * initFrame fills in both users' avatars and nicknames, gives the four duration options the month
 * counts 1, 3, 6 and 12 as tags, and preselects 12 months. Each selection goes through
 * onTimeSelected, which stores selectedMonths and redraws the price and button text in
 * updatePayInfo. Tapping buy compares 52000 coins per month with the user's balance, then asks the
 * host LiveActivity either to recharge or to buy the guard, and closes the dialog. On dismiss, a
 * LiveActivity host is set to display state 22.
 */
package com.cydero.m95xiu.live2.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;

/**
 * 骑士购买
 */

public class KnightDialogFragment2 extends BaseDialogFragment implements View.OnClickListener {
    private View rootView;

    @BindView(R.id.iv_head_my)
    ImageView iv_head_my;
    @BindView(R.id.iv_head_ta)
    ImageView iv_head_ta;

    @BindView(R.id.tv_nickname_my)
    TextView tv_nickname_my;
    @BindView(R.id.tv_nickname_ta)
    TextView tv_nickname_ta;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_introduce_day)
    TextView tv_introduce_day;
    @BindView(R.id.tv_introduce_exp)
    TextView tv_introduce_exp;
    /**选择1,3,6,12个月*/
    @BindView(R.id.tv_time_12)
    TextView tv_time_12;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.tv_time_6)
    TextView tv_time_6;
    @BindView(R.id.ll_ninety)
    LinearLayout ll_ninety;
    @BindView(R.id.ll_180)
    LinearLayout ll_180;
    @BindView(R.id.ll_360)
    LinearLayout ll_360;

    @BindView(R.id.rl_lvie_watch_pay2)
    RelativeLayout rl_lvie_watch_pay2;

    /**
     * Injected from the "anchor" argument and may be null, in which case the other user's nickname
     * and avatar are not filled in.
     */
    @Autowired(name = "anchor")
    AnchorBean mAnchorBean;

    /**
     * Number of days shown in the introduction line; 0 or less hides that line.
     */
    @Autowired(name = "time")
    int dayTime = 0;


    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_watch_pay2, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() or its window can be null when the fragment is not shown as a dialog, and
        // the window styling is skipped then.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // No dim behind, full width, height fitted to content, pinned to the bottom, with a
            // transparent background so only the layout's own drawing shows; setAttributes applies
            // the edited params.
            params.dimAmount = 0f;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.DownDialogStyle;
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(params);
        }
    }

    @Override
    public void initFrame() {
        // Underlines the whole introduction label as a link; tapping it opens a web page in
        // onClick.
        SpannableString spannableString = new SpannableString(LanguageUtils.getString(R.string.knight_privilege_introduce));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce.setText(spannableString);

        // Must run after views are bound, because updateDayText returns early while either text
        // view is null.
        updateDayText(dayTime);
        // Each duration option needs an Integer month count as its tag, because onTimeSelected
        // casts the tag to int.
        tv_time_1.setTag(1);
        ll_ninety.setTag(3);
        ll_180.setTag(6);
        ll_360.setTag(12);

        iv_head_my.setOnClickListener(this);
        iv_head_ta.setOnClickListener(this);
        tv_introduce.setOnClickListener(this);
        tv_nickname_my.setOnClickListener(this);
        tv_nickname_ta.setOnClickListener(this);

        ll_360.setOnClickListener(this);
        tv_time_1.setOnClickListener(this);
        ll_ninety.setOnClickListener(this);
        ll_180.setOnClickListener(this);

        tv_pay.setOnClickListener(this);
        tv_buy.setOnClickListener(this);

        rl_lvie_watch_pay2.setOnClickListener(this);

        // The "my" views show the logged-in user from AppUser, with img_user_icon as the
        // placeholder avatar.
        ImageHelper.loadImage(this, AppUser.getInstance().getUser().getuAvatarUrl(), iv_head_my, R.drawable.img_user_icon);
        tv_nickname_my.setText(AppUser.getInstance().getUser().getuNickName());
        if (mAnchorBean != null) {
            tv_nickname_ta.setText(mAnchorBean.getNickname());
            ImageHelper.loadImage(this, mAnchorBean.getHeadImage(), iv_head_ta, R.drawable.img_user_icon);
        }
        // Selects 12 months by default, which also draws the price and button text for the first
        // time.
        onTimeSelected(ll_360);
    }

    private void updateDayText(int dayTime) {
        if (tv_introduce_exp == null || tv_introduce_day == null) {
            return;
        }
        if (dayTime > 0) {
            // For example, dayTime 30 shows "30" colored and sized to 12dp, followed by 天.
            SpannableString spannableString = new SpannableString(dayTime + "");
            spannableString.setSpan(new ForegroundColorSpan(0xFFFF5226), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(12.0F)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_introduce_day.setText(spannableString);
            // The spans are SPAN_EXCLUSIVE_EXCLUSIVE, so the appended 天 keeps the plain style and
            // only the number is styled.
            tv_introduce_day.append("天");
            tv_introduce_exp.setVisibility(View.VISIBLE);
            tv_introduce_day.setVisibility(View.VISIBLE);
        } else {
            tv_introduce_exp.setVisibility(View.GONE);
            tv_introduce_day.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branches on the clicked view's id; a tap on the root layout closes the dialog.
        if (id == R.id.rl_lvie_watch_pay2) {
            dismiss();
        } else if (id == R.id.tv_introduce) {
            //跳转至H5页面
            Bundle bundle = new Bundle();
            // The page URL comes from the domain manager, and the title reuses the label's own
            // string.
            bundle.putString("web_url", ConstantsDomainManager.getInstance().getKnightActivityUrl());
            bundle.putString("web_title", LanguageUtils.getString(R.string.knight_privilege_introduce));
            FunctionUtils.openWebActivity(getHostActivity(), bundle);
        } else if (id == R.id.tv_time_1 || id == R.id.ll_ninety || id == R.id.ll_180 || id == R.id.ll_360) {
            onTimeSelected(v);
        } else if (id == R.id.tv_buy) {
            // selectedMonths is 0 only before the first selection, so a buy tap is ignored until
            // an option is chosen.
            if (selectedMonths < 1) {
                return;
            }
            if (getHostActivity() != null && getHostActivity() instanceof LiveActivity) {
                // The price is 52000 coins per month; for example, 3 months costs 156000, and a
                // balance below that opens recharge instead of buying.
                if (52000 * selectedMonths > AppUser.getInstance().getUser().getuCoin()) {
                    ((LiveActivity) getHostActivity()).rechargeCoins();
                } else {
                    // If vm() is null, no purchase is sent, but the dialog still closes below.
                    if (((LiveActivity) getHostActivity()).vm() != null) {
                        ((LiveActivity) getHostActivity()).vm().buyGuard(selectedMonths);
                    }
                }
            }
            // Closes after every buy tap that passes the month check, whether it bought,
            // redirected to recharge, or found no LiveActivity host.
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after each dismissal, whatever closed the dialog, so a LiveActivity host always
        // returns to display state 22.
        if (getHostActivity() instanceof LiveActivity) {
            LiveActivity liveActivity = ((LiveActivity) getHostActivity());
            if (liveActivity != null) {
                liveActivity.setDisplayEnum(22);
            }
        }
    }

    /**
     * Month count read from the selected option's tag (1, 3, 6 or 12); it stays 0 until
     * onTimeSelected first runs.
     */
    private int selectedMonths;

    private void onTimeSelected(View v) {
        // Clears all four options before selecting v, so exactly one stays highlighted.
        selectedMonths = (int) v.getTag();
        tv_time_1.setSelected(false);
        ll_ninety.setSelected(false);
        ll_180.setSelected(false);
        ll_360.setSelected(false);
        v.setSelected(true);
        updatePayInfo();
    }

    /**
     * 更新付款信息
     */
    private void updatePayInfo() {
        // For example, 6 months gives 312000 and 12 months gives 624000.
        int should = 52000 * selectedMonths;
        if (selectedMonths == 12) {
            should = 52000 * 12;
        }
        // The label is set first; the styled amount with the coin word and then the grey note are
        // appended after it.
        tv_pay.setText(LanguageUtils.getString(R.string.knight_should_pay), TextView.BufferType.SPANNABLE);

        SpannableStringBuilder builder = new SpannableStringBuilder(should + "");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cff4949)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(13.0F)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(LanguageUtils.getString(R.string.common_space_coin));
        tv_pay.append(builder);

        SpannableString spannableString = new SpannableString(LanguageUtils.getString(R.string.knight_anachor_coins));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.third_text_999999)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay.append(spannableString);

        // Uses the same 52000-per-month comparison against the balance as the buy handler.
        if (52000 * selectedMonths > AppUser.getInstance().getUser().getuCoin()) {
            tv_buy.setText(LanguageUtils.getString(R.string.knight_not_enough));
            tv_buy.setBackgroundResource(R.drawable.watch_buy_selector1);
        } else {
            tv_buy.setText(LanguageUtils.getString(R.string.knight_open));
            tv_buy.setBackgroundResource(R.drawable.watch_buy_selector1);
        }

        // A knight type above 0 replaces either text above with the recharge text.
        if (AppUser.getInstance().getUser().getKnightType() > 0) {
            tv_buy.setText(LanguageUtils.getString(R.string.knight_recharge));
            tv_buy.setBackgroundResource(R.drawable.watch_buy_selector1);
        }
    }
}
