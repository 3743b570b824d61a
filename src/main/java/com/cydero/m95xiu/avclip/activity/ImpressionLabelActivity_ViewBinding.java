/*
 * Binds the text view and the grid list of ImpressionLabelActivity from the given root view, each
 * required, and clears both on unbind. Unbinding twice throws IllegalStateException.
 */
package com.cydero.m95xiu.avclip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ImpressionLabelActivity_ViewBinding implements Unbinder {
  private ImpressionLabelActivity target;

  public ImpressionLabelActivity_ViewBinding(ImpressionLabelActivity target, View source) {
    this.target = target;
    target.tvImpression = Utils.findRequiredViewAsType(source, R.id.tv_impression, "field 'tvImpression'", TextView.class);
    target.rvImpression = Utils.findRequiredViewAsType(source, R.id.rv_impression, "field 'rvImpression'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImpressionLabelActivity target = this.target;
    // The target reference is nulled on the first unbind, so a second call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImpression = null;
    target.rvImpression = null;
  }
}
