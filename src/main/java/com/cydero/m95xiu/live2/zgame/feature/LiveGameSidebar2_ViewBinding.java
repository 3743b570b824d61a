/*
 * Binds view_sidebar_holder into vHolder after the parent binding has bound the inherited views;
 * findRequiredView throws if the view is absent.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.view.View;

import butterknife.internal.Utils;

import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.feature.LiveSidebar2_ViewBinding;

public class LiveGameSidebar2_ViewBinding extends LiveSidebar2_ViewBinding {
  private LiveGameSidebar2 target;

  public LiveGameSidebar2_ViewBinding(LiveGameSidebar2 target, View source) {
    super(target, source);

    this.target = target;

    target.vHolder = Utils.findRequiredView(source, R.id.view_sidebar_holder, "field 'vHolder'");
  }
}
