/*
 * Binds the icon and the text view of one privilege row into a MyPrivilegeVIPAdapter.ViewHolder,
 * and unbind releases them. Both lookups require the view to exist and to have the stated type.
 * After unbind, the stored holder is null and later calls return at once.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyPrivilegeVIPAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPrivilegeVIPAdapter.ViewHolder viewHolder;

    public MyPrivilegeVIPAdapter$ViewHolder_ViewBinding(MyPrivilegeVIPAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.imgv_vip = Utils.findRequiredViewAsType(view, R.id.imgv_vip, "field 'imgv_vip'", ImageView.class);
        viewHolder.tv_vip = Utils.findRequiredViewAsType(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPrivilegeVIPAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            return;
        }
        this.viewHolder = null;
        viewHolder.imgv_vip = null;
        viewHolder.tv_vip = null;
    }
}
