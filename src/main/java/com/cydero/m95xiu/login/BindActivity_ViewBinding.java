/*
 * Looks up BindActivity's views by id in a source view and routes clicks on tv_get_code, tv_commit
 * and tv_sure to its onClick through debouncing listeners. Each lookup throws if the view is
 * missing or has the wrong type, and the quoted field description appears in the message. unbind
 * sets the activity's view fields to null and removes the three click listeners, and calling it a
 * second time throws.
 */
package com.cydero.m95xiu.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses null to detect a repeated call.
   */
  private BindActivity target;

  /**
   * These three view fields are kept so unbind can remove their click listeners.
   */
  private View viewGetCode;

  private View viewCommit;

  private View viewSure;

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'editPhone'", RegisterCodeEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'editCode'", RegisterEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // tv_sure has no field in BindActivity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvCommit = null;
    target.tvTip = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
