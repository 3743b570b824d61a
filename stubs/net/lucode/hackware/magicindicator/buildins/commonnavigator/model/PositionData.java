/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where a title sits in the navigator: its bounds (a left, b top, c right, d bottom) and the bounds of
 * its content, e.g. the text (e left, f top, g right, h bottom), in px relative to the title row.
 */
public class PositionData {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    /** Width. */
    public int a() {
        return c - a;
    }

    /** Content width. */
    public int b() {
        return g - e;
    }

    public int height() {
        return d - b;
    }

    public int contentHeight() {
        return h - f;
    }

    public int horizontalCenter() {
        return a + a() / 2;
    }

    public int verticalCenter() {
        return b + height() / 2;
    }
}
