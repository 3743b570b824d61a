/*
 * Connects SuggestActivity's ButterKnife fields to views in the given source view and sends clicks
 * on the submit view to its onClick. All three lookups are required. The submit view is kept so
 * that unbind can remove the debouncing listener and null the fields. A second call to unbind
 * throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View submitView;

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.edtvSuggest = Utils.findRequiredViewAsType(source, R.id.edtv_suggest, "field 'edtvSuggest'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The view is kept because unbind must clear its click listener after the target's fields have
    // already been set to null.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtvSuggest = null;
    target.tvLimit = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
