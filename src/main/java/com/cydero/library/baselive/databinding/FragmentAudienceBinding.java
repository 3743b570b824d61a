/*
 * Holds the six views of the audience layout as final fields, given once by the subclass
 * constructor, and passes the root and observable field count to ViewDataBinding. The refresh
 * header, footer and layout are custom refresh widgets wrapped around a RecyclerView list.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.refresh.MyClassicsFooter;
import com.welraro.android.sdk.refresh.MyClassicsHeader;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;

/**
 * Binding for the audience list (fragment_audience): the pull-to-refresh list and the seat views.
 * No variables.
 */
public abstract class FragmentAudienceBinding extends ViewDataBinding {
  public final TextView audienceText;

  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  public final TextView tvAudinece;

  /**
   * Parameters are in field-name order; the subclass passes slots 6, 5, 3, 2, 4 and 1 in this
   * order, so field order does not follow layout slot order.
   */
  protected FragmentAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audienceText,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout,
      TextView tvAudinece) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceText = audienceText;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvAudinece = tvAudinece;
  }
}
