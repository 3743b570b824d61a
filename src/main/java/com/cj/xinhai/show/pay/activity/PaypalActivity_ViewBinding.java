/*
 * Binds PaypalActivity's single text view by id, using the window's decor view when no root is
 * given, and nulls it on unbind. A missing or mistyped view throws with the field name, and a
 * second unbind throws IllegalStateException.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class PaypalActivity_ViewBinding implements Unbinder {
  private PaypalActivity target;

  public PaypalActivity_ViewBinding(PaypalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaypalActivity_ViewBinding(PaypalActivity target, View source) {
    this.target = target;

    target.tvPaypalContent = Utils.findRequiredViewAsType(source, R.id.tv_paypal_content, "field 'tvPaypalContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PaypalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaypalContent = null;
  }
}
