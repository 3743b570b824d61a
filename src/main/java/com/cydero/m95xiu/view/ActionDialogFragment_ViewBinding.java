/*
 * Binds the dialog's image and close views from the inflated source and sends both clicks through
 * debounced listeners into ActionDialogFragment.onClick, which tells them apart by view id. The
 * base binding runs first, so the parent's views are bound before these.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class ActionDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private ActionDialogFragment target;

  private View viewImgvAction;

  private View viewImgvClose;

  public ActionDialogFragment_ViewBinding(final ActionDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout without
    // imgv_action fails at bind time rather than on click.
    target.imgvAction = Utils.castView(view = Utils.findRequiredView(source, R.id.imgv_action, "field 'imgvAction' and method 'onClick'"), R.id.imgv_action, "field 'imgvAction'", ImageView.class);
    viewImgvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_close, "method 'onClick'");
    viewImgvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
