/*
 * Inflates hit_egg_view and binds its children with ButterKnife. It fills the price, gift text,
 * value text and image from an EggBean and shows an optional count badge. setEggInfo must come
 * before showHitEggImage, showEggImage or a tap on the egg, since those read the bean. updateTips
 * rebuilds the layout params of the badge, image and price from a count, a single-egg flag and
 * three tool values from MyToolsManager. Tapping the egg image hands the current bean to the
 * OnHitListener. The enter and exit animations run staggered animators, each ending the other
 * first, and include the badge only while eggCount is above 0.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.bean.EggBean;

/**
 * 砸蛋主视图
 */

public class HitEggView extends RelativeLayout{
    /**
     * Context passed to the constructor; initView uses it to inflate the layout.
     */
    private Context context;

    @BindView(R2.id.rl_tips)
    RelativeLayout rl_tips;

    @BindView(R2.id.tv_price)
    TextView tv_price;

    @BindView(R2.id.tv_num)
    TextView tv_num;

    @BindView(R2.id.tv_egg_name)
    TextView tv_egg_name;

    @BindView(R2.id.tv_gift)
    TextView tv_gift;

    @BindView(R2.id.tv_values)
    TextView tv_values;

    @BindView(R2.id.iv_egg)
    ImageView iv_egg;


    /**
     * Set by setEggInfo. onClick passes it to the listener, and showHitEggImage and showEggImage
     * read it.
     */
    private EggBean eggInfo;
    /**
     * Both constructors inflate and bind at once, so the bound fields are ready when construction
     * returns.
     */
    public HitEggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public HitEggView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initView() {
        // Inflates into this view as the root before binding, because binding looks up the freshly
        // inflated children.
        inflate(context, R.layout.hit_egg_view,this);
        ButterKnife.bind(this,this);
    }

    @BindView(R2.id.rl_egg_tip)
    RelativeLayout rl_egg_tip;


    /**
     * Badge count from updateTips or setNums. The animations use it to decide whether rl_egg_tip
     * is animated too.
     */
    private int eggCount = 0;

