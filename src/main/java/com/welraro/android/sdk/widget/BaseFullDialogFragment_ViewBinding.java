package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class BaseFullDialogFragment_ViewBinding implements Unbinder {
  private BaseFullDialogFragment target;

  public BaseFullDialogFragment_ViewBinding(BaseFullDialogFragment target, View source) {
    this.target = target;

    // Same view that initFrame looks up with findViewById, both by R.id.llyt_full.
    target.llytFrame = Utils.a(source, R.id.llyt_full, "field 'llytFrame'", LinearLayout.class);
  }
}
