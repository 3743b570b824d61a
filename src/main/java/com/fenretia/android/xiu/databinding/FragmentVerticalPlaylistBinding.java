/*
 * Abstract binding base pairing a bindable VerticalPlayListViewModel (mVm) and
 * VerticalPlayListFragment (mCtx) with six views set once in the constructor: a
 * PlanStateFrameLayout, a SmartRefreshLayout, a MaterialHeader, a ClassicsFooter, a TextView and
 * an AvClipVerticalViewPager.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.avclip.fragment.VerticalPlayListFragment;
import com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel;
import com.cydero.m95xiu.avclip.widget.AvClipVerticalViewPager;
import com.cydero.m95xiu.avclip.widget.PlanStateFrameLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class FragmentVerticalPlaylistBinding extends ViewDataBinding {
  @Bindable
  protected VerticalPlayListViewModel mVm;

  @Bindable
  protected VerticalPlayListFragment mCtx;

  /**
   * The views below are exposed directly to callers; none is bindable, unlike mVm and mCtx.
   */
  public final PlanStateFrameLayout planStateLayout;

  public final ClassicsFooter refreshLoadMoreFooter;

  public final MaterialHeader refreshPullDownHeader;

  public final SmartRefreshLayout refreshRoot;

  public final TextView tagLabel;

  public final AvClipVerticalViewPager viewPager;

  /**
   * Views are stored exactly as passed; the fields are final, so the caller must supply them once,
   * in this parameter order.
   */
  protected FragmentVerticalPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlanStateFrameLayout planStateLayout,
      ClassicsFooter refreshLoadMoreFooter, MaterialHeader refreshPullDownHeader,
      SmartRefreshLayout refreshRoot, TextView tagLabel, AvClipVerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planStateLayout = planStateLayout;
    this.refreshLoadMoreFooter = refreshLoadMoreFooter;
    this.refreshPullDownHeader = refreshPullDownHeader;
    this.refreshRoot = refreshRoot;
    this.tagLabel = tagLabel;
    this.viewPager = viewPager;
  }
}
