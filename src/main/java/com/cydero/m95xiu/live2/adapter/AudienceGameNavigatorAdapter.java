/*
 * Reuses the parent's tab titles and click routing but swaps in a MyLinePagerIndicator whose line
 * width and height are set to 0dp, with a 1.5dp corner radius, in place of the parent's sized
 * underline.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.m95xiu.live2.bean.AudienceTitle;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class AudienceGameNavigatorAdapter extends AudienceCommonNavigatorAdapter {
    public AudienceGameNavigatorAdapter(List<AudienceTitle> titles) {
        super(titles);
    }

    @Override
    public IPagerIndicator a(Context context) {
        MyLinePagerIndicator indicator=new MyLinePagerIndicator(context);
        indicator.setLineHeight(ScreenUtils.dp2px(0));
        indicator.setLineWidth(ScreenUtils.dp2px(0));
        indicator.setRoundRadius(ScreenUtils.dp2px(1.5f));
        return indicator;
    }
}
