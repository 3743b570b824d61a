/*
 * Abstract binding base for a layout exposing one id-mapped view, tvRankingTip, alongside bindable
 * mVm (a RankingViewModel) and mCtx (a RankingFragment); FragmentRankingBindingImpl supplies the
 * TextView from its mapped view array.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.fragment.RankingFragment;
import com.cydero.m95xiu.vm.RankingViewModel;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @Bindable
  protected RankingViewModel mVm;

  @Bindable
  protected RankingFragment mCtx;

  public final TextView tvRankingTip;

  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankingTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankingTip = tvRankingTip;
  }
}
