/*
 * Links LiveFansGroupFragment's empty label to its view and sends clicks on the group button to
 * the fragment's onClick. unbind clears the label, removes the button listener and forgets the
 * button and the target, and a second call throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveFansGroupFragment_ViewBinding implements Unbinder {
  private LiveFansGroupFragment target;

  /**
   * The button is kept so that unbind can remove its listener.
   */
  private View btnFansGroup;

  public LiveFansGroupFragment_ViewBinding(final LiveFansGroupFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fans_group, "method 'onClick'");
    btnFansGroup = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFansGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;

    // Removing the listener stops the button from still calling the unbound fragment.
    btnFansGroup.setOnClickListener(null);
    btnFansGroup = null;
  }
}
