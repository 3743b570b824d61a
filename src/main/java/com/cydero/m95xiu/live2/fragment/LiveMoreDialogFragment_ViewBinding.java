/*
 * Extends the base dialog binding with the two RecyclerViews of LiveMoreDialogFragment. The
 * superclass constructor binds its own views first. This class defines no unbind override of its
 * own.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class LiveMoreDialogFragment_ViewBinding extends BaseBottomFullDialogFragment_ViewBinding {
  private LiveMoreDialogFragment target;

  public LiveMoreDialogFragment_ViewBinding(LiveMoreDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout missing either id fails here with the field name in
    // the message.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
  }
}
