package com.welraro.android.sdk.widget.indicator;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Adapter of a MyCommonNavigator: a background view for each tab besides its title.
 */
public abstract class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {

    public abstract View getTitleBgView(Context context, int index);
}
