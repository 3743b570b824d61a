/*
 * Gives direct access to two views, the competitor name text and the attention button, as final
 * fields set once by a subclass.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the PK competitor's name and follow button (layout_live_competitor_info), included
 * in layout_split_pk. No variables.
 */
public abstract class LayoutLiveCompetitorInfoBinding extends ViewDataBinding {
  public final Button btnCompetitorAttention;

  public final TextView tvCompetitorName;

  /**
   * Takes the button first and then the name text, matching the field order; the local field count
   * passes through to the base unchanged.
   */
  protected LayoutLiveCompetitorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCompetitorAttention,
      TextView tvCompetitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompetitorAttention = btnCompetitorAttention;
    this.tvCompetitorName = tvCompetitorName;
  }
}