    public void updateTips(int count, boolean isEggOne, String name){
        // Reads the data values for tool ids 303, 302 and 301, counting a missing bean as 0.
        // isTool is true when any of them is above 0.
        LiveToolsBean liveToolsBean = MyToolsManager.getInstance().getOrCreateLiveTool(303);
        int tool1=liveToolsBean != null ? liveToolsBean.getDatavalue() : 0;

        liveToolsBean = MyToolsManager.getInstance().getOrCreateLiveTool(302);
        int tool2=liveToolsBean != null ? liveToolsBean.getDatavalue() : 0;

        liveToolsBean = MyToolsManager.getInstance().getOrCreateLiveTool(301);
        int tool3=liveToolsBean != null ? liveToolsBean.getDatavalue() : 0;

        boolean isTool = !(tool1<=0 && tool2<=0 && tool3<=0);

        this.eggCount = count;

        // These fresh params replace the ones from the layout XML entirely, so only the rules and
        // margins set here apply to iv_egg and tv_price. Without a tool the top margins are 34 dp
        // for the image and 20 dp for the price; with a tool they are 44 dp and 10 dp.
        RelativeLayout.LayoutParams iv_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams tv_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_layoutParams.addRule(CENTER_HORIZONTAL);
        if(!isTool) {
            iv_layoutParams.topMargin = ScreenUtils.dp2px(34);
            tv_layoutParams.topMargin = ScreenUtils.dp2px(20);
        }else{
            iv_layoutParams.topMargin = ScreenUtils.dp2px(44);
            tv_layoutParams.topMargin = ScreenUtils.dp2px(10);
        }


        Drawable dra =  ContextCompat.getDrawable(DobyApp.app(),R.drawable.tip_bg);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // from its intrinsic width and minimum height.
        dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getMinimumHeight());
        if (count > 0) {

            rl_egg_tip.setVisibility(VISIBLE);
            // When isEggOne is false, there is no drawable before the name, a 7 dp left margin and
            // a struck-through price. setFlags replaces all paint flags, which is how the other
            // branches clear the strike again.
            if (!isEggOne) {
                LayoutParams rl_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rl_layoutParams.addRule(CENTER_HORIZONTAL);
                rl_layoutParams.topMargin = ScreenUtils.dp2px(8);
                rl_tips.setLayoutParams(rl_layoutParams);
                RelativeLayout.LayoutParams tv1_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tv1_layoutParams.leftMargin = ScreenUtils.dp2px(7);
                tv1_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tv_egg_name.setCompoundDrawables(null, null, null, null);
                tv_egg_name.setLayoutParams(tv1_layoutParams);

                tv_price.getPaint().setAntiAlias(true);
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

            } else {
                LayoutParams rl_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rl_layoutParams.addRule(CENTER_HORIZONTAL);
                rl_layoutParams.topMargin = ScreenUtils.dp2px(8);
                RelativeLayout.LayoutParams tv1_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tv1_layoutParams.leftMargin = ScreenUtils.dp2px(4);
                tv1_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Single egg: the tip_bg drawable sits left of the name, with a 4 dp margin.
                tv_egg_name.setCompoundDrawables(dra, null, null, null);
                tv_egg_name.setLayoutParams(tv1_layoutParams);
                rl_tips.setLayoutParams(rl_layoutParams);

                tv_price.getPaint().setAntiAlias(true);
                tv_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            tv_egg_name.setText(name);

            RelativeLayout.LayoutParams num_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            num_layoutParams.addRule(CENTER_VERTICAL);
            // Places the count right of tv_egg_name. Its right margin is 6 dp when isEggOne is
            // false and 3 dp when it is true, whatever the count.
            num_layoutParams.addRule(RIGHT_OF,R.id.tv_egg_name);
            num_layoutParams.leftMargin = ScreenUtils.dp2px(2);
            if (count >= 10) {
                if (!isEggOne) {
                    num_layoutParams.rightMargin = ScreenUtils.dp2px(6);
                } else {
                    num_layoutParams.rightMargin = ScreenUtils.dp2px(3);
                }
            }else {
                if (!isEggOne) {
                    num_layoutParams.rightMargin = ScreenUtils.dp2px(6);
                } else {
                    num_layoutParams.rightMargin = ScreenUtils.dp2px(3);
                }
            }

            // For example, count 12 shows "x12".
            tv_num.setText("x" + Integer.toString(count));
            tv_num.setLayoutParams(num_layoutParams);

        }else {

            // No badge: the price is drawn plainly and rl_egg_tip is hidden. eggCount is 0 or less
            // here, so the animations leave the tip out.
            tv_price.getPaint().setAntiAlias(true);
            tv_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            rl_egg_tip.setVisibility(GONE);
        }

        iv_egg.setLayoutParams(iv_layoutParams);

        tv_price.setLayoutParams(tv_layoutParams);
    }

    @OnClick({R2.id.rl_egg_tip, R2.id.iv_egg})
    public void onClick(View view) {
        // Both bound views arrive here; only iv_egg reaches the listener, which may be unset.
        int i = view.getId();
        if (i == R.id.iv_egg) {
            if (hitListener != null)
                hitListener.onHit(eggInfo);

        } else if (i == R.id.rl_egg_tip) {
            // 点击提示不做处理
        }
    }

    /**
     * Changes only the count the animations use; the badge text and visibility stay as updateTips
     * left them.
     */
    public void setNums(int num) {
        this.eggCount = num;
    }

    public void setEggInfo(EggBean eggInfo) {

        this.eggInfo = eggInfo;
        // Dereferences the bean at once, so null throws NullPointerException. The price text is
        // the price, then the coin string, then the fixed "/次" suffix.
        tv_price.setText(this.eggInfo.getPrice() + LanguageUtils.getString(R.string.common_coin) +"/次");
        tv_gift.setText(this.eggInfo.getGiftText());

        tv_values.setText(this.eggInfo.getValuesText());
        iv_egg.setImageResource(this.eggInfo.getSelectorResId());
    }

    private OnHitListener hitListener;

    public interface OnHitListener {
        void onHit(EggBean eggInfo);
    }

    public void setHitListener(OnHitListener listener) {
        this.hitListener = listener;
    }

    /**
     * Swaps in the bean's hit image; showEggImage restores the selector image.
     */
    public void showHitEggImage(){
        iv_egg.setImageResource(eggInfo.getHitEggImageRes());
    }

