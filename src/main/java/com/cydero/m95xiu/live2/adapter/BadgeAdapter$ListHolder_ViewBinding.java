/*
 * ButterKnife binding that finds the required iv_badge ImageView in a badge row and stores it in
 * ListHolder.iv, then clears that field on unbind; unbinding twice throws IllegalStateException
 * because the target is nulled on the first call.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class BadgeAdapter$ListHolder_ViewBinding implements Unbinder {
    private BadgeAdapter.ListHolder target;
    
    public BadgeAdapter$ListHolder_ViewBinding(BadgeAdapter.ListHolder target, View source) {
        this.target = target;
        
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'iv'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        BadgeAdapter.ListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.iv = null;
    }
}
