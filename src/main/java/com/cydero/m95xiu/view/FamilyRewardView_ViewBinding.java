/*
 * Fills FamilyRewardView's avatar and nickname fields by id when ButterKnife binds it. Both
 * lookups are required, so a layout lacking either id throws here. unbind only clears the stored
 * target reference.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyRewardView_ViewBinding implements Unbinder {
    private FamilyRewardView target;

    public FamilyRewardView_ViewBinding(FamilyRewardView target, View source) {
        this.target = target;

        target.iv_rank_head = Utils.findRequiredViewAsType(source, R.id.iv_rank_head, "field 'iv_rank_head'", ImageView.class);

        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
     }

    @Override
    public void unbind() {
        target = null;
    }
}
