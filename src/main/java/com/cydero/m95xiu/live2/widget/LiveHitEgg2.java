/*
 * Runs an egg-smashing panel inside the host's fl_egg container. The user picks single or ten-hit
 * mode and an egg; the code then checks tickets or coin balance, asks the callback to send the
 * hit, and swings a hammer over the chosen egg. Each swing ends by posting message 1 to the
 * handler. The handler swings again until onHitResult has stored the result and set
 * resultReceived, then plays the tool and egg exit animations and shows either a single gift or a
 * grid of gifts. The flags hitting, animationIdle and resultReceived are shared by click handlers,
 * animator listeners and the handler, and they block re-entry. switchPanel opens and closes the
 * panel; release cancels the swing, drops queued messages and removes the layout listener.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.adapter.HitEggResultAdapter2;
import com.cydero.m95xiu.live2.bean.EggBean;
import com.cydero.m95xiu.live2.bean.HitEggBean;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveHitEgg;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the panel's buttons and as the OnHitListener of all three
 * HitEggView instances, so a tap on an egg arrives in onHit.
 */
public class LiveHitEgg2 implements View.OnClickListener, HitEggView.OnHitListener {

    /**
     * Supplies the root view and context, and receives sendHitEgg, rechargeCoins and
     * onHitEggVisible from this class.
     */
    private ILiveHitEgg callback;
    /**
     * The layout is inflated into this container, and the whole container is animated in and out
     * by switchPanel. It is also given this click listener, but its id matches no branch in
     * onClick, so taps on it do nothing.
     */
    private ViewGroup eggContainer;
    // 砸蛋动画是否空闲
    private boolean animationIdle = false;
    @BindView(R.id.gv_result)
    GridView gv_result;
    @BindView(R.id.tv_result_name)
    TextView tv_result_name;
    @BindView(R.id.rl_select_count)
    RelativeLayout rl_select_count;
    @BindView(R.id.rl_hit_egg)
    RelativeLayout rl_hit_egg;
    @BindView(R.id.rl_result)
    RelativeLayout rl_result;
    /**
     * Its visibility is driven only by fade animators, which fade it in with the result and out in
     * animateResultOut. switchPanel hides it directly on close.
     */
    @BindView(R.id.rl_hit_next)
    RelativeLayout rl_hit_next;// 砸蛋结果继续按钮
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_hit_one)
    ImageView iv_hit_one;
    @BindView(R.id.iv_hit_ten)
    ImageView iv_hit_ten;
    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_next_ten)
    ImageView iv_next_ten;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_result_gift)
    ImageView iv_result_gift;
    @BindView(R.id.tv_add_wealth)
    TextView tv_add_wealth;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.iv_tool_first)
    ImageView iv_tool_first;
    @BindView(R.id.egg_free)
    HitEggView egg_free;
    @BindView(R.id.egg_first)
    HitEggView egg_first;
    @BindView(R.id.egg_second)
    HitEggView egg_second;
    /**
     * Pivot for the hammer's rotation in playHitAnimation, converted from dp so the swing turns
     * about the same point on any screen density.
     */
    private float pivotX = ScreenUtils.dp2px(46f);
    private float pivotY = ScreenUtils.dp2px(110f);
    // 砸蛋结果
    private List<HitEggBean> hitEggs;
    /**
     * Shows "X" plus the gift count when the result holds exactly one entry.
     */
    @BindView(R.id.tv_count)
    SkewTextView skewTextView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Holds the same list object as hitEggs, so onHitResult refilling that list and
     * notifyDataSetChanged refresh the grid without a new adapter.
     */
    private HitEggResultAdapter2 resultAdapter;

    /**
     * Only stores the value in hitEnabled.
     */
    public void setHitEnabled(boolean isHitEnabled) {
        this.hitEnabled = isHitEnabled;
    }

    private boolean hitEnabled;

    /**
     * callback.root() must already contain fl_egg, and callback.getContext() must work here,
     * because initViews runs inside the constructor.
     */
    public LiveHitEgg2(ILiveHitEgg callback) {
        this.callback = callback;
        View root = callback.root();
        // Must resolve to a ViewGroup, because the panel layout is inflated into it and bound from
        // it.
        eggContainer = (ViewGroup) root.findViewById(R.id.fl_egg);
        this.initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated views become children of eggContainer. That is
        // where ButterKnife.bind looks for them on the next line.
        LayoutInflater.from(callback.getContext()).inflate(R.layout.live_hit_egg_layout, eggContainer, true);
        // Must follow the inflate call; before it, none of the @BindView ids exist in the
        // container.
        ButterKnife.bind(this, eggContainer);
        // Single-hit mode is the default. trySendHit and setupEggs read iv_hit_ten.isSelected() to
        // choose the hit count and the tip text.
        iv_hit_one.setSelected(true);
        iv_hit_ten.setSelected(false);
        hitEggs = new ArrayList<HitEggBean>();
        resultAdapter = new HitEggResultAdapter2(callback.getContext(), hitEggs);
        gv_result.setAdapter(resultAdapter);
        egg_free.setHitListener(this);
        egg_first.setHitListener(this);
        egg_second.setHitListener(this);
        iv_close.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        eggContainer.setOnClickListener(this);
        iv_next_one.setOnClickListener(this);
        iv_hit_one.setOnClickListener(this);
        iv_hit_ten.setOnClickListener(this);
        iv_next_ten.setOnClickListener(this);

        // Records egg_free's measured width on every layout pass. playHitAnimation uses this one
        // width to place the hammer whichever egg is selected.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                eggWidth = egg_free.getMeasuredWidth();
            }
        };
        egg_free.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Message 1 arrives after every finished swing. With no result yet, the hammer swings
        // again; once onHitResult has set resultReceived, the tool exits instead. For example, if
        // a swing ends with no reply, a second swing starts; if the reply lands during that second
        // swing, its end leads to playToolExitAnimation.
        handler = new XiuWeakHandler<>(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (!resultReceived) {
                        playHitAnimation();
                    } else {
                        playToolExitAnimation();
                    }
                }

                return false;
            }
        });
    }

    // 砸蛋动画播放之后，游戏道具退出动画
    private void playToolExitAnimation() {
        // Keeps egg taps and the next buttons blocked through the whole exit sequence. It is
        // cleared only in egg_second's exit callback.
        hitting = true;

        // selectedEggView is set by trySendHit; here it switches to its smashed image before the
        // hammer leaves.
        if (selectedEggView != null) {
            selectedEggView.showHitEggImage();
        }

        // Over 400 ms, with acceleration, the hammer slides 80 px to the right of where it is,
        // fades from 1 to 0, and turns from its current angle to 45 degrees.
        PropertyValuesHolder vhTranslateX = PropertyValuesHolder.ofFloat("translationX",
                iv_tool_first.getTranslationX(), iv_tool_first.getTranslationX() + 80f);
        PropertyValuesHolder vhAlpha = PropertyValuesHolder.ofFloat("alpha",
                new float[]{1f, 0f});
        PropertyValuesHolder vhRotation = PropertyValuesHolder.ofFloat("rotation",
                iv_tool_first.getRotation(), 45);
        ObjectAnimator toolExitAnimator = ObjectAnimator.ofPropertyValuesHolder(iv_tool_first, vhAlpha, vhTranslateX,
                vhRotation);
        toolExitAnimator.setInterpolator(new AccelerateInterpolator());
        toolExitAnimator.setDuration(400);
        toolExitAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_tool_first.setVisibility(View.INVISIBLE);
                // The mode selector row fades out over 500 ms. It starts only after the delayed
                // egg exit is scheduled.
                ObjectAnimator selectCountOut = ApplicationUtil.createFadeAnimator(rl_select_count, false, 500);
                // The egg exit is posted 200 ms later through the handler, so
                // removeCallbacksAndMessages in switchPanel or release drops it if the panel
                // closes first.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Reads the ticket counts that onHitResult has just written to
                            // MyToolsManager.
                            refreshToolCounts();
                            egg_free.playExitAnimation(null);
                            egg_first.playExitAnimation(null);
                            // The result appears only when egg_second's exit ends; the other two
                            // eggs' exits take no listener.
                            egg_second.playExitAnimation(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    hitting = false;
                                    // 显示砸蛋结果
                                    showHitResult();
                                }
                            });
                        }
                    }, 200);
                }
                selectCountOut.start();
            }
        });

        toolExitAnimator.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In switchPanel's hide branch, the needAnimate and cont arguments are ignored.
        if (id == R.id.iv_close) {
            switchPanel(View.GONE, true, false);
        } else if (id == R.id.tv_back) {
            // Fades the result out, resets the grid offset, then reopens the egg view without the
            // container animation and without an automatic hit.
            animateResultOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    gv_result.setTranslationY(0f);
                    switchPanel(View.VISIBLE, false, false);
                }
            });
        } else if (id == R.id.iv_next_one) {// 继续砸1下蛋
            // Rejects taps during a hit and while the container is animating. Setting hitting at
            // once also makes a second tap during the fade-out return early.
            if (hitting || !animationIdle) return;
            // switchPanel is called with cont true, so setupEggs then hits again with the egg held
            // in currentEgg from the previous onHit.
            hitting = true;
            // 切换到砸1下蛋
            iv_hit_one.setSelected(true);
            iv_hit_ten.setSelected(false);
            animateResultOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    gv_result.setTranslationY(0f);
                    switchPanel(View.VISIBLE, false, true);
                }
            });
        } else if (id == R.id.iv_next_ten) {// 继续砸10下蛋
            if (hitting || !animationIdle) return;
            hitting = true;
            // 切换到砸10下蛋
            iv_hit_ten.setSelected(true);
            iv_hit_one.setSelected(false);
            // setupEggs recomputes the tips from the selection after the fade, so this only
            // updates them early.
            updateEggCounts(true);
            animateResultOut(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    gv_result.setTranslationY(0f);
                    switchPanel(View.VISIBLE, false, true);
                }
            });
        } else if (id == R.id.iv_hit_one) {// 选择1下蛋
            // Selecting a mode only changes the tips; no hit is sent until an egg is tapped.
            iv_hit_one.setSelected(true);
            iv_hit_ten.setSelected(false);
            updateEggCounts(false);
        } else if (id == R.id.iv_hit_ten) {// 选择10下蛋
            iv_hit_ten.setSelected(true);
            iv_hit_one.setSelected(false);
            updateEggCounts(true);
        }
    }

    private XiuWeakHandler handler;
    // 砸蛋按钮点击动画
    private AnimatorSet hitAnimSet;
    /**
     * Kept so release can unregister the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private float eggWidth;

    // 砸蛋动画-砸蛋
    private void playHitAnimation() {
        // The hammer's x runs from location[0] + eggWidth - 80 to location[0] + eggWidth / 2. For
        // example, an egg at x 300 that is 200 px wide gives 420 to 400.
        int[] location = new int[2];
        selectedEggView.getLocationOnScreen(location);
        // Each swing starts with resultReceived false; only an onHitResult that arrives before the
        // swing ends sets it true for the handler to see.
        hitting = true;
        resultReceived = false;
        // Timeline: fade-in and slide together over 160 ms, then a 15 to 75 degree turn over 160
        // ms, then 75 to -15 over 120 ms, then -15 to 0 over 120 ms. One swing lasts 560 ms.
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(iv_tool_first, "alpha", 0f, 1f).setDuration(160);
        ObjectAnimator xAni = ObjectAnimator.ofFloat(iv_tool_first, "x", location[0] + eggWidth - 80,
                location[0] + eggWidth / 2).setDuration(160);
        ObjectAnimator rotationAni = ObjectAnimator.ofFloat(iv_tool_first, "rotation", 15f, 75f)
                .setDuration(160);
        rotationAni.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator rotationAniBack = ObjectAnimator.ofFloat(iv_tool_first, "rotation", 75f, -15f)
                .setDuration(120);
        rotationAniBack.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator rotationAniBack2 = ObjectAnimator.ofFloat(iv_tool_first, "rotation", -15f, 0f)
                .setDuration(120);
        rotationAniBack.setInterpolator(new AccelerateInterpolator());
        // Set before start so every rotation turns about the dp-based pivot rather than the view's
        // centre.
        iv_tool_first.setPivotX(pivotX);
        iv_tool_first.setPivotY(pivotY);

        hitAnimSet = new AnimatorSet();
        hitAnimSet.playTogether(alphaAni, xAni);
        hitAnimSet.play(rotationAni).after(xAni);
        hitAnimSet.play(rotationAniBack).after(rotationAni);
        hitAnimSet.play(rotationAniBack2).after(rotationAniBack);
        hitAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Shows the hammer at its 15 degree starting angle and puts every egg back to its
                // normal image, undoing the smashed image from an earlier round.
                iv_tool_first.clearAnimation();
                iv_tool_first.setVisibility(View.VISIBLE);
                iv_tool_first.setRotation(15f);
                egg_free.showEggImage();
                egg_first.showEggImage();
                egg_second.showEggImage();
                hitting = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Reached when switchPanel or release cancels the set; it hides the hammer and
                // unblocks taps.
                iv_tool_first.clearAnimation();
                iv_tool_first.setVisibility(View.INVISIBLE);
                hitting = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An Animator also calls onAnimationEnd after a cancel, so this message is sent
                // then too. That is why switchPanel and release remove handler messages after
                // cancelling.
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
                hitting = false;
            }

        });

        hitAnimSet.start();
    }

    private long curEggWealth;


    /**
     * Only when getTool() is 1 is the ticket count handled. A count of zero or less removes the
     * tool and shows a tip dialog; ids other than 301, 302 and 303 get the dialog with no content
     * text set. A positive count is stored as the new value.
     */
    public void onHitResult(HitEggResultBean resultBean) {
        if (resultBean != null && resultBean.getTool() == 1) {
            int toolCount = resultBean.getToolCount();
            if (toolCount <= 0) {//工具使用完毕
                MyToolsManager.getInstance().removeLiveTool(resultBean.getToolId());
                NormalDialogFragment dialog = NormalDialogFragment.newInstance();
                switch (resultBean.getToolId()) {
                    case 301:
                        dialog.setContentText(Html.fromHtml(LanguageUtils.getString(
                                R.string.friendly_tip_text1, "全部用完")));
                        break;
                    case 302:
                        dialog.setContentText(Html.fromHtml(LanguageUtils.getString(
                                R.string.friendly_tip_text2, "全部用完")));
                        break;
                    case 303:
                        dialog.setContentText(Html.fromHtml(LanguageUtils.getString(
                                R.string.friendly_tip_text3, "全部用完")));
                        break;
                }
                dialog.setCancelVisibility(View.GONE);
                ApplicationUtil.showDialogSafely(callback.getContext(), dialog, "NormalDialogFragment");
                // Refreshes the tips in single-hit wording, whatever mode is selected.
                updateEggCounts(false);
            } else {//更新道具信息
                MyToolsManager.getInstance().setLiveToolValue(resultBean.getToolId(), toolCount);
            }
        }
        LiveShareData.getInstance().addHitEggPlayId("" + AppUser.getInstance().getUser().getuId());
        // Read by the handler at the end of the current swing, which then plays the exit instead
        // of another swing.
        resultReceived = true;
        // Refills the list in place so resultAdapter sees it. A null bean or an empty egg list
        // leaves it empty, and showHitResult then shows nothing.
        if (hitEggs != null) {
            hitEggs.clear();
            if (resultBean != null) {
                if (resultBean.getEggs() != null && !resultBean.getEggs().isEmpty()) {
                    hitEggs.addAll(resultBean.getEggs());
                }
                curEggWealth = resultBean.getIntegral();
            }
        }
    }

    private boolean resultReceived;
    private boolean hitting;
    /**
     * An empty list shows nothing. One entry gets the single-gift view, and only if
     * LiveGiftManager2 knows its gift id. More than one entry, such as ten entries from a ten-hit,
     * gets the animated grid. Every path ends by clearing hitting.
     */
    private void showHitResult() {
        if(ObjectUtils.isNotEmpty(hitEggs)){
            rl_hit_egg.setVisibility(View.GONE);
            rl_result.setVisibility(View.VISIBLE);
            iv_title.setImageResource(R.drawable.title_ongratulation);
            tv_back.setVisibility(View.VISIBLE);
            iv_hit_one.setVisibility(View.GONE);
            iv_hit_ten.setVisibility(View.GONE);
            tv_add_wealth.setText("财富值  + " + curEggWealth);

            if (hitEggs.size() == 1) {
                HitEggBean hitEggBean = hitEggs.get(0);
                if (hitEggBean != null) {
                    GiftBean bean = LiveGiftManager2.getInstance().getGift(hitEggBean.getGiftId());
                    if (bean != null) {
                        ImageHelper.loadImage(callback.getContext(), bean.getImage(), iv_result_gift,
                                R.drawable.show_result_gift_default);
                        tv_result_name.setText(bean.getName());
                        skewTextView.setText("X" + hitEggBean.getCount());
                        // clearAnimation drops any leftover layout animation before the grid is
                        // hidden for the single-gift view.
                        gv_result.clearAnimation();
                        gv_result.setVisibility(View.GONE);
                        ObjectAnimator giftAni = ApplicationUtil.createFadeAnimator(skewTextView, true, 500);
                        ObjectAnimator resultAni = ApplicationUtil.createFadeAnimator(tv_result_name, true, 500);
                        ObjectAnimator numAni = ApplicationUtil.createFadeAnimator(iv_result_gift, true, 500);
                        ObjectAnimator addWealthAni = ApplicationUtil.createFadeAnimator(tv_add_wealth, true, 500);
                        ObjectAnimator tipAni = ApplicationUtil.createFadeAnimator(tv_tips, true, 500);
                        tipAni.setStartDelay(200);
                        ObjectAnimator nextBtnShow = ApplicationUtil.createFadeAnimator(rl_hit_next, true, 500);
                        nextBtnShow.setStartDelay(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(giftAni, resultAni, numAni, addWealthAni, tipAni, nextBtnShow);
                        set.start();
                    }
                }
            } else if (hitEggs.size() > 1) {
                skewTextView.clearAnimation();
                skewTextView.setVisibility(View.GONE);
                tv_result_name.clearAnimation();
                tv_result_name.setVisibility(View.GONE);
                iv_result_gift.clearAnimation();
                iv_result_gift.setVisibility(View.GONE);
                gv_result.setVisibility(View.VISIBLE);
                // animateResultOut fades the grid to alpha 0, so it must be restored before it is
                // shown again.
                gv_result.setAlpha(1.0f);
                // The layout animation is set before the data change, so the relayout that
                // notifyDataSetChanged triggers animates the new cells.
                playResultGridAnimation();
                resultAdapter.notifyDataSetChanged();
                ObjectAnimator addWealthAni = ApplicationUtil.createFadeAnimator(tv_add_wealth, true, 500);
                ObjectAnimator tipAni = ApplicationUtil.createFadeAnimator(tv_tips, true, 500);
                ObjectAnimator nextBtnShow = ApplicationUtil.createFadeAnimator(rl_hit_next, true, 500);
                AnimatorSet set = new AnimatorSet();
                // The 800 ms delay lets the grid cells start their staggered entry before the
                // wealth text, tip and next buttons fade in.
                set.setStartDelay(800);
                set.playTogether(tipAni, nextBtnShow, addWealthAni);
                set.start();
            }
        }

        hitting = false;
    }

    // 砸蛋结果消失动画
    private void animateResultOut(AnimatorListenerAdapter listener) {
        // The branch follows whichever result view showHitResult left visible. In each branch, the
        // result views fade out 200 ms after the footer starts, and the listener fires once the
        // whole set ends.
        ObjectAnimator addWealthAni = ApplicationUtil.createFadeAnimator(tv_add_wealth, false, 500);
        ObjectAnimator tipAni = ApplicationUtil.createFadeAnimator(tv_tips, false, 500);
        ObjectAnimator nextBtnShow = ApplicationUtil.createFadeAnimator(rl_hit_next, false, 500);
        AnimatorSet set = new AnimatorSet();
        if (gv_result.getVisibility() == View.VISIBLE) {
            ObjectAnimator gridAni = ApplicationUtil.createFadeAnimator(gv_result, false, 500);
            gridAni.setStartDelay(200);
            set.playTogether(tipAni, nextBtnShow, addWealthAni, gridAni);
        } else {
            addWealthAni.setStartDelay(200);
            ObjectAnimator giftAni = ApplicationUtil.createFadeAnimator(skewTextView, false, 500);
            giftAni.setStartDelay(200);
            ObjectAnimator resultAni = ApplicationUtil.createFadeAnimator(tv_result_name, false, 500);
            resultAni.setStartDelay(200);
            ObjectAnimator numAni = ApplicationUtil.createFadeAnimator(iv_result_gift, false, 500);
            numAni.setStartDelay(200);

            set.playTogether(tipAni, nextBtnShow, addWealthAni, giftAni,
                    resultAni, numAni);
        }
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Any visibility other than VISIBLE closes the panel. needAnimate plays the container
     * animation, which sets animationIdle false and then true. cont makes setupEggs send a hit on
     * its own once the egg view is ready.
     */
    public void switchPanel(int visibility, boolean needAnimate, final boolean cont) {
        if (visibility == View.VISIBLE) {
            eggContainer.setVisibility(View.VISIBLE);
            rl_hit_egg.setVisibility(View.VISIBLE);
            iv_hit_one.setVisibility(View.VISIBLE);
            iv_hit_ten.setVisibility(View.VISIBLE);
            rl_result.setVisibility(View.GONE);
            iv_title.setImageResource(R.drawable.title_hit_egg);
            tv_back.setVisibility(View.GONE);
            iv_tool_first.clearAnimation();
            iv_tool_first.setVisibility(View.GONE);
            // With cont true, taps stay blocked until the automatic hit's swing takes over.
            hitting = cont;
            resultReceived = false;
            if (needAnimate) {
                refreshToolCounts();
                // Eggs are set up only after the container animation ends, so the enter animations
                // run on a settled panel.
                ApplicationUtil.createAnimation(eggContainer, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animationIdle = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animationIdle = true;
                        setupEggs(cont);
                        callback.onHitEggVisible(true);
                    }
                });
            } else {
                setupEggs(cont);
                callback.onHitEggVisible(true);
            }

        } else {
            // Hides every result and selector view at once, so a later open starts from a blank
            // state.
            iv_tool_first.clearAnimation();
            iv_tool_first.setVisibility(View.GONE);
            rl_hit_next.setVisibility(View.INVISIBLE);
            rl_select_count.setVisibility(View.INVISIBLE);
            gv_result.setVisibility(View.INVISIBLE);
            tv_add_wealth.setVisibility(View.INVISIBLE);
            tv_result_name.setVisibility(View.INVISIBLE);
            tv_tips.setVisibility(View.INVISIBLE);
            skewTextView.setVisibility(View.INVISIBLE);
            iv_result_gift.setVisibility(View.INVISIBLE);

            egg_free.playExitAnimation(null);
            egg_first.playExitAnimation(null);
            egg_second.playExitAnimation(null);
            hitting = false;
            resultReceived = false;
            egg_free.setAllVisibility(View.INVISIBLE);
            egg_first.setAllVisibility(View.INVISIBLE);
            egg_second.setAllVisibility(View.INVISIBLE);
            rl_select_count.setVisibility(View.INVISIBLE);
            // The cancel must come before removeCallbacksAndMessages, because cancelling still
            // runs onAnimationEnd, which queues message 1; the removal then drops it.
            if (hitAnimSet != null) {
                hitAnimSet.cancel();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // animationIdle is false while the container animates out. The container is set GONE
            // and the callback told only after the animation ends.
            ApplicationUtil.createAnimationReverse(eggContainer, new LiveUtil.LiveAnimListener(eggContainer) {

                @Override
                public void onAnimationStart(Animation animation) {
                    animationIdle = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    animationIdle = true;
                    eggContainer.clearAnimation();
                    eggContainer.setVisibility(View.GONE);
                    callback.onHitEggVisible(false);
                }
            });
        }
    }

    /**
     * Tool 301 feeds egg_free, 302 feeds egg_second and 303 feeds egg_first. The same pairing is
     * used in updateEggCounts and trySendHit. A null tool shows 0.
     */
    public void refreshToolCounts() {
        LiveToolsBean freeBean = MyToolsManager.getInstance().getOrCreateLiveTool(301);
        if (freeBean != null) {
            egg_free.setNums(freeBean.datavalue);
        } else {
            egg_free.setNums(0);
        }
        LiveToolsBean firstBean = MyToolsManager.getInstance().getOrCreateLiveTool(302);
        if (firstBean != null) {
            egg_second.setNums(firstBean.datavalue);
        } else {
            egg_second.setNums(0);
        }
        LiveToolsBean secondBean = MyToolsManager.getInstance().getOrCreateLiveTool(303);
        if (secondBean != null) {
            egg_first.setNums(secondBean.datavalue);
        } else {
            egg_first.setNums(0);
        }
    }

    /**
     * 设置砸蛋头奖数据，蛋选择数量，砸蛋动画(加载动画)
     *
     * @param hit 动画结束后是否直接砸蛋
     */
    private void setupEggs(boolean hit) {
        // The prices 100, 500 and 250 are what trySendHit checks against the user's coins. For
        // example, ten hits on egg_first need 10 × 500 = 5000 coins. The selector drawable also
        // identifies the egg in trySendHit.
        egg_free.setEggInfo(new EggBean(100, R.drawable.icon_egg_free_selector,
                R.drawable.icon_egg_result_free, "头奖:初恋之吻", LanguageUtils.convert("价值:5000#coin#")));
        egg_first.setEggInfo(new EggBean(500, R.drawable.icon_egg_first_selector,
                R.drawable.icon_egg_result_first, "头奖:爱的期盼", LanguageUtils.convert("价值:100000#coin#")));
        egg_second.setEggInfo(new EggBean(250, R.drawable.icon_egg_second_selector,
                R.drawable.icon_egg_result_second, "头奖:樱花满地", LanguageUtils.convert("价值:30000#coin#")));

        // Runs after the egg info is set, so counts and tips are applied to the fresh data.
        refreshToolCounts();
        if (iv_hit_ten.isSelected()) {
            updateEggCounts(true);
        } else {
            updateEggCounts(false);
        }
        egg_free.playEnterAnimation(null);
        egg_first.playEnterAnimation(null);
        egg_second.playEnterAnimation(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        // The mode selector row fades in 660 ms after the eggs begin entering. With hit true, the
        // automatic hit waits for that fade to end. If trySendHit refuses, it has already cleared
        // hitting, so taps work again.
        ObjectAnimator animator = ApplicationUtil.createFadeAnimator(rl_select_count, true, 500);
        animator.setInterpolator(new DecelerateInterpolator());
        if (hit) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (trySendHit()) {
                        playHitAnimation();
                    }
                }
            });
        }
        animator.setStartDelay(660);
        animator.start();
    }

    // 当前选择的是哪个砸蛋
    private EggBean currentEgg;
    /**
     * The egg view chosen by trySendHit; playHitAnimation aims at it and playToolExitAnimation
     * shows its smashed image.
     */
    private HitEggView selectedEggView;
    private int eggPrice;
    /**
     * Set by trySendHit to 10 when iv_hit_ten is selected, and to 1 otherwise.
     */
    private int hitCount;// 砸多少下蛋

    @Override
    public void onHit(EggBean eggBean) {
        XiuLog.info("hitegg", new Object[]{"clickEgg"});
        // The interval check runs before the other guards and stamps lastHitTime even when they
        // then reject the tap. Taps at 0, 1500 and 3000 ms pass only the first, because each
        // rejected tap restarts the 2-second window.
        if (checkClickInterval()) {
            XiuLog.info("hitegg", new Object[]{"isCanHit()"});
            if (hitting || !animationIdle) return;
            // Guards currentEgg, which trySendHit dereferences without a check.
            if (eggBean == null) return;
            XiuLog.info("hitegg", new Object[]{"readyHit"});
            currentEgg = eggBean;
            eggPrice = currentEgg.getPrice();
            if (trySendHit()) {
                XiuLog.info("hitegg", new Object[]{"beginHit"});
                playHitAnimation();
            }
        }
    }

    /**
     * Gives each egg view its own ticket count, the mode, and a fixed ticket label, using the same
     * tool-to-view pairing as refreshToolCounts; a null tool counts as 0.
     */
    private void updateEggCounts(boolean isTen) {
        LiveToolsBean freeBean = MyToolsManager.getInstance().getOrCreateLiveTool(301);
        if (freeBean != null) {
            egg_free.updateTips(freeBean.datavalue, isTen, "小砸蛋券");
        } else {
            egg_free.updateTips(0, isTen, "小砸蛋券");
        }
        LiveToolsBean firstBean = MyToolsManager.getInstance().getOrCreateLiveTool(302);
        if (firstBean != null) {
            egg_second.updateTips(firstBean.datavalue, isTen, "中砸蛋券");
        } else {
            egg_second.updateTips(0, isTen, "中砸蛋券");
        }
        LiveToolsBean secondBean = MyToolsManager.getInstance().getOrCreateLiveTool(303);
        if (secondBean != null) {
            egg_first.updateTips(secondBean.datavalue, isTen, "大砸蛋券");
        } else {
            egg_first.updateTips(0, isTen, "大砸蛋券");
        }
    }

    /**
     * Starts at 0, so the first tap always passes. trySendHit resets it to 0 when a hit is
     * refused, so a retry is not held back by the 2-second window.
     */
    private long lastHitTime = 0;
    public boolean canHit = true;

    /**
     * Only a gap strictly greater than 2000 ms counts as allowed; exactly 2000 ms is refused.
     */
    private boolean checkClickInterval() {
        long cur = System.currentTimeMillis();
        canHit = cur - lastHitTime > 2000;
        lastHitTime = cur;
        return canHit;
    }

    /**
     * The fields are null-checked before use. Cancelling first and then removing messages also
     * discards the message 1 that a cancelled swing posts. Below API 16, the older
     * removeGlobalOnLayoutListener name is used.
     */
    public void release() {
        if (iv_tool_first != null) {
            iv_tool_first.clearAnimation();
        }
        if (iv_result_gift != null) {
            iv_result_gift.clearAnimation();
        }
        if (hitAnimSet != null) {
            hitAnimSet.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (egg_free != null && layoutListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                egg_free.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                egg_free.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
            layoutListener = null;
        }
    }

    /**
     * Needs currentEgg to be set. The egg's selector picks the view, the tool id and eggType:
     * egg_free sends 1 or 4, egg_second 2 or 5, egg_first 3 or 6, for one and ten hits. A single
     * hit skips the coin check when at least one ticket is held. A ten-hit always needs 10 × price
     * coins; for example, 10 × 250 = 2500 coins for egg_second.
     */
    private boolean trySendHit() {
        eggPrice = currentEgg.getPrice();
        int eggType = 0;
        int count = 0;
        if (iv_hit_ten.isSelected()) {
            hitCount = 10;
        } else {
            hitCount = 1;
        }
        // Cleared before the request, so results from the previous round cannot be shown for this
        // one.
        hitEggs.clear();
        if (currentEgg.getSelectorResId() == R.drawable.icon_egg_free_selector) {
            eggType = (hitCount == 10) ? 4 : 1;
            selectedEggView = egg_free;
            LiveToolsBean bean = MyToolsManager.getInstance().getOrCreateLiveTool(301);
            if (bean != null) {
                count = bean.getDatavalue();
            }
        } else if (currentEgg.getSelectorResId() == R.drawable.icon_egg_first_selector) {
            eggType = (hitCount == 10) ? 6 : 3;
            selectedEggView = egg_first;
            LiveToolsBean bean = MyToolsManager.getInstance().getOrCreateLiveTool(303);
            if (bean != null) {
                count = bean.getDatavalue();
            }
        } else if (currentEgg.getSelectorResId() == R.drawable.icon_egg_second_selector) {
            eggType = (hitCount == 10) ? 5 : 2;
            selectedEggView = egg_second;
            LiveToolsBean bean = MyToolsManager.getInstance().getOrCreateLiveTool(302);
            if (bean != null) {
                count = bean.getDatavalue();
            }
        }
        if (hitCount == 1) {
            if (count < hitCount) {
                // Example: a single hit on egg_second with no tickets and 200 coins fails, because
                // 200 < 1 × 250. The user is sent to recharge and no request goes out.
                if (AppUser.getInstance().getUser().getuCoin() < hitCount * eggPrice) {
                    callback.rechargeCoins();
                    ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_coin_not_enough_1)));
                    hitting = false;
                    lastHitTime = 0;
                    XiuLog.error("hitegg", LanguageUtils.convert("hitCount==1---#coin#不足请充值"));
                    return false;
                }
            }
        } else {
            if (hitCount != 10) {
                XiuLog.error("hitegg", LanguageUtils.convert("hitCount==other---#coin#不足请充值"));
                lastHitTime = 0;
                hitting = false;
                return false;
            }
            if (AppUser.getInstance().getUser().getuCoin() < hitCount * eggPrice) {
                callback.rechargeCoins();
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_coin_not_enough_1)));
                lastHitTime = 0;
                hitting = false;
                XiuLog.error("hitegg", LanguageUtils.convert("hitCount==10---#coin#不足请充值"));
                return false;
            }
        }

        // The result arrives later through onHitResult; the caller plays the swing at once and
        // does not wait for it.
        callback.sendHitEgg(eggType);
        return true;
    }

    /**
     * Each grid cell scales from 2.6 to 0.88 over 200 ms, then from 0.88 to 1 over the next 60 ms,
     * while fading in over 260 ms. The AnimationSet shares one accelerate interpolator across
     * these steps.
     */
    private void playResultGridAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                2.6f, 0.88f, 2.6f, 0.88f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(
                0.88f, 1f, 0.88f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(60);
        scaleAnimation2.setStartOffset(200);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setDuration(260);

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(scaleAnimation);
        set.addAnimation(scaleAnimation2);
        set.addAnimation(alphaAnimation);
        LayoutAnimationController controller = new LayoutAnimationController(set);
        // 表格动画的执行顺序，这里按正常顺序执行
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of each cell's animation duration. With the set's longest step
        // of 260 ms, each cell starts about 140 ms after the one before.
        controller.setDelay(0.54f); // 设置动画执行延时时间

        // 给表格设置动画
        gv_result.setLayoutAnimation(controller);

    }

    /**
     * 返回砸蛋容器
     */
    public View getEggContainer() {
        // This is the same fl_egg view that switchPanel shows, hides and animates.
        return eggContainer;
    }
}
