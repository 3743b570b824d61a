/*
 * Shows one gift tile in a live room's gift panel: its name, its icon, a column of small corner
 * badges, and a repeating shake of the icon while the tile is bound and idle. updateCorners
 * rebuilds the badge column from a GiftBean. It creates each badge on demand and keeps it in a
 * field until the gift stops qualifying for it. onBindView arms a handler message that runs
 * ensureComboViews, and the end of that animation queues the next run 3 s later; refreshView
 * cancels the loop and drops the handler. updateSelectBackground starts the loop for a selected
 * tile in use and stops it when the tile is deselected.
 */
package com.cydero.m95xiu.live2.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraro.android.sdk.animation.ViewHelper;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActiveGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;

import java.util.LinkedList;
import java.util.List;

public class Live2GiftItemViewHolder extends Live2GiftBaseViewHolder {
    @BindView(R.id.iv_gift_icon)
    ImageView iv_gift;
    @BindView(R.id.tv_gift_name)
    TextView tv_gift_name;
    @BindView(R.id.tv_gift_money)
    TextView tv_gift_moneys;
    @BindView(R.id.ll_corner)
    LinearLayout ll_corner;

    /**
     * Each badge field holds its ImageView only while that badge is shown and is null otherwise,
     * so showing the badge again builds a new view.
     */
    ImageView comboCorner;
    ImageView guardCorner;
    ImageView weekStarCorner;
    ImageView customerCorner;
    ImageView splitPkCorner;
    ImageView fansCorner;

    public Live2GiftItemViewHolder(View itemView, LiveActivity activity) {
        super(itemView, activity);

        // itemBackgroundView and priceTv are looked up by id here, then ButterKnife.bind fills the
        // four annotated fields from the same item view.
        itemBackgroundView = itemView.findViewById(R.id.fl_gift_parent);
        priceTv = itemView.findViewById(R.id.tv_bkpkg_count);
        ButterKnife.bind(this, itemView);
    }

    public void updateCorners(GiftBean giftBean) {
        // A null gift leaves the previous badges in place. Badges are judged in a fixed order:
        // combo, guard, week star, customer, split PK, fans. Each shown badge is detached from
        // ll_corner and queued, so re-adding the queue rebuilds that order on every bind. Combo
        // needs isBig 2 and a sort order other than 7, and guard needs sort order 8, so a gift
        // with isBig 2 and sort order 8 gets both.
        if (giftBean != null) {
            //显示
            List<View> showCornerList = new LinkedList<>();
            //combo
            comboCorner = updateCornerView(giftBean.getIsBig() == 2 && giftBean.getSortOrder() != 7,
                    comboCorner,
                    R.id.iv_corner_combo,
                    R.drawable.icon_live2_gift_corner_combo,
                    showCornerList);
            //guard
            guardCorner = updateCornerView(giftBean.getSortOrder() == 8,
                    guardCorner,
                    R.id.iv_corner_guard,
                    R.drawable.icon_live2_gift_corner_guard,
                    showCornerList);
            //weekStar
            weekStarCorner = updateCornerView(giftBean instanceof ActiveGiftBean,
                    weekStarCorner,
                    R.id.iv_corner_weekstar,
                    R.drawable.icon_live2_gift_corner_weekstar,
                    showCornerList);
            //customer
            customerCorner = updateCornerView(LiveGiftManager2.getInstance().isSpecialGift(giftBean),
                    customerCorner,
                    R.id.iv_corner_customer,
                    R.drawable.icon_live2_gift_corner_customer,
                    showCornerList);
            //splitPk
            splitPkCorner = updateCornerView(LiveGiftManager2.getInstance().isPkTzGift(giftBean),
                    splitPkCorner,
                    R.id.iv_corner_splitpk,
                    R.drawable.icon_live2_gift_corner_splitpk,
                    showCornerList);
            //fans
            fansCorner = updateCornerView(LiveGiftManager2.getInstance().isFansGift(giftBean),
                    fansCorner,
                    R.id.iv_corner_fans,
                    R.drawable.icon_live2_gift_corner_fans,
                    showCornerList);

            for (View showCornerView : showCornerList) {
                // addView throws if the child already has a parent, so only detached badges are
                // added; every queued badge was either just detached or newly created.
                if (showCornerView != null && showCornerView.getParent() == null && ll_corner != null) {
                    ll_corner.addView(showCornerView);
                }
            }
        }
    }

