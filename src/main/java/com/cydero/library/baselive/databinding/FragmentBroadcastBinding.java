/*
 * Holds the broadcast layout's two text views and its ConstraintLayout as final fields, set once
 * by the subclass constructor after ViewDataBinding receives the root and field count.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the broadcast (loudspeaker) panel (fragment_broadcast). No variables.
 */
public abstract class FragmentBroadcastBinding extends ViewDataBinding {
  public final TextView inputAtWhoTv;

  public final ConstraintLayout inputBroadcastCl;

  public final TextView inputBroadcastTv;

  /**
   * Parameters are in field-name order; the subclass maps them to slots 2, 1 and 3.
   */
  protected FragmentBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputAtWhoTv,
      ConstraintLayout inputBroadcastCl,
      TextView inputBroadcastTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputAtWhoTv = inputAtWhoTv;
    this.inputBroadcastCl = inputBroadcastCl;
    this.inputBroadcastTv = inputBroadcastTv;
  }
}
