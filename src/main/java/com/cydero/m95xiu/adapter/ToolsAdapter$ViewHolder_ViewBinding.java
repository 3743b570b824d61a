/*
 * Fills the five view fields of a ToolsAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks each field up by id and expected type. unbind drops the holder
 * reference before nulling the fields.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToolsAdapter.ViewHolder holder;

  public ToolsAdapter$ViewHolder_ViewBinding(ToolsAdapter.ViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws an error naming the field when the id is missing or the view has another
    // type, so the layout must hold all five ids.
    target.iv_tool = Utils.findRequiredViewAsType(source, R.id.iv_tool, "field 'iv_tool'", ImageView.class);
    target.tool_name = Utils.findRequiredViewAsType(source, R.id.tool_name, "field 'tool_name'", TextView.class);
    target.tool_price = Utils.findRequiredViewAsType(source, R.id.tool_price, "field 'tool_price'", TextView.class);
    target.tv_description1 = Utils.findRequiredViewAsType(source, R.id.tv_description1, "field 'tv_description1'", TextView.class);
    target.bt_submit_buy = Utils.findRequiredViewAsType(source, R.id.bt_submit_buy, "field 'bt_submit_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsAdapter.ViewHolder target = this.holder;
    this.holder = null;
    if (target != null) {
      target.iv_tool = null;
      target.tool_name = null;
      target.tool_price = null;
      target.tv_description1 = null;
      target.bt_submit_buy = null;
    }
  }
}
