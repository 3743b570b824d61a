package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

/**
 * Assigns the tip, join price, leave and present text views of the target from the source view,
 * after the base dialog binding has run.
 */
public class FansGroupNotJoinedDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private FansGroupNotJoinedDialogFragment target;

  public FansGroupNotJoinedDialogFragment_ViewBinding(FansGroupNotJoinedDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTip = Utils.b(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvJoinPrice = Utils.b(source, R.id.tv_join_price, "field 'tvJoinPrice'", TextView.class);
    target.tvLeave = Utils.b(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvPresent = Utils.b(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
  }
}
