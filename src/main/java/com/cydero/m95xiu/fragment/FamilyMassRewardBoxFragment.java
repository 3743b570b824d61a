/*
 * Shows one reward box tier, and the family's claim state for it, as one page of a pager. The
 * page's tier (mType, 1 to 3) and the shared FamilyMassRewardBoxBean are written into
 * package-private fields from the arguments Bundle. onActivityCreated wires the click listeners
 * and then calls applyBoxState. That fills the image, name, level range, share counts and arrows
 * for the tier, and sets the button's label and enabled state from the bean. Arrow taps go up to
 * the registered BoxRightOrLeftClickListener as 1 (left) or 2 (right), and the enabled button
 * opens the distribution screen.
 */
package com.cydero.m95xiu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.m95xiu.bean.FamilyMassRewardBoxBean;

public class FamilyMassRewardBoxFragment extends BaseFragment implements View.OnClickListener {

    private View rootView2;
    @BindView(R.id.ib_right) protected ImageButton ib_right;
    @BindView(R.id.ib_left) protected ImageButton ib_left;
    @BindView(R.id.iv_box) protected ImageView iv_box;
    @BindView(R.id.tv_box_name) protected TextView tv_box_name;
    @BindView(R.id.tv_box_explian) protected TextView tv_box_explian;
    @BindView(R.id.tv_diamond_vip_number) protected TextView tv_diamond_vip_number;
    @BindView(R.id.ll_wealth) protected LinearLayout ll_wealth;
    @BindView(R.id.tv_wealth) protected TextView tv_wealth;
    @BindView(R.id.tv_wealth_number) protected TextView tv_wealth_number;
    @BindView(R.id.tv_svip_number) protected TextView tv_svip_number;
    @BindView(R.id.ll_box_content) protected LinearLayout ll_box_content;
    @BindView(R.id.btn_disctribut) protected Button btn_disctribut;
    /**
     * Activity captured in onCreate; setBoxExplain and setNumberText read colours through it, so
     * they work only after onCreate has run.
     */
    private Context context;

    /**
     * Box tier for this page: 1, 2 or 3 picks a configuration, while 0 (no "type" argument) leaves
     * the layout as inflated; package-private so an injector in the same package can assign it.
     */
    int mType;

    /**
     * Shared box state, which may be null; its box type is compared with mType to decide whether
     * this page's box was obtained.
     */
    FamilyMassRewardBoxBean mBoxBean;

    /**
     * With no listener set, arrow taps are ignored, so the host sets this when it creates the
     * page.
     */
    public void setListener(BoxRightOrLeftClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by FamilyMassRewardFragment, which moves its pager one page per call.
     */
    public static interface BoxRightOrLeftClickListener {
        void onArrowClick(int type); // 1 左， 2 右
    }

    private BoxRightOrLeftClickListener listener;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against a container.
        rootView2 = inflater.inflate(R.layout.family_mass_reward_box, null);
        return rootView2;
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        btn_disctribut.setOnClickListener(this);
        ib_left.setOnClickListener(this);
        ib_right.setOnClickListener(this);

        // Runs last because every step touches the bound views and the context captured in
        // onCreate.
        applyBoxState();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps on hidden views, such as an end arrow that setArrowVisibility set to GONE.
        if (v.getVisibility() == View.GONE) return;
        switch (v.getId()) {
            case R.id.btn_disctribut:
                // Navigates whenever the button is enabled, whatever its label; the disabled state
                // from updateDistributeButton is what blocks unobtained boxes.
                Go.familyRewardAssActivity(getActivity()).navigation();
                break;
            case R.id.ib_left:
                if (listener != null) listener.onArrowClick(1);
                break;
            case R.id.ib_right:
                if (listener != null) listener.onArrowClick(2);
                break;
        }
    }


    private void applyBoxState() {
        // With no tier nothing is configured: the button keeps its layout defaults and no image,
        // texts or arrows are set.
        if (mType == 0) return;

        configureBoxType(mType);
        updateDistributeButton(mBoxBean);
    }

    private void configureBoxType(int boxType) {
        switch (boxType) {
            // Tier 1 hides the wealth row, yet its wealth share count is still written as 0 by
            // setNumbers.
            case 1:
                setBoxImage(R.drawable.iv_bronze_box);
                setBoxName("青铜宝箱");
                setBoxExplain("40~59");
                // Example: setNumbers(1, 0, 5) shows "1 份", "0 份" and "5 份" in the diamond VIP,
                // wealth and SVIP count views.
                setNumbers(1, 0, 5);
                setWealthVisible(false);
                break;
            case 2:
                setBoxImage(R.drawable.iv_silver_box);
                setBoxName("白银宝箱");
                setBoxExplain("60~79");
                setNumbers(1, 3, 10);
                setWealthVisible(true);
                setWealthText("5000");
                break;
            case 3:
                setBoxImage(R.drawable.iv_gold_box);
                setBoxName("黄金宝箱");
                setBoxExplain("80~99");
                setNumbers(3, 3, 15);
                setWealthVisible(true);
                setWealthText("10000");
                break;
            default:
                break;
        }


        // Runs for every tier value, but only 1 to 3 change the arrows; other values leave them as
        // inflated.
        setArrowVisibility(boxType);
    }

