/*
 * Supplies tab titles and the underline indicator for a MagicIndicator navigator over a list of
 * AudienceTitle entries. Each title view, when clicked, reads the feature held weakly in
 * featureRef and switches that feature's page to the tab index, calling a different method for
 * each of the three supported feature types. Text and indicator sizes depend on
 * AppEnviron.isOverlayLegacy(). The list is kept by reference, so the tab count follows whatever
 * the caller's list holds when it is read.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFeature;
import com.cydero.m95xiu.live2.bean.AudienceTitle;
import com.cydero.m95xiu.live2.feature.LiveAudien2;
import com.cydero.m95xiu.live2.feature.LiveFans2;
import com.cydero.m95xiu.live2.feature.LiveGuard2;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AudienceCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<AudienceTitle> titles;
    /**
     * Held weakly so the adapter does not keep the feature alive; once the feature is collected,
     * get returns null, no instanceof check matches and clicks do nothing.
     */
    private WeakReference<BaseFeature> featureRef;


    /**
     * Each call wraps the feature in a new weak reference; it has to be called before any title is
     * clicked, because the click handler calls get on this field directly.
     */
    public void setFeatureRef(BaseFeature featureRef) {
        this.featureRef = new WeakReference<>(featureRef);
    }

    public AudienceCommonNavigatorAdapter(List<AudienceTitle> titles) {
        this.titles = titles;
    }

    @Override
    public int a() {
        // A null list gives zero tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView a(Context context, final int index) {
        SimplePagerTitleView view = new SimplePagerTitleView(context);
        view.setNormalColor(context.getResources().getColor(R.color.c999999));
        view.setSelectedColor(context.getResources().getColor(R.color.black));
        // Outside legacy overlay mode titles are fixed at 16sp; in legacy mode the view keeps its
        // default size.
        if (!AppEnviron.isOverlayLegacy()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // Non-highlighted titles get their level in parentheses, so title Fans with level 12 reads
        // Fans(12); a highlighted title shows the bare text.
        if(!titles.get(index).isHighlighted())
            view.setText(titles.get(index).getTitle() + "(" + titles.get(index).getLevel() + ")");
        else view.setText(titles.get(index).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab index is passed straight through as the page number; a feature of any
                // other type ignores the click.
                BaseFeature feature = featureRef.get();
                if (feature instanceof LiveAudien2) {
                    ((LiveAudien2) feature).selectPage(index);
                } else if (feature instanceof LiveGuard2) {
                    ((LiveGuard2) feature).setCurrentPage(index);
                } else if (feature instanceof LiveFans2) {
                    ((LiveFans2) feature).setPage(index);
                }
            }
        });
        return view;
    }

    @Override
    public IPagerIndicator a(Context context) {
        LinePagerIndicator indicator=new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed widths set below rather than the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(DobyApp.app().getResources().getColor(R.color.cfed428));
        // Legacy mode draws a 64dp by 2dp line offset 7dp on both axes; otherwise a 26dp by 4dp
        // line with 2dp corner radius and default offsets.
        if (AppEnviron.isOverlayLegacy()) {
            indicator.setLineHeight(ScreenUtils.dp2px(2));
            indicator.setLineWidth(ScreenUtils.dp2px(64));
            indicator.setXOffset(ScreenUtils.dp2px(7));
            indicator.setYOffset(ScreenUtils.dp2px(7));
            indicator.setRoundRadius(ScreenUtils.dp2px(1.5f));
        } else {
            indicator.setLineWidth(ScreenUtils.dp2px(26));
            indicator.setLineHeight(ScreenUtils.dp2px(4));
            indicator.setRoundRadius(ScreenUtils.dp2px(2));
        }
        return indicator;
    }
}
