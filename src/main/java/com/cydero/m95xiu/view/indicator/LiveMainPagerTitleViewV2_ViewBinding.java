/*
 * Binds the two child views of LiveMainPagerTitleViewV2 by resource id and later releases them.
 */
package com.cydero.m95xiu.view.indicator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;

public class LiveMainPagerTitleViewV2_ViewBinding implements Unbinder{

    private LiveMainPagerTitleViewV2 target;

    public LiveMainPagerTitleViewV2_ViewBinding(LiveMainPagerTitleViewV2 target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field if the id is not found in source or the
        // view has another type.
        target.lav_title = Utils.findRequiredViewAsType(source, R.id.lav_title, "field 'lav_title'",
                LottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        LiveMainPagerTitleViewV2 target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields makes a second unbind call return early at the null
        // check.
        this.target = null;

        target.lav_title = null;
        target.tvTitle = null;
    }

}
