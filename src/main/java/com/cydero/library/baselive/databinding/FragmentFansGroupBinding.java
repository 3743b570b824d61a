/*
 * Holds six views of the fans group layout as final fields, set once in the constructor after
 * ViewDataBinding receives the root and the observable field count. The list is a RecyclerView
 * inside a custom refresh layout with header and footer, next to a text view and a button view.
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
 * Binding for the room's fans group list (fragment_fans_group). No variables.
 */
public abstract class FragmentFansGroupBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  public final View btnFansGroup;

  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  public final TextView tvFansGroupEmpty;

  /**
   * Parameters come in field-name order, so a subclass must pass its views in this order, not in
   * layout slot order.
   */
  protected FragmentFansGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnFansGroup,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout,
      TextView tvFansGroupEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFansGroup = btnFansGroup;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvFansGroupEmpty = tvFansGroupEmpty;
  }
}
