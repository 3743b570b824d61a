/*
 * Connects TextureVideoPlayerLayoutView to its child views. The constructor finds the player, the
 * pause icon and the thumbnail by id in the source view and stores them in the target's fields. It
 * also puts a click listener on the player that calls the target's onClick. unbind clears those
 * fields and the listener, and it can run only once.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class TextureVideoPlayerLayoutView_ViewBinding implements Unbinder {
  private TextureVideoPlayerLayoutView target;

  private View clickView;

  public TextureVideoPlayerLayoutView_ViewBinding(final TextureVideoPlayerLayoutView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and the
    // method this view serves.
    view = Utils.findRequiredView(source, R.id.texture_video_player, "field 'textureVideoPlayer' and method 'onClick'");
    target.textureVideoPlayer = Utils.castView(view, R.id.texture_video_player, "field 'textureVideoPlayer'", TextureVideoPlayer.class);
    clickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap toggles playback only
    // once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.layout_texture_video_player_iv, "field 'ivPause'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextureVideoPlayerLayoutView target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureVideoPlayer = null;
    target.ivPause = null;
    target.ivThumbnail = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
