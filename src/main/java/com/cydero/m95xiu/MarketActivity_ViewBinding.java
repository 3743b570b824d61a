/*
 * Connects MarketActivity to its layout. It assigns the required ViewPager vp, and throws if that
 * view is missing or has the wrong type. unbind only clears the stored activity reference.
 */
package com.cydero.m95xiu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MarketActivity_ViewBinding implements Unbinder {
    private MarketActivity target;

    public MarketActivity_ViewBinding(MarketActivity target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    public void unbind() {
        target = null;
    }
}
