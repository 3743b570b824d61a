/*
 * Fills the target's two text fields from the given view; findRequiredViewAsType throws if either
 * id is missing or is not a TextView. unbind clears both fields and throws if it is called again.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class FamilyMarkView_ViewBinding implements Unbinder {
    private FamilyMarkView target;

    public FamilyMarkView_ViewBinding(FamilyMarkView target, View view) {
        this.target = target;
        target.tv_leval = Utils.findRequiredViewAsType(view, R.id.tv_family_level, "field 'tv_leval'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_bad_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyMarkView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of touching the cleared view.
        this.target = null;

        target.tv_leval = null;
        target.tv_name = null;
    }
}
