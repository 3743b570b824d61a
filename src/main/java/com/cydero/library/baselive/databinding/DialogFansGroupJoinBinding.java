/*
 * Holds the single FansGroupJoinView reference of the fans group join dialog layout, with no
 * bindable variables; the constructor passes the observable slot count to the base binding.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.widget.FansGroupJoinView;

public abstract class DialogFansGroupJoinBinding extends ViewDataBinding {
  public final FansGroupJoinView fansGroupJoinView;

  protected DialogFansGroupJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FansGroupJoinView fansGroupJoinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansGroupJoinView = fansGroupJoinView;
  }
}
