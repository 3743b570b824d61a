/*
 * Copies the eight child views of a tools grid cell into MyToolsAdapter.ViewHolder fields, and
 * unbind nulls them all. The constructor has to run on the inflated cell before bindHolder touches
 * any field. If an id is absent, or a view's type does not match its field, binding fails at that
 * point. unbind clears the stored holder first, so a repeated call is a no-op.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyToolsAdapter.ViewHolder viewHolder;

    public MyToolsAdapter$ViewHolder_ViewBinding(MyToolsAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.iv_tool = Utils.findRequiredViewAsType(view, R.id.iv_tool, "field 'iv_tool'", ImageView.class);
        viewHolder.tv_tool_name = Utils.findRequiredViewAsType(view, R.id.tv_tool_name, "field 'tv_tool_name'", TextView.class);
        // view_tip is bound as a plain View because the adapter only changes its visibility.
        viewHolder.view_tip = Utils.findRequiredView(view, R.id.view_tip, "field 'view_tip'");
        viewHolder.tv_tip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        viewHolder.rl_cardView = Utils.findRequiredViewAsType(view, R.id.rl_cardView, "field 'rl_cardView'", RelativeLayout.class);
        viewHolder.rl_tip = Utils.findRequiredViewAsType(view, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
        viewHolder.tv_vip_num = Utils.findRequiredViewAsType(view, R.id.tv_vip_num, "field 'tv_vip_num'", TextView.class);
        // The field name tvExplain differs from its id tv_explain, and the error text quotes the
        // field name.
        viewHolder.tvExplain = Utils.findRequiredViewAsType(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        MyToolsAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            return;
        }
        this.viewHolder = null;
        viewHolder.iv_tool = null;
        viewHolder.tv_tool_name = null;
        viewHolder.view_tip = null;
        viewHolder.tv_tip = null;
        viewHolder.rl_cardView = null;
        viewHolder.rl_tip = null;
        viewHolder.tv_vip_num = null;
        viewHolder.tvExplain = null;
    }
}
