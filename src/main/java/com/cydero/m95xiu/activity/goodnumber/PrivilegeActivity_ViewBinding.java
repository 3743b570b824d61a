/*
 * Butter Knife binding for PrivilegeActivity. The constructor looks up each of the six annotated
 * views in a source view and assigns it to the matching activity field. It also keeps the target,
 * so unbind can null those fields exactly once.
 */
package com.cydero.m95xiu.activity.goodnumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.GoodNumberView;

public class PrivilegeActivity_ViewBinding implements Unbinder {
  private PrivilegeActivity target;

  public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. It uses the
    // quoted field name in its message.
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item1'", GoodNumberView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item3'", GoodNumberView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item_4, "field 'item4'", GoodNumberView.class);
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item_5, "field 'item5'", GoodNumberView.class);
    target.item6 = Utils.findRequiredViewAsType(source, R.id.item_6, "field 'item6'", GoodNumberView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields. A second unbind therefore hits the check above and
    // throws instead of clearing again.
    this.target = null;

    target.item1 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.tvTip1 = null;
  }
}
