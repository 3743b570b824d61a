/*
 * Attaches one debouncing click listener to tv_account_destroy that forwards to
 * AccountSecurityActivity.onClick, and fills no view fields. unbind clears the target and removes
 * that listener; a second call throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View destroyView;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_account_destroy, "method 'onClick'");
    destroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener releases the target reference captured by the anonymous class.
    destroyView.setOnClickListener(null);
    destroyView = null;
  }
}
