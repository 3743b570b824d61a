/*
 * Restyles the audience tab navigator for the guard view. Titles come from
 * AudienceCommonNavigatorAdapter and get 16sp text outside legacy overlay mode. The indicator is a
 * single-colour line whose width, height and corner radius depend on that same mode.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.AudienceTitle;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GuardCommonNavigatorAdapter extends AudienceCommonNavigatorAdapter{


    public GuardCommonNavigatorAdapter(List<AudienceTitle> titles) {
        super(titles);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Assumes the parent returns a SimplePagerTitleView; any other type throws
        // ClassCastException here.
        SimplePagerTitleView titleView = (SimplePagerTitleView)super.getTitleView(context, index);

        if (!AppEnviron.isOverlayLegacy()){
            titleView.setTextSize(16);
        }
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the width from setLineWidth instead of the title's
        // width, so the dp sizes below are what is drawn.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(DobyApp.app().getResources().getColor(R.color.cfed428));
        // Legacy mode draws a 51dp by 2dp line with 1.5dp corners; otherwise the line is 26dp by
        // 4dp with 2dp corners.
        if (AppEnviron.isOverlayLegacy()){
            indicator.setLineWidth(ScreenUtils.dp2px(51f));
            indicator.setLineHeight(ScreenUtils.dp2px(2f));
            indicator.setRoundRadius(ScreenUtils.dp2px(1.5f));
        }else{
            indicator.setLineWidth(ScreenUtils.dp2px(26f));
            indicator.setLineHeight(ScreenUtils.dp2px(4f));
            indicator.setRoundRadius(ScreenUtils.dp2px(2f));
        }

        return indicator;
    }

}
