/*
 * Declares the video sub-page binding. It exposes a single FrameLayout and holds a @Bindable view
 * model and fragment for the concrete binding to set. The constructor passes the component, root
 * and local field count to ViewDataBinding and stores the frame.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.amain.vm.AvclipSubViewModle;
import com.cydero.m95xiu.avclip.fragment.AvClipSubFragment;

public abstract class FragmentVideoSubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected AvclipSubViewModle viewModel;

  @Bindable
  protected AvClipSubFragment fragment;

  protected FragmentVideoSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
