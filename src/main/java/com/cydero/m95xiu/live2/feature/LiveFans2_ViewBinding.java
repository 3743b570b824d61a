/*
 * ButterKnife binder for LiveFans2. It looks up the title, title content, ViewPager and
 * MagicIndicator views under the source view and writes them into the target's fields, then nulls
 * them all again on unbind.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFans2_ViewBinding implements Unbinder {

    private LiveFans2 target;

    public LiveFans2_ViewBinding(LiveFans2 target, View source) {
        this.target = target;


        // findRequiredViewAsType throws when the view is missing or has the wrong type, naming the
        // field in the message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_live_fans_title, "field 'mTitleTv'", TextView.class);
        target.mTitleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title_content, "field 'mTitleContentTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_fans_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.live_fans_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        LiveFans2 target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleContentTv = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
