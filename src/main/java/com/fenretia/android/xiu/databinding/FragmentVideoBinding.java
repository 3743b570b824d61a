/*
 * Declares the video page binding. It holds public final references to five views plus the
 * @Bindable view model and fragment, which a concrete binding stores through its setters. The
 * constructor forwards the component, root and local field count to ViewDataBinding and keeps the
 * views in the order the subclass passes them.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.amain.fragment.AvClipFragment;
import com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCreate;

  @NonNull
  public final View dobyStatusbarTitleHolder;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpLike;

  @Bindable
  protected AvclipMainPageViewModle viewModel;

  @Bindable
  protected AvClipFragment fragment;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCreate, View dobyStatusbarTitleHolder, MagicIndicator magicIndicator,
      View viewLine, ViewPager vpLike) {
    // The local field count sizes the observable slots the superclass tracks; the concrete binding
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.dobyStatusbarTitleHolder = dobyStatusbarTitleHolder;
    this.magicIndicator = magicIndicator;
    this.viewLine = viewLine;
    this.vpLike = vpLike;
  }
}
