/*
 * Butter Knife binding for OptionsDialogFragment. After the base binding runs, the constructor
 * looks up rl_options_dialog and rv_options in the source view and assigns them to the fragment,
 * and unbind clears them. findRequiredViewAsType fails if a view is missing or has another type. A
 * second unbind throws IllegalStateException because target is set to null the first time.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment_ViewBinding;

public class OptionsDialogFragment_ViewBinding extends BaseBottomFullDialogFragment_ViewBinding {
  private OptionsDialogFragment target;

  public OptionsDialogFragment_ViewBinding(OptionsDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rlOptionDialog = Utils.findRequiredViewAsType(source, R.id.rl_options_dialog, "field 'rlOptionDialog'", FrameLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOptionDialog = null;
    target.rvOptions = null;

    super.unbind();
  }
}
