/*
 * Fills FamilyRewardSJView's eight view fields from the inflated item layout and nulls them again
 * on unbind, which throws if it is called a second time.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyRewardSJView_ViewBinding implements Unbinder {
    private FamilyRewardSJView target;

    /**
     * Every lookup is required and type-checked, so a missing id or a view of another type throws
     * here. All eight fields are therefore non-null once construction returns, which setReward and
     * highlightLevel rely on, since they use these fields without null checks.
     */
    public FamilyRewardSJView_ViewBinding(FamilyRewardSJView target, View source) {
        this.target = target;

        target.tv_left_top = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'tv_left_top'", TextView.class);
        target.tv_left_bottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'tv_left_bottom'", TextView.class);
        target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
        target.iv_solid = Utils.findRequiredViewAsType(source, R.id.iv_solid, "field 'iv_solid'", ImageView.class);
        // The field rl_right is filled from the id rl_bottomright.
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_bottomright, "field 'rl_right'", RelativeLayout.class);
        target.iv_now = Utils.findRequiredViewAsType(source, R.id.iv_now, "field 'iv_now'", ImageView.class);
        target.tv_right_top = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'tv_right_top'", TextView.class);
        target.tv_right_bottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'tv_right_bottom'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyRewardSJView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call hit the check above.
        this.target = null;

        target.tv_left_top = null;
        target.tv_left_bottom = null;
        target.iv_circle = null;
        target.iv_solid = null;
        target.rl_right = null;
        target.iv_now = null;
        target.tv_right_top = null;
        target.tv_right_bottom = null;
    }
}
