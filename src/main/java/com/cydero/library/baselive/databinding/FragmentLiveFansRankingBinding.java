/*
 * Gives callers direct access to the fans ranking page's views: a tip TextView and a refresh
 * layout with its header, footer and list. FragmentLiveFansRankingBindingImpl supplies each one
 * through the protected constructor.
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
 * Binding for the fans ranking list (fragment_live_fans_ranking). No variables.
 */
public abstract class FragmentLiveFansRankingBinding extends ViewDataBinding {
  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  /**
   * Sits in slot 1 of the subclass's array, yet comes last in the constructor because parameters
   * follow field-name order.
   */
  public final TextView tvTip;

  /**
   * _localFieldCount is passed straight to the base class; FragmentLiveFansRankingBindingImpl
   * passes 0.
   */
  protected FragmentLiveFansRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvTip = tvTip;
  }
}
