package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the PK ranking dialog (dialog_rank_pk). It has no variables and no views with ids.
 */
public abstract class DialogRankPkBinding extends ViewDataBinding {
  protected DialogRankPkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
