/*
 * Wires the privilege row holder's single text field to its view by id, and nulls it again on
 * unbind. A missing or mistyped view makes binding fail at once.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyCurrentPrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCurrentPrivilegeAdapter.ViewHolder target;

  public MyCurrentPrivilegeAdapter$ViewHolder_ViewBinding(MyCurrentPrivilegeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCurrentPrivilegeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_privilege = null;
  }
}
