/*
 * Connects ModifyNameActivity's annotated fields and click handler to views found under a given
 * root, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * into the matching field. It attaches debouncing click listeners to the avatar and complete
 * views, and both forward to onClick(View). Those two views are kept so unbind can detach their
 * listeners after it nulls the fields.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.library.user.widget.BottomLineEditText;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View headClickView;

  private View completeClickView;

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    // The avatar view is both a field and a click source, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'onClick'");
    target.imgvHead = Utils.castView(view, R.id.imgv_head, "field 'imgvHead'", ImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    target.bltvName = Utils.findRequiredViewAsType(source, R.id.bltv_name, "field 'bltvName'", BottomLineEditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    // The complete button has no field. It is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvHead = null;
    target.ivTakePhoto = null;
    target.bltvName = null;
    target.rgSex = null;
    target.rbMale = null;
    target.rbFemale = null;

    headClickView.setOnClickListener(null);
    headClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
