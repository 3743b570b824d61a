/*
 * Lays out dragon-game prize tiles in one row and spaces them to fill the width. onSizeChanged
 * works out maxCount and itemSpacing, trims and re-margins the existing tiles, then posts a
 * position callback. addDragonPrice puts each winning result at index 0 and reuses the rightmost
 * tile once the row is full. The onViewAdded and onViewRemoved hooks keep the first-tile outline
 * and the last tile's zero right margin in step.
 */
package com.cydero.m95xiu.live2.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.FightDragonResultBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;

/**
 * Horizontal row of dragon-game prizes with the newest at the left. It holds as many tiles as the
 * width fits while keeping at least ScreenUtils.dp2px(8f) between them.
 */
public class LiveDragonPricesLinearView extends LinearLayout {
    /**
     * Read from app resources once per instance; all the width arithmetic uses this size.
     */
    private int itemSize = DobyApp.app().getResources().getDimensionPixelSize(R.dimen.live_dragon_price_item_size);
    private LayoutTransition layoutTransition;
    private int itemSpacing;
    /**
     * Both maxCount and itemSpacing stay 0 until the first onSizeChanged. While maxCount is 0,
     * each add takes the current last tile, so the row holds one tile until it is sized.
     */
    private int maxCount;
    private OnPositionChanged positionListener;

    public LiveDragonPricesLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTransition();
    }

    public LiveDragonPricesLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTransition();
    }

    /**
     * Appearing tiles and the shifting of other tiles animate, while removed tiles vanish at once
     * because both disappearing types are off.
     */
    private void setupTransition() {
        layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);

        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Every add re-marks all tiles, so only index 0 shows the outline and tip. The cast assumes
     * every child is a LiveDragonPriceItemView.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                LiveDragonPriceItemView itemChild = (LiveDragonPriceItemView) getChildAt(i);
                if (itemChild != null) {
                    itemChild.setiAmFirstOne(i == 0);
                }
            }
            requestLayout();
        }
    }

    /**
     * After any removal the new last tile loses its right margin, so no gap trails the last tile.
     */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() > 0) {
            LiveDragonPriceItemView lastChild = (LiveDragonPriceItemView) getChildAt(getChildCount() - 1);
            lastChild.resetRightMargin();
        }
    }

    public void addDragonPrice(FightDragonResultBean priceBean) {
        // Only results whose getResult() is 1 become tiles; null and any other value are ignored.
        if (priceBean == null || priceBean.getResult() != 1) {
            return;
        }

        LiveDragonPriceItemView itemView = null;

        // When the row is full, the rightmost and oldest tile is removed and re-added at the left
        // with new content. For example, with maxCount 5 and 5 tiles, 6 > 5, so the tile at index
        // 4 moves to index 0.
        if (getChildCount() + 1 > maxCount) {
            itemView = (LiveDragonPriceItemView) getChildAt(getChildCount() - 1);
            removeView(itemView);
        }

        if (itemView == null) {
            itemView = new LiveDragonPriceItemView(getContext());
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The new left tile needs a gap to its right neighbour only if one exists; alone, it gets
        // margin 0.
        lp.rightMargin = getChildCount() > 0 ? itemSpacing : 0;
        addView(itemView, 0, lp);

        // If the gift manager does not know the gift id, the default thumbnail is shown.
        GiftBean giftBean = LiveGiftManager2.getInstance().getGift(priceBean.getGiftId());
        if (giftBean != null) {
            ImageHelper.loadRoundImage(getContext(), giftBean.getImage(), itemView.iv_picture,
                    R.drawable.live_gift_thumb_default,
                    DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live_dragon_item_radius));
        } else {
            itemView.iv_picture.setImageResource(R.drawable.live_gift_thumb_default);
        }

        itemView.tv_count.setText("x" + priceBean.getGiftCount());
    }

    /**
     * Drops one column at a time until the integer gap reaches ScreenUtils.dp2px(8f). Example with a
     * threshold of 16, w 300 and itemSize 40: 7 columns leave 3, 6 leave 12, 5 leave 25, so the
     * result is 5.
     */
    private int computeColumns(int w, int h, int columns) {
        // Zero or one column has no gap to divide, so the value is returned unchanged; this also
        // keeps the division below from dividing by zero.
        if (columns <= 1) {
            return columns;
        }
        if ((w - itemSize * columns) / (columns - 1) < ScreenUtils.dp2px(8f)) {
            return computeColumns(w, h, columns - 1);
        }

        return columns;
    }

    private void updateMargins() {
        // With one tile or none there is no gap to set. Tiles beyond maxCount are removed from the
        // right end, and each removal clears the new last tile's margin through onViewRemoved.
        // Every tile except the last then gets itemSpacing.
        if (getChildCount() > 1) {
            if (getChildCount() > maxCount) {
                // 从末尾移除超出数量的子View
                for (int i = getChildCount() - 1; i >= maxCount; i--) {
                    removeViewAt(i);
                }
            }

            for (int i = 0; i < getChildCount(); i++) {
                if (i != getChildCount() - 1) {
                    View child = getChildAt(i);
                    if (child != null) {
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        lp.rightMargin = itemSpacing;
                    }
                }
            }

            requestLayout();
        }
    }

    /**
     * initColumns is the most tiles that fit with no gaps; computeColumns lowers it until the gap
     * is wide enough, and the spare width is split evenly. Continuing the computeColumns example,
     * 5 tiles of 40 px in 300 px give (300 - 200) / 4 = 25 px between tiles. Any remainder of the
     * integer division goes unused.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //根据当前宽度确定数量
        int initColumns = w / itemSize;
        maxCount = computeColumns(w, h, initColumns);
        //重新计算空隙
        itemSpacing = maxCount > 1 ? (w - itemSize * maxCount) / (maxCount - 1) : 0;
        //重新校准margin
        updateMargins();
        //回调通知位置可以做下一步动作了
        if (positionListener != null) {
            // Posted so the callback runs after the current layout pass has finished. The listener
            // is checked again because it may be cleared before the runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    if (positionListener != null) {
                        positionListener.onPositionChanged(LiveDragonPricesLinearView.this);
                    }
                }
            });
        }
    }

    public void setOnPositionChanged(OnPositionChanged positionListener) {
        this.positionListener = positionListener;
    }

    public interface OnPositionChanged {
        void onPositionChanged(View v);
    }
}
