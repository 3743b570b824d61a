/*
 * Finds the dialog's views by id in the source view and assigns them to the fragment's fields
 * after the base binding runs. rlytDialog and tv_messag are required, so binding throws when
 * either is missing. lvLoading is optional and is left null if absent, which is why the fragment
 * null-checks it.
 */
package com.welraro.android.sdk.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class ProgressDialogView_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private ProgressDialogView target;

  public ProgressDialogView_ViewBinding(ProgressDialogView target, View source) {
    super(target, source);
    this.target = target;

    target.rlytDialog = Utils.findRequiredViewAsType(source, R.id.rlyt_dialog, "field 'rlytDialog'", RelativeLayout.class);
    target.lvLoading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lvLoading'", LoadingView.class);
    target.tv_messag = Utils.findRequiredViewAsType(source, R.id.tv_messag, "field 'tv_messag'", TextView.class);
  }
}
