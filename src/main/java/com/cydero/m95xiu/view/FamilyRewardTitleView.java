/*
 * Builds a horizontal title row for one family reward. init styles the row, inflates
 * item_family_reward_title into it, and lets ButterKnife fill the @BindView fields through
 * FamilyRewardTitleView_ViewBinding. Callers then use setRewardInfo to choose the icon, the top
 * text and the background behind tv_right for reward type 1, 2 or 3, and setCorners to switch
 * between tv_right and tv_ok. A tap on tv_right calls navigation() on what
 * Go.familyRewardAllMemberActivity returns for the Context saved in init. The getters and setters
 * expose the bound child views; a setter only swaps the reference that the other methods use.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

public class FamilyRewardTitleView extends LinearLayout {
    /**
     * Saved in init and read by onClick to start navigation.
     */
    private Context context;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private int cornerRadius;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.iv_reward)
    ImageView iv_reward;
    @BindView(R.id.iv_reward_3j)
    ImageView iv_reward_3j;
    @BindView(R.id.tv_reward_top)
    TextView tv_reward_top;
    @BindView(R.id.tv_reward_bottom)
    TextView tv_reward_bottom;

    public FamilyRewardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public FamilyRewardTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * The inflate must come before ButterKnife.bind, because bind looks the children up by id and
     * throws if a required one is missing. Orientation and gravity are set on this row itself, so
     * the inflated children sit side by side and centred vertically.
     */
    private void init(Context context) {
        this.context = context;
        this.setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_reward_svip);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_family_reward_title, this);
        ButterKnife.bind(this, this);
        cornerRadius = ScreenUtils.dp2px(3);
    }

    public TextView getTv_ok() {
        return tv_ok;
    }

    public void setTv_ok(TextView tv_ok) {
        this.tv_ok = tv_ok;
    }

    /**
     * bottomText always goes into tv_reward_bottom. When allocation is true, iv_reward_3j is
     * hidden and tv_right's parent gets the has_member background for the type. When it is false,
     * tv_right gets its fixed link text and the parent gets the plain bg_reward background.
     * Example: type 2 with allocation false shows the dvip icon, that type's top text and
     * bg_reward_dvip. A type other than 1, 2 or 3 matches no case, so only the bottom text and the
     * allocation change apply. Nothing undoes an earlier call, so a row reused with allocation
     * false after true keeps iv_reward_3j hidden.
     */
    public void setRewardInfo(int type, CharSequence bottomText, boolean allocation) {
        tv_reward_bottom.setText(bottomText);
        if (allocation) {
            iv_reward_3j.setVisibility(GONE);
        } else {
            tv_right.setText("分配>>");
        }
        switch (type) {
            case 1: {//svip
                iv_reward.setImageResource(R.drawable.family_reward_title_svip);
                tv_reward_top.setText("尊贵VIP 7天");
                // The parent is cast to View, so tv_right must sit inside a View container; the
                // background is set on that container, not on tv_right itself.
                if (allocation) {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.family_reward_title_has_member_svip);
                } else {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.bg_reward_svip);
                }
                break;
            }

            case 2: {
                iv_reward.setImageResource(R.drawable.family_reward_title_dvip);
                tv_reward_top.setText("钻石VIP 7天");
                if (allocation) {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.family_reward_title_has_member_dvip);
                } else {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.bg_reward_dvip);
                }
                break;
            }
            case 3: {
                iv_reward.setImageResource(R.drawable.family_reward_title_wealth);
                tv_reward_top.setText("财富值10000");
                if (allocation) {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.family_reward_title_has_member_wealth);
                } else {
                    ((View)tv_right.getParent()).setBackgroundResource(R.drawable.bg_reward_welthx);
                }
                break;
            }

        }
    }

    /**
     * 1 and 2 show tv_right and hide tv_ok. 4 and 5 only hide tv_right and leave tv_ok as it was.
     * 3 hides tv_right and shows tv_ok. Any other value changes nothing.
     */
    public void setCorners(int type) {
        switch (type) {
            case 1: {
                tv_right.setVisibility(VISIBLE);
                tv_ok.setVisibility(GONE);
                break;
            }
            case 2: {
                tv_right.setVisibility(VISIBLE);
                tv_ok.setVisibility(GONE);
                break;
            }

            case 5: {
                tv_right.setVisibility(GONE);
                break;
            }
            case 4:
                tv_right.setVisibility(GONE);
                break;
            //消失右侧，显示ok
            case 3:
                tv_right.setVisibility(GONE);
                tv_ok.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Only tv_right reaches this, through the debouncing listener set in the binding class. The id
     * check then starts navigation with the Context saved in init.
     */
    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: {//分配
                Go.familyRewardAllMemberActivity(context).navigation();
            }
        }
    }

    public LinearLayout getLl_left() {
        return ll_left;
    }

    public void setLl_left(LinearLayout ll_left) {
        this.ll_left = ll_left;
    }

    public ImageView getIv_reward() {
        return iv_reward;
    }

    public void setIv_reward(ImageView iv_reward) {
        this.iv_reward = iv_reward;
    }

    public ImageView getIv_reward_3j() {
        return iv_reward_3j;
    }

    public void setIv_reward_3j(ImageView iv_reward_3j) {
        this.iv_reward_3j = iv_reward_3j;
    }

    public TextView getTv_reward_top() {
        return tv_reward_top;
    }

    public void setTv_reward_top(TextView tv_reward_top) {
        this.tv_reward_top = tv_reward_top;
    }

    public TextView getTv_reward_bottom() {
        return tv_reward_bottom;
    }

    public void setTv_reward_bottom(TextView tv_reward_bottom) {
        this.tv_reward_bottom = tv_reward_bottom;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public void setTv_right(TextView tv_right) {
        this.tv_right = tv_right;
    }
}
