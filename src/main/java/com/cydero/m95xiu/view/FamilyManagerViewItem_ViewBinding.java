/*
 * Looks up FamilyManagerViewItem's avatar, cover, name and contribution views in the inflated item
 * layout and stores them in its fields; unbind nulls those four fields.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyManagerViewItem_ViewBinding implements Unbinder {
    private FamilyManagerViewItem target;

    public FamilyManagerViewItem_ViewBinding(FamilyManagerViewItem target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or is not of the stated type, so the item
        // fails as it is bound and not later on a null view.
        target.iv_rank_head = Utils.findRequiredViewAsType(source, R.id.iv_rank_head, "field 'iv_rank_head'", ImageView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_contribution_value = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'tv_contribution_value'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyManagerViewItem target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_rank_head = null;
        target.iv_cover = null;
        target.tv_name = null;
        target.tv_contribution_value = null;
    }
}