    public void showEggImage(){
        iv_egg.setImageResource(eggInfo.getSelectorResId());
    }

    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    public void playEnterAnimation(AnimatorListenerAdapter listener){
        // Ends a running exit set first so its final state is applied, and drops listeners from
        // the previous enter set. Start delays are 0 ms for price and tip, 200 ms for the image
        // and 400 ms for the gift and value texts.
        if (hideAnimator != null && hideAnimator.isStarted()) hideAnimator.end();
        if (showAnimator != null) showAnimator.removeAllListeners();
        showAnimator = new AnimatorSet();
        if (this.eggCount > 0) {
            ObjectAnimator numAnimator = ApplicationUtil.createFadeAnimator(tv_price, true, 500);
            ObjectAnimator tipAnimator = ApplicationUtil.createFadeAnimator(rl_egg_tip, true, 500);
            Animator imgAnimator = ApplicationUtil.createFadeAnimator(iv_egg, true, 500);
            imgAnimator.setStartDelay(200);
            Animator tvGiftAnimator = ApplicationUtil.createFadeAnimator(tv_gift, true, 500);
            tvGiftAnimator.setStartDelay(400);

            Animator tvGift2Animator = ApplicationUtil.createFadeAnimator(tv_values, true, 500);
            tvGift2Animator.setStartDelay(400);

            showAnimator.playTogether(numAnimator, imgAnimator, tvGiftAnimator, tvGift2Animator, tipAnimator);
        }else {
            ObjectAnimator numAnimator = ApplicationUtil.createFadeAnimator(tv_price, true, 500);
            Animator imgAnimator = ApplicationUtil.createFadeAnimator(iv_egg, true, 500);
            imgAnimator.setStartDelay(200);
            Animator tvGiftAnimator = ApplicationUtil.createFadeAnimator(tv_gift, true, 500);
            tvGiftAnimator.setStartDelay(400);

            Animator tvGift2Animator = ApplicationUtil.createFadeAnimator(tv_values, true, 500);
            tvGift2Animator.setStartDelay(400);

            showAnimator.playTogether(numAnimator, imgAnimator, tvGiftAnimator, tvGift2Animator);
        }
        // The caller's listener is added last, and the next playEnterAnimation drops it.
        if (listener != null) showAnimator.addListener(listener);
        showAnimator.start();
    }

    public void playExitAnimation(AnimatorListenerAdapter listener){
        // Mirrors playEnterAnimation in reverse order: gift and value texts start at 0 ms, the
        // image at 200 ms, and price and tip at 400 ms with the shorter 300 argument.
        if (showAnimator != null && showAnimator.isStarted()) showAnimator.end();
        if (hideAnimator != null) hideAnimator.removeAllListeners();
        hideAnimator = new AnimatorSet();
        if (listener != null) hideAnimator.addListener(listener);
        if (this.eggCount > 0) {
            ObjectAnimator tvGiftAnimator = ApplicationUtil.createFadeAnimator(tv_gift, false, 500);
            ObjectAnimator tvGift2Animator = ApplicationUtil.createFadeAnimator(tv_values, false, 500);
            Animator ivAnimator = ApplicationUtil.createFadeAnimator(iv_egg, false, 500);
            ivAnimator.setStartDelay(200);

            Animator tvNumAnimator = ApplicationUtil.createFadeAnimator(tv_price, false, 300);
            tvNumAnimator.setStartDelay(400);

            Animator tipAnimator = ApplicationUtil.createFadeAnimator(rl_egg_tip, false, 300);
            tipAnimator.setStartDelay(400);

            hideAnimator.playTogether(tvGiftAnimator, tvGift2Animator, ivAnimator, tvNumAnimator, tipAnimator);
        }else{
            ObjectAnimator tvGiftAnimator = ApplicationUtil.createFadeAnimator(tv_gift, false, 500);
            ObjectAnimator tvGift2Animator = ApplicationUtil.createFadeAnimator(tv_values, false, 500);
            Animator ivAnimator = ApplicationUtil.createFadeAnimator(iv_egg, false, 500);
            ivAnimator.setStartDelay(200);

            Animator tvNumAnimator = ApplicationUtil.createFadeAnimator(tv_price, false, 300);
            tvNumAnimator.setStartDelay(400);

            hideAnimator.playTogether(tvGiftAnimator, tvGift2Animator, ivAnimator, tvNumAnimator);
        }
        hideAnimator.start();
    }

    /**
     * Applies vis to each direct child except rl_egg_tip, which is set GONE whatever vis is.
     * updateTips with a positive count shows it again.
     */
    public void setAllVisibility(int vis){
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                if (view == rl_egg_tip) {
                    rl_egg_tip.setVisibility(GONE);
                } else {
                    view.setVisibility(vis);
                }
            }
        }
    }

}
