/*
 * Connects UserInfoEditText to its input field and clear icon by id, and makes clicks on the icon
 * call the target's onClick. unbind sets both fields to null and removes the click listener. A
 * second call throws.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class UserInfoEditText_ViewBinding implements Unbinder {
  private UserInfoEditText target;

  private View clickView;

  public UserInfoEditText_ViewBinding(final UserInfoEditText target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, with a message
    // naming the field.
    target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'onClick'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    clickView = view;
    // The debouncing listener ignores rapid repeated taps on the clear icon.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_view = null;
    target.iv_clean = null;

    // clickView is the same view as iv_clean, so this removes the listener this binding added.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
