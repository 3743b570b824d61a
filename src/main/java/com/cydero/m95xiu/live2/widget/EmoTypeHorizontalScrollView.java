/*
 * Shows a horizontally scrolling strip of emoticon category tabs built from a bean list. Each tab
 * is an ImageView tagged with its index and followed by a 1px divider. Selecting a tab swaps both
 * tabs' images and background colours, then scrolls so the chosen tab moves toward the middle of
 * the strip. The listener is told the new index only when a click actually changes the selection.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.abs.OnLiveGiftCategorySelectedListener;
import com.cydero.m95xiu.live2.bean.EmoTypeViewBean;

import java.util.ArrayList;
import java.util.List;

public class EmoTypeHorizontalScrollView extends RelativeLayout implements View.OnClickListener {

    /**
     * Computed once in pixels when the class loads; every tab uses this width.
     */
    private static final int itemWidth = ScreenUtils.dp2px(60.0F);
    private HorizontalScrollView scrollView;
    private LinearLayout container;
    private List<ImageView> imageViews;
    private List<EmoTypeViewBean> beans;
    /**
     * Keeps its value across setData calls, so a rebuilt strip highlights the same index.
     */
    private int selectedIndex = 0;
    /**
     * Both colour fields hold colour resource ids, which are resolved each time a tab is painted.
     */
    private int normalColor;
    private int selectedColor;

    private OnLiveGiftCategorySelectedListener listener = null;

    public EmoTypeHorizontalScrollView(Context context) {
        super(context);
    }

    public EmoTypeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoTypeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnLiveGiftCategorySelectedListener getOnLiveGiftCategorySelectedListener() {
        return listener;
    }

    public void setOnLiveGiftCategorySelectedListener(OnLiveGiftCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab's index, set in setData.
        int position = (Integer) v.getTag();
        // Clicking the tab that is already selected does nothing and does not notify the listener.
        if (selectItem(position)) {
            if (listener != null) {
                listener.onCategorySelected(selectedIndex);
            }
        }
    }

    /**
     * Returns a delta for scrollBy that brings the tab's centre to the middle of the viewport, or
     * 0 when the content fits. For example, with itemWidth 180, a viewport width of 1080 and
     * scrollX 0, index 4 has centre 810, which is below 1080, so the last branch gives
     * 540-0-(1080-810)=270, and scrolling by 270 puts the centre at 540. Tabs whose centre lies in
     * the first half-viewport return -maxScroll, which scrolls fully left.
     */
    private int computeScrollOffset(int index) {
        if (container != null) {
            int containerWidth = container.getWidth();
            int scrollWidth = scrollView.getWidth();
            int maxScroll = containerWidth - scrollWidth;
            int halfWidth = scrollWidth / 2;
            int scrollX = scrollView.getScrollX();
            if (containerWidth > scrollWidth) {
                int width = itemWidth;
                int center = (index + 1) * width - width / 2;
                if (center <= halfWidth) {
                    return -maxScroll;
                } else if (center / scrollWidth > 0) {
                    return center + (-scrollX) - scrollWidth + halfWidth;
                } else {
                    return halfWidth + (-scrollX) - (scrollWidth - center);
                }

            }
        }
        return 0;
    }

    // 设置
    public void setData(Context context, int normalColorId, int SelectColorId, List<EmoTypeViewBean> data) {
        // Clears any previous strip before building the new one.
        removeAllViews();
        beans = data;
        normalColor = normalColorId;
        selectedColor = SelectColorId;
        if (!ObjectUtils.isNotEmpty(new Object[]{beans})) {
            return;
        }
        int count = beans.size();
        // 滚动视图
        scrollView = new HorizontalScrollView(context);
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollParams);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);
        // 底层线性布局
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        scrollView.addView(container);
        // 添加数据
        imageViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            EmoTypeViewBean bean = beans.get(i);
            ImageView image = new ImageView(context);
            image.setTag(i);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setOnClickListener(this);
            // The starting highlight comes from selectedIndex as left by earlier selections.
            if (i == selectedIndex) {
                image.setImageResource(bean.getSelectedResId());
                image.setBackgroundColor(getResources().getColor(selectedColor));
            } else {
                image.setImageResource(bean.getNormalResId());
                image.setBackgroundColor(getResources().getColor(normalColor));
            }
            // -1 is MATCH_PARENT, so each tab fills the strip's height; 17 is Gravity.CENTER.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, -1);
            itemParams.gravity = 17;
            image.setLayoutParams(itemParams);
            View dividerView = new View(context);
            // Divider ids run from 5000 upward by index.
            dividerView.setId(5000 + i);
            dividerView.setBackgroundColor(context.getResources().getColor(R.color.line_divider));
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(1, -1));
            container.addView(image);
            container.addView(dividerView);
            // Only tabs go in this list, not dividers, so list index i matches bean i.
            imageViews.add(image);
        }
    }

    /**
     * Returns false for an out-of-range or already selected position. It never calls the listener
     * itself, so callers can use it to sync the strip without triggering a callback.
     */
    public boolean selectItem(int position) {
        if (!ObjectUtils.isNotEmpty(imageViews) || position < 0 || position >= imageViews.size()) {
            return false;
        }
        if (position == selectedIndex)
            return false;
        imageViews.get(selectedIndex).setImageResource(beans.get(selectedIndex).getNormalResId());
        imageViews.get(selectedIndex).setBackgroundColor(getResources().getColor(normalColor));
        selectedIndex = position;
        imageViews.get(selectedIndex).setImageResource(beans.get(selectedIndex).getSelectedResId());
        imageViews.get(selectedIndex).setBackgroundColor(getResources().getColor(selectedColor));
        int offset = computeScrollOffset(selectedIndex);
        // HorizontalScrollView clamps the scroll to the content bounds, so a large negative offset
        // lands at the start.
        scrollView.scrollBy(offset, 0);
        XiuLog.verbose("ffff", "gap: " + offset + "");
        return true;
    }

}
