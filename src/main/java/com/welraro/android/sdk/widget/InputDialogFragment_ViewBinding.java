/*
 * Binds the dialog's views by ID from the inflated source into the fragment's fields and clears
 * them again on unbind. Required lookups throw when a view is missing. iv_cancel, llytTitle and
 * tvTitle are optional and may stay null, which is why the fragment null-checks them.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class InputDialogFragment_ViewBinding implements Unbinder {
  private InputDialogFragment target;

  public InputDialogFragment_ViewBinding(InputDialogFragment target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.iv_cancel = Utils.findOptionalViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.llytTitle = Utils.findOptionalViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp_max, "field 'sp'", Space.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llytDialog = Utils.findRequiredViewAsType(source, R.id.llyt_dialog, "field 'llytDialog'", LinearLayout.class);
    target.llytBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llytBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputDialogFragment target = this.target;
    if (target == null) return;
    // The target is cleared first, so a second unbind returns early.
    this.target = null;

    // After this every bound field is null, so fragment code that touches them must run while
    // bound.
    target.tv_sure = null;
    target.tv_cancel = null;
    target.iv_cancel = null;
    target.llytTitle = null;
    target.llytContent = null;
    target.sp = null;
    target.tvTitle = null;
    target.llytDialog = null;
    target.llytBtns = null;
  }

}
