/*
 * Connects SelectPhotoActivity's grid and progress bar fields to views found by id under source.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears those
 * fields and the target reference, and any repeat call returns early because the target is already
 * null.
 */
package com.cydero.m95xiu.img;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
    private SelectPhotoActivity target;


    public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target, View source) {
        this.target = target;


        target.gvImgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gvImgs'", GridView.class);
        target.pgBar = Utils.findRequiredViewAsType(source, R.id.pg_bar, "field 'pgBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SelectPhotoActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.gvImgs = null;
        target.pgBar = null;
    }
}
