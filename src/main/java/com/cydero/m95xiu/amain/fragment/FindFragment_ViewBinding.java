/*
 * Binds FindFragment's four view fields by id and sends clicks on btn_menu to FindFragment.onClick
 * through a DebouncingOnClickListener, which blocks rapid repeat clicks. The button view is also
 * kept in menuView so that unbind() can drop it. The findRequired helpers throw when an id is
 * missing or, in the typed variants, when the view has the wrong class.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    private View menuView;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        target.titleHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
        target.tpi = Utils.findRequiredViewAsType(source, R.id.tpi, "field 'tpi'", MagicIndicator.class);
        // The message names both the field and the onClick method, because this one view serves
        // both.
        menuView = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClick'");
        // Reuses the view found above, cast to Button, instead of looking it up a second time.
        target.btnMenu = Utils.castView(menuView, R.id.btn_menu, "field 'btnMenu'", Button.class);
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the constructor parameter, not the field, so this call does not
                // depend on the field that unbind() sets to null.
                target.onClick(clickedView);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Only the references held by this binder are cleared.
        target = null;
        menuView = null;
    }

}
