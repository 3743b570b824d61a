/*
 * Fills the three view fields of an AccountsAdapter.ViewHolderFirst from a row view and clears
 * them again. The constructor must run before the holder's fields are read, and unbind undoes it
 * once.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AccountsAdapter$ViewHolderFirst_ViewBinding implements Unbinder {
  private AccountsAdapter.ViewHolderFirst target;

  public AccountsAdapter$ViewHolderFirst_ViewBinding(AccountsAdapter.ViewHolderFirst target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks this id, or holds a view of another type
    // under it, fails here instead of leaving the field null.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsAdapter.ViewHolderFirst target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call hits this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_username = null;
    target.tv_account = null;
  }
}
