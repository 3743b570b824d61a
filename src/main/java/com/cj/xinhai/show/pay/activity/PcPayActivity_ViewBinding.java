/*
 * Binds PcPayActivity's two text views and wires the tv_know_btn view to its onClick through a
 * DebouncingOnClickListener, which ignores rapid repeated taps. The button is kept in a field so
 * unbind can remove the listener. unbind nulls the fields and throws IllegalStateException if it
 * is called twice.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class PcPayActivity_ViewBinding implements Unbinder {
  private PcPayActivity target;

  private View tvKnowBtn;

  public PcPayActivity_ViewBinding(PcPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PcPayActivity_ViewBinding(final PcPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know_btn, "method 'onClick'");
    tvKnowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PcPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
    target.tvAccount = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    tvKnowBtn.setOnClickListener(null);
    tvKnowBtn = null;
  }
}
