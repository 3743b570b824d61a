/*
 * Attaches the views of a RecyclerViewAssist found under a source view by id and clears them on
 * unbind. The recycler view, refresh layout and header must be present with the stated type or the
 * lookup throws, while the footer is optional. Unbind works once; a second call throws because the
 * target was already cleared.
 */
package com.cydero.library.dobyfunction.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.dobyfunction.R;

public class RecyclerViewAssist_ViewBinding implements Unbinder {
  private RecyclerViewAssist target;

  public RecyclerViewAssist_ViewBinding(RecyclerViewAssist target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", MySmartRefreshLayout.class);
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.smart_header, "field 'mClassicsHeader'", IRefreshView.class);
    // A layout without smart_footer leaves mClassicsFooter null instead of failing the bind.
    target.mClassicsFooter = Utils.findOptionalViewAsType(source, R.id.smart_footer, "field 'mClassicsFooter'", IRefreshView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewAssist target = this.target;
    // Nulling target before clearing the fields is what makes any later unbind call hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mClassicsHeader = null;
    target.mClassicsFooter = null;
  }
}
