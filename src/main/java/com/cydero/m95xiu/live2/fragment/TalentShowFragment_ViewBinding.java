/*
 * Butter Knife binding for TalentShowFragment: the constructor looks up the recycler view, refresh
 * header and refresh layout in source and stores them in the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.baselive.R;

public class TalentShowFragment_ViewBinding implements Unbinder {
  private TalentShowFragment target;

  public TalentShowFragment_ViewBinding(TalentShowFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has a different type, so
    // the layout must contain all three.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.smart_header, "field 'mClassicsHeader'", IRefreshView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TalentShowFragment target = this.target;
    // Unbinding works once, since target is cleared first and a second call throws. Afterwards the
    // fragment's null checks on mSmartRefreshLayout skip the refresh work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mClassicsHeader = null;
    target.mSmartRefreshLayout = null;
  }
}
