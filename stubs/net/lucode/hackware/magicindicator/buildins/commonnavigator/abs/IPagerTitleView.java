/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the CommonNavigator (a View). The navigator tells it when it is selected, and how far the
 * pager has moved away from it or onto it.
 */
public interface IPagerTitleView {

    /** onSelected. */
    void a(int index, int totalCount);

    /** onDeselected. */
    void b(int index, int totalCount);

    /** onLeave: the pager moves away from this title, leavePercent 0..1. */
    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** onEnter: the pager moves onto this title, enterPercent 0..1. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);
}
