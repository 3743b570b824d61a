/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * The indicator view: it holds one navigator (a View implementing IPagerNavigator) and passes the
 * pager's events on to it.
 */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** onPageSelected. */
    public void a(int position) {
        if (navigator != null) {
            navigator.a(position);
        }
    }

    /** onPageScrollStateChanged. */
    public void b(int state) {
        if (navigator != null) {
            navigator.b(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }
}
