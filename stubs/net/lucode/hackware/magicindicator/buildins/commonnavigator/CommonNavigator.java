/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator behind them, built from a CommonNavigatorAdapter. In adjust mode the
 * titles share the width (by getTitleWeight); otherwise they keep their own width and the row scrolls to
 * keep the current title in view. The selected title gets a(index, count), the others b(index, count);
 * while the pager moves, the title it leaves gets a(index, count, percent, ltr) and the one it comes to
 * b(index, count, percent, ltr).
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    protected HorizontalScrollView scrollView;
    protected LinearLayout titleContainer;
    protected LinearLayout indicatorContainer;
    protected IPagerIndicator indicator;
    protected CommonNavigatorAdapter adapter;
    /**
     * This stub keeps only adjust mode as a setting; the library's CommonNavigator also has
     * settings such as smooth scroll, follow touch, scroll pivot, skim over and left and right
     * padding, which have no counterpart here.
     */
    protected boolean adjustMode;
    protected final List<PositionData> positionDataList = new ArrayList<>();

    protected int selectedIndex;
    protected int scrollPosition;
    protected float scrollOffset;
    protected int scrollOffsetPixels;
    private float[] shownPercent = new float[0];
    private boolean attached;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    /** Builds the row from the adapter. */
    protected void init() {
        // The stub builds the row's views in code each time, where the library's CommonNavigator
        // inflates them from its own layout resources, so no library resource ids exist behind
        // these containers.
        removeAllViews();
        positionDataList.clear();
        Context context = getContext();
        FrameLayout holder = new FrameLayout(context);
        if (adjustMode) {
            scrollView = null;
            addView(holder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicatorContainer = new LinearLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int count = adapter == null ? 0 : adapter.getCount();
        shownPercent = new float[count];
        for (int i = 0; i < count; i++) {
            shownPercent[i] = -1;
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(context, i);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        scrollPosition = selectedIndex;
        scrollOffset = 0;
        scrollOffsetPixels = 0;
        dispatchSelected(selectedIndex);
        dispatchScroll();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.a = v.getLeft();
            data.b = v.getTop();
            data.c = v.getRight();
            data.d = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.e = m.getContentLeft();
                data.f = m.getContentTop();
                data.g = m.getContentRight();
                data.h = m.getContentBottom();
            } else {
                data.e = data.a;
                data.f = data.b;
                data.g = data.c;
                data.h = data.d;
            }
            positionDataList.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            indicator.onPageScrolled(scrollPosition, scrollOffset, scrollOffsetPixels);
        }
        scrollToCurrent();
    }

    private void dispatchSelected(int index) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = getPagerTitleView(i);
            if (t != null) {
                if (i == index) {
                    t.a(i, count);
                } else {
                    t.b(i, count);
                }
            }
        }
    }

    private void dispatchScroll() {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        boolean leftToRight = selectedIndex <= scrollPosition;
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = getPagerTitleView(i);
            if (t == null) {
                continue;
            }
            // how much of title i is "shown": 1 fully current, 0 not at all
            float shown;
            if (i == scrollPosition) {
                shown = 1 - scrollOffset;
            } else if (i == scrollPosition + 1) {
                shown = scrollOffset;
            } else {
                shown = 0;
            }
            if (i < shownPercent.length && shownPercent[i] == shown) {
                continue;
            }
            if (i < shownPercent.length) {
                shownPercent[i] = shown;
            }
            if (i == scrollPosition + 1) {
                t.b(i, count, shown, leftToRight);
            } else {
                t.a(i, count, 1 - shown, leftToRight);
            }
        }
    }

    private void scrollToCurrent() {
        if (scrollView == null || positionDataList.isEmpty()) {
            return;
        }
        int index = Math.min(positionDataList.size() - 1, Math.max(0, scrollPosition));
        PositionData current = positionDataList.get(index);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, index + 1);
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * scrollOffset;
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        scrollOffsetPixels = positionOffsetPixels;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        dispatchScroll();
        scrollToCurrent();
    }

    /** onPageSelected. */
    @Override
    public void a(int position) {
        if (adapter == null) {
            return;
        }
        selectedIndex = position;
        dispatchSelected(position);
        if (indicator != null) {
            indicator.a(position);
        }
    }

    /** onPageScrollStateChanged. */
    @Override
    public void b(int state) {
        if (indicator != null) {
            indicator.b(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
