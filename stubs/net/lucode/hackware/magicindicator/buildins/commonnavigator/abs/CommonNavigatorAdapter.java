/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies a CommonNavigator with its titles and indicator. Subclasses override either the readable
 * names (getCount, getTitleView, getIndicator) or the one-letter ones (a(), a(context, index),
 * a(context)); the navigator asks through the readable ones, which hand on to the one-letter ones.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return a();
    }

    /** The number of titles. */
    public int a() {
        return 0;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    /** The title view for index (a View implementing IPagerTitleView). */
    public IPagerTitleView a(Context context, int index) {
        return null;
    }

    public IPagerIndicator getIndicator(Context context) {
        return a(context);
    }

    /** The indicator (a View implementing IPagerIndicator), or null for none. */
    public IPagerIndicator a(Context context) {
        return null;
    }

    /** Share of the row a title takes in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** The titles changed: the navigator builds them again. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }
}