    /**
     * 更新图片角标视图
     *
     * @param todo           是否显示角标
     * @param cornerView     当前的角标View
     * @param cornerId       角标View的id
     * @param cornerResId    角标图片资源
     * @param showCornerList 待显示的角标列表
     * @return 返回最后的角标View实例
     */
    private ImageView updateCornerView(boolean todo, ImageView cornerView, int cornerId, int cornerResId,
                                       List<View> showCornerList) {
        // Returns the view the caller must store back in its field. That is a new 15 dp square
        // badge with a 2 dp bottom margin the first time it is shown, the same view when it is
        // shown again, or null once it is hidden.
        ImageView resultCorner = cornerView;

        if (todo) {
            if (resultCorner == null) {
                resultCorner = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        context.getResources().getDimensionPixelOffset(R.dimen.dp15),
                        context.getResources().getDimensionPixelOffset(R.dimen.dp15));
                lp.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp2);
                resultCorner.setLayoutParams(lp);
                resultCorner.setId(cornerId);
                resultCorner.setImageResource(cornerResId);
            } else {
                // A reused badge is detached here and re-added by updateCorners, so it lands at
                // its place in the order.
                resultCorner.setVisibility(View.VISIBLE);
                removeCornerView(resultCorner);
            }
            showCornerList.add(resultCorner);
        } else if (resultCorner != null) {
            removeCornerView(resultCorner);
            resultCorner = null;
        }
        return resultCorner;
    }

    private void removeCornerView(View cornerView) {
        // indexOfChild returns -1 for a view that is not a child, so badges already detached are
        // skipped.
        if (ll_corner != null && cornerView != null && ll_corner.indexOfChild(cornerView) > -1) {
            ll_corner.removeView(cornerView);
        }
    }

    /**
     * Selection sets the name colour. A selected tile in use restarts the shake through
     * onBindView, and a deselected one stops it through refreshView.
     */
    @Override
    public void updateSelectBackground(boolean isSelect, boolean selectUse) {
        super.updateSelectBackground(isSelect, selectUse);
        if (isSelect) {
            tv_gift_name.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_tag_txtcolor_select));
            if (selectUse) {
                //刷新动画
                onBindView();
            }
        } else {
            tv_gift_name.setTextColor(ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_txt));
            refreshView();
        }
    }

    @Override
    public void onBindView() {
        // Arms the loop only if the holder is not released, no run is pending, the icon is not
        // animating and the combo layout is not showing. This keeps a repeat call from starting a
        // second loop.
        if (!released && (handler == null || !handler.hasMessages(1))
                && ((iv_gift == null || iv_gift.getAnimation() == null))
                && (comboLayout == null || comboLayout.getVisibility() != View.VISIBLE)) {
            if (handler == null) {
                // The handler is created lazily and reused; refreshView sets it to null, which is
                // how a stopped loop gets a fresh one here.
                handler = new XiuWeakHandler<>(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == 1) {
                            ensureComboViews();
                        }
                        return false;
                    }
                });
            }
            handler.sendEmptyMessage(1);
        }
    }

    private void ensureComboViews() {
        // The icon rises 4 px over 150 ms, then drops back over 50 ms starting at 150 ms, about
        // 200 ms in all, while tilting up to 12 degrees about its centre. Passing true makes the
        // parts share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 12,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(50);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(2);

        TranslateAnimation upAnimation = new TranslateAnimation(0f, 0f, 0f, -4f);
        upAnimation.setDuration(150);
        upAnimation.setFillAfter(true);
        TranslateAnimation downAnimation = new TranslateAnimation(0f, 0f, -4f, 0f);
        downAnimation.setStartOffset(150);
        downAnimation.setDuration(50);
        downAnimation.setFillAfter(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(upAnimation);
        animationSet.addAnimation(downAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Clears the transform and queues the next shake 3000 ms later unless one is already
            // pending. Once refreshView has nulled the handler, nothing is queued and the loop
            // ends.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (iv_gift != null) {
                    iv_gift.clearAnimation();
                    ViewHelper.reset(iv_gift);
                }
                if (handler != null && !handler.hasMessages(1)) {
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (iv_gift != null) {
            // Clearing and resetting first means each run starts from the untransformed icon, not
            // from where the previous run left it.
            iv_gift.clearAnimation();
            ViewHelper.reset(iv_gift);//恢复xy值
            iv_gift.startAnimation(animationSet);
        }
    }

    @Override
    public void refreshView() {
        if (iv_gift != null) {
            iv_gift.clearAnimation();
            ViewHelper.reset(iv_gift);
        }
        if (handler != null) {
            // Removing all pending messages and dropping the handler stops both a queued shake and
            // the re-queue from onAnimationEnd.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
