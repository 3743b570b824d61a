/*
 * Binds the close icon and explain text of FansGroupExplainDialogFragment after super has run the
 * base class binding. Both ids are required, so a missing one throws during construction.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class FansGroupExplainDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private FansGroupExplainDialogFragment target;

  public FansGroupExplainDialogFragment_ViewBinding(FansGroupExplainDialogFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }
}
