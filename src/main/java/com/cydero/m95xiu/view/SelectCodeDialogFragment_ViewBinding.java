/*
 * Assigns the complete and cancel text views and the code RecyclerView of a
 * SelectCodeDialogFragment by id, after the base bottom-list binding has run. Each lookup throws
 * if its id is missing or the view has another type, so the dialog layout must contain all three.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseBottomListDialogFragment_ViewBinding;

public class SelectCodeDialogFragment_ViewBinding extends BaseBottomListDialogFragment_ViewBinding {
  private SelectCodeDialogFragment target;

  public SelectCodeDialogFragment_ViewBinding(SelectCodeDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RecyclerView.class);
  }
}
