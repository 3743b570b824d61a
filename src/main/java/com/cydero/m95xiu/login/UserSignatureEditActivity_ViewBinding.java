/*
 * Assigns UserSignatureEditActivity's edit_content and tv_world_limit views from the source view
 * in the constructor, failing if either is missing. unbind() nulls both fields.
 */
package com.cydero.m95xiu.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class UserSignatureEditActivity_ViewBinding implements Unbinder {
  private UserSignatureEditActivity target;

  public UserSignatureEditActivity_ViewBinding(UserSignatureEditActivity target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvWorldLimit = Utils.findRequiredViewAsType(source, R.id.tv_world_limit, "field 'tvWorldLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSignatureEditActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editContent = null;
    target.tvWorldLimit = null;
  }
}
