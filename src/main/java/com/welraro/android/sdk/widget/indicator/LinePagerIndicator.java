package com.welraro.android.sdk.widget.indicator;

import android.content.Context;

import com.welraro.android.sdk.bean.MagicIndicatorConfig;

/**
 * The line under the selected tab, starting in the config's indicator colour; the setup in
 * MagicIndicatorUtils sets its mode and sizes.
 */
public class LinePagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator {

    public LinePagerIndicator(Context context, MagicIndicatorConfig config) {
        super(context);
        setColors(config.getIndicatorColor());
    }
}
