/*
 * Butter Knife binding for ShortChatDialogFragment: the constructor copies the list and frame
 * views found in source into the fragment's fields, and unbind clears them.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ShortChatDialogFragment_ViewBinding implements Unbinder {
  private ShortChatDialogFragment target;

  public ShortChatDialogFragment_ViewBinding(ShortChatDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type.
    target.popList = Utils.findRequiredViewAsType(source, R.id.list_pop, "field 'popList'", ListView.class);
    target.rlytFrame = Utils.findRequiredViewAsType(source, R.id.rlyt_frame, "field 'rlytFrame'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShortChatDialogFragment target = this.target;
    // Unbinding works once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popList = null;
    target.rlytFrame = null;
  }
}
