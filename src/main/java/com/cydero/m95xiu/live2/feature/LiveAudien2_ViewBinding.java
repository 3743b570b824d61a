/*
 * Sets LiveAudien2's four header and pager view fields by id from the given source view, and fails
 * if a view is missing or has the wrong type; unbind sets them back to null.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveAudien2_ViewBinding implements Unbinder {
    private LiveAudien2 target;

    public LiveAudien2_ViewBinding(LiveAudien2 target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitleTv'", TextView.class);
        target.mTitleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title_content, "field 'mTitleContentTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.dialog_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        LiveAudien2 target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleContentTv = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
