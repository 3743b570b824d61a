/*
 * Holds the views of the fans contribution page: a MagicIndicator and a ViewPager for switching
 * tabs, plus a refresh layout with its header, footer and RecyclerView.
 * FragmentLiveFansContributionBindingImpl looks the views up and passes them in once, through the
 * protected constructor.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welraro.android.sdk.refresh.MyClassicsFooter;
import com.welraro.android.sdk.refresh.MyClassicsHeader;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the fans contribution page (fragment_live_fans_contribution). No variables.
 */
public abstract class FragmentLiveFansContributionBinding extends ViewDataBinding {
  /**
   * Indicator paired with fragmentLiveFansContributionVp; both are found in the same layout.
   */
  public final MagicIndicator fragmentLiveFansContributionMi;

  public final ViewPager fragmentLiveFansContributionVp;

  public final MyClassicsFooter smartFooter;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  /**
   * Parameters arrive in field-name order, which FragmentLiveFansContributionBindingImpl must
   * follow when it casts its slots. _localFieldCount goes straight to the base class.
   */
  protected FragmentLiveFansContributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator fragmentLiveFansContributionMi,
      ViewPager fragmentLiveFansContributionVp,
      MyClassicsFooter smartFooter,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLiveFansContributionMi = fragmentLiveFansContributionMi;
    this.fragmentLiveFansContributionVp = fragmentLiveFansContributionVp;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
  }
}
