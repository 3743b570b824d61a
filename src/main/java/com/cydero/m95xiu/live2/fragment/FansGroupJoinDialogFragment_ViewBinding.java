/*
 * Binds FansGroupJoinDialogFragment's joinView to the fgv_fans view after the base binding; the
 * lookup throws if the view is absent or is not a FansGroupJoinView.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.FansGroupJoinView;

public class FansGroupJoinDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private FansGroupJoinDialogFragment fragment;

  public FansGroupJoinDialogFragment_ViewBinding(FansGroupJoinDialogFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.joinView = Utils.findRequiredViewAsType(source, R.id.fgv_fans, "field 'joinView'", FansGroupJoinView.class);
  }
}
