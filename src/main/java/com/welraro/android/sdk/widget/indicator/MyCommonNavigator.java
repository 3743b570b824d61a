/*
 * Extends CommonNavigator's init to build a horizontal row of per-tab background views and insert
 * it at index 0 of the title container's parent, so it is drawn beneath that parent's other
 * children. Views come from the adapter only when it is a MyCommonNavigatorAdapter; with any other
 * adapter the row stays empty.
 */
package com.welraro.android.sdk.widget.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A CommonNavigator with a row of background views (from MyCommonNavigatorAdapter.getTitleBgView)
 * laid out behind the indicator and the titles, one per tab.
 */
public class MyCommonNavigator extends CommonNavigator {

    /**
     * Null until init runs; rebuilt on each init.
     */
    private LinearLayout titleBg;

    public MyCommonNavigator(Context context) {
        super(context);
    }

    public LinearLayout getTitleBg() {
        return titleBg;
    }

    @Override
    protected void init() {
        super.init();
        Context context = getContext();
        titleBg = new LinearLayout(context);
        titleBg.setOrientation(LinearLayout.HORIZONTAL);
        if (getAdapter() instanceof MyCommonNavigatorAdapter) {
            MyCommonNavigatorAdapter adapter = (MyCommonNavigatorAdapter) getAdapter();
            // A null view skips that tab, so later backgrounds move one place left and no longer
            // line up with their tab index.
            for (int i = 0; i < adapter.getCount(); i++) {
                View bg = adapter.getTitleBgView(context, i);
                if (bg != null) {
                    // Each background keeps its own width; nothing sizes it to its title.
                    titleBg.addView(bg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
        // The row is attached only when the title container exists and has a parent.
        ViewGroup holder = getTitleContainer() == null ? null : (ViewGroup) getTitleContainer().getParent();
        if (holder != null) {
            // In adjust mode the row spans the full width; otherwise it wraps its views.
            holder.addView(titleBg, 0, new FrameLayout.LayoutParams(isAdjustMode() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
