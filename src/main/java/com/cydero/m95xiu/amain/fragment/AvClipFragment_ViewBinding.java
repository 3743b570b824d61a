/*
 * Fills AvClipFragment's four @BindView fields by looking up each id in the source view. The
 * findRequiredView helpers throw when an id is missing or, in the typed variants, when the view
 * has the wrong class. unbind() only drops the target reference; the fragment's fields still point
 * at their views.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AvClipFragment_ViewBinding implements Unbinder {
    private AvClipFragment target;

    public AvClipFragment_ViewBinding(AvClipFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_like, "field 'viewPager'", ViewPager.class);
        target.titleHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
        target.tpi = Utils.findRequiredView(source, R.id.tpi, "field 'tpi'");
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", ImageButton.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
