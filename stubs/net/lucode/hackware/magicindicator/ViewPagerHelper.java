/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a MagicIndicator follow a ViewPager.
 */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /** Passes the pager's page events to the indicator, and shows the pager's current page at once. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.a(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.b(state);
            }
        });
        int current = viewPager.getCurrentItem();
        magicIndicator.a(current);
        magicIndicator.onPageScrolled(current, 0, 0);
    }
}
