/*
 * Extends the base dialog binding with this fragment's optional tv_info field and a debounced
 * click handler on imgv_close that calls onClick.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class CoinExplainDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private CoinExplainDialogFragment target;

  private View closeView;

  public CoinExplainDialogFragment_ViewBinding(final CoinExplainDialogFragment target,
                                               View source) {
    super(target, source);
    this.target = target;

    View view;
    // The optional lookup returns null instead of throwing when tv_info is absent, which is why
    // onFrameReady checks tvInfo for null.
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // imgv_close is required, and its absence throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.imgv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
