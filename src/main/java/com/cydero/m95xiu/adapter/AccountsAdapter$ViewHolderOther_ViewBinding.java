/*
 * Connects an AccountsAdapter.ViewHolderOther to the five views of its row and later releases
 * them. The constructor resolves every id against the given root view, so the row layout must
 * contain line_bottom, iv_head, iv_del, tv_username and tv_account.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AccountsAdapter$ViewHolderOther_ViewBinding implements Unbinder {
  private AccountsAdapter.ViewHolderOther target;

  public AccountsAdapter$ViewHolderOther_ViewBinding(AccountsAdapter.ViewHolderOther target,
      View source) {
    this.target = target;

    // line_bottom is looked up without a type cast because the holder field is a plain View. The
    // other four are cast to ImageView or TextView.
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsAdapter.ViewHolderOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later unbind throw the state exception above.
    this.target = null;

    target.line_bottom = null;
    target.iv_head = null;
    target.iv_del = null;
    target.tv_username = null;
    target.tv_account = null;
  }
}
