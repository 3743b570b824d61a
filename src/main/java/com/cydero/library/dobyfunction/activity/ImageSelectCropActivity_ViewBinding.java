/*
 * Binds ImageSelectCropActivity's views in the Butter Knife style. The constructor looks up the
 * container view and four clickable views in the source view, fails if any is missing, and routes
 * each click to target.onClick. It keeps references to the clickable views so unbind can detach
 * their listeners and clear the target's field. Unbinding a second time throws, because the target
 * reference is already null.
 */
package com.cydero.library.dobyfunction.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.dobyfunction.R;

public class ImageSelectCropActivity_ViewBinding implements Unbinder {
  private ImageSelectCropActivity target;

  private View takePhotoView;

  private View locationPictureView;

  private View cancelView;

  private View emptyView;

  public ImageSelectCropActivity_ViewBinding(final ImageSelectCropActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a RelativeLayout; the string is the description used
    // in that error.
    target.rl_image_select_crop = Utils.findRequiredViewAsType(source, R.id.rl_image_select_crop, "field 'rl_image_select_crop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
    takePhotoView = view;
    // The debouncing listener drops a repeat click that follows too quickly, so a double tap
    // cannot launch the camera or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_picture, "method 'onClick'");
    locationPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_emtpy, "method 'onClick'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSelectCropActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_image_select_crop = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    locationPictureView.setOnClickListener(null);
    locationPictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
