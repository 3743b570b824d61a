/*
 * Wires tv_title, iv_delete and view_divider from an inflated row into a
 * MyPopupListAdapterV2.ViewHolder, and unbind releases them. A row that lacks any of those ids
 * makes the constructor fail. unbind nulls the stored holder before it clears the fields, so
 * repeated calls do nothing.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyPopupListAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private MyPopupListAdapterV2.ViewHolder viewHolder;

    public MyPopupListAdapterV2$ViewHolder_ViewBinding(MyPopupListAdapterV2.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        // view_divider is bound as a plain View, so no type cast is checked for it.
        viewHolder.view_divider = Utils.findRequiredView(view, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    public void unbind() {
        MyPopupListAdapterV2.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            return;
        }
        this.viewHolder = null;
        viewHolder.tv_title = null;
        viewHolder.iv_delete = null;
        viewHolder.view_divider = null;
    }
}
