/*
 * Builds a horizontally scrolling row of fixed-width text tabs, one per gift category bean, and
 * tracks which tab is selected. setupTabs nests a HorizontalScrollView, a FrameLayout and a
 * horizontal LinearLayout, then adds one TextView per bean with its position as the view's tag.
 * Clicks and selectCategory both go through selectTab: applySelection restyles the old and new
 * tab, and a posted scroll then moves the chosen tab toward the middle. Beans whose isEnabled is
 * true are tracked as backpack tabs through backpackIndex, the others through giftIndex, and
 * setBackpackContentVisibility shows one group while hiding the other.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.abs.OnLiveGiftCategorySelectedListener;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.AdapterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物种类列表视图
 */
public class LiveGiftCategoryScrollView2 extends RelativeLayout implements View.OnClickListener {

    private static final int itemWidth = AdapterUtil.giftCategoryWidth;
    private HorizontalScrollView scrollView;
    private LinearLayout tagContainer;
    private FrameLayout contentFrame;
    private int normalTextColor, selectedTextColor;
    // 选中的礼物种类位置
    private int selectedIndex;
    // 礼物Index
    private int giftIndex;
    // 背包Index
    private int backpackIndex;
    /**
     * Holds each bean with its TextView in tab order, so a tab's place in this list matches the
     * Integer tag on its view.
     */
    private List<GiftType2Tv> giftTypeTvs = new ArrayList<>();

    /**
     * The field named tabView holds the bean and giftType holds the TextView; getTabView returns
     * the TextView and getGiftType returns the bean.
     */
    public static class GiftType2Tv {

        private LiveGiftManager2.GiftTypeBean tabView;
        private TextView giftType;

        public GiftType2Tv(LiveGiftManager2.GiftTypeBean tabView, TextView giftType) {
            this.tabView = tabView;
            this.giftType = giftType;
        }

        public TextView getTabView() {
            return giftType;
        }

        public LiveGiftManager2.GiftTypeBean getGiftType() {
            return tabView;
        }
    }


    /**
     * 礼物种类列表项选择监听
     */
    private OnLiveGiftCategorySelectedListener categoryListener = null;

    public LiveGiftCategoryScrollView2(Context context) {
        super(context);
    }

    public LiveGiftCategoryScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftCategoryScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLiveGiftCategorySelectedListener(
            OnLiveGiftCategorySelectedListener listener) {
        categoryListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set by createTabView. onCategorySelected fires only when
        // selectTab reports a real change to an in-range tab.
        int index = (int) v.getTag();
        if (selectTab(index) && null != categoryListener) {
            categoryListener.onCategorySelected(selectedIndex);
        }
    }

    /**
     * 选中的列表项居中
     */
    private int computeCenterOffset(int index) {
        // Returns a delta for scrollBy, not an absolute position. It is 0 when no row has been
        // built or when every tab fits in the viewport.
        if (null != tagContainer) {
            int childWidth = tagContainer.getWidth();
            int parentWidth = scrollView.getWidth();
            int maxLeftGap = childWidth - parentWidth; // 最大左滚距离
            int half = parentWidth / 2;
            int scrollX = scrollView.getScrollX();

            if (childWidth > parentWidth) {// 宽度超限
                // Centre of the tab measured from the row's left edge, e.g. itemWidth 100 and
                // index 2 give 300 - 50 = 250.
                int tempWidth = (index + 1) * itemWidth - itemWidth / 2; // 选中项中点距离
                // 父容器边缘距离
                if (tempWidth <= half) { // 最左侧
                    // scrollX can be at most maxLeftGap, so this delta always lands at or below 0,
                    // and HorizontalScrollView clamps the result to the left end.
                    return -maxLeftGap;
                } else {
                    // Both branches reduce to tempWidth - (parentWidth - half) - scrollX, which
                    // puts the tab centre mid-viewport. For example, parentWidth 400, scrollX 0
                    // and centre 450 give 250, leaving the centre at 450 - 250 = 200. Scrolls past
                    // the right end are clamped.
                    if (tempWidth / parentWidth > 0) { // 最右侧
                        return -scrollX + tempWidth - parentWidth + half;
                    } else {
                        return -scrollX + half - (parentWidth - tempWidth);
                    }
                }

            }
        }
        return 0;
    }

