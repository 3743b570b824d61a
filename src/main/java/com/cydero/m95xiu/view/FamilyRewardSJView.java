/*
 * Draws one tier row of a family reward ladder: a level label and ring on the left, and one or two
 * reward lines on the right. setReward styles the row from a total value and a tier number. The
 * tiers split the total as 1 below 40, 2 from 40 to 59, 3 from 60 to 79 and 4 from 80 up. The row
 * whose range holds the total is recolored with main_orange_ffa827 and shows its marker through
 * highlightLevel, which also records the tier in currentLevel. Each reward line ends in a star
 * that setReward either swaps for a bonus badge image or strips.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.widget.ImageSpanC;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamilyRewardSJView extends RelativeLayout {
    /**
     * Tier last passed to highlightLevel, and 0 until then. It is never reset, so it selects the
     * current badge variant in this call and in any later setReward call whose spLevel matches.
     */
    private int currentLevel;
    private Context context;
    @BindView(R.id.tv_left_top)
    TextView tv_left_top;
    @BindView(R.id.iv_solid)
    ImageView iv_solid;//实心圆

    public TextView getTv_left_top() {
        return tv_left_top;
    }

    public ImageView getIv_solid() {
        return iv_solid;
    }

    public void setIv_solid(ImageView iv_solid) {
        this.iv_solid = iv_solid;
    }

    public void setTv_left_top(TextView tv_left_top) {
        this.tv_left_top = tv_left_top;
    }

    public TextView getTv_left_bottom() {
        return tv_left_bottom;
    }

    public void setTv_left_bottom(TextView tv_left_bottom) {
        this.tv_left_bottom = tv_left_bottom;
    }

    @BindView(R.id.tv_left_bottom)
    TextView tv_left_bottom;

    public ImageView getIv_circle() {
        return iv_circle;
    }

    public void setIv_circle(ImageView iv_circle) {
        this.iv_circle = iv_circle;
    }

    @BindView(R.id.iv_circle)
    ImageView iv_circle;

    public RelativeLayout getRl_right() {
        return rl_right;
    }

    public void setRl_right(RelativeLayout rl_right) {
        this.rl_right = rl_right;
    }

    @BindView(R.id.rl_bottomright)
    RelativeLayout rl_right;

    public ImageView getIv_now() {
        return iv_now;
    }

    public void setIv_now(ImageView iv_now) {
        this.iv_now = iv_now;
    }

    @BindView(R.id.iv_now)
    ImageView iv_now;

    public TextView getTv_right_top() {
        return tv_right_top;
    }

    public void setTv_right_top(TextView tv_right_top) {
        this.tv_right_top = tv_right_top;
    }

    public TextView getTv_right_bottom() {
        return tv_right_bottom;
    }

    public void setTv_right_bottom(TextView tv_right_bottom) {
        this.tv_right_bottom = tv_right_bottom;
    }

    @BindView(R.id.tv_right_top)
    TextView tv_right_top;
    @BindView(R.id.tv_right_bottom)
    TextView tv_right_bottom;


    public FamilyRewardSJView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyRewardSJView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * When the stored hasLineSpace flag is true, the gap above tv_right_bottom is halved with
     * integer division; for example, a top margin of 9 px becomes 4. The cast requires
     * tv_right_bottom's parent to be a LinearLayout.
     */
    private void init(Context context) {
        this.context = context;
        inflate(this.context, R.layout.item_family_sj, this);
        ButterKnife.bind(this, this);
        if (SharePreUtils.getBoolean5("hasLineSpace", "hasLineSpace")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_right_bottom.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin / 2;
            tv_right_bottom.setLayoutParams(layoutParams);
        }
    }

    /**
     * Every background touched here must be a GradientDrawable, or the casts throw. spLevel picks
     * the tier. The solid dot is filled in color once allValue reaches that tier's lower bound,
     * and is otherwise drawn white with a 2 px ring. Example: spLevel 3 with allValue 65 fills the
     * dot and, since 65 lies in 60 to 79, highlights the row. With allValue 85 the dot is filled
     * but iv_now is hidden.
     */
    public void setReward(int color, String level, String reward, String reward2, int allValue, int spLevel) {
        tv_left_top.setTextColor(color);
        ((GradientDrawable) iv_circle.getBackground()).setStroke(2, color);
        // A spLevel outside 1 to 4 matches no case, so the dot, colors and iv_now stay as they
        // were.
        switch (spLevel) {
            case 4:
                if(allValue < 80) {
                    ((GradientDrawable) iv_solid.getBackground()).setColor(Color.WHITE);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(2, color);
                }else{
                    ((GradientDrawable) iv_solid.getBackground()).setColor(color);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(0, color);
                }
                // highlightLevel runs after the fill above and overrides the dot's colors, so this
                // order decides the final look.
                if (allValue > 79) {
                    highlightLevel(4);
                } else {
                    iv_now.setVisibility(INVISIBLE);
                }
                break;
            case 3:
                if(allValue < 60) {
                    ((GradientDrawable) iv_solid.getBackground()).setColor(Color.WHITE);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(2, color);
                }else{
                    ((GradientDrawable) iv_solid.getBackground()).setColor(color);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(0, color);
                }
                if(allValue > 59 && allValue < 80) {
                    highlightLevel(3);
                }else{
                    iv_now.setVisibility(INVISIBLE);
                }
                break;
            case 2:
                if(allValue < 40) {
                    ((GradientDrawable) iv_solid.getBackground()).setColor(Color.WHITE);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(2, color);
                }else{
                    ((GradientDrawable) iv_solid.getBackground()).setColor(color);
                    ((GradientDrawable) iv_solid.getBackground()).setStroke(0, color);
                }
                if(allValue > 39 && allValue < 60) {
                    highlightLevel(2);
                }else{
                    iv_now.setVisibility(INVISIBLE);
                }
                break;
            // Tier 1 has no lower bound, so its dot is always filled.
            case 1:
                ((GradientDrawable) iv_solid.getBackground()).setColor(color);
                ((GradientDrawable) iv_solid.getBackground()).setStroke(0, color);
                if (allValue < 40) {
                    highlightLevel(1);
                } else {
                    iv_now.setVisibility(INVISIBLE);
                }
                break;
        }
        // Two spaces and a star are appended so the star can be matched and replaced by an image
        // span; a star already inside reward or reward2 matches too. When reward2 is null, reward4
        // becomes the text null followed by the star, but that line is hidden below.
        String reward3 = reward + "  ★";
        String reward4 = reward2 + "  ★";
        SpannableStringBuilder s3 = new SpannableStringBuilder(reward3);
        SpannableStringBuilder s4 = new SpannableStringBuilder(reward4);
        Pattern pattern = Pattern.compile("★");
        Matcher matcher3 = pattern.matcher(reward3);
        Matcher matcher4 = pattern.matcher(reward4);
        // reward takes a 10p badge for tier 4 and a 5p badge for tiers 3 and 2, using the current
        // variant when currentLevel equals spLevel.
        while (matcher3.find()) {
            int resId = 0;
            switch (spLevel) {
                case 4:
                    if (currentLevel == spLevel) {
                        resId = R.drawable.family_add_10p_current;
                    } else {
                        resId = R.drawable.family_add_10p;
                    }
                    break;
                case 3:
                case 2:
                    if (currentLevel == spLevel) {
                        resId = R.drawable.family_add_5p_current;
                    } else {
                        resId = R.drawable.family_add_5p;
                    }
                    break;
            }
            if(resId != 0) {
                Drawable d = ContextCompat.getDrawable(LokApp.app(), resId);
                // The bounds are set to the drawable's intrinsic size, which the span uses to size
                // the badge.
                d.setBounds(0, 0, d.getIntrinsicWidth() * 1, d.getIntrinsicHeight() * 1);
                ImageSpanC span = new ImageSpanC(d, ImageSpan.ALIGN_BOTTOM);
                s3.setSpan(span, matcher3.start(), matcher3.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // With no badge, the last two characters are cut, which drops the star and one
                // space. Example: reward A gives A  ★, four characters, which is cut to A followed
                // by one space.
                s3=new SpannableStringBuilder(s3.toString().substring(0,s3.length()-2));
            }
        }
        // reward2 gets badges only for tiers 4 and 3; for tiers 2 and 1 its star is cut as above.
        while (matcher4.find()) {
            int resId = 0;
            switch (spLevel) {
                case 4:
                    if (currentLevel == spLevel) {
                        resId = R.drawable.family_add_10p_current;
                    } else {
                        resId = R.drawable.family_add_10p;
                    }
                    break;
                case 3:
                    if (currentLevel == spLevel) {
                        resId = R.drawable.family_add_5p_current;
                    } else {
                        resId = R.drawable.family_add_5p;
                    }
                    break;
            }
            if(resId != 0) {
                Drawable d = ContextCompat.getDrawable(LokApp.app(), resId);
                d.setBounds(0, 0, d.getIntrinsicWidth() * 1, d.getIntrinsicHeight() * 1);
                ImageSpanC span = new ImageSpanC(d, ImageSpan.ALIGN_BOTTOM);
                s4.setSpan(span, matcher4.start(), matcher4.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                s4=new SpannableStringBuilder(s4.toString().substring(0,s4.length()-2));
            }
        }

        CharSequence left1 = level;
        CharSequence right1 = s3;
        tv_left_top.setText(left1);
        tv_right_top.setText(right1);

        // A null reward2 hides the second line; otherwise that line is shown with its badge text.
        if (reward2 == null) {
            tv_right_bottom.setVisibility(GONE);
        } else {
            tv_right_bottom.setVisibility(VISIBLE);
            CharSequence right2 = s4;
            tv_right_bottom.setText(right2);
        }
    }

    /**
     * Records spLevel as currentLevel, shows the marker, selects the right panel, and recolors the
     * labels, dot and ring in the highlight color with white reward text. The next setReward call
     * resets the left-top color, the ring and the dot, but not the selected state or the other
     * three text colors.
     */
    private void highlightLevel(int spLevel) {
        currentLevel = spLevel;
        int highlightColor = getResources().getColor(R.color.main_orange_ffa827);
        iv_now.setVisibility(VISIBLE);
        rl_right.setSelected(true);
        ((GradientDrawable) iv_solid.getBackground()).setColor(highlightColor);
        ((GradientDrawable) iv_solid.getBackground()).setStroke(2, highlightColor);
        tv_left_top.setTextColor(highlightColor);
        tv_left_bottom.setTextColor(highlightColor);
        tv_right_bottom.setTextColor(Color.WHITE);
        tv_right_top.setTextColor(Color.WHITE);
        ((GradientDrawable) iv_circle.getBackground()).setStroke(2, highlightColor);

    }
}