    private void updateDistributeButton(FamilyMassRewardBoxBean bean) {
        // Example: a bean with a nonzero boxId and boxType 2 enables the button only on the tier-2
        // page; the tier-1 and tier-3 pages get the disabled label and the no-content background.
        if (bean == null || bean.getBoxId() == 0 || bean.getBoxType() != mType) {
            // 没得到
            btn_disctribut.setEnabled(false);
            btn_disctribut.setText("未获得");
            setContentBackground(false);
        } else {
            // 得到
            setContentBackground(true);
            btn_disctribut.setEnabled(true);
            // The label depends on whether the box is still undistributed and, if so, on whether
            // the user is the family host; all three labels keep the button enabled.
            if (bean.isBoxUnDestribusted()) {
                if (bean.isFamilyHost()) {
                    btn_disctribut.setText("已获得 去分配");
                } else {
                    btn_disctribut.setText("已获得 帮主可分配");
                }
            } else {
                btn_disctribut.setText("已分配完 去查看");
            }
        }
    }


    private void setContentBackground(boolean hasContent) {
        if (hasContent) {
            ll_box_content.setBackgroundResource(R.drawable.family_mass_reward_box_has_content_bg);
        } else {
            ll_box_content.setBackgroundResource(R.drawable.family_mass_reward_box_no_content_bg);
        }
    }

    private void setBoxImage(int drawableRes) {
        iv_box.setImageResource(drawableRes);
    }

    private void setBoxName(String name) {
        tv_box_name.setText(name);
    }

    /**
     * Colours the whole level range and appends an uncoloured suffix; e.g. "60~79" becomes a
     * coloured "60~79" followed by plain " 级帮会专属".
     */
    private void setBoxExplain(String level) {
        // add number span
        SpannableString levelNumberSpan = new SpannableString(level);
        int sendGiftNumberTvColor = context.getResources().getColor(R.color.family_mass_reward_box_family_level_number_tv_color);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to the suffix appended right
        // after it.
        levelNumberSpan.setSpan(new ForegroundColorSpan(sendGiftNumberTvColor), 0, levelNumberSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder textSpan = new SpannableStringBuilder(levelNumberSpan);

        // add " 级帮会专属"
        SpannableString textSpan2 = new SpannableString(" 级帮会专属");
        textSpan.append(textSpan2);

        tv_box_explian.setText(textSpan);
    }

    private void setNumbers(int diamondVipNumber, int wealthNumber, int svipNumber) {
        setNumberText(tv_diamond_vip_number, "" + diamondVipNumber);
        setNumberText(tv_wealth_number, "" + wealthNumber);
        setNumberText(tv_svip_number, "" + svipNumber);
    }

    /**
     * Same pattern as setBoxExplain: the number in the content-number colour, then an uncoloured "
     * 份" unit.
     */
    private void setNumberText(TextView tv, String number) {
        SpannableString numberSpan = new SpannableString(number);
        int number_tv_color = context.getResources().getColor(R.color.family_mass_reward_box_content_number_tv_color);
        numberSpan.setSpan(new ForegroundColorSpan(number_tv_color), 0, numberSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder textSpan = new SpannableStringBuilder(numberSpan);

        SpannableString textSpan2 = new SpannableString(" 份");
        textSpan.append(textSpan2);

        tv.setText(textSpan);
    }

    private void setWealthVisible(boolean visible) {
        if (visible) {
            ll_wealth.setVisibility(View.VISIBLE);
        } else {
            ll_wealth.setVisibility(View.GONE);
        }
    }

    /**
     * Example: "5000" sets the text to "财富值 5000".
     */
    private void setWealthText(String wealth) {
        StringBuilder sb = new StringBuilder();
        sb.append("财富值 ");
        sb.append(wealth);
        tv_wealth.setText(sb);
    }


    /**
     * 设置箭头显示
     *
     * @param type 宝箱类型
     */
    private void setArrowVisibility(int type) {
        // In FamilyMassRewardFragment's pager, tier 1 is the last page and tier 3 the first, so
        // the hidden arrow is the one that would point past the end; other values change nothing.
        switch (type) {
            case 1:
                ib_left.setVisibility(View.VISIBLE);
                ib_right.setVisibility(View.GONE);
                break;
            case 2:
                ib_left.setVisibility(View.VISIBLE);
                ib_right.setVisibility(View.VISIBLE);
                break;
            case 3:
                ib_left.setVisibility(View.GONE);
                ib_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public String getPageName() {
        return "帮会奖励";
    }
}
