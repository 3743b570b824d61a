/*
 * Fills FamilyManagerRankView's tips field and its list of three rank slots from the inflated
 * layout. unbind sets both fields back to null, and a second unbind throws.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyManagerRankView_ViewBinding implements Unbinder {
    private FamilyManagerRankView target;

    public FamilyManagerRankView_ViewBinding(FamilyManagerRankView target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // Each slot is a required lookup, so a missing id throws before the list is built. The
        // list therefore holds all three slots, in first, second, third order.
        target.familyManagerViewList = Utils.listFilteringNull(new FamilyManagerViewItem[]{Utils.findRequiredViewAsType(source, R.id.rank_first, "field 'familyManagerViewList'", FamilyManagerViewItem.class), Utils.findRequiredViewAsType(source, R.id.rank_second, "field 'familyManagerViewList'", FamilyManagerViewItem.class), Utils.findRequiredViewAsType(source, R.id.rank_third, "field 'familyManagerViewList'", FamilyManagerViewItem.class)});
    }

    @Override
    public void unbind() {
        FamilyManagerRankView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.familyManagerViewList = null;
    }
}