    /**
     * 创建礼物种类标签
     */
    public void setupTabs(Context context, List<LiveGiftManager2.GiftTypeBean> tags) {
        removeAllViews();
        normalTextColor = ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_tag_txtcolor_normal);
        selectedTextColor = ContextCompat.getColor(DobyApp.app(), R.color.live2_gift_tag_txtcolor_select);
        // A null or empty list builds nothing, so the view stays empty and scrollView keeps what
        // it held before.
        if (ObjectUtils.isNotEmpty(tags)) {
            scrollView = new HorizontalScrollView(context);
            LayoutParams param = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            scrollView.setLayoutParams(param);

            // 设置滚动条是否显示
            scrollView.setHorizontalScrollBarEnabled(false);
            // 设置滚动条子View的宽度属性
            scrollView.setFillViewport(true);
            addView(scrollView);

            contentFrame = new FrameLayout(context);
            LayoutParams viewGroupParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentFrame.setLayoutParams(viewGroupParams);

            tagContainer = new LinearLayout(context);
            tagContainer.setOrientation(LinearLayout.HORIZONTAL);
            FrameLayout.LayoutParams tagParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tagContainer.setLayoutParams(tagParams);
            contentFrame.addView(tagContainer);

            scrollView.addView(contentFrame);

            int index = 0;
            for (LiveGiftManager2.GiftTypeBean item : tags) {
                TextView tabView = createTabView(index, item);
                tagContainer.addView(tabView);
                giftTypeTvs.add(new GiftType2Tv(item, tabView));
                index++;
            }
        }
    }

    private TextView createTabView(int index, LiveGiftManager2.GiftTypeBean item) {
        TextView tabText = new TextView(getContext());
        tabText.setTag(index);
        tabText.setText(item.getName());

        tabText.setSingleLine(true);
        tabText.setGravity(Gravity.CENTER);
        tabText.setOnClickListener(this);

        if (index == selectedIndex) {
            tabText.setTextSize(13f);
            tabText.setTextColor(selectedTextColor);
        } else {
            tabText.setTextSize(13f);
            tabText.setTextColor(normalTextColor);
        }
        // 每个标签使用固定宽度
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        itemParam.gravity = Gravity.CENTER;
        // The first enabled tab at a position above 0 becomes the default backpackIndex; an
        // enabled tab at 0 leaves it at 0. Enabled tabs start visible only if
        // setBackpackContentVisibility(true) ran earlier, while the others keep the default
        // visibility.
        if (item.isEnabled()) {
            if (backpackIndex == 0) {
                backpackIndex = index;
            }
            tabText.setVisibility(backpackContentVisible ? VISIBLE : GONE);
        }
        tabText.setLayoutParams(itemParam);
        return tabText;
    }

    public boolean selectTab(int pos) {
        if (giftTypeTvs.size() > 0) {// 有标签时才切换
            if (applySelection(pos)) {
                if (pos >= 0 && pos < giftTypeTvs.size()) {
                    // Posting defers the scroll until after layout, so getWidth returns real
                    // sizes. Run straight after setupTabs, the widths would still be 0 and no
                    // scroll would happen.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            int gap = computeCenterOffset(selectedIndex);
                            scrollView.scrollBy(gap, 0);
                            XiuLog.info("ffff", "gap: " + gap);
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Refuses the current tab, an out-of-range pos and an out-of-range selectedIndex. It therefore
     * returns false on an empty list, and the old tab it restyles is always valid.
     */
    private boolean applySelection(int pos) {
        if (pos == selectedIndex) {
            return false;
        }
        if (pos < 0 || pos >= giftTypeTvs.size()) {
            return false;
        }
        if (selectedIndex < 0 || selectedIndex >= giftTypeTvs.size()) {
            return false;
        }
        giftTypeTvs.get(selectedIndex).getTabView().setTextSize(13f);
        giftTypeTvs.get(selectedIndex).getTabView().setTextColor(normalTextColor);

        giftTypeTvs.get(pos).getTabView().setTextSize(13f);
        giftTypeTvs.get(pos).getTabView().setTextColor(selectedTextColor);

        if (!giftTypeTvs.get(pos).getGiftType().isEnabled()) {
            giftIndex = pos;
        } else {
            backpackIndex = pos;
        }

        // selectedIndex changes before the listener call, so onCategoryUnselected receives the new
        // position. A click then also fires onCategorySelected from onClick, while selectCategory
        // does not.
        selectedIndex = pos;

        // 通知外界选择的礼物类型
        if (null != categoryListener) {
            categoryListener.onCategoryUnselected(selectedIndex);
        }
        return true;
    }

    // 刷新选中状态
    public void selectCategory(int index) {
        selectTab(index);
    }

    public int getGiftIndex() {
        return giftIndex;
    }

    public int getBackpackIndex() {
        // A value of 0 or below falls back to the last tab, e.g. 5 tabs give 4; with no tabs the
        // result is -1.
        if (backpackIndex <= 0) {
            return giftTypeTvs.size() - 1;
        } else {
            return backpackIndex;
        }
    }

    private boolean backpackContentVisible = false;

    public void setBackpackContentVisibility(boolean visible) {
        this.backpackContentVisible = visible;
        if (giftTypeTvs.size() > 0) {
            for (int index = 0; index < giftTypeTvs.size(); index++) {
                // Enabled tabs follow visible and all others take the opposite value, so only one
                // group shows at a time.
                if (giftTypeTvs.get(index).tabView.isEnabled()) {
                    giftTypeTvs.get(index).getTabView().setVisibility(visible ? VISIBLE : GONE);
                } else {
                    giftTypeTvs.get(index).getTabView().setVisibility(visible ? GONE : VISIBLE);
                }
            }
        }
    }

}
