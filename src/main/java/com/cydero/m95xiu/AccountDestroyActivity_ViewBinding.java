/*
 * Wires AccountDestroyActivity to its layout. tv_continue_destroy is found, cast and stored, and
 * both it and tv_give_up get debouncing listeners that call target.onClick with the tapped view.
 * unbind works once: it clears the field and detaches both listeners, and a second call throws.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AccountDestroyActivity_ViewBinding implements Unbinder {
  private AccountDestroyActivity target;

  private View continueView;

  private View giveUpView;

  public AccountDestroyActivity_ViewBinding(final AccountDestroyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_continue_destroy, "field 'tv_continue_destroy' and method 'onClick'");
    target.tv_continue_destroy = Utils.castView(view, R.id.tv_continue_destroy, "field 'tv_continue_destroy'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the method is named because no field receives this view; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "method 'onClick'");
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDestroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_give_up has no field, so only tv_continue_destroy needs clearing.
    target.tv_continue_destroy = null;

    continueView.setOnClickListener(null);
    continueView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
  }
}
