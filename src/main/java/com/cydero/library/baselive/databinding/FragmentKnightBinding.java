/*
 * Exposes the knight page's views as public final fields so callers can reach them directly
 * without looking them up. FragmentKnightBindingImpl finds the views in the inflated layout and
 * passes them in through the protected constructor.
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
 * Binding for the room's knight list (fragment_knight). No variables.
 */
public abstract class FragmentKnightBinding extends ViewDataBinding {
  public final TextView btnOpenKnight;

  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  public final TextView tvKnight;

  /**
   * Parameters arrive in field-name order. _localFieldCount goes to the base class unchanged;
   * FragmentKnightBindingImpl passes 0 because it watches no observable fields.
   */
  protected FragmentKnightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpenKnight,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout,
      TextView tvKnight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenKnight = btnOpenKnight;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvKnight = tvKnight;
  }
}
