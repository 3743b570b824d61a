/*
 * Binds the tv_content view into ChargeNoticeActivity's tvContent field and nulls it on unbind. A
 * missing view fails the lookup, and unbinding twice throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ChargeNoticeActivity_ViewBinding implements Unbinder {
  private ChargeNoticeActivity target;

  public ChargeNoticeActivity_ViewBinding(ChargeNoticeActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
