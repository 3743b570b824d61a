/*
 * TabLayout that measures itself when given an unspecified height, and whose selected tab follows
 * a ViewPager only when a page is selected, not while the pager is dragged. setupWithViewPager
 * first lets TabLayout wire itself up. It then clears every page listener on the pager and
 * installs a single NoScrollOnPageChangeListener, which ignores scroll progress and selects the
 * matching tab in onPageSelected.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Describe：TabLayout的包装
 * 1.解决了wrap_content时高度为最小高度的问题
 * 2.滑动时不会改变指示器的位置
 */
public class WrapTabLayout extends TabLayout {

    public WrapTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height, as inside a scroll view, is passed on as AT_MOST with the same
        // size value, so the superclass measures its content against a limit.
        if (MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager != null) {
            //解决在onPageScrolled中会触发tab走的问题
            viewPager.clearOnPageChangeListeners();
            // The listener is created once and reused if setupWithViewPager is called again.
            if (pageListener == null) {
                pageListener = new NoScrollOnPageChangeListener(this);
            }
            viewPager.addOnPageChangeListener(pageListener);
        }
    }

    private NoScrollOnPageChangeListener pageListener;

    public static class NoScrollOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Held weakly, so the pager's listener list does not keep this tab layout alive.
         */
        private final WeakReference<TabLayout> layoutRef;

        public NoScrollOnPageChangeListener(TabLayout tabLayout) {
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            final TabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                // Selects only when the tab differs and the index exists; for example, position 3
                // with 3 tabs is ignored.
                if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                    final TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
                    tabLayout.selectTab(selectedTab);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
